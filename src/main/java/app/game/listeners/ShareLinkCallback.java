/*
 * When task.s() is true, turns the result's g() value into a string and shares it through an
 * ACTION_SEND chooser whose text puts title, description, note and link on separate lines, then
 * passes a shareLink event to mFirebaseAnalytics.a. The loading overlay is hidden in either case.
 */
package app.game.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.draratia.kinggame.MainActivity;

public class ShareLinkCallback implements c.b.b.b.m.c_2<c.b.e.r.d_2>{
    public final MainActivity activity;

    public final String title;
    public final String description;
    public final String note;
    public final String subject;

    public ShareLinkCallback(MainActivity activity, String title, String description, String note, String subject){
        this.activity = activity;
        this.title = title;
        this.description = description;
        this.note = note;
        this.subject = subject;
    }

    @Override
    public void a(c.b.b.b.m.g_2<c.b.e.r.d_2> task) {
        if(task.s()) {
            String shortLink = task.o().g().toString();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Example: title T, description D, note N and link L give the text T\nD\nN\nL; a null
            // field appears as the word null.
            intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + description + "\n" + note + "\n" + shortLink);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject + "\n");
            intent.putExtra(Intent.EXTRA_TITLE, title);
            intent.setType("text/plain");

            // A chooser makes the system show the app picker on every share instead of using a
            // saved default.
            activity.startActivity(Intent.createChooser(intent, "\ucd08\ub300\ud558\uae30"));

            Bundle bundle = new Bundle();
            bundle.putString("uid", activity.userId);
            bundle.putString("roomid", activity.roomPin);
            activity.mFirebaseAnalytics.a("shareLink", bundle);
        }
        activity.loadingOverlay.setVisibility(View.GONE);
    }
}
