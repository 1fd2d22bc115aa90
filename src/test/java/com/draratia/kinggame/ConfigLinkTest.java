/*
 * Tests two start-up paths. The first is the update notice, driven by a config file named in a
 * system property. The second is invite links that bring a guest phone into an owner's room.
 * Update tests publish a config, open a phone and press a button. Link tests share or build a
 * link, then open or resend it to a guest and check its room pin, its page calls and its player
 * document in the owner's database. The property is cleared after each test, so the next test sees
 * nothing published.
 */
package com.draratia.kinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class ConfigLinkTest extends PhoneBase {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void unpublish() {
        System.clearProperty("remoteconfig.file");
    }

    /** Publishes last_version 16 and min_version min; a phone opens and shows the update notice. */
    private MainActivity notice(int min) throws Exception {
        File file = tmp.newFile();
        // last_version 16 shows the notice in both cases. The tests below show that min 16 makes
        // No close the app, while min 15 only dismisses the notice.
        Files.writeString(file.toPath(), "{\"last_version\":16,\"min_version\":" + min + "}");
        // Set before open, because the notice already appears during open, as the next line
        // asserts.
        System.setProperty("remoteconfig.file", file.getPath());
        MainActivity phone = open("A");
        assertEquals("업데이트 안내", shadowOf(dialog()).getTitle());
        return phone;
    }

    private static void pressNo() {
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // Whichever min is published, No logs a cancelUpdate analytics event and closes the
        // notice.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("cancelUpdate")));
        assertFalse(dialog().isShowing());
    }

    /** The page is ready on a phone with a saved nickname, as PhoneBase.open does. */
    private static MainActivity ready(MainActivity phone) {
        // The nickname is saved before loading_complete so that the page-ready step finds it
        // instead of asking for one.
        phone.prefs.edit().putString("nickname", "B").commit();
        bridge(phone).loading_complete();
        idle();
        return phone;
    }

    private static Intent longLink(String roomid) {
        // The room address is encoded inside the link parameter of the invite address, so the app
        // has to unwrap it to find the pin.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://invite.example/?link=" + Uri.encode("https://game.example/?roomid=" + roomid)));
    }

    @Test
    public void updateNoticeYesOpensStorePage() throws Exception {
        MainActivity phone = notice(16);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(phone).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.draratia.kinggame", store.getDataString());
        // Yes opens the store but leaves the activity running.
        assertFalse(phone.isFinishing());
    }

    @Test
    public void updateNoticeNoClosesAppWhenMinVersionIsNewer() throws Exception {
        MainActivity phone = notice(16);
        pressNo();
        assertEquals("업데이트 후 이용해 주세요.", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.isFinishing());
    }

    @Test
    public void updateNoticeNoOnlyDismissesWhenMinVersionIsCurrent() throws Exception {
        MainActivity phone = notice(15);
        pressNo();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(phone.isFinishing());
    }

    @Test
    public void noUpdateNoticeWithNothingPublished() throws Exception {
        open("A");
        // With no property set, no alert dialog is shown at all.
        assertNull(dialog());
    }

    @Test
    public void sharedInviteLinkJoinsPhoneOpenedWithItOncePageIsReady() throws Exception {
        MainActivity host = owner("A");
        bridge(host).call_shareLink();
        idle();
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text is four lines: greeting, PIN line, instruction, and the invite address
        // the guest then opens.
        String[] text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT).split("\n");
        assertEquals("왕게임에 초대합니다", text[0]);
        assertEquals("PIN : " + host.roomPin, text[1]);
        assertEquals("링크를 눌러 방에 들어오시오.", text[2]);
        assertTrue(text[3].startsWith("https://invite.example/"));

        MainActivity guest = Device.open(text[3]).get();
        idle();
        // The guest takes the pin from the link before its page is ready.
        assertEquals(host.roomPin, guest.roomPin);
        // It does not send the pin to the page yet. The join, its page calls and the player
        // document all wait for loading_complete in ready.
        assertFalse(urls(guest).contains("javascript:setPin('" + host.roomPin + "')"));
        ready(guest);
        assertTrue(urls(guest).contains("javascript:setPin('" + host.roomPin + "')"));
        assertTrue(urls(guest).contains("javascript:setRoomLayout(false)"));
        assertNotNull(read(host.firestore, "rooms", host.roomPin, "players", guest.userId));
    }

    @Test
    public void coldStartLinkJoinsOnceSignedInWhenPageIsReadyFirst() throws Exception {
        MainActivity host = owner("A");
        // Two passes. With linkFirst, the link is handled before the page reports ready. Without
        // it, ready is called while the link is still queued. Both must end with the guest in the
        // room.
        for (boolean linkFirst : new boolean[] {true, false}) {
            // Cleared on each pass as Device.open does, so the guest's userId is still empty when
            // ready runs.
            FirebaseAuth.getInstance().f = null;
            // Only create() runs here, so the test steps through the queued work itself.
            MainActivity guest = Robolectric.buildActivity(MainActivity.class, longLink(host.roomPin)).create().get();
            // Runs main-looper tasks one at a time and stops as soon as the pin from the link is
            // set, so later queued work has not run yet.
            while (linkFirst && guest.roomPin.isEmpty()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            // The guest has no userId yet; the join must still complete once it has one, as the
            // last assertion checks.
            assertEquals("", guest.userId);
            ready(guest);
            assertFalse(guest.isFinishing());
            assertNotNull(read(host.firestore, "rooms", host.roomPin, "players", guest.userId));
        }
    }

    @Test
    public void linkSentToReadyPhoneJoinsAtOnceAndActionExtraOpensUrl() throws Exception {
        MainActivity host = owner("A");
        ActivityController<MainActivity> controller = Device.open(null);
        idle();
        MainActivity guest = ready(controller.get());
        // A five-digit pin is rejected, and the pin stays empty.
        controller.newIntent(longLink("12345"));
        idle();
        assertEquals("", guest.roomPin);
        controller.newIntent(longLink(host.roomPin));
        idle();
        assertTrue(urls(guest).contains("javascript:setPin('" + host.roomPin + "')"));
        assertTrue(urls(guest).contains("javascript:setRoomLayout(false)"));
        // An intent with an action extra starts a VIEW of that address. It is read without idling
        // because it is recorded inside newIntent.
        controller.newIntent(new Intent().putExtra("action", "https://game.example/notice"));
        Intent view = shadowOf(guest).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://game.example/notice", view.getDataString());
    }
}
