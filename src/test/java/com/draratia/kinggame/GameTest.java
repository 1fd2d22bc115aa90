/*
 * Tests a game round driven by the room's connection documents. Writing a state or proc into a
 * connection document, as another phone would, makes the owner phone's listener react. The tests
 * then read the page calls, toasts and documents that follow. State 1 is the king, and higher
 * states are courtiers. The king's selection writes proc -3 for the king, -2 for the chosen
 * courtier and -1 for the others, all in one batch, and each phone reacts to its own proc. State
 * -4 renumbers everyone for a new round.
 */
package com.draratia.kinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Vibrator;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GameTest extends PhoneBase {
    private static void conn(MainActivity phone, String uid, Map<String, Object> data) {
        // write idles, so the phone's listener has already run when this returns.
        write(phone.firestore, data, "rooms", phone.roomPin, "connection", uid);
    }

    private static Long field(MainActivity phone, String uid, String name) {
        return read(phone.firestore, "rooms", phone.roomPin, "connection", uid).c(name);
    }

    /** The owner with two more players' documents in its room. */
    private static MainActivity room3() throws Exception {
        MainActivity phone = owner("A");
        // Only documents are added for u2 and u3; no other phone is opened.
        write(phone.firestore, Map.of("nick", "B"), "rooms", phone.roomPin, "players", "u2");
        write(phone.firestore, Map.of("nick", "C"), "rooms", phone.roomPin, "players", "u3");
        return phone;
    }

    private static Set<Long> states(MainActivity phone) {
        Set<Long> states = new HashSet<>();
        // Only these three players are read. The set equals {1, 2, 3} when each of them got a
        // different state.
        for (String uid : List.of(phone.userId, "u2", "u3")) {
            states.add(field(phone, uid, "state"));
        }
        return states;
    }

    /** The owner as king, with courtiers u2 (state 3) and u3 (state 2). */
    private static MainActivity king() throws Exception {
        MainActivity phone = owner("A");
        // The courtiers are written before the owner's own state 1, and the selection list that
        // follows includes both of them.
        conn(phone, "u2", Map.of("state", 3));
        conn(phone, "u3", Map.of("state", 2));
        conn(phone, phone.userId, Map.of("state", 1));
        return phone;
    }

    private static void select(MainActivity phone, String choice) {
        bridge(phone).call_select_ok(choice);
        idle();
    }

    @Test
    public void startGameAloneLeaves() throws Exception {
        MainActivity phone = owner("A");
        bridge(phone).call_startGame();
        idle();
        // Alone in the room the game cannot start: a toast is shown, the page returns to the main
        // layout, and the phone leaves the room.
        assertEquals("혼자서는 게임을 진행할 수 없소이다.", ShadowToast.getTextOfLatestToast());
        assertEquals("javascript:viewMainLayout()", lastUrl(phone));
        assertFalse(phone.inRoom);
    }

    @Test
    public void startGameNumbersPlayersAndDeletesStaleConnection() throws Exception {
        MainActivity phone = room3();
        // A connection document with no matching player document, which startGame deletes.
        conn(phone, "gone", Map.of("state", 2));
        bridge(phone).call_startGame();
        idle();
        assertEquals(Set.of(1L, 2L, 3L), states(phone));
        assertNull(read(phone.firestore, "rooms", phone.roomPin, "connection", "gone"));
    }

    @Test
    public void kingGetsCourtiersInStateOrder() throws Exception {
        MainActivity phone = king();
        List<String> urls = urls(phone);
        assertTrue(urls.contains("javascript:kingLayout()"));
        assertTrue(urls.contains("javascript:startCount(true)"));
        // Courtiers are numbered by state, not by write order: u3 (state 2) is num 1, and u2
        // (state 3) is num 2.
        assertEquals("javascript:setSelectBtn('[{\"uid\":\"u3\",\"num\":1},{\"uid\":\"u2\",\"num\":2}]')", lastUrl(phone));
    }

    @Test
    public void kingsChoiceIsWrittenInOneBatch() throws Exception {
        MainActivity phone = king();
        // Choosing nobody shows a toast and writes no proc.
        select(phone, "[false,false]");
        assertEquals("벌칙을 수행할 신하를 선택하시오.", ShadowToast.getTextOfLatestToast());
        assertNull(field(phone, phone.userId, "proc"));

        // The choice array follows the num order, so [true,false] picks num 1, u3: u3 gets -2, u2
        // gets -1, and the king gets -3.
        select(phone, "[true,false]");
        assertEquals(-3L, (long) field(phone, phone.userId, "proc"));
        assertEquals(-2L, (long) field(phone, "u3", "proc"));
        assertEquals(-1L, (long) field(phone, "u2", "proc"));

        // Choice text that cannot be parsed ends the round for this phone with an error toast.
        select(phone, "[true");
        assertEquals("게임 진행에 오류가 발생하였습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("javascript:viewMainLayout()", lastUrl(phone));
        assertFalse(phone.inRoom);
    }

    @Test
    public void kingsChoiceFailsWhollyWhenACourtierIsGone() throws Exception {
        MainActivity phone = king();
        c.b.e.v.j u3 = phone.firestore.a("rooms").f(phone.roomPin).b("connection").f("u3");
        // The same call that, in RoomTest, removes a player from the page's list is applied here
        // to u3's connection document.
        phone.firestore.h.c(List.of(new c.b.e.v.k0.p.b_2(u3.a, c.b.e.v.k0.p.k.c_4)));
        idle();
        select(phone, "[true,false]");
        // The batch succeeds wholly or not at all, so neither the king's nor u2's proc is written
        // even though their documents still exist.
        assertNull(field(phone, phone.userId, "proc"));
        assertNull(field(phone, "u2", "proc"));
        assertEquals("게임 진행에 오류가 발생하였습니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(phone.inRoom);
    }

    @Test
    public void courtierWaitsThenIsPassedOrChosen() throws Exception {
        MainActivity phone = owner("A");
        String me = phone.userId;
        conn(phone, me, Map.of("state", 2));
        // State 2 gives courtierLayout(1) and a countdown with false, the courtier form.
        assertEquals("javascript:startCount(false)", lastUrl(phone));
        assertTrue(urls(phone).contains("javascript:courtierLayout(1)"));
        conn(phone, me, Map.of("state", 2, "proc", -1));
        assertEquals("javascript:noSelect()", lastUrl(phone));

        conn(phone, me, Map.of("state", 2, "proc", -2));
        assertEquals("javascript:mySelect()", lastUrl(phone));
        // Being chosen vibrates for 1000 ms and turns the torch on for exactly 5000 ms. At 4999 ms
        // it is still on, and one more millisecond turns it off.
        assertEquals(1000, shadowOf(phone.getSystemService(Vibrator.class)).getMilliseconds());
        assertTrue(shadowOf(phone.cameraManager).getTorchMode(Device.CAMERA));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertTrue(shadowOf(phone.cameraManager).getTorchMode(Device.CAMERA));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(shadowOf(phone.cameraManager).getTorchMode(Device.CAMERA));
    }

    @Test
    public void chosenCourtierWithoutBackFlashCameraGetsNoTorch() throws Exception {
        MainActivity phone = owner("A");
        // With the only camera removed, the choice still reaches the page, but torchCameraId is
        // never set, even after five seconds.
        shadowOf(phone.cameraManager).removeCamera(Device.CAMERA);
        conn(phone, phone.userId, Map.of("state", 2, "proc", -2));
        assertEquals("javascript:mySelect()", lastUrl(phone));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(phone.torchCameraId);
    }

    @Test
    public void afterChoiceKingSeesAdAndStateMinus4Restarts() throws Exception {
        MainActivity phone = room3();
        // A rewarded ad is already loaded in the room. The king's finished round (state 1, proc
        // -3) shows it and loads a fresh one.
        c.b.b.b.a.x.a_2 ad = phone.rewardedAd;
        assertNotNull(ad);
        conn(phone, phone.userId, Map.of("state", 1, "proc", -3));
        assertTrue(ad.shown);
        assertNotNull(phone.rewardedAd);
        assertNotSame(ad, phone.rewardedAd);
        assertEquals("javascript:nextGameLayout()", lastUrl(phone));

        // State -4 restarts the game, numbering the three players 1 to 3 again.
        conn(phone, phone.userId, Map.of("state", -4));
        assertEquals(Set.of(1L, 2L, 3L), states(phone));
    }
}
