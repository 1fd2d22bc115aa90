/*
 * Keeps activity.players in step with the documents in each query snapshot. The snapshot's changes
 * are first turned into a list of added, modified and removed documents with their old and new
 * positions, and that list is cached on the snapshot. The changes are then applied to the shared
 * players list by uid. Finally, the nicknames in list order are passed as an escaped JSON array to
 * the page's addPlayerlist function.
 */
package app.game.listeners;

import c.b.e.v.i0.a1;
import c.b.e.v.i0.v;
import c.b.e.v.u;
import c.b.e.v.x;
import c.b.e.v.y;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.draratia.kinggame.MainActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

/**
 * 플레이어 목록의 변경을 게임 화면에 반영하는 리스너 클래스
 */
public class PlayerListListener implements c.b.e.v.l {
    public final MainActivity activity;

    public PlayerListListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object value, FirebaseFirestoreException error) {
        // The cast expects a query snapshot; on an error nothing is updated and the page keeps its
        // last list.
        y snapshots = ((y) value);

        if (error == null) {
            //메타데이터 변경을 제외한 문서 변경 목록을 구성한다.
            u metadataChanges = u.EXCLUDE;
            // metadataChanges is fixed to EXCLUDE, so this check cannot throw here.
            if (u.INCLUDE.equals(metadataChanges) && snapshots.o.h) {
                throw new IllegalArgumentException("To include metadata changes with your document changes, you must also pass MetadataChanges.INCLUDE to addSnapshotListener().");
            }
            // The change list is built once per snapshot and setting: q holds the list and r the
            // setting it was built for, so later passes reuse q.
            if (snapshots.q == null || snapshots.r != metadataChanges) {
                FirebaseFirestore firestore = snapshots.p;
                a1 viewSnapshot = snapshots.o;
                c.b.e.v.h_2.a_2 removed = c.b.e.v.h_2.a_2.REMOVED;
                c.b.e.v.h_2.a_2 added = c.b.e.v.h_2.a_2.ADDED;
                ArrayList changes = new ArrayList<>();
                // An empty c_4 document set means there is no earlier view, so every change in d
                // must be ADDED and in sort order; each gets old index -1 and a new index counting
                // up from 0.
                if (viewSnapshot.c_4.n.isEmpty()) {
                    //첫 스냅샷은 모든 문서가 추가된 것으로 처리
                    c.b.e.v.k0.f_2 lastDocument = null;
                    int index = 0;
                    for (v change : viewSnapshot.d) {
                        c.b.e.v.k0.f_2 document = change.b;
                        x queryDocument = x.f(firestore, document, viewSnapshot.e, viewSnapshot.f.contains(document.getKey()));
                        c.b.e.v.n0.k.c(change.a == v.a_2.ADDED, "Invalid added event for first snapshot");
                        // The comparison must be strictly below zero, so two equal or reversed
                        // neighbours fail the check.
                        c.b.e.v.n0.k.c(lastDocument == null || viewSnapshot.a.b().compare(lastDocument, document) < 0,
                                "Got added events in wrong order");
                        changes.add(new c.b.e.v.h_2(queryDocument, added, -1, index));
                        index++;
                        lastDocument = document;
                    }
                } else {
                    // Later snapshots replay each change onto documentSet, which starts as c_4 and
                    // is reassigned after every step, so each index already reflects the earlier
                    // changes in the same batch.
                    c.b.e.v.k0.i documentSet = viewSnapshot.c_4;
                    for (v change : viewSnapshot.d) {
                        // Pure metadata changes are dropped, which matches the EXCLUDE setting.
                        if (change.a == v.a_2.METADATA) {
                            continue;
                        }
                        c.b.e.v.k0.f_2 document = change.b;
                        x queryDocument = x.f(firestore, document, viewSnapshot.e, viewSnapshot.f.contains(document.getKey()));
                        c.b.e.v.h_2.a_2 type;
                        // REMOVED and ADDED keep their type, MODIFIED and METADATA become
                        // MODIFIED, and any other type throws.
                        if (change.a != v.a_2.REMOVED) {
                            if (change.a != v.a_2.ADDED) {
                                if (change.a != v.a_2.MODIFIED && change.a != v.a_2.METADATA) {
                                    throw new IllegalArgumentException("Unknown view change type: " + change.a);
                                }
                                type = c.b.e.v.h_2.a_2.MODIFIED;
                            } else {
                                type = added;
                            }
                        } else {
                            type = removed;
                        }
                        int oldIndex;
                        // A document that was not added must already be in the set; its old
                        // position is read before it is taken out.
                        if (type != added) {
                            oldIndex = documentSet.g(document.getKey());
                            c.b.e.v.n0.k.c(oldIndex >= 0, "Index for document not found");
                            documentSet = documentSet.q(document.getKey());
                        } else {
                            oldIndex = -1;
                        }
                        int newIndex;
                        // Every change except a removal is inserted again, so a modified document
                        // gets both an old and a new index, while a removed one gets new index -1.
                        if (type != removed) {
                            documentSet = documentSet.d(document);
                            newIndex = documentSet.g(document.getKey());
                            c.b.e.v.n0.k.c(newIndex >= 0, "Index for document not found");
                        } else {
                            newIndex = -1;
                        }
                        changes.add(new c.b.e.v.h_2(queryDocument, type, oldIndex, newIndex));
                    }
                }
                // The list is stored unmodifiable, so the cached list shared by later reads cannot
                // be altered.
                snapshots.q = Collections.unmodifiableList(changes);
                snapshots.r = metadataChanges;
            }

            for(c.b.e.v.h_2 dc : snapshots.q) {
                switch (dc.a) {
                    case ADDED:
                        // An ADDED change for a uid already in players is ignored, so the list
                        // gets no duplicates.
                        if(MainActivity.findPlayerIndex(activity, dc.b.b()) < 0) {
                            RoomInfo info = new RoomInfo();
                            info.uid = dc.b.b(); //uid(문서명)
                            info.nick = dc.b.e("nick", String.class); //닉네임
                            activity.players.add(info);
                        }
                        break;
                    case MODIFIED:
                        // Only the nickname is refreshed; a modified document whose uid is not in
                        // players is ignored rather than added.
                        int modifyIndex = MainActivity.findPlayerIndex(activity, dc.b.b());
                        if(modifyIndex >= 0) {
                            activity.players.get(modifyIndex).nick = dc.b.e("nick", String.class); //닉네임
                        }
                        break;
                    case REMOVED:
                        int removeIndex = MainActivity.findPlayerIndex(activity, dc.b.b());
                        if(removeIndex >= 0) activity.players.remove(removeIndex);
                        break;
                    default:
                        break;
                }
            }

            JSONArray list = new JSONArray();
            for (int i = 0; i < activity.players.size(); i++) {
                list.put(activity.players.get(i).nick);
            }

            // JSONArray prints at least [], so the length test always holds and an empty room
            // still updates the page.
            if (activity.webView != null && list.toString().length() > 0) {
                //닉네임이 자바스크립트 문자열을 벗어나지 않도록 이스케이프
                String json = list.toString().replace("\\", "\\\\").replace("'", "\\'");
                activity.webView.loadUrl("javascript:addPlayerlist('" + json + "')");
            }
        }
    }
}
