/*
 * Drives a device through a round from one document snapshot. The state field picks the role: 1 is
 * the king, a value above 1 is a courtier numbered state - 1, -4 restarts through
 * MainActivity.startGame, and 0 does nothing. The proc field then picks the step within that role
 * and counts as 0 when it is null. Each step calls JavaScript functions in the activity's WebView.
 * For the king at proc 0 it also builds a query for documents with state above 1, ordered by
 * state, and hands the result to PlayerSelectCallback. For a courtier at proc -2 it vibrates and
 * lights the flash for five seconds.
 */
package app.game.listeners;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import c.b.b.b.h.a.jt2;
import c.b.e.v.i0.l0;
import c.b.e.v.i0.m0;
import c.b.e.v.i0.y;
import c.b.e.v.i0.z;
import c.b.e.v.w;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.draratia.kinggame.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 게임 진행 부분을 담당하는 리스너 클래스
 */
public class GameStateListener implements c.b.e.v.l {
    public final MainActivity activity;

    public GameStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object value, FirebaseFirestoreException error) {
        // The value is cast without a check, so this listener expects a document snapshot, and
        // snapshot.a() must be true before any field is read; when it is false nothing changes.
        c.b.e.v.k snapshot = (c.b.e.v.k) value;

        // On an error the player is told and leaves the room, as the listener gets no more changes.
        if (error == null) {
            if (snapshot.a()) {
                long state = snapshot.c("state");
                long proc = 0;
                // proc is read once to test for null and again to unbox it, so a missing proc
                // behaves like 0 and starts the timers.
                if (snapshot.c("proc") != null) proc = snapshot.c("proc");
                // Besides 0, any state below 1 other than -4 also falls through with no action.
                if (state == 0) {
                } else if (state == 1) {
                    activity.playerListRegistration.remove(); //선택 대기상태 리스너 삭제
                    // kingLayout is loaded on every state-1 snapshot before the proc branch, so
                    // each proc step starts from the king's layout; the waiting-list listener is
                    // also removed each time, and a second time at proc 0.
                    activity.webView.loadUrl("javascript:kingLayout()");

                    if (proc == 0) {
                        //게임 HTML 파일 내부의 타이머를 시작한다.
                        activity.webView.loadUrl("javascript:startCount(true)");

                        /*
                        조신하들의 데이터를 다시 가져오고, 가져오는게 완료되면
                        콜백 클래스를 통해 왕이 조신하를 선택할 수 있는 리스트를 구성한다.
                        */
                        Log.d("TEST", "getLastPlayerData");
                        activity.playerListRegistration.remove();
                        // The query is built only for a six-character room pin; any other length
                        // shows the room error toast and leaves the room.
                        if (activity.roomPin.length() == 6) {
                            //state 값이 1보다 큰 문서를 state 오름차순으로 조회한다.
                            w connectionRef = activity.firestore.a("rooms").f(activity.roomPin).b("connection");
                            // minState is the lower bound of the greater-than filter: with states
                            // 1, 2 and 3 the query returns the documents at 2 and 3, so the king's
                            // own document at 1 is left out.
                            Integer minState = 1;
                            c.b.e.v.n stateField = c.b.e.v.n.a("state");
                            z.a_2 greaterThan = z.a_2.GREATER_THAN;
                            // These operators are held only to fill the conflict table below.
                            z.a_2 arrayContains = z.a_2.ARRAY_CONTAINS;
                            z.a_2 arrayContainsAny = z.a_2.ARRAY_CONTAINS_ANY;
                            z.a_2 inOperator = z.a_2.IN;
                            z.a_2 notInOperator = z.a_2.NOT_IN;
                            jt2.w(stateField, "Provided field path must not be null.");
                            jt2.w(greaterThan, "Provided op must not be null.");
                            // The filter value comes from one of two conversions of minState,
                            // chosen by stateField.a.v().
                            c.b.f.a.s filterValue = stateField.a.v() ? connectionRef.c(minState) : connectionRef.b.f.f(minState, false);
                            y filter = y.c(stateField.a, greaterThan, filterValue);
                            z.a_2 operator = filter.a;
                            // A greater-than filter is an inequality, so it must share its field
                            // with any inequality already on the query; a mismatch throws with
                            // both field names.
                            if (filter.e()) {
                                c.b.e.v.k0.j existingInequality = connectionRef.a.g();
                                c.b.e.v.k0.j newInequality = filter.d();
                                if (existingInequality != null && !existingInequality.equals(newInequality)) {
                                    String message = String.format("All where filters with an inequality (notEqualTo, notIn, lessThan, lessThanOrEqualTo, greaterThan, or greaterThanOrEqualTo) must be on the same field. But you have filters on '%s' and '%s'",
                                            existingInequality.i(), newInequality.i());
                                    throw new IllegalArgumentException(message);
                                }
                                // If the query already has a first ordering, connectionRef.e
                                // receives that ordering together with the new inequality field.
                                c.b.e.v.k0.j firstOrderBy = connectionRef.a.c();
                                if (firstOrderBy != null) {
                                    connectionRef.e(firstOrderBy, newInequality);
                                }
                            }

                            //함께 사용할 수 없는 연산자 목록
                            m0 baseQuery = connectionRef.a;
                            z.a_2 notEqual = z.a_2.NOT_EQUAL;
                            List conflictingOperators;
                            // The operator here is always GREATER_THAN, so only the default
                            // branch is ever taken.
                            if (operator != notEqual) {
                                switch (operator) {
                                    case ARRAY_CONTAINS:
                                        conflictingOperators = Arrays.asList(new z.a_2[]{arrayContains, arrayContainsAny, notInOperator});
                                        break;
                                    case ARRAY_CONTAINS_ANY:
                                        conflictingOperators = Arrays.asList(new z.a_2[]{arrayContains, arrayContainsAny, inOperator, notInOperator});
                                        break;
                                    case IN:
                                        conflictingOperators = Arrays.asList(new z.a_2[]{arrayContainsAny, inOperator, notInOperator});
                                        break;
                                    case NOT_IN:
                                        conflictingOperators = Arrays.asList(new z.a_2[]{arrayContains, arrayContainsAny, inOperator, notInOperator, notEqual});
                                        break;
                                    default:
                                        conflictingOperators = new ArrayList<>();
                                        break;
                                }
                            } else {
                                conflictingOperators = Arrays.asList(new z.a_2[]{notEqual, notInOperator});
                            }
                            // The scan stops at the first existing filter of type y whose operator
                            // is in the table and keeps that operator; reaching the end sets it to
                            // null, and with an empty table the result is always null.
                            Iterator<z> iterator = baseQuery.d.iterator();
                            z.a_2 conflictingOperator;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    conflictingOperator = null;
                                    break;
                                }
                                z existingFilter = iterator.next();
                                if (!(existingFilter instanceof y)) {
                                    continue;
                                }
                                // conflictingOperator is assigned before the containment test,
                                // which is why running off the end must reset it to null.
                                conflictingOperator = ((y) existingFilter).a;
                                if (conflictingOperators.contains(conflictingOperator)) {
                                    break;
                                }
                            }
                            if (conflictingOperator != null) {
                                // Repeating the same operator gets its own message; any other
                                // clash names both operators.
                                if (conflictingOperator == operator) {
                                    throw new IllegalArgumentException("Invalid Query. You cannot use more than one '" + operator.n + "' filter.");
                                }
                                throw new IllegalArgumentException("Invalid Query. You cannot use '" + operator.n + "' filters with '" + conflictingOperator.n + "' filters.");
                            }

                            // These checks run again on the raw m0 values: no filter on a document
                            // query, only one inequality field, and a first ordering, if any, on
                            // that field.
                            c.b.e.v.n0.k.c(!baseQuery.i(), "No filter is allowed for document query");
                            c.b.e.v.k0.j filterInequality;
                            if (filter.e()) {
                                filterInequality = filter.d();
                            } else {
                                filterInequality = null;
                            }
                            c.b.e.v.k0.d_2 queryInequality = baseQuery.g();
                            c.b.e.v.n0.k.c(queryInequality == null || filterInequality == null || queryInequality.equals(filterInequality),
                                    "Query must only have one inequality field");
                            c.b.e.v.n0.k.c(baseQuery.a.isEmpty() || filterInequality == null || baseQuery.a.get(0).b.equals(filterInequality),
                                    "First orderBy must match inequality field");
                            // The new query copies every part of baseQuery except its filter list,
                            // which is a fresh list with filter appended; baseQuery's own list is
                            // not touched.
                            ArrayList filters = new ArrayList<>(baseQuery.d);
                            filters.add(filter);
                            m0 filteredQuery = new m0(baseQuery.e, baseQuery.f, filters, baseQuery.a, baseQuery.g, baseQuery.h, baseQuery.i, baseQuery.j_2);

                            FirebaseFirestore firestore = connectionRef.b;
                            // The ordering uses the same "state" path as the filter, which lets
                            // the check below between the inequality and the first ordering pass.
                            c.b.e.v.n orderField = c.b.e.v.n.a("state");
                            jt2.w(orderField, "Provided field path must not be null.");
                            c.b.e.v.k0.j orderPath = orderField.a;
                            // An ordering may only be added while no start or end bound is set on
                            // the query.
                            if (filteredQuery.i != null) {
                                throw new IllegalArgumentException("Invalid query. You must not call Query.startAt() or Query.startAfter() before calling Query.orderBy().");
                            }
                            if (filteredQuery.j_2 != null) {
                                throw new IllegalArgumentException("Invalid query. You must not call Query.endAt() or Query.endBefore() before calling Query.orderBy().");
                            }
                            c.b.e.v.k0.j inequalityField = filteredQuery.g();
                            // The mismatch error is raised only when the query has no first
                            // ordering of its own and its inequality field differs from the new
                            // ordering's field.
                            if (filteredQuery.c() == null && inequalityField != null && !orderPath.equals(inequalityField)) {
                                String fieldName = inequalityField.i();
                                String message = String.format("Invalid query. You have an inequality where filter (whereLessThan(), whereGreaterThan(), etc.) on field '%s' and so you must also have '%s' as your first orderBy() field, but your first orderBy() is currently on field '%s' instead.",
                                        fieldName, fieldName, orderPath.i());
                                throw new IllegalArgumentException(message);
                            }
                            // The ordering is ascending, so the king's selection list has
                            // courtiers by rising state, 2 before 3.
                            l0 orderBy = new l0(l0.a_2.ASCENDING, orderPath);
                            c.b.e.v.n0.k.c(!filteredQuery.i(), "No ordering is allowed for document query");
                            // With no existing orderings, the new one becomes the first, so it has
                            // to match the inequality field.
                            if (filteredQuery.a.isEmpty()) {
                                c.b.e.v.k0.d_2 firstInequality = filteredQuery.g();
                                if (firstInequality != null && !firstInequality.equals(orderBy.b)) {
                                    c.b.e.v.n0.k.a("First orderBy must match inequality field");
                                    throw null;
                                }
                            }
                            ArrayList orderBys = new ArrayList<>(filteredQuery.a);
                            orderBys.add(orderBy);
                            // orderedQuery keeps filteredQuery's filters and appends the ascending
                            // state ordering after any existing ones.
                            m0 orderedQuery = new m0(filteredQuery.e, filteredQuery.f, filteredQuery.d, orderBys, filteredQuery.g, filteredQuery.h, filteredQuery.i, filteredQuery.j_2);

                            // PlayerSelectCallback turns the returned documents into the king's
                            // selection buttons.
                            new w(orderedQuery, firestore).b().d(c.b.b.b.m.i.a, new PlayerSelectCallback(activity));
                        } else {
                            Toast.makeText(MainActivity.appContext, "방 접속에 오류가 있습니다.", Toast.LENGTH_SHORT).show();
                            activity.exitRoom();
                        }
                    } else if (proc == -3) {
                        // At proc -3 the king's device shows the rewarded ad when one is loaded,
                        // then switches the page to its next-round layout; a null ad skips only
                        // the ad.
                        c.b.b.b.a.x.a_2 rewardedAd = activity.rewardedAd;
                        if (rewardedAd != null) {
                            rewardedAd.d(activity);
                        }

                        /*
                        게임 HTML 내부 레이아웃 설정
                        1.수행 판정을 기다리는 상태 구성
                        */
                        activity.webView.loadUrl("javascript:nextGameLayout()");
                    }
                } else if (state > 1) {
                    /*
                    - 게임 HTML 파일 내부 영역을 구성하고, 조신하 순서를 넘겨줌
                    - 게임 대기 리스너 제거
                    */
                    activity.playerListRegistration.remove();
                    // The page gets the courtier number, so state 3 calls courtierLayout(2).
                    activity.webView.loadUrl("javascript:courtierLayout(" + (state - 1) + ")");

                    // Courtiers start the page timer with false and the king with true; proc
                    // values other than 0, -1 and -2 change only the layout.
                    if (proc == 0) {
                        //게임 HTML 파일 내부의 타이머를 시작한다.
                        activity.webView.loadUrl("javascript:startCount(false)");
                    } else if (proc == -1) {
                        //게임 HTML 파일 내부 현재 수행 미션 영역을 추첨 제외 레이아웃을 설정
                        activity.webView.loadUrl("javascript:noSelect()");
                    }
                    else if (proc == -2) {
                        //게임 HTML 파일 내부 현재 수행 미션 영역을 지정 조신 레이아웃을 설정
                        activity.webView.loadUrl("javascript:mySelect()");

                        //휴대전화 진동
                        activity.vibrator.vibrate(1000);

                        /*
                        휴대전화 플래시 기능
                        - 카메라를 인식하지 못하거나,
                          플래시 기능이 없는 경우에는 미사용
                        - 5초 후 작동 종료
                        */
                        if (!activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {

                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The id of a back-facing camera with a flash is searched once and
                            // kept in torchCameraId. Later calls reuse it.
                            if (activity.torchCameraId == null) {
                                try {
                                    // Each camera id is asked for its flash flag and lens facing,
                                    // and the search stops at the first back-facing camera with a
                                    // flash, in getCameraIdList order.
                                    for (final String id : activity.cameraManager.getCameraIdList()) {
                                        final CameraCharacteristics characteristics = activity.cameraManager.getCameraCharacteristics(id);
                                        final Boolean flash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                                        final Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);

                                        // Both keys can be absent, so each is null-checked before
                                        // unboxing. If no camera qualifies, torchCameraId stays
                                        // null.
                                        if (flash != null && flash && facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                                            activity.torchCameraId = id;
                                            break;
                                        }
                                    }
                                } catch (final CameraAccessException ex) {
                                    // A failed lookup clears the cached id, so the search runs
                                    // again at the next proc -2 snapshot, as it also does when no
                                    // camera matched.
                                    activity.torchCameraId = null;
                                    ex.printStackTrace();
                                }
                            }

                            // Without such a camera the torch is not used.
                            if (activity.torchCameraId != null) {
                                try {
                                    // setTorchMode needs API 23, which the enclosing version check
                                    // ensures.
                                    activity.cameraManager.setTorchMode(activity.torchCameraId, true);
                                } catch (final CameraAccessException ex) {
                                    ex.printStackTrace();
                                }

                                // TorchOffTask runs five seconds later on the Looper of the thread
                                // that created this Handler.
                                new Handler().postDelayed(new TorchOffTask(activity), 5 * 1000);
                            }
                        } else {
                            // Below API 23 the older Camera API is used: the static
                            // MainActivity.camera is opened once and reused while it stays
                            // non-null.
                            boolean cameraReady = true;
                            if (MainActivity.camera == null) {
                                try {
                                    MainActivity.camera = Camera.open();
                                } catch (final RuntimeException ex) {
                                    // A failed open skips the flash for this snapshot only; camera
                                    // stays null, so the next proc -2 tries to open it again.
                                    Toast.makeText(activity.getApplicationContext(), "Camera open failed", Toast.LENGTH_LONG).show();
                                    ex.printStackTrace();
                                    cameraReady = false;
                                }
                            }

                            // The flash is configured only if a camera was opened (open() gives
                            // null without a back camera) or was already open.
                            if (cameraReady && MainActivity.camera != null) {
                                // Camera.Parameters is a copy, so it is written back with
                                // setParameters before startPreview starts the preview with torch
                                // mode set.
                                Camera.Parameters p = MainActivity.camera.getParameters();
                                p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                                MainActivity.camera.setParameters(p);
                                MainActivity.camera.startPreview();

                                // CameraReleaseTask is scheduled after five seconds, the same
                                // delay as the torch timer on newer versions.
                                new Handler().postDelayed(new CameraReleaseTask(activity), 5 * 1000);
                            }
                        }
                    }
                } else if (state == -4) {
                    // A state of -4 calls MainActivity.startGame with this activity.
                    MainActivity.startGame(activity);
                }
            }
        } else {
            Toast.makeText(MainActivity.appContext, "게임 진행에 오류가 발생하였습니다.", Toast.LENGTH_SHORT).show();
            activity.exitRoom();
        }
    }
}
