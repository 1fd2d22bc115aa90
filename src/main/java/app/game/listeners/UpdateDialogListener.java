/*
 * Handles a click in a dialog: it reads min_version through remoteConfig.a and, when the value is
 * above 15, shows a toast and finishes the activity; either way it then dismisses the dialog and
 * reports cancelUpdate with the user id, since finish() does not return early.
 */
package app.game.listeners;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import com.draratia.kinggame.MainActivity;

public class UpdateDialogListener implements DialogInterface.OnClickListener{
    public final MainActivity activity;

    public UpdateDialogListener(MainActivity activity){
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        long updateVersion = activity.remoteConfig.a("min_version");
        if(15L < updateVersion){
            Toast.makeText(MainActivity.appContext, "\uc5c5\ub370\uc774\ud2b8 \ud6c4 \uc774\uc6a9\ud574 \uc8fc\uc138\uc694.", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
        dialog.dismiss();

        Bundle bundle = new Bundle();
        bundle.putString("uid", activity.userId);
        activity.mFirebaseAnalytics.a("cancelUpdate", bundle);
    }
}
