/*
 * Runs when a dialog shows: if view sits in a ViewGroup, it may pad that group's top, removes view
 * from it and, when view is at least 300×250 dp, puts adView there and takes it out again on
 * dismiss.
 */
package app.game.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.draratia.kinggame.R;

public final class DialogLayoutListener implements DialogInterface.OnShowListener {
    public final View view;
    public final DialogHolder holder;
    public final c.b.b.b.a.h_2 adView;
    public final Dialog dialog;

    public DialogLayoutListener(View view, DialogHolder holder, c.b.b.b.a.h_2 adView, Dialog dialog, c.b.b.b.a.h_2 adView2) {
        this.view = view;
        this.holder = holder;
        this.adView = adView;
        this.dialog = dialog;
    }

    public void onShow(DialogInterface di) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)parent;
            if (holder.paddingEnabled) group.setPadding(0, view.getResources().getDimensionPixelSize(R.dimen.quit_dialog_padding_top), 0, 0);
            group.removeView(view);
            int width = view.getWidth();
            int height = view.getHeight();
            float density = view.getResources().getDisplayMetrics().density;
            // only show the ad when the dialog is at least 300x250 dp
            if (width >= 300 * density && height >= 250 * density) {
                group.addView(adView);
                // This replaces any dismiss listener set earlier on the dialog, and it takes
                // adView out of group so it has no parent and can be added again on a later show.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public void onDismiss(DialogInterface dialogInterface) {
                        group.removeView(adView);
                    }
                });
            }
        }
    }
}
