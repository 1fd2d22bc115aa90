/*
 * Handles the update notice's positive button: it opens this app's page in the store and closes
 * the dialog, leaving the activity running, as ConfigLinkTest checks.
 */
package app.game.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.draratia.kinggame.MainActivity;

public class UpdateConfirmListener implements DialogInterface.OnClickListener{
    public final MainActivity activity;

    public UpdateConfirmListener(MainActivity activity){
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Opens this app's page in the store.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        activity.startActivity(intent);
        // Dismissed after the store is started, so the notice is gone when the user returns to the
        // app.
        dialog.dismiss();
    }
}
