/*
 * Turns the result of the courtier query into selection buttons on the page. The shared players
 * list is rebuilt from every returned document except the one whose id is the caller's own userId,
 * each entry holding its uid and num = state - 1. That list goes to setSelectBtn as a JSON array
 * of uid and num objects. A failed task shows a toast and leaves the room.
 */
package app.game.listeners;

import android.widget.Toast;

import c.b.e.v.x;
import c.b.e.v.y;

import com.draratia.kinggame.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerSelectCallback implements c.b.b.b.m.c_2<y> {
    public final MainActivity activity;

    public PlayerSelectCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.b.b.b.m.g_2<y> task) {
        try {
            if(task.s()) {
                // players is replaced here and the new entries leave nick unset, so the names
                // written by PlayerListListener are gone from the list.
                activity.players.clear();
                for (x snapshot : task.o()) {
                    if(!snapshot.b().equals(activity.userId)) {
                        RoomInfo info = new RoomInfo();
                        info.uid = snapshot.b();
                        // num holds the courtier number state - 1. State 3 gives 2, the same
                        // number courtierLayout shows.
                        info.num = snapshot.c("state") - 1L;
                        activity.players.add(info);
                    }
                }

                JSONArray list = new JSONArray();
                for (int i = 0; i < activity.players.size(); i++) {
                    JSONObject obj = new JSONObject();
                    obj.put("uid", activity.players.get(i).uid);
                    obj.put("num", activity.players.get(i).num);
                    list.put(obj);
                }

                if (activity.webView != null && list.toString().length() > 0) {
                    activity.webView.loadUrl("javascript:setSelectBtn('" + list.toString() + "')");
                }
            } else {
                Toast.makeText(MainActivity.appContext, "플레이어 정보를 가져오는데 오류가 발생하였습니다.", Toast.LENGTH_SHORT).show();
                activity.exitRoom();
            }
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }
}
