/*
 * Handles the result of a room lookup for MainActivity. When task.s() and snapshot.a() both hold,
 * it writes the user's nickname under "players"/userId. When that write completes, it sets the web
 * view's room layout, marks the activity as in a room, clears its player list and registers
 * PlayerListListener and GameStateListener on the room's paths. Each branch ends by hiding
 * loadingOverlay, and failures show a Korean toast.
 */
package app.game.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import c.b.b.b.h.a.jt2;
import c.b.b.b.m.c_2;
import c.b.b.b.m.g_2;
import c.b.b.b.m.i;
import c.b.e.v.i0.x;
import c.b.e.v.j;
import c.b.e.v.k;
import c.b.e.v.n0.p;
import c.b.e.v.w;

import com.draratia.kinggame.MainActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Reads nickname, userId, roomPin and firestore from the activity, and writes back inRoom, players
 * and both listener registrations.
 */
public class RoomJoinCallback implements c_2<k> {
    public final MainActivity activity;
    public RoomJoinCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g_2<k> task) {
        if (task.s()) {
            k snapshot = task.o();
            if (snapshot.a()) {
                Map<String, String> nick = new HashMap<>();
                nick.put("nick", activity.nickname);
                // The follow-up steps run only in this nested callback, so the overlay stays
                // visible until the nickname write completes.
                snapshot.d().b("players").f(activity.userId).d(nick).d(i.a, new c_2<Void>() {
                    @Override
                    public void a(final g_2<Void> task) {
                        if (task.s()) {
                            // Compares the snapshot's "owner" string with userId: the owner gets
                            // setRoomLayout(true) and everyone else gets false.
                            if (snapshot.e("owner", String.class).equals(activity.userId)) {
                                activity.webView.loadUrl("javascript:setRoomLayout(true)");
                            } else {
                                activity.webView.loadUrl("javascript:setRoomLayout(false)");
                            }
                            activity.inRoom = true;
                            // Clears entries from any earlier room before the new listener is
                            // attached.
                            activity.players.clear();
                            w playersRef = activity.firestore.a("rooms").f(activity.roomPin).b("players");
                            PlayerListListener playerListListener = new PlayerListListener(activity);
                            Executor executor = p.a;
                            jt2.w(executor, "Provided executor must not be null.");
                            jt2.w(playerListListener, "Provided EventListener must not be null.");
                            x.a_2 playersOptions = new x.a_2();
                            // All three flags are false, and identical settings are built again
                            // for the connection listener.
                            playersOptions.a = false;
                            playersOptions.b = false;
                            playersOptions.c = false;
                            activity.playerListRegistration = playersRef.a(executor, playersOptions, null, playerListListener);
                            // This path is per user, rooms/roomPin/connection/userId, so
                            // GameStateListener watches only this player's entry.
                            j connectionRef = activity.firestore.a("rooms").f(activity.roomPin)
                                    .b("connection").f(activity.userId);
                            GameStateListener gameStateListener = new GameStateListener(activity);
                            jt2.w(executor, "Provided executor must not be null.");
                            jt2.w(gameStateListener, "Provided EventListener must not be null.");
                            x.a_2 connectionOptions = new x.a_2();
                            connectionOptions.a = false;
                            connectionOptions.b = false;
                            connectionOptions.c = false;
                            activity.gameStateRegistration = connectionRef.a(executor, connectionOptions, null,
                                    gameStateListener);
                            // The "joinRoom" event, carrying uid and roomid, is logged only after
                            // the write and both registrations.
                            Bundle bundle = new Bundle();
                            bundle.putString("uid", activity.userId);
                            bundle.putString("roomid", activity.roomPin);
                            activity.mFirebaseAnalytics.a("joinRoom", bundle);
                        } else {
                            Toast.makeText(MainActivity.appContext,
                                    "방 접속에 오류가 있습니다.",
                                    Toast.LENGTH_SHORT).show();
                        }
                        activity.loadingOverlay.setVisibility(View.GONE);
                    }
                });
            } else {
                // A false snapshot.a() asks the user to enter the PIN correctly, and nothing is
                // written.
                Toast.makeText(MainActivity.appContext, "PIN 번호를 정확히 입력하시오.", Toast.LENGTH_SHORT)
                        .show();
                activity.loadingOverlay.setVisibility(View.GONE);
            }
        } else {
            // Shows the same room-connection error text as a failed nickname write.
            Toast.makeText(MainActivity.appContext, "방 접속에 오류가 있습니다.", Toast.LENGTH_SHORT).show();
            activity.loadingOverlay.setVisibility(View.GONE);
        }
    }
}
