/*
 * Runs as a single JUnit test that reads one action per line from standard input. It applies each
 * action to a named phone or to the latest dialog, drains the main looper, and prints only what is
 * new since the previous line: JavaScript page calls per phone, finished phones, toasts, dialogs
 * with their visible buttons, started intents, vibration, torch changes and analytics log lines.
 * Counters and per-phone indexes persist between lines, so nothing is printed twice. A failing
 * line prints its cause, and reading continues with the next line.
 */
package com.draratia.kinggame;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command: plays Android's part for phones running MainActivity, one person's action a
 * line of standard input, and prints what each action leads to (see README).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = {RecordingWebView.class})
public class Launcher {
    // Opened on the raw standard-output descriptor rather than System.out, with autoflush and
    // UTF-8. Each result line therefore leaves the process as soon as it is printed, Korean text
    // included.
    private final PrintStream out =
            new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
    // Phones keyed by the name given to open, in the order they were first opened. Opening a name
    // again replaces its controller but keeps its original position in report.
    private final Map<String, ActivityController<MainActivity>> phones = new LinkedHashMap<>();
    // For each phone name, how many of its loaded URLs report has already examined.
    private final Map<String, Integer> urlsSeen = new HashMap<>();
    // How many toasts, dialogs and analytics log entries have already been printed; report resumes
    // each list from these indexes.
    private int toasts, dialogs, logs;
    // Last torch state printed. It starts off, matching the off state Device.open sets.
    private boolean torch;

