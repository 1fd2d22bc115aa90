/*
 * Hosts a game whose screens are a local HTML page in a WebView, and connects that page to
 * Firestore rooms stored under "rooms/<six-digit PIN>". The page calls into JsBridge, whose
 * methods hop to the UI thread and run createRoom, joinRoom, startGame, exitRoom or the player
 * selection; the Java side answers by loading javascript: URLs back into the page. The callback
 * classes built with the activity carry each Firestore result onward. State such as userId,
 * roomPin, nickname, players and the inRoom and pageLoaded flags lives in public fields shared by
 * all of these. A join from a shared link needs both a signed-in userId and a loaded page, so it
 * runs from whichever of the sign-in listener or loading_complete finishes second.
 */
package com.draratia.kinggame;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.os.Vibrator;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import b.b.c.j;

import app.game.listeners.AdLoaderCallback;
import app.game.listeners.DialogHolder;
import app.game.listeners.DialogLayoutListener;
import app.game.listeners.DialogPaddingListener;
import app.game.listeners.ExitAppDialogListener;
import app.game.listeners.GameStartCallback;
import app.game.listeners.RoomCreateCallback;
import app.game.listeners.RoomInfo;
import app.game.listeners.RoomJoinCallback;
import app.game.listeners.SelectPlayerCallback;
import app.game.listeners.ShareLinkCallback;
import app.game.listeners.UpdateConfirmListener;
import app.game.listeners.UpdateDialogListener;

import c.b.b.b.a.f_2;
import c.b.b.b.h.a.d00;
import c.b.b.b.h.a.dq;
import c.b.b.b.h.a.em;
import c.b.b.b.h.a.jt2;
import c.b.b.b.h.a.m90;
import c.b.b.b.h.a.po;
import c.b.b.b.h.a.qo;
import c.b.b.b.h.a.ro;
import c.b.b.b.h.a.so;
import c.b.b.b.h.a.to;
import c.b.b.b.h.a.vp;
import c.b.b.b.h.a.xm;
import c.b.b.b.h.a.yz;
import c.b.b.b.h.g.ah;
import c.b.b.b.h.g.fg;
import c.b.b.b.h.g.qi;
import c.b.b.b.m.i;
import c.b.e.e0.d_2;
import c.b.e.e0.l;
import c.b.e.m.k0;
import c.b.e.m.u.e0;
import c.b.e.m.u.j0;
import c.b.e.v.g0;
import c.b.e.v.n0.p;
import c.b.e.v.n0.u;
import c.b.e.v.t;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Fields are public, and the static room methods take the activity as a parameter, so code outside
 * this class, such as the listener objects built with it, can reach the same state.
 */
public class MainActivity extends j {


    /**
     * Stays empty until the sign-in listener in onCreate fills it; ensureSignedIn and the
     * link-join paths treat null or empty as not signed in.
     */
    public String userId = "";
    /**
     * Always handled as a six-character string of digits; every room operation checks length 6
     * before using it. It is set by createRoom, by the PIN dialog, or by a shared link in
     * onNewIntent.
     */
    public String roomPin = "";
    /**
     * Loaded from prefs key "nickname" in loading_complete, and written by the nickname dialog
     * with quotes stripped, because it is spliced into single-quoted javascript: URLs.
     */
    public String nickname = "";
    /**
     * Decides what the back button does; within this file only exitRoom writes it, setting it
     * false.
     */
    public boolean inRoom = false;
    /**
     * Set true only at the end of loading_complete; the sign-in listener and the link handler read
     * it to decide whether a pending join can start now.
     */
    public boolean pageLoaded = false;

    public FirebaseFirestore firestore;
    /**
     * startGame and exitRoom call remove() on these registrations without a null check, so they
     * must be assigned before either runs.
     */
    public t playerListRegistration;
    public t gameStateRegistration;

    /**
     * Set to the activity in onCreate; toasts and dialogs built outside an instance method use it,
     * so it always points at the most recently created activity.
     */
    public static Context appContext ;

    /**
     * Kept in order: index i here lines up with entry i of the boolean array the page passes to
     * call_select_ok, and findPlayerIndex maps a uid back to that index.
     */
    public ArrayList<RoomInfo> players;
    /**
     * The "setting" preferences file, which holds only the saved nickname in this class.
     */
    public SharedPreferences prefs;

    public FirebaseAnalytics mFirebaseAnalytics;
    public FirebaseAuth mAuth;

    public Vibrator vibrator;
    public CameraManager cameraManager;
    public static Camera camera;
    public String torchCameraId;

    /**
     * Picks each of six digits with nextInt(10), so leading zeros survive; rolls of 0,3,7,1,9,2
     * give the PIN "037192". The read of rooms/<PIN> is handed to RoomCreateCallback with the
     * activity.
     */
    public static void createRoom(MainActivity that){

        that.ensureSignedIn();
        // ensureSignedIn only calls finish(); this check is what stops the rest of the method when
        // sign-in failed.
        if(that.isFinishing()) return;
        // Each early return below hides the overlay again, so a failed check never leaves the
        // screen blocked.
        that.loadingOverlay.setVisibility(View.VISIBLE);

        Random random = new Random();

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            builder.append(random.nextInt(10));
        }
        that.roomPin = builder.toString();

