/*
 * Tests what follows once the page reports it has loaded: the saved nickname is sent or asked for,
 * a pin set earlier is joined, and a typed nickname is cleaned before it is saved and sent.
 */
package com.draratia.kinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

public class PageTest extends PhoneBase {
    @Test
    public void pageReadySendsSavedNicknameOrAsksForOne() throws Exception {
        MainActivity saved = open("철수");
        assertTrue(urls(saved).contains("javascript:setNickname('철수')"));
        open(null);
        assertEquals("호(닉네임)를 입력하시오.", org.robolectric.Shadows.shadowOf(dialog()).getTitle());
    }

    @Test
    public void pageReadyJoinsPendingPin() throws Exception {
        MainActivity phone = Device.open(null).get();
        idle();
        write(phone.firestore, Map.of("owner", "someone"), "rooms", "123456");
        // The pin and nickname are both set before loading_complete, so the page-ready step joins
        // the room.
        phone.roomPin = "123456";
        phone.prefs.edit().putString("nickname", "B").commit();
        bridge(phone).loading_complete();
        idle();
        assertTrue(urls(phone).contains("javascript:setPin('123456')"));
        // setRoomLayout(false) is the second-to-last call; one more page call follows it.
        assertEquals("javascript:setRoomLayout(false)", urls(phone).get(urls(phone).size() - 2));
    }

    @Test
    public void typedNicknameIsTrimmedSavedAndSent() throws Exception {
        MainActivity phone = open(null);
        // Spaces are trimmed and the quote is removed, so " a'b " is saved and sent as ab.
        answer(" a'b ");
        assertEquals("ab", phone.prefs.getString("nickname", ""));
        assertEquals("javascript:setNickname('ab')", lastUrl(phone));
    }
}
