/*
 * Handles a Void task: when task.s() is true it hides the loading overlay and passes a
 * selectPlayer event with uid, room pin and count to mFirebaseAnalytics.a; otherwise it shows a
 * toast and calls activity.exitRoom().
 */
package app.game.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.draratia.kinggame.MainActivity;

public class SelectPlayerCallback implements c.b.b.b.m.c_2<Void>{
    public final MainActivity activity;
    public final int count;

    public SelectPlayerCallback(MainActivity activity, int count){
        this.activity = activity;
        this.count = count;
    }

    @Override
    public void a(c.b.b.b.m.g_2<Void> task) {
        if(task.s()) {
            activity.loadingOverlay.setVisibility(View.GONE);
            Bundle bundle = new Bundle();
            bundle.putString("uid", activity.userId);
            bundle.putString("roomid", activity.roomPin);
            // count is widened from int to long for putLong.
            bundle.putLong("cnt", count);
            activity.mFirebaseAnalytics.a("selectPlayer", bundle);
        }else{
            Toast.makeText(MainActivity.appContext, "\uac8c\uc784 \uc9c4\ud589\uc5d0 \uc624\ub958\uac00 \ubc1c\uc0dd\ud558\uc600\uc2b5\ub2c8\ub2e4.", Toast.LENGTH_SHORT).show();
            activity.exitRoom();
        }
    }
}