    @Test
    public void play() throws Exception {
        Device.startProcess();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) {
                continue;
            }
            // Vibration state is reset before every line, so report's isVibrating reflects only
            // vibration that this line started.
            ShadowVibrator.reset();
            try {
                run(line);
                // Drains work the action posted, including chained callbacks, before report reads
                // the results.
                shadowOf(Looper.getMainLooper()).idle();
                report();
            } catch (Exception e) {
                // A bridge method called by reflection has its own exception wrapped; unwrapping
                // prints that exception instead.
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                cause.printStackTrace();
                out.println("! " + cause);
            }
        }
    }

    private void run(String line) throws Exception {
        // Only the first word is split off. For example, "open A link" gives words[0] "open" and
        // rest "A link", which is then split into the name A and the link.
        String[] words = line.split(" ", 2);
        String rest = words.length > 1 ? words[1] : null;
        switch (words[0]) {
            case "open" -> {
                // A name must follow open. Without one, rest is null, and the line fails and is
                // reported by play.
                String[] args = rest.split(" ", 2);
                phones.put(args[0], Device.open(args.length > 1 ? args[1] : null));
            }
            case "ok" -> {
                // Acts on the latest alert dialog shown anywhere in the process, not on a
                // particular phone.
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                // Text after ok is typed only when the dialog's view is a layout whose first child
                // is a text field, the same shape PhoneBase.answer fills. Otherwise the text is
                // ignored.
                if (rest != null && shadowOf(dialog).getView() instanceof ViewGroup layout
                        && layout.getChildAt(0) instanceof EditText field) {
                    field.setText(rest);
                }
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            case "no" -> ShadowAlertDialog.getLatestAlertDialog()
                    .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // "wait N" advances the main looper clock by N seconds, running every delayed task due
            // in that time, such as the torch turning off.
            case "wait" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(rest)));
            default -> {
                // Any other first word must name an opened phone. An unknown name makes this line
                // fail, and play reports it.
                MainActivity activity = phones.get(words[0]).get();
                String[] args = rest.split(" ", 2);
                if (args[0].equals("back")) {
                    activity.onBackPressed();
                    return;
                }
                Object bridge = shadowOf(activity.webView).getJavascriptInterface("AndroidBridge");
                // Matched by name and by parameter count equal to the words after it. Because rest
                // was split into at most two parts, a method gets either no argument or one String
                // holding the remaining text. For example, "A call_select_ok [true,false]" picks
                // the one-argument call_select_ok.
                Method method = Arrays.stream(bridge.getClass().getMethods())
                        .filter(m -> m.getName().equals(args[0]) && m.getParameterCount() == args.length - 1)
                        .findFirst().orElseThrow(() -> new NoSuchMethodException(args[0]));
                // The cast to Object[] spreads the strings as separate arguments instead of
                // passing one array argument.
                method.invoke(bridge, (Object[]) Arrays.copyOfRange(args, 1, args.length));
            }
        }
    }

    private void report() {
        for (String n : phones.keySet()) {
            MainActivity activity = phones.get(n).get();
            // A destroyed phone was already reported as finished; skipping it keeps it out of
            // every later report.
            if (activity.isDestroyed()) {
                continue;
            }
            List<String> urls = RecordingWebView.urls(activity.webView);
            // Scans only URLs loaded since the last report, and prints only the javascript: calls
            // among them. Other loads advance the index without being printed.
            for (int i = urlsSeen.getOrDefault(n, 0); i < urls.size(); i++) {
                if (urls.get(i).startsWith("javascript:")) {
                    out.println(n + " " + urls.get(i));
                }
            }
            urlsSeen.put(n, urls.size());
            // A finishing phone is reported once and then taken through pause, stop and destroy,
            // so the check above skips it from then on.
            if (activity.isFinishing()) {
                out.println(n + " finished");
                phones.get(n).pause().stop().destroy();
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        List<Toast> shownToasts = shadowOf(app).getShownToasts();
        // Toasts come from the whole application, so they are printed without a phone name.
        for (; toasts < shownToasts.size(); toasts++) {
            out.println("toast " + ReflectionHelpers.getField(shadowOf(shownToasts.get(toasts)), "text"));
        }
        List<Dialog> shownDialogs = ShadowDialog.getShownDialogs();
        for (; dialogs < shownDialogs.size(); dialogs++) {
            // Every shown dialog is expected to be an AlertDialog; the cast fails on any other
            // kind.
            AlertDialog dialog = (AlertDialog) shownDialogs.get(dialogs);
            String s = "dialog " + quote(shadowOf(dialog).getTitle()) + quote(shadowOf(dialog).getMessage());
            // The button constants are -1 for positive, -2 for negative and -3 for neutral.
            // Counting down visits all three in that order, and only visible buttons are listed.
            for (int which = DialogInterface.BUTTON_POSITIVE; which >= DialogInterface.BUTTON_NEUTRAL; which--) {
                if (dialog.getButton(which).getVisibility() == View.VISIBLE) {
                    s += "[" + dialog.getButton(which).getText() + "] ";
                }
            }
            out.println(s);
        }
        // getNextStartedActivity removes each intent as it returns it, so every started activity
        // is printed exactly once.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            // A share is wrapped in a chooser. Printing the inner intent shows the action and the
            // text actually shared.
            if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
                intent = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            }
            String s = "intent " + intent.getAction() + " " + (intent.getData() == null ? "" : intent.getData() + " ");
            Bundle extras = intent.getExtras();
            // Only text extras are printed, each as key="value" followed by a space; extras of
            // other types are left out.
            for (String key : extras == null ? List.<String>of() : extras.keySet()) {
                if (extras.get(key) instanceof CharSequence text) {
                    s += key + "=" + quote(text);
                }
            }
            out.println(s);
        }
        ShadowVibrator vibrator = shadowOf(app.getSystemService(Vibrator.class));
        // Prints the length of the vibration this line started, e.g. "vibrate 1000 ms".
        if (vibrator.isVibrating()) {
            out.println("vibrate " + vibrator.getMilliseconds() + " ms");
        }
        // Prints only changes to the torch. A torch that turns on and back off within one line
        // prints nothing.
        if (torch != shadowOf(app.getSystemService(CameraManager.class)).getTorchMode(Device.CAMERA)) {
            torch = !torch;
            out.println("torch " + (torch ? "on" : "off"));
        }
        // Analytics events are the log entries under the FirebaseAnalytics tag; logs indexes those
        // already printed.
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("FirebaseAnalytics");
        for (; logs < events.size(); logs++) {
            out.println("analytics " + events.get(logs).msg);
        }
    }

    private static String quote(CharSequence text) {
        // Null or empty text yields an empty string, so a missing title or message leaves no
        // quotes. Newlines are escaped so that each report stays on one line, followed by a
        // trailing space.
        return text == null || text.length() == 0 ? "" : "\"" + text.toString().replace("\n", "\\n") + "\" ";
    }
}
