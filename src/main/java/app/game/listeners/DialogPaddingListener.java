/*
 * When a dialog shows, sets the top padding of holder.view's parent to the quit_dialog_padding_top
 * dimension in pixels and sets the other edges to zero; if the parent is null or not a ViewGroup,
 * for example before the view is attached, nothing happens.
 */
package app.game.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.draratia.kinggame.R;

public final class DialogPaddingListener implements DialogInterface.OnShowListener {
    public final DialogHolder holder;
    public final Activity activity;

    public DialogPaddingListener(DialogHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    public void onShow(DialogInterface dialog) {
        View view = holder.view;
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup)
            ((ViewGroup)parent).setPadding(0, activity.getResources().getDimensionPixelSize(R.dimen.quit_dialog_padding_top), 0, 0);
    }
}
