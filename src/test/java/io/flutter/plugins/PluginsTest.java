/*
 * Drives the plugins end to end under Robolectric. start() registers a browser activity for https
 * and a media info provider, then attaches all three plugins to one messenger. Each test sends
 * positional argument lists by channel name and checks element 0 of the reply. Since an error
 * reply puts the exception's simple name first, expect can check failures by value.
 */
package io.flutter.plugins;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.media.*;
import android.os.Looper;
import android.provider.Browser;
import android.view.*;
import android.webkit.WebView;

import io.flutter.plugins.sharedpreferences.SharedPreferencesPlugin;
import io.flutter.plugins.urllauncher.*;
import io.flutter.plugins.videoplayer.VideoPlayerPlugin;

import java.util.*;

import k5.d_2;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import p5.BinaryMessenger;

import styleables.Styleables;

@RunWith(RobolectricTestRunner.class)
public class PluginsTest {

    static final String URL = "UrlLauncherApi.", LEGACY = "SharedPreferencesApi.",
        ASYNC = "SharedPreferencesAsyncApi.", VIDEO = "AndroidVideoPlayerApi.";
    ContextWrapper app = RuntimeEnvironment.getApplication();
    /**
     * All plugins share this messenger; registering a channel again replaces its handler.
     */
    BinaryMessenger messenger = new BinaryMessenger();
    VideoPlayerPlugin videoPlayer = new VideoPlayerPlugin();
    /**
     * Filled in creation order by the ShadowMediaPlayer create listener.
     */
    List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void start() {
        ComponentName browser = new ComponentName("com.example", "Browser");
        IntentFilter https = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit intents resolve with the DEFAULT category, so the filter needs it to match.
        https.addCategory(Intent.CATEGORY_DEFAULT);
        https.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, https);
        // Every data source reports 10000 ms and no preparation delay, so prepare succeeds and a
        // seek to 2000 stays in range.
        ShadowMediaPlayer.setMediaInfoProvider(file -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        new UrlLauncherPlugin().onAttachedToEngine(app, messenger);
        new SharedPreferencesPlugin().onAttachedToEngine(app, messenger);
        videoPlayer.onAttachedToEngine(app, messenger, new d_2());
    }

    Object call(String channel, Object... args) {
        // A one-slot array, because the lambda may only capture effectively final locals. If no
        // reply has arrived by the time send returns, get(0) throws NullPointerException.
        List<?>[] reply = new List<?>[1];
        messenger.send(channel, Arrays.asList(args), message -> reply[0] = (List<?>) message);
        System.out.println(channel + " " + Arrays.asList(args) + " -> " + reply[0]);
        return reply[0].get(0);
    }

    void expect(Object result, String channel, Object... args) {
        assertEquals(result, call(channel, args));
    }

    // The start command's example, printing each reply; surefire's default run skips it.
    public static class Example extends PluginsTest {
    }