        c.b.e.v.j docRef = that.firestore.a("rooms").f(that.roomPin);
        docRef.c().d(i.a, new RoomCreateCallback(that));

    }



    /**
     * Checks run in order: signed in, non-empty nickname, then a six-character PIN; only after all
     * pass is rooms/<PIN> read and passed to RoomJoinCallback.
     */
    public static void joinRoom(MainActivity that){
        that.ensureSignedIn();
        if(that.isFinishing()) return;
        that.loadingOverlay.setVisibility(View.VISIBLE);

        if(that.nickname.length() == 0){
            Toast.makeText(appContext,"호(닉네임)를 입력하시오.",Toast.LENGTH_SHORT).show();
            that.loadingOverlay.setVisibility(View.GONE);
            return;
        }


        if(that.roomPin.length() != 6){
            Toast.makeText(appContext,"PIN 번호를 정확히 입력하시오.",Toast.LENGTH_SHORT).show();
            that.loadingOverlay.setVisibility(View.GONE);
            return;
        }

        c.b.e.v.j docRef = that.firestore.a("rooms").f(that.roomPin);
        docRef.c().d(i.a, new RoomJoinCallback(that));

    }

    /**
     * The player-list registration is dropped before the PIN check, so it must be non-null even
     * when the PIN turns out invalid. A bad PIN toasts and leaves the room through exitRoom;
     * otherwise the room's "players" path is read and the result goes to GameStartCallback.
     */
    public static void startGame(MainActivity that) {
        that.loadingOverlay.setVisibility(View.VISIBLE);
        that.playerListRegistration.remove();

        if(that.roomPin.length() != 6){
            Toast.makeText(appContext,"방 접속에 오류가 있습니다.",Toast.LENGTH_SHORT).show();
            that.exitRoom();
            return;
        }

        c.b.e.v.j docRef = that.firestore.a("rooms").f(that.roomPin);
        docRef.b("players").b().d(i.a, new GameStartCallback(that));
    }


    /**
     * Does not throw or return a status; callers must check isFinishing() afterwards, as
     * createRoom and joinRoom do.
     */
    public final void ensureSignedIn(){
        if(this.userId == null || this.userId.length() == 0) {
            Toast.makeText(MainActivity.this,"로그인 오류로 앱을 다시 실행해 주세요.",Toast.LENGTH_LONG).show();
            finish();
        }
    }


    /**
     * Undoes room membership: both registrations are removed first, then this player's entry is
     * deleted, the page returns to its main layout, and inRoom is cleared. roomPin is not reset,
     * so the analytics event below still reports the room that was left.
     */
    public final void exitRoom(){
        this.playerListRegistration.remove();
        this.gameStateRegistration.remove();

        // Remove this player's entry from the room.
        c.b.e.v.j docRef = this.firestore.a("rooms").f(this.roomPin).b("players").f(this.userId);
        docRef.b.h.c(Collections.singletonList(new c.b.e.v.k0.p.b_2(docRef.a, c.b.e.v.k0.p.k.c_4))).l(p.b, u.b);


        this.webView.loadUrl("javascript:viewMainLayout()");
        this.inRoom = false;
        this.loadingOverlay.setVisibility(View.GONE);

        Bundle bundle = new Bundle();
        bundle.putString("uid",this.userId);
        bundle.putString("roomid",this.roomPin);
        this.mFirebaseAnalytics.a("exitRoom", bundle);
    }


    /**
     * Linear scan by uid: with players A, B, C and uid "B" it returns 1; an unknown uid returns
     * -1.
     */
    public static int findPlayerIndex(MainActivity that,String playerUUID){
        for(int i=0;i<that.players.size();i++){
            if(that.players.get(i).uid.equals(playerUUID)){
                return i;
            }
        }
        return -1;
    }


    public WebView webView;
    public LinearLayout bottomAdLayout;

    public FrameLayout loadingOverlay;

    public c.b.e.e0.j remoteConfig;
    /**
     * One hour; onCreate rejects a negative value with IllegalArgumentException before passing it
     * to remote config as the minimum fetch interval.
     */
    public long fetchIntervalSeconds = 3600;

    public c.b.b.b.a.h_2 exitAdView;
    public c.b.b.b.a.x.a_2 rewardedAd;
    public String adUnitId;


    /**
     * Builds a fresh ad view on each call and replaces exitAdView. It runs at the end of onCreate,
     * so exitAdView is set before onPause and onResume read exitAdView.n, and again after each
     * exit dialog so the next dialog gets a new view.
     */
    public final void loadExitAd(){
        c.b.b.b.a.e_2 adRequest = new c.b.b.b.a.e_2(new c.b.b.b.a.e_2.a_2());
        c.b.b.b.a.h_2 adView = new c.b.b.b.a.h_2(this);
        adView.setAdSize(f_2.m);
        adView.setAdUnitId("YOUR_EXIT_AD_UNIT_ID");
        adView.a(adRequest);
        exitAdView = adView;
    }


    /**
     * Inside a room the page shows its own exit layout; outside one a native quit dialog carrying
     * the exit ad is shown instead.
     */
    @Override
    public void onBackPressed() {
        Log.d("TEST","onBackPressed");

        if(this.inRoom){
            this.webView.loadUrl("javascript:viewExitLayout()");
        }else{
            DialogHolder dialogHolder = new DialogHolder(this,exitAdView);
            dialogHolder.adEnabled = true;
            // paddingEnabled is set true just above, so the else branch below, with a full-size
            // placeholder view and DialogLayoutListener, is the one taken.
            dialogHolder.paddingEnabled = true;
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

            builder.setTitle(R.string.quit_ad_dialog_title_text);

            builder.setPositiveButton(getString(R.string.yes), new ExitAppDialogListener(MainActivity.this));
            builder.setNegativeButton(getString(R.string.no), null);

            final AlertDialog dialog = builder.create();
            if (!dialogHolder.paddingEnabled) {
                dialog.setView(dialogHolder.view);
                dialog.setOnShowListener(new DialogPaddingListener(dialogHolder, MainActivity.this));
            } else {
                final View adBackGroundView = new View(this);
                adBackGroundView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                dialog.setView(adBackGroundView);
                c.b.b.b.a.h_2 adView = dialogHolder.view;
                dialog.setOnShowListener(new DialogLayoutListener(adBackGroundView,dialogHolder,adView,dialog,null));
            }
            // The dialog can only be closed with its buttons or the back key; "yes" goes to
            // ExitAppDialogListener and "no" just dismisses.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            // The ad view now held by the open dialog stays with it; a new one is prepared for the
            // next time back is pressed.
            loadExitAd();
        }



    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the screen on for the whole time the activity is in front, since play can pass
        // without touches.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main);

        // Assigned before any dialog or toast code can run, because those use appContext rather
        // than this.
        appContext = this;


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mAuth = FirebaseAuth.getInstance();

        // Gets or creates the "(default)" Firestore instance; the lookup and insert are inside one
        // synchronized block, so concurrent callers always share a single instance.
        c.b.e.g_2 firebaseApp = c.b.e.g_2.c();
        jt2.w(firebaseApp, "Provided FirebaseApp must not be null.");
        firebaseApp.a();
        c.b.e.v.q firestoreComponent = firebaseApp.d.a(c.b.e.v.q.class);
        jt2.w(firestoreComponent, "Firestore component is not present.");
        FirebaseFirestore instance;
        synchronized (firestoreComponent) {
            instance = firestoreComponent.a.get("(default)");
            if (instance == null) {
                instance = FirebaseFirestore.c(firestoreComponent.c, firestoreComponent.b, firestoreComponent.d, "(default)", firestoreComponent, firestoreComponent.e);
                firestoreComponent.a.put("(default)", instance);
            }
        }
        this.firestore = instance;
        // Settings must be applied before any other Firestore use: if the instance has already
        // started with different settings, an IllegalStateException is thrown.
        c.b.e.v.p.b_2 settingsBuilder = new c.b.e.v.p.b_2();
        settingsBuilder.c = false;
        c.b.e.v.p firestoreSettings = settingsBuilder.a();
        synchronized (instance.b) {
            jt2.w(firestoreSettings, "Provided settings must not be null.");
            if (instance.h != null && !instance.g.equals(firestoreSettings)) {
                throw new IllegalStateException("FirebaseFirestore has already been started and its settings can no longer be changed. You can only call setFirestoreSettings() before calling any other methods on a FirebaseFirestore object.");
            }
            instance.g = firestoreSettings;
        }

        c.b.e.g_2 configApp = c.b.e.g_2.c();
        configApp.a();
        this.remoteConfig = configApp.d.a(l.class).c();
        this.prefs = getSharedPreferences("setting",MODE_PRIVATE);

        // The initialization listener does nothing; it is registered only to satisfy the
        // initialization call.
        c.b.b.b.a.v.c_2 initListener = new c.b.b.b.a.v.c_2() {
            @Override
            public void a(c.b.b.b.a.v.b_2 initializationStatus) {

            }
        };
        // Initialize the mobile ads SDK.
        to adsManager = to.a();
        // When flag d is already set, the listener is only queued; when e is set, c() is called;
        // otherwise d is set before the work begins, so a second caller only queues its listener.
        synchronized (adsManager.b) {
            if (adsManager.d) {
                to.a().a.add(initListener);
            } else if (adsManager.e) {
                adsManager.c();
            } else {
                adsManager.d = true;
                to.a().a.add(initListener);
                try {
                    if (yz.b == null) {
                        yz.b = new yz();
                    }
                    yz.b.a(this, null);
                    adsManager.d(this);
                    adsManager.c_4.B2(new so(adsManager));
                    adsManager.c_4.m2(new d00());
                    adsManager.c_4.b();
                    adsManager.c_4.i2(null, new c.b.b.b.f.b_2<>(null));
                    dq.a(this);
                    vp<Boolean> initFlag = dq.c3;
                    if (!em.d.c.a(initFlag).booleanValue() && !adsManager.b().endsWith("0")) {
                        c.b.b.b.c.a_2.I2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsManager.g = new ro(adsManager);
                        m90.b.post(new qo(adsManager, initListener));
                    }
                } catch (RemoteException e) {
                    c.b.b.b.c.a_2.Q2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        // A full-screen ad is requested up front; its outcome is handled by AdLoaderCallback with
        // the activity.
        c.b.b.b.a.x.a_2.a(this, adUnitId, new c.b.b.b.a.e_2(new c.b.b.b.a.e_2.a_2()), new AdLoaderCallback(this));

        loadingOverlay = findViewById(R.id.loading_overlay);
        loadingOverlay.setVisibility(View.GONE);

        bottomAdLayout = findViewById(R.id.main_bottom_ad);
        c.b.b.b.a.j bottomAdView = new c.b.b.b.a.h_2(MainActivity.appContext);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);
        // Screen width in dp; for example, 1080 px at density 2.625 gives 411.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);

        // Size the bottom banner to the screen width.
        f_2 adSize = f_2.i;
        Handler mainHandler = m90.b;
        Resources adResources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
        int screenHeight;
        // Screen height in dp, or -1 when resources, metrics or configuration is null; -1 selects
        // the fixed fallback size f_2.q.
        if (adResources != null) {
            DisplayMetrics resourceMetrics = adResources.getDisplayMetrics();
            if (resourceMetrics != null) {
                Configuration configuration = adResources.getConfiguration();
                if (configuration != null) {
                    int orientation = configuration.orientation;
                    if (orientation == configuration.orientation) {
                        screenHeight = Math.round(resourceMetrics.heightPixels / resourceMetrics.density);
                    } else {
                        screenHeight = Math.round(resourceMetrics.widthPixels / resourceMetrics.density);
                    }
                } else {
                    screenHeight = -1;
                }
            } else {
                screenHeight = -1;
            }
        } else {
            screenHeight = -1;
        }
        if (screenHeight == -1) {
            adSize = f_2.q;
        } else {
            // The height is capped at 90 dp and 15 % of the screen, then raised to at least 50.
            // For a 411 x 797 dp screen: cap min(90, 120) = 90, and 411 <= 432 gives round(411 /
            // 320 * 50) = 64, so the banner is 411 x 64. A 700 dp width gives round(700 / 728 *
            // 90) = 87. A 300 dp tall screen caps at 45, yet the floor still yields 50.
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15f));
            int height;
            if (adWidth > 655) {
                height = Math.round(adWidth / 728f * 90);
            } else if (adWidth > 632) {
                height = 81;
            } else if (adWidth > 526) {
                height = Math.round(adWidth / 468f * 60);
            } else if (adWidth > 432) {
                height = 68;
            } else {
                height = Math.round(adWidth / 320f * 50);
            }
            adSize = new f_2(adWidth, Math.max(Math.min(height, maxHeight), 50));
        }
        adSize.d = true;
        bottomAdView.setAdSize(adSize);
        bottomAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // The banner layout is made visible only from this listener's e() callback.
        bottomAdView.setAdListener(new c.b.b.b.a.c_2(){
            @Override
            public void e() {
                bottomAdLayout.setVisibility(View.VISIBLE);
            }
        });


        c.b.b.b.a.e_2 adRequest = new c.b.b.b.a.e_2(new c.b.b.b.a.e_2.a_2());
        bottomAdView.a(adRequest);
        bottomAdLayout.addView(bottomAdView);


        // Created before the page loads, so bridge calls that index players never see null.
        players = new ArrayList<>();
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        cameraManager = (CameraManager)getSystemService(CAMERA_SERVICE);
        webView = findViewById(R.id.main_webview);
        WebSettings webSettings = webView.getSettings();
        // JavaScript must stay enabled: the page reaches Java through AndroidBridge, and Java
        // drives the page through javascript: URLs.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);//wide viewport을 사용하도록 설정
        webSettings.setLoadWithOverviewMode(true); //컨텐츠가 웹뷰보다 클 경우에 화면 맞추기
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        webView.setWebChromeClient(new MainWebChromeClient());
        // The page calls its Java methods through the name "AndroidBridge", so renaming it breaks
        // every call from the page.
        webView.addJavascriptInterface(new MainActivity.JsBridge(),"AndroidBridge");

        // Sign in to Firebase Auth.
        FirebaseAuth auth = mAuth;
        c.b.e.m.f_2 currentUser = auth.f;
        c.b.b.b.m.g_2 signInTask;
        // Both branches produce signInTask; the listener below treats them alike and reads the uid
        // from auth.f whenever the task succeeds.
        if (currentUser != null && currentUser.A()) {
            j0 user = (j0) auth.f;
            user.w = false;
            signInTask = jt2.f0(new e0(user));
        } else {
            fg authApi = auth.e;
            c.b.e.g_2 authApp = auth.a;
            k0 signInCallback = new k0(auth);
            String authId = auth.i;
            qi signInRequest = new ah(authId);
            signInRequest.e(authApp);
            signInRequest.c(signInCallback);
            signInTask = authApi.a(signInRequest);
        }
        // Bound to this activity, so it runs on the UI thread. A failed or empty uid ends the
        // activity. Otherwise, if a link PIN is waiting and the page is already loaded, this is
        // the last of the two preconditions, so the join starts here: a link opened on a cold
        // start sets roomPin, loading_complete then skips the join because userId is empty, and
        // this listener performs it.
        signInTask.b(this, new c.b.b.b.m.c_2<Object>() {
                    @Override
                    public void a(c.b.b.b.m.g_2<Object> task) {
                        if (task.s()) {

                            MainActivity.this.userId = MainActivity.this.mAuth.f.z();
                        }
                        if(MainActivity.this.userId == null || MainActivity.this.userId.length() == 0) {
                            Toast.makeText(MainActivity.appContext,"로그인 오류로 앱을 다시 실행해 주세요.",Toast.LENGTH_LONG).show();
                            finish();
                        } else if(MainActivity.this.pageLoaded && MainActivity.this.roomPin.length() == 6) {
                            // A link's join waits for sign-in when the page was ready first.
                            MainActivity.this.webView.loadUrl("javascript:setPin('" + MainActivity.this.roomPin + "')");
                            MainActivity.joinRoom(MainActivity.this);
                        }
                    }
                });


        // Loading is asynchronous; pageLoaded stays false until the page calls loading_complete.
        webView.loadUrl("file:///android_asset/index.html");

        // The launching intent is run through the same path as later ones, so a link that starts
        // the app is handled the same way as one arriving while it runs.
        onNewIntent(getIntent());


        // Create channel to show notifications.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
        {
            // Channels exist only from Android O, and creating one that already exists is
            // harmless, so this runs on every start.
            String channelId  = getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.default_notification_channel_name);
            NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_HIGH));
        }

        // Remote config settings are built with the one-hour interval; a negative value would
        // throw here before any fetch.
        c.b.e.e0.k.b_2 configSettingsBuilder = new c.b.e.e0.k.b_2();
        long fetchInterval = fetchIntervalSeconds;
        if (fetchInterval < 0L) {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + fetchInterval
                    + " is an invalid argument");
        }
        configSettingsBuilder.a = fetchInterval;
        c.b.e.e0.k configSettings = new c.b.e.e0.k(configSettingsBuilder, null);
        c.b.e.e0.j settingsConfig = this.remoteConfig;
        jt2.f(settingsConfig.c_4, new c.b.e.e0.a_2(settingsConfig, configSettings));

        // Read the remote config defaults from XML.
        c.b.e.e0.j defaultsConfig = this.remoteConfig;
        Context configContext = defaultsConfig.a;
        // Collects pairs from <entry><key>…</key><value>…</value></entry> elements; for example,
        // key sns_invites_title with value Hi gives {"sns_invites_title": "Hi"}.
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources configResources = configContext.getResources();
            if (configResources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = configResources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tag = null;
                String key = null;
                String value = null;
                for (; eventType != XmlResourceParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlResourceParser.START_TAG) {
                        tag = xml.getName();
                    } else if (eventType == XmlResourceParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            // An entry missing its key or value is logged and dropped; both are
                            // reset after each entry so one entry's text never carries into the
                            // next.
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // tag is cleared at every end tag, so whitespace text between elements is
                        // ignored instead of being read as a key or value.
                        tag = null;
                    } else if (eventType == XmlResourceParser.TEXT && tag != null) {
                        switch (tag) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        try {
            Date fetchTime = c.b.e.e0.m.k.f;
            JSONArray emptyArray = new JSONArray();
            JSONObject emptyObject = new JSONObject();
            // The parsed map is wrapped as a defaults container stamped with the fixed time
            // c.b.e.e0.m.k.f; a JSONException is logged instead of failing startup.
            JSONObject defaultsJson = new JSONObject(defaults);
            c.b.e.e0.m.k defaultsContainer = new c.b.e.e0.m.k(defaultsJson, fetchTime, emptyArray, emptyObject);
            defaultsConfig.f.c(defaultsContainer).t(c.b.e.e0.c_2.a);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            jt2.f0(null);
        }

        c.b.e.e0.j fetchConfig = this.remoteConfig;
        c.b.e.e0.m.l fetchHandler = fetchConfig.g;
        // The fetch honours the minimum interval saved under "minimum_fetch_interval_in_seconds",
        // so within an hour of the last fetch it may not reach the server.
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", c.b.e.e0.m.l.i);
        fetchHandler.e.b().m(fetchHandler.c_4, new c.b.e.e0.m.d_2(fetchHandler, minimumFetchInterval)).t(c.b.e.e0.b_2.a).u(fetchConfig.c_4, new d_2(fetchConfig)).c(new c.b.b.b.m.c_2<Boolean>() {
            @Override
            public void a(c.b.b.b.m.g_2<Boolean> task) {
                // Prompts only when the fetch task succeeded and last_version exceeds 15: 16 shows
                // the dialog, 15 does not. The dialog cannot be cancelled, so the user must pick
                // one of the two listeners.
                if(task.s() && 15L < MainActivity.this.remoteConfig.a("last_version")){
                    AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
                    builder.setTitle("업데이트 안내");
                    builder.setMessage("최신 업데이트가 있습니다.\n원활한 사용을 위해 업데이트 하시겠습니까?");
                    builder.setPositiveButton("예", new UpdateConfirmListener(MainActivity.this));
                    builder.setNegativeButton("아니요", new UpdateDialogListener(MainActivity.this));
                    builder.setCancelable(false).create().show();

                    Bundle bundle = new Bundle();
                    bundle.putString("uid",MainActivity.this.userId);
                    MainActivity.this.mFirebaseAnalytics.a("viewUpdate",bundle);
                }
            }
        });



        // Runs last so exitAdView exists before onResume, which dereferences it.
        loadExitAd();
    }

    /**
     * webView is nulled after destroy; the asynchronous link handler in onNewIntent checks for
     * null for that reason.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.webView.destroy();
        this.webView = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("TEST","onNewIntent");
        // A non-empty "action" extra is opened as a browsable view intent, with component and
        // selector cleared so the system picks the handler.
        if(intent.getExtras() != null){
            String action = intent.getExtras().getString("action","");
            if(action.length() > 0){
                Intent i2 = new Intent(Intent.ACTION_VIEW);
                i2.setData(Uri.parse(action));
                i2.addCategory(Intent.CATEGORY_BROWSABLE);
                i2.setComponent(null);
                i2.setSelector(null);
                startActivity(i2);
            }
        }
        // Dynamic-link results arrive asynchronously; a null result or a link without a roomid
        // query parameter changes nothing.
        c.b.e.r.b_2.c().b(intent).h(this,new c.b.b.b.m.e_2() {
            @Override
            public void d(Object result) {
                c.b.e.r.c_2 pendingDynamicLinkData = (c.b.e.r.c_2) result;
                if (pendingDynamicLinkData != null) {
                    c.b.e.r.e.a_2 linkData = pendingDynamicLinkData.a;
                    Uri deepLink = null;
                    if (linkData != null) {
                        String link = linkData.o;
                        if (link != null) {
                            deepLink = Uri.parse(link);
                        }
                    }
                    Log.d("TEST", "deepLink : " + deepLink);
                    String roomid = deepLink != null ? deepLink.getQueryParameter("roomid") : null;
                    // Only six decimal digits are accepted: "012345" passes, "12345a" and "1234"
                    // are ignored.
                    if(roomid != null && !roomid.equals("") && roomid.length() == 6 && TextUtils.isDigitsOnly(roomid)) {
                        MainActivity.this.roomPin = roomid;
                        Bundle bundle = new Bundle();
                        bundle.putString("roomid",MainActivity.this.roomPin);
                        MainActivity.this.mFirebaseAnalytics.a("linkJoin",bundle);
                        // Joins immediately only when the page is loaded and sign-in is done;
                        // otherwise the saved roomPin is picked up later by loading_complete or
                        // the sign-in listener.
                        if(MainActivity.this.webView != null && MainActivity.this.pageLoaded && !TextUtils.isEmpty(MainActivity.this.userId)) {
                            MainActivity.this.webView.loadUrl("javascript:setPin('" + MainActivity.this.roomPin + "')");
                            MainActivity.joinRoom(MainActivity.this);
                        }
                    }
                }
            }

        }).e(this, new c.b.b.b.m.d_2() {
            @Override
            public void c(Exception e) {
                Log.w("TEST", "getDynamicLink:onFailure", e);
            }
        });


    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes are forwarded through exitAdView.n to its object i when it is
        // present; a RemoteException is only logged.
        po adManager = exitAdView.n;
        try {
            xm adInterface = adManager.i;
            if (adInterface != null) {
                adInterface.d();
            }
        } catch (RemoteException e) {
            c.b.b.b.c.a_2.S2("#007 Could not call remote method.", e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        po adManager = exitAdView.n;
        try {
            xm adInterface = adManager.i;
            if (adInterface != null) {
                adInterface.e();
            }
        } catch (RemoteException e) {
            c.b.b.b.c.a_2.S2("#007 Could not call remote method.", e);
        }
    }

    /**
     * The page calls these methods on a WebView thread rather than the UI thread, so every method
     * except call_vibrator posts its work through runOnUiThread before touching views or shared
     * fields.
     */
    public class JsBridge {

        @JavascriptInterface
        public void loading_complete(){
            Log.d("TEST","loading_complete");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // A stored nickname is pushed to the page; with none saved, the nickname
                    // dialog opens at once.
                    nickname = prefs.getString("nickname","");
                    if(nickname.length() > 0){
                        webView.loadUrl("javascript:setNickname('" + nickname + "')");
                    }else {
                        call_inputnick();
                    }
                    // A PIN set earlier by a link is shown on the page; the join itself also needs
                    // a signed-in userId.
                    if(roomPin.length() == 6) {
                        webView.loadUrl("javascript:setPin('" + roomPin + "')");
                        // Before sign-in answers, the join waits for it.
                        if(!TextUtils.isEmpty(userId)) MainActivity.joinRoom(MainActivity.this);
                    }
                    // Set after the join decision; both this and the sign-in listener run on the
                    // UI thread, so exactly one of them starts a pending link join.
                    pageLoaded = true;
                }
            });

        }

        @JavascriptInterface
        public void call_makeRoom() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A room can only be made with a nickname; without one the nickname dialog
                    // opens instead.
                    if(nickname.length() > 0){
                        MainActivity.createRoom(MainActivity.this);
                    }else {
                        call_inputnick();
                    }
                }
            });
        }

        @JavascriptInterface
        public void call_inputnick(){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    final EditText input = new EditText(appContext);
                    input.setSingleLine();
                    input.setTextSize(TypedValue.COMPLEX_UNIT_DIP,30);
                    input.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
                    // At most ten characters.
                    input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
                    input.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                    input.setText(nickname);

                    LinearLayout layout = new LinearLayout(appContext);
                    layout.setOrientation(LinearLayout.VERTICAL);
                    layout.setGravity(Gravity.CENTER_HORIZONTAL);
                    layout.setPadding(30, 30, 30, 0);
                    layout.addView(input);

                    new AlertDialog.Builder(appContext)
                            .setTitle("호(닉네임)를 입력하시오.")
                            .setView(layout)
                            .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Trimmed, with single and double quotes removed because the
                                    // value is spliced into a single-quoted javascript: string: "
                                    // Kim's " becomes "Kims". Cancelling the dialog leaves the old
                                    // nickname.
                                    nickname = input.getText().toString().trim().replace("'","").replace("\"","");
                                    SharedPreferences.Editor editor = prefs.edit();
                                    editor.putString("nickname",nickname);
                                    // commit() writes synchronously, so the nickname is on disk
                                    // before the page is updated.
                                    editor.commit();
                                    webView.loadUrl("javascript:setNickname('"+nickname+"')");
                                }
                            })
                            .setCancelable(true).create().show();


                    // Posted so it runs after the dialog's views are attached; asking for the
                    // keyboard earlier has no view to focus.
                    input.post(new Runnable() {
                        @Override
                        public void run() {
                            input.setFocusableInTouchMode(true);
                            input.requestFocus();
                            InputMethodManager imm = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(input, 0);
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void call_inputpin(){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final EditText input = new EditText(appContext);
                    input.setSingleLine();
                    input.setTextSize(TypedValue.COMPLEX_UNIT_DIP,30);
                    input.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
                    // Numeric keyboard limited to six characters.
                    input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
                    input.setInputType(InputType.TYPE_CLASS_NUMBER );
                    input.setText(roomPin);

                    LinearLayout layout = new LinearLayout(appContext);
                    layout.setOrientation(LinearLayout.VERTICAL);
                    layout.setGravity(Gravity.CENTER_HORIZONTAL);
                    layout.setPadding(30, 30, 30, 0);
                    layout.addView(input);

                    new AlertDialog.Builder(appContext)
                            .setTitle("PIN 입력")
                            .setView(layout)
                            .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    roomPin = input.getText().toString().trim();
                                    webView.loadUrl("javascript:setPin('"+roomPin+"')");
                                    // A shorter entry is still shown on the page, but a join is
                                    // attempted only with all six digits.
                                    if(roomPin.length() == 6) {
                                        MainActivity.joinRoom(MainActivity.this);
                                    }
                                }
                            })
                            .setCancelable(true).create().show();


                    input.post(new Runnable() {
                        @Override
                        public void run() {
                            input.setFocusableInTouchMode(true);
                            input.requestFocus();
                            InputMethodManager imm = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(input, 0);
                        }
                    });
                }
            });
        }



        @JavascriptInterface
        public void call_joinRoom() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Same length check as joinRoom, done here so a short PIN only toasts without
                    // showing the overlay.
                    if(roomPin.length() == 6) {
                        MainActivity.joinRoom(MainActivity.this);
                    }else{
                        Toast.makeText(appContext,"PIN 번호를 정확히 입력하시오.",Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @JavascriptInterface
        public void call_exitRoom(){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    exitRoom();
                }
            });
        }


        @JavascriptInterface
        public void call_select_ok(String selected){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    loadingOverlay.setVisibility(View.VISIBLE);


                    if(roomPin.length() != 6){
                        Toast.makeText(appContext,"방 접속에 오류가 있습니다.",Toast.LENGTH_SHORT).show();
                        exitRoom();
                        return;
                    }

                    try {
                        firestore.b();
                        g0 batch = new g0(firestore);
                        batch.b(firestore.a("rooms").f(roomPin).b("connection").f(userId),"proc",-3);

                        JSONArray selectedArray = new JSONArray(selected);
                        int count = 0;
                        for(int i=0;i<selectedArray.length();i++){
                            if(i < players.size()) {
                                boolean isKings = selectedArray.getBoolean(i);
                                if(isKings) {
                                    count++;
                                    batch.b(firestore.a("rooms").f(roomPin).b("connection").f(players.get(i).uid), "proc", -2);
                                }else{
                                    batch.b(firestore.a("rooms").f(roomPin).b("connection").f(players.get(i).uid), "proc", -1);
                                }
                            }
                        }

                        // With nothing selected nothing is committed, and the user is asked to
                        // choose someone.
                        if(count > 0) {
                            batch.a().d(i.a, new SelectPlayerCallback(MainActivity.this,count));
                        }else{
                            Toast.makeText(appContext,"벌칙을 수행할 신하를 선택하시오.",Toast.LENGTH_SHORT).show();
                            loadingOverlay.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(appContext,"게임 진행에 오류가 발생하였습니다.",Toast.LENGTH_SHORT).show();
                        exitRoom();
                    }

                }
            });
        }


        @JavascriptInterface
        public void call_shareLink(){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    loadingOverlay.setVisibility(View.VISIBLE);


                    if(roomPin.length() != 6){
                        Toast.makeText(appContext,"방 접속에 오류가 있습니다.",Toast.LENGTH_SHORT).show();
                        exitRoom();
                        return;
                    }


                    String socialTitle = remoteConfig.b("sns_invites_title");
                    String socialSubject = remoteConfig.b("sns_invites_subject");
                    String socialBody = remoteConfig.b("sns_invites_text");
                    String socialImage = remoteConfig.b("sns_invites_img");
                    String socialDescription = "PIN : "  + roomPin;

                    c.b.e.r.a_2 linkBuilder = c.b.e.r.b_2.c().a();
                    Uri link = Uri.parse("https://game.example/?roomid=" + roomPin);
                    linkBuilder.c.putParcelable("link", link);
                    if ("https://invite.example".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$")
                            || "https://invite.example".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
                        linkBuilder.b.putString("domain", "https://invite.example".replace("https://", ""));
                    }
                    linkBuilder.b.putString("domainUriPrefix", "https://invite.example");
                    c.b.e.g_2.c();
                    Bundle androidParams = new Bundle();
                    c.b.e.g_2 linkApp = c.b.e.g_2.c();
                    linkApp.a();
                    androidParams.putString("apn", linkApp.a.getPackageName());
                    linkBuilder.c.putAll(androidParams);
                    Bundle iosParams = new Bundle();
                    iosParams.putString("ibi", "com.example.kinggame");
                    linkBuilder.c.putAll(iosParams);
                    Bundle socialParams = new Bundle();
                    socialParams.putString("st", socialTitle);
                    socialParams.putString("sd", socialDescription);
                    socialParams.putParcelable("si", Uri.parse(socialImage));
                    linkBuilder.c.putAll(socialParams);
                    Bundle navigationParams = new Bundle();
                    navigationParams.putInt("efr", 1);
                    linkBuilder.c.putAll(navigationParams);
                    // The share aborts with IllegalArgumentException unless linkBuilder.b already
                    // holds an "apiKey" string.
                    if (linkBuilder.b.getString("apiKey") == null) {
                        throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
                    }
                    linkBuilder.b.putInt("suffix", 2);
                    c.b.e.r.e.l linksApi = linkBuilder.a;
                    Bundle linkParams = linkBuilder.b;
                    Uri dynamicLink = (Uri) linkParams.getParcelable("dynamicLink");
                    // domainUriPrefix was put into the same bundle above, so this check passes
                    // whenever the apiKey check does.
                    if (TextUtils.isEmpty(linkParams.getString("domainUriPrefix")) && dynamicLink == null) {
                        throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
                    }
                    linksApi.a.c(1, new c.b.e.r.e.i(linkParams)).b(MainActivity.this, new ShareLinkCallback(MainActivity.this,socialTitle,socialDescription,socialBody,socialSubject));

                }
            });
        }

        @JavascriptInterface
        public void call_startGame(){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MainActivity.startGame(MainActivity.this);
                }
            });
        }

        @JavascriptInterface
        public void call_vibrator(){
            // Vibrates for 1000 ms.
            vibrator.vibrate(1000);
        }

    }

    /**
     * Routes page console output to logcat and replaces alert, confirm and prompt with native
     * dialogs.
     */
    public class MainWebChromeClient extends WebChromeClient {

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            Log.d("Console", consoleMessage.message() + "\n" + consoleMessage.messageLevel() + "\n" +  consoleMessage.sourceId());
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            new AlertDialog.Builder(MainActivity.appContext)
                    .setMessage(message)
                    .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();

            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            new AlertDialog.Builder(MainActivity.appContext)
                    .setMessage(message)
                    .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    })
                    .setNegativeButton("취소", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            result.cancel();
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();

            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {

            final EditText input = new EditText(view.getContext());
            input.setSingleLine();
            input.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
            input.setText(defaultValue);

            LinearLayout layout = new LinearLayout(MainActivity.appContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER_HORIZONTAL);
            layout.setPadding(30, 30, 30, 0);
            layout.addView(input);

            new AlertDialog.Builder(MainActivity.appContext)
                    .setMessage(message)
                    .setView(layout)
                    .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm(input.getText().toString());
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
            return true;
        }
    }

}
