/*
 * Starts a round from the result of a task. The outer callback rebuilds activity.players from that
 * result, and with fewer than two players it shows a toast and leaves the room. Otherwise it reads
 * the room's connection documents and queues a mutation for each document whose id matches no
 * player. It then shuffles the players and queues a write of state i + 1 to each player's
 * document. Everything queued goes to firestore.h.c in one call; on success the loading overlay is
 * hidden and a startGame analytics event is logged. A failure at any of the three task steps shows
 * the same error toast and calls exitRoom.
 */
package app.game.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import c.b.b.b.h.a.jt2;
import c.b.e.v.a0;
import c.b.e.v.x;
import c.b.e.v.y;

import com.google.firebase.firestore.FirebaseFirestore;
import com.draratia.kinggame.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Every step reads or writes the activity's shared players list, firestore handle and room pin.
 */
public class GameStartCallback implements c.b.b.b.m.c_2<y> {
    public final MainActivity activity;

    public GameStartCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.b.b.b.m.g_2<y> task) {
        // All entries of players are replaced from this result, so nobody from an earlier list
        // survives: uid comes from snapshot.b() and nick from the "nick" field.
        if (task.s()) {
            activity.players.clear();
            for (x snapshot : task.o()) {
                RoomInfo info = new RoomInfo();
                info.uid = snapshot.b();
                info.nick = snapshot.e("nick", String.class);
                activity.players.add(info);
            }

            //게임 진행을 하기 위해서는 플레이어 인원이 두 명 이상이어야 한다.
            if (activity.players.size() < 2) {
                Toast.makeText(MainActivity.appContext, "혼자서는 게임을 진행할 수 없소이다.", Toast.LENGTH_SHORT).show();
                activity.exitRoom();
                return;
            }

            // The connection documents are read only after the two-player check passes, and the
            // shuffled order is fixed inside this nested callback.
            activity.firestore.a("rooms").f(activity.roomPin).b("connection").b().d(c.b.b.b.m.i.a, new c.b.b.b.m.c_2<y>() {
                @Override
                public void a(c.b.b.b.m.g_2<y> task) {
                    if (task.s()) {
                        FirebaseFirestore firestore = activity.firestore;
                        firestore.b();
                        ArrayList<c.b.e.v.k0.p.e_2> taskList = new ArrayList<>();

                        //현재 플레이어 목록에 없는 접속 문서는 삭제
                        for (x document : task.o()) {
                            // A connection document is queued when its id matches no uid in
                            // players, which was rebuilt from the outer result just before.
                            int index = MainActivity.findPlayerIndex(activity, document.b());
                            if (index < 0) {
                                c.b.e.v.j ref = document.d();
                                firestore.d(ref);
                                taskList.add(new c.b.e.v.k0.p.b_2(ref.a, c.b.e.v.k0.p.k.c_4));
                            }
                        }

                        //플레이어 순서를 섞어 state 번호를 부여
                        Collections.shuffle(activity.players);
                        // The shuffle reorders activity.players in place, so the activity keeps
                        // the shuffled order. States start at 1: with three players, the first
                        // after the shuffle gets 1, which GameStateListener treats as the king,
                        // and the others get 2 and 3, shown there as courtiers 1 and 2.
                        for (int i = 0; i < activity.players.size(); i++) {
                            Map<String, Object> hashMap = new HashMap<>();
                            int num = i + 1;
                            hashMap.put("state", num);
                            c.b.e.v.j ref = activity.firestore.a("rooms").f(activity.roomPin).b("connection").f(activity.players.get(i).uid);
                            a0 options = a0.c_4;
                            firestore.d(ref);
                            // Both guards only check for null, and hashMap and options are always
                            // set at this point.
                            jt2.w(hashMap, "Provided data must not be null.");
                            jt2.w(options, "Provided options must not be null.");
                            // options.a chooses between the two builders on firestore.f, and
                            // either result becomes a mutation for this player's ref.a.
                            taskList.add((options.a ? firestore.f.e(hashMap, options.b) : firestore.f.g(hashMap))
                                    .a(ref.a, c.b.e.v.k0.p.k.c_4));
                        }

                        final c.b.b.b.m.g_2<Void> successTask;
                        // Both branches yield a task of Void, so the single completion handler
                        // below serves either case.
                        if (taskList.size() > 0) {
                            successTask = firestore.h.c(taskList);
                        } else {
                            successTask = jt2.f0(null);
                        }
                        successTask.d(c.b.b.b.m.i.a, new c.b.b.b.m.c_2<Void>() {
                            @Override
                            public void a(c.b.b.b.m.g_2<Void> task) {
                                if (task.s()) {
                                    activity.loadingOverlay.setVisibility(View.GONE);

                                    Bundle params = new Bundle();
                                    params.putString("uid", activity.userId);
                                    params.putString("roomid", activity.roomPin);
                                    // The player count is read when the commit finishes, from the
                                    // shuffled shared list.
                                    params.putLong("players", activity.players.size());
                                    activity.mFirebaseAnalytics.a("startGame", params);
                                } else {
                                    Toast.makeText(MainActivity.appContext, "게임 진행에 오류가 발생하였습니다.", Toast.LENGTH_SHORT).show();
                                    activity.exitRoom();
                                }
                            }
                        });
                    } else {
                        Toast.makeText(MainActivity.appContext, "게임 진행에 오류가 발생하였습니다.", Toast.LENGTH_SHORT).show();
                        activity.exitRoom();
                    }
                }
            });
        } else {
            Toast.makeText(MainActivity.appContext, "게임 진행에 오류가 발생하였습니다.", Toast.LENGTH_SHORT).show();
            activity.exitRoom();
        }
    }
}