    @Test
    public void styleablesReadLayoutGravity() {
        // Passes only if index 0 of Styleables.ScrollViewLayout is layout_gravity; -1 would show a
        // missing value.
        assertEquals(Gravity.CENTER, app.obtainStyledAttributes(Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.layout_gravity, "center").build(),
            Styleables.ScrollViewLayout).getInt(0, -1));
    }

    @Test
    public void checksAndLaunchesLinks() {
        // https matches the browser from start(); the none scheme has no handler, and no Custom
        // Tabs service is registered.
        expect(true, URL + "canLaunchUrl", "https://a");
        expect(false, URL + "canLaunchUrl", "none:a");
        expect(false, URL + "supportsCustomTabs");
        expect(true, URL + "launchUrl", "https://a", Map.of("A", "b"));
        // Robolectric records the start instead of launching the activity.
        Intent launched = shadowOf(app).getNextStartedActivity();
        assertEquals("b", launched.getBundleExtra(Browser.EXTRA_HEADERS).get("A"));
    }

    @Test
    public void opensAndClosesWebView() {
        // The recorded explicit intent is then built into a WebViewActivity whose setup() runs
        // onCreate.
        call(URL + "openUrlInApp", "https://a", true, Map.of("A", "b"));
        var activity = Robolectric.buildActivity(WebViewActivity.class,
            shadowOf(app).getNextStartedActivity()).setup().get();
        WebView webView = (WebView) shadowOf(activity).getContentView();
        assertEquals("https://a", shadowOf(webView).getLastLoadedUrl());
        assertEquals(Map.of("A", "b"), shadowOf(webView).getLastAdditionalHttpHeaders());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        call(URL + "closeWebView");
        // The close broadcast is delivered on the main looper, which must run before the finish
        // shows.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void legacyStoreSelectsByPrefix() {
        call(LEGACY + "setStringList", "p.list", List.of("b", "a"));
        call(LEGACY + "setInt", "p.int", 42L);
        call(LEGACY + "setInt", "other", 42L);
        // Only p.int has the prefix and is on the allow list, so other stays.
        call(LEGACY + "clear", "p.", List.of("p.int", "other"));
        // p.list decodes from its JSON in the stored order, b then a.
        expect(Map.of("p.list", List.of("b", "a")), LEGACY + "getAll", "p.", null);
        expect(true, LEGACY + "containsKey", "other");
    }

    @Test
    public void asyncStoreReadsBackTypes() {
        call(ASYNC + "setDouble", "double", 0.5);
        // A new plugin re-registers the channels, yet 0.5 still reads back, because it lives in
        // the preferences file.
        new SharedPreferencesPlugin().onAttachedToEngine(app, messenger);
        expect(0.5, ASYNC + "getDouble", "double");
        // The stored Double fails the Boolean cast.
        expect("ClassCastException", ASYNC + "getBool", "double");
        // (Object) makes null a single argument instead of the varargs array; a null allow list
        // lists every key.
        expect(List.of("double"), ASYNC + "getKeys", (Object) null);
    }

    @Test
    public void playsVideoFromUri() {
        Object id = call(VIDEO + "create", null, null, "v.mp4");
        call(VIDEO + "play", id);
        var audio = shadowOf(app.getSystemService(AudioManager.class));
        // Focus was requested because mixWithOthers starts false.
        Object focus = audio.getLastAudioFocusRequest();
        assertNotNull(focus);
        call(VIDEO + "setMixWithOthers", true);
        call(VIDEO + "play", id);
        // With mixing on, the second play requested no new focus.
        assertSame(focus, audio.getLastAudioFocusRequest());
        assertTrue(players.get(0).isPlaying());
        call(VIDEO + "seekTo", id, 2000L);
        // Lets the shadow player finish the seek before position is read.
        shadowOf(Looper.getMainLooper()).idle();
        expect(2000L, VIDEO + "position", id);
        call(VIDEO + "pause", id);
        assertFalse(players.get(0).isPlaying());
        call(VIDEO + "dispose", id);
        // The disposed id is gone, so play hits a null player.
        expect("NullPointerException", VIDEO + "play", id);
    }

    @Test
    public void playsBundledAsset() {
        // Each test has a new plugin, so ids start at 0.
        expect(0L, VIDEO + "create", "videos/clip.mp4", null, null);
        expect(1L, VIDEO + "create", "videos/clip.mp4", "foo", null);
        // Only package foo bundles the clip.
        expect("FileNotFoundException", VIDEO + "create", "videos/clip.mp4", "bar", null);
    }

    @Test
    public void platformViewShowsPlayer() {
        Object id = call(VIDEO + "create", null, null, "v.mp4");
        SurfaceView view = (SurfaceView) videoPlayer.getViewFactory().create(app, (Long) id);
        SurfaceHolder holder = view.getHolder();
        // No real surface exists, so surfaceCreated is fired by hand. The player's private
        // mSurfaceHolder then shows that setDisplay got this holder.
        shadowOf(view).getFakeSurfaceHolder().getCallbacks().forEach(c -> c.surfaceCreated(holder));
        assertSame(holder, ReflectionHelpers.getField(players.get(0), "mSurfaceHolder"));
    }
}
