/*
 * Shared set-up for the tests. Before each test the process is started through Device. The helpers
 * open phones, call the page's JavaScript bridge, read the recorded page calls and the latest
 * dialog, and read or write database documents directly, as another phone would. Every helper that
 * starts work idles the main looper before returning, so callers see its effects at once.
 */
package com.draratia.kinggame;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Phones for the tests: the host's set-up (Device) and short ways to reach the page and the database. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public abstract class PhoneBase {
    @Before
    public void startProcess() {
        Device.startProcess();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new phone, signed in, its page loaded; with a nickname it is saved before the page asks for it. */
    static MainActivity open(String nickname) throws Exception {
        // Start-up finishes first. The nickname is then saved before loading_complete, which reads
        // it.
        MainActivity phone = Device.open(null).get();
        idle();
        if (nickname != null) {
            phone.prefs.edit().putString("nickname", nickname).commit();
        }
        bridge(phone).loading_complete();
        idle();
        return phone;
    }

    static MainActivity.JsBridge bridge(MainActivity phone) {
        // The object registered under AndroidBridge, the same one the page calls.
        return (MainActivity.JsBridge) shadowOf(phone.webView).getJavascriptInterface("AndroidBridge");
    }

    static List<String> urls(MainActivity phone) {
        return RecordingWebView.urls(phone.webView);
    }

    static String lastUrl(MainActivity phone) {
        List<String> urls = urls(phone);
        // The phone must have loaded at least one URL; an empty list throws.
        return urls.get(urls.size() - 1);
    }

    static AlertDialog dialog() {
        // Latest dialog across all phones, or null when none has been shown.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a button of the latest dialog. */
    static void click(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    /** Types text into the latest dialog's field and presses its positive button. */
    static void answer(String text) {
        AlertDialog dialog = dialog();
        ((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setText(text);
        click(AlertDialog.BUTTON_POSITIVE);
    }

    /** The document at a path of collection and document names. */
    static c.b.e.v.j doc(FirebaseFirestore db, String... path) {
        // Names alternate collection and document, so the path length must be even. For example,
        // rooms, pin, players, uid uses the first pair here, and the loop runs once with i = 2.
        c.b.e.v.j doc = db.a(path[0]).f(path[1]);
        for (int i = 2; i < path.length; i += 2) {
            doc = doc.b(path[i]).f(path[i + 1]);
        }
        return doc;
    }

    /** Writes a document as another phone would, e.g. write(db, map, "rooms", pin, "players", uid). */
    static void write(FirebaseFirestore db, Map<String, Object> data, String... path) {
        // Idles so that every phone's listeners have run before the test continues.
        doc(db, path).d(data);
        idle();
    }

    /** Reads a document back, or null when it does not exist. */
    static c.b.e.v.k read(FirebaseFirestore db, String... path) {
        // The read completes only while the looper runs, so the result is taken after idle().
        c.b.b.b.m.g_2<c.b.e.v.k> task = doc(db, path).c();
        idle();
        // A missing document yields null, so tests can check deletions with assertNull.
        return task.o().a() ? task.o() : null;
    }

    /** A phone named nickname that made a room and is in it as owner. */
    static MainActivity owner(String nickname) throws Exception {
        // A nickname is given so that makeRoom creates the room instead of asking for one.
        MainActivity phone = open(nickname);
        bridge(phone).call_makeRoom();
        idle();
        return phone;
    }
}
