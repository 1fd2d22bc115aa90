/*
 * Tests MainActivity under Robolectric: each test starts its own activity through the PhoneBase
 * helpers, then reads back what the activity did. The checks cover the URLs its web view loaded,
 * its fields, Android services through their shadows, and the handles that the stub ad and sign-in
 * libraries expose. The stub SDKs and tasks post their callbacks to the main looper, so a test
 * calls idle() before any step that depends on them.
 */
package com.draratia.kinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends PhoneBase {
    @Test
    public void startLoadsPageSignsInAndShowsBanner() throws Exception {
        MainActivity phone = open("A");
        assertEquals("file:///android_asset/index.html", urls(phone).get(0));
        // The stub sign-in hands out a random UUID as uid on each run, so the test can only check
        // that some non-empty id was stored.
        assertFalse(phone.userId.isEmpty());
        assertEquals(View.VISIBLE, phone.bottomAdLayout.getVisibility());
        NotificationManager notifications = (NotificationManager) phone.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notifications.getNotificationChannel("kinggame_default"));
        // The stub config reads the activated values first and then the defaults. So this passes
        // whether "15" comes from the app's defaults or from a file published under
        // remoteconfig.file.
        assertEquals("15", phone.remoteConfig.b("min_version"));
    }

    @Test
    public void backKeyLeavesRoomScreenOrAsksToQuit() throws Exception {
        MainActivity phone = owner("A");
        phone.onBackPressed();
        // Opened through owner(), the activity answers the first back press by calling the page's
        // viewExitLayout() through a javascript: URL instead of closing.
        assertEquals("javascript:viewExitLayout()", lastUrl(phone));
        bridge(phone).call_exitRoom();
        // idle() drains the main looper, so anything call_exitRoom posted has run before the
        // second press, which must then open the quit dialog instead of the exit layout.
        idle();
        phone.onBackPressed();
        click(AlertDialog.BUTTON_POSITIVE);
        // isFinishing() turns true once finish() has been called, so only the positive button of
        // the quit dialog may close the activity.
        assertTrue(phone.isFinishing());
    }

    @Test
    public void adViewPausesAndResumesWithActivity() throws Exception {
        ActivityController<MainActivity> controller = Device.open(null);
        // idle() runs the work the stub ad SDK posts to the main looper. The handle n.i exists
        // only once the view's a(request) has run, and both assertions below read it.
        idle();
        MainActivity phone = controller.get();
        controller.pause();
        // In the stub, only the handle's d() sets paused and only e() clears it, so pausing and
        // resuming the activity must reach those two calls.
        assertTrue(phone.exitAdView.n.i.paused);
        controller.resume();
        assertFalse(phone.exitAdView.n.i.paused);
    }

    @Test
    public void vibratorCallVibratesOneSecond() throws Exception {
        MainActivity phone = open("A");
        bridge(phone).call_vibrator();
        Vibrator vibrator = (Vibrator) phone.getSystemService(Context.VIBRATOR_SERVICE);
        // The vibrator's shadow records the duration of the last vibrate request, so this checks
        // that the bridge asked for exactly 1000 ms.
        assertEquals(1000, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void pageDialogsAreAnsweredBack() throws Exception {
        MainActivity phone = open("A");
        // The client is taken from the web view's shadow, so the page's alert, confirm and prompt
        // can be raised without running any JavaScript.
        WebChromeClient chrome = shadowOf(phone.webView).getWebChromeClient();
        List<String> answers = new ArrayList<>();
        JsResult alert = new JsResult(r -> answers.add("alert " + r.getResult()));
        chrome.onJsAlert(phone.webView, "", "안녕", alert);
        click(AlertDialog.BUTTON_POSITIVE);
        JsResult confirm = new JsResult(r -> answers.add("confirm"));
        chrome.onJsConfirm(phone.webView, "", "나갈까요?", confirm);
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(shadowOf(confirm).wasCancelled());
        // The receiver is handed the result it belongs to, so the cast reads the text that the
        // dialog confirmed.
        JsPromptResult prompt = new JsPromptResult(r -> answers.add("prompt " + ((JsPromptResult) r).getStringResult()));
        chrome.onJsPrompt(phone.webView, "", "이름?", "", prompt);
        answer("철수");
        // The list holds no "confirm" entry. The confirm dialog's cancel is checked through the
        // shadow's wasCancelled flag instead, and only the alert and prompt answers reach their
        // receivers.
        assertEquals(List.of("alert true", "prompt 철수"), answers);
    }
}
