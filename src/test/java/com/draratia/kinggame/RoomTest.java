/*
 * Tests making, joining and leaving a room. Making a room needs a saved nickname and writes the
 * room with its owner and creation date. Joining checks the pin before writing a player document.
 * The page's player list follows player documents as they are added, renamed and removed. Leaving
 * deletes the player and stops the room's listeners.
 */
package com.draratia.kinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RoomTest extends PhoneBase {
    private static final String BAD_PIN = "PIN 번호를 정확히 입력하시오.";

    @Test
    public void makeRoomAsksNicknameOrCreatesRoomAsOwner() throws Exception {
        MainActivity nameless = open(null);
        AlertDialog asked = dialog();
        bridge(nameless).call_makeRoom();
        idle();
        // Without a nickname, makeRoom opens a new nickname prompt and no pin is set.
        assertNotSame(asked, dialog());
        assertEquals("호(닉네임)를 입력하시오.", shadowOf(dialog()).getTitle());
        assertEquals("", nameless.roomPin);

        MainActivity phone = owner("A");
        String pin = phone.roomPin;
        c.b.e.v.k room = read(phone.firestore, "rooms", pin);
        assertEquals(phone.userId, room.e("owner", String.class));
        assertNotNull(room.e("mkdate", Date.class));
        assertTrue(urls(phone).contains("javascript:setPin('" + pin + "')"));
        assertTrue(urls(phone).contains("javascript:setRoomLayout(true)"));
        assertTrue(phone.inRoom);
    }

    @Test
    public void joinRoomChecksPinAndWritesPlayer() throws Exception {
        MainActivity phone = open("B");
        // Both a five-digit pin and a six-digit pin with no room give the same toast, one per try,
        // and the phone stays out of the room.
        phone.roomPin = "12345";
        bridge(phone).call_joinRoom();
        idle();
        assertEquals(BAD_PIN, ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        phone.roomPin = "000000";
        bridge(phone).call_joinRoom();
        idle();
        assertEquals(BAD_PIN, ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(phone.inRoom);

        MainActivity host = owner("A");
        phone.roomPin = host.roomPin;
        bridge(phone).call_joinRoom();
        idle();
        assertEquals("B", read(phone.firestore, "rooms", host.roomPin, "players", phone.userId).e("nick", String.class));
        assertTrue(urls(phone).contains("javascript:setRoomLayout(false)"));
        assertTrue(phone.inRoom);
    }

    @Test
    public void playerListFollowsAddsRenamesAndLeaves() throws Exception {
        MainActivity phone = owner("A");
        String[] path = {"rooms", phone.roomPin, "players", "other"};
        write(phone.firestore, Map.of("nick", "B"), path);
        // Every change resends the whole list, owner first: adding gives A and B, renaming turns B
        // into C, and removing leaves only A.
        assertEquals("javascript:addPlayerlist('[\"A\",\"B\"]')", lastUrl(phone));
        write(phone.firestore, Map.of("nick", "C"), path);
        assertEquals("javascript:addPlayerlist('[\"A\",\"C\"]')", lastUrl(phone));
        c.b.e.v.j doc = phone.firestore.a("rooms").f(phone.roomPin).b("players").f("other");
        // These two lines take the other player's document out of the room, after which the list
        // holds only the owner.
        phone.firestore.h.c(List.of(new c.b.e.v.k0.p.b_2(doc.a, c.b.e.v.k0.p.k.c_4)));
        idle();
        assertEquals("javascript:addPlayerlist('[\"A\"]')", lastUrl(phone));
    }

    @Test
    public void leavingDeletesPlayerAndStopsListening() throws Exception {
        MainActivity phone = owner("A");
        String pin = phone.roomPin;
        bridge(phone).call_exitRoom();
        idle();
        assertNull(read(phone.firestore, "rooms", pin, "players", phone.userId));
        assertEquals("javascript:viewMainLayout()", lastUrl(phone));
        assertFalse(phone.inRoom);
        // Records how many page calls there are now. The writes below must add none, since leaving
        // stopped the listeners.
        int seen = urls(phone).size();
        write(phone.firestore, Map.of("nick", "B"), "rooms", pin, "players", "other");
        write(phone.firestore, Map.of("state", 1), "rooms", pin, "connection", phone.userId);
        assertEquals(seen, urls(phone).size());
    }
}
