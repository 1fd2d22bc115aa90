/*
 * Handles the lookup result for a room: when task.s() is true and doc.a() is false, it writes
 * owner and creation date through doc.d().d(...), and a second callback then reports makeRoom,
 * pushes the pin to the WebView and calls MainActivity.joinRoom; when doc.a() is true it calls
 * MainActivity.createRoom again, and any failing task shows a toast and hides the loading overlay.
 */
package app.game.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.draratia.kinggame.MainActivity;

import java.util.Date;
import java.util.HashMap;

public class RoomCreateCallback implements c.b.b.b.m.c_2<c.b.e.v.k> {
    public final MainActivity activity;

    public RoomCreateCallback(MainActivity activity){
        this.activity = activity;
    }

    public void a(c.b.b.b.m.g_2<c.b.e.v.k> task) {
        if(task.s()) {
            c.b.e.v.k doc = task.o();
            if(doc == null || !doc.a()){
                // Double-brace initialisation builds an anonymous HashMap subclass that reads
                // activity.userId at this moment and stamps the current device time as mkdate.
                HashMap<String, Object> roomData = new HashMap<String, Object>()
                {{
                    put("owner", activity.userId);
                    put("mkdate", new Date());
                }};
                doc.d().d(roomData).d(c.b.b.b.m.i.a, new c.b.b.b.m.c_2<Void>() {
                    @Override
                    public void a(c.b.b.b.m.g_2<Void> task) {
                        if (task.s()) {
                            // Stops silently when the WebView is gone or roomPin is not exactly 6
                            // characters long, without touching loadingOverlay.
                            if(activity.webView == null || activity.roomPin.length() != 6)
                                return;
                            Bundle bundle = new Bundle();
                            bundle.putString("uid", activity.userId);
                            bundle.putString("roomid", activity.roomPin);
                            activity.mFirebaseAnalytics.a("makeRoom", bundle);
                            activity.webView.loadUrl("javascript:setPin('" + activity.roomPin + "')");
                            MainActivity.joinRoom(activity);
                        } else {
                            Toast.makeText(MainActivity.appContext, "\ubc29 \uc0dd\uc131\uc5d0 \uc624\ub958\uac00 \uc788\uc2b5\ub2c8\ub2e4.", Toast.LENGTH_SHORT).show();
                            activity.loadingOverlay.setVisibility(View.GONE);
                        }
                    }
                });
            }
            else{
                // the room already exists, try again
                MainActivity.createRoom(activity);
            }
        }
        else{
            Toast.makeText(MainActivity.appContext, "\ubc29 \uc0dd\uc131\uc5d0 \uc624\ub958\uac00 \uc788\uc2b5\ub2c8\ub2e4.", Toast.LENGTH_SHORT).show();
            activity.loadingOverlay.setVisibility(View.GONE);
        }
    }
}
