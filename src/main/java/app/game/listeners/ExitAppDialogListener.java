/*
 * Handles a click on any dialog button by dismissing the dialog and then finishing the activity
 * given at construction; the which index is ignored.
 */
package app.game.listeners;

import android.app.Activity;
import android.content.DialogInterface;

public final class ExitAppDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public ExitAppDialogListener(Activity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
