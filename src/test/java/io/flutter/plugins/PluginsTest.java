package io.flutter.plugins;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.media.*;
import android.os.Looper;
import android.provider.Browser;
import android.util.AttributeSet;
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
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowMediaPlayer.*;
import org.robolectric.util.ReflectionHelpers;

import p5.BinaryMessenger;

import styleables.Styleables;

@RunWith(RobolectricTestRunner.class)
public class PluginsTest {

    private final ContextWrapper app = RuntimeEnvironment.getApplication();
    private final BinaryMessenger messenger = new BinaryMessenger();
    private final VideoPlayerPlugin videoPlayer = new VideoPlayerPlugin();
    private final List<MediaPlayer> players = new ArrayList<>();
    private final Map<String, String> headers = Map.of("Accept", "text/html");
    private final List<String> list = List.of("b", "a", "b");

    // Sends the arguments on the channel and returns the reply.
    static List<?> call(BinaryMessenger messenger, String channel, Object... args) {
        List<?>[] reply = new List<?>[1];
        messenger.send(channel, Arrays.asList(args), message -> reply[0] = (List<?>) message);
        return reply[0];
    }

    private Object url(String call, Object... args) {
        return call(messenger, "UrlLauncherApi." + call, args).get(0);
    }

    private Object legacy(String call, Object... args) {
        return call(messenger, "SharedPreferencesApi." + call, args).get(0);
    }

    private Object async(String call, Object... args) {
        return call(messenger, "SharedPreferencesAsyncApi." + call, args).get(0);
    }

    private Object video(String call, Object... args) {
        return call(messenger, "AndroidVideoPlayerApi." + call, args).get(0);
    }

    @Before
    public void start() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(10000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        new UrlLauncherPlugin().onAttachedToEngine(app, messenger);
        new SharedPreferencesPlugin().onAttachedToEngine(app, messenger);
        videoPlayer.onAttachedToEngine(app, messenger, new d_2());
    }

    @Test
    public void styleablesReadLayoutGravity() {
        AttributeSet attributes = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.layout_gravity, "center").build();
        assertEquals(Gravity.CENTER, app.obtainStyledAttributes(attributes,
            Styleables.ScrollViewLayout).getInt(0, -1));
    }

    @Test
    public void checksAndLaunchesLinks() {
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName browser = new ComponentName("a", "Browser");
        IntentFilter https = new IntentFilter(Intent.ACTION_VIEW);
        https.addCategory(Intent.CATEGORY_DEFAULT);
        https.addDataScheme("https");
        packages.addActivityIfNotPresent(browser);
        packages.addIntentFilterForActivity(browser, https);
        assertEquals(true, url("canLaunchUrl", "https://a.b"));
        assertEquals(false, url("canLaunchUrl", "none:a"));
        assertEquals("ClassCastException", url("canLaunchUrl", 1L));
        assertEquals(true, url("launchUrl", "https://a.b", headers));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(browser, started.resolveActivity(app.getPackageManager()));
        assertEquals("text/html", started.getBundleExtra(Browser.EXTRA_HEADERS).get("Accept"));

        assertEquals(false, url("supportsCustomTabs"));
        packages.addServiceIfNotPresent(browser);
        packages.addIntentFilterForService(browser,
            new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        assertEquals(true, url("supportsCustomTabs"));
    }

    @Test
    public void opensAndClosesWebView() {
        assertEquals(true, url("openUrlInApp", "https://a.b", true, headers));
        Intent started = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        WebView webView = (WebView) content.getChildAt(0);
        assertEquals("https://a.b", shadowOf(webView).getLastLoadedUrl());
        assertEquals(headers, shadowOf(webView).getLastAdditionalHttpHeaders());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        url("closeWebView");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void legacyStoreSelectsByPrefixAndAllowList() {
        legacy("setBool", "flutter.bool", true);
        legacy("setString", "flutter.string", "text");
        legacy("setInt", "flutter.int", 42L);
        legacy("setDouble", "flutter.double", 1.5);
        legacy("setStringList", "flutter.list", list);
        legacy("setString", "other", "text");
        assertEquals(Map.of("flutter.bool", true, "flutter.string", "text", "flutter.int", 42L,
            "flutter.double", 1.5, "flutter.list", list), legacy("getAll", "flutter.", null));
        List<String> allowList = List.of("flutter.int", "other");
        assertEquals(Map.of("flutter.int", 42L), legacy("getAll", "flutter.", allowList));
        assertEquals(true, legacy("remove", "flutter.bool"));
        assertEquals(true, legacy("clear", "flutter.", allowList));
        assertEquals(false, legacy("containsKey", "flutter.int"));
        assertEquals(Set.of("flutter.string", "flutter.double", "flutter.list", "other"),
            ((Map<?, ?>) legacy("getAll", "", null)).keySet());
    }

    @Test
    public void asyncStoreReadsBackEachType() {
        async("setBool", "bool", false);
        async("setString", "string", "text");
        async("setInt", "int", 7L);
        async("setDouble", "double", 0.1);
        async("setStringList", "list", list);
        new SharedPreferencesPlugin().onAttachedToEngine(app, messenger);
        assertEquals(false, async("getBool", "bool"));
        assertEquals("text", async("getString", "string"));
        assertEquals(7L, async("getInt", "int"));
        assertEquals(0.1, async("getDouble", "double"));
        assertEquals(list, async("getStringList", "list"));
        assertEquals("ClassCastException", async("getInt", "string"));

        List<String> allowList = List.of("int", "list");
        assertEquals(Map.of("int", 7L, "list", list), async("getAll", allowList));
        assertEquals(Set.copyOf(allowList), Set.copyOf((List<?>) async("getKeys", allowList)));
        assertEquals(true, async("remove", "bool"));
        assertNull(async("getBool", "bool"));
        assertEquals(true, async("clear", allowList));
        assertEquals(false, async("containsKey", "int"));
        assertEquals(Set.of("string", "double"), ((Map<?, ?>) async("getAll", (Object) null)).keySet());
    }

    @Test
    public void playsVideoFromUri() {
        Object id = video("create", null, null, "https://a.b/v.mp4");
        ShadowMediaPlayer player = shadowOf(players.get(0));
        ShadowAudioManager audio = shadowOf(app.getSystemService(AudioManager.class));
        video("play", id);
        assertEquals(State.STARTED, player.getState());
        Object focus = audio.getLastAudioFocusRequest();
        assertNotNull(focus);
        video("seekTo", id, 2000L);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2000L, video("position", id));
        video("pause", id);
        video("setLooping", id, true);
        video("setVolume", id, 0.5);
        assertEquals(State.PAUSED, player.getState());
        assertTrue(players.get(0).isLooping());
        assertEquals(0.5f, player.getRightVolume(), 0f);
        assertNull(video("setPlaybackSpeed", id, 2.0));

        video("setMixWithOthers", true);
        video("play", video("create", null, null, "b"));
        assertSame(focus, audio.getLastAudioFocusRequest());
        video("dispose", id);
        assertEquals(State.END, player.getState());
        assertEquals("NullPointerException", video("play", id));
        video("initialize");
        assertEquals(State.END, shadowOf(players.get(1)).getState());
    }

    @Test
    public void playsBundledAsset() {
        assertEquals(0L, video("create", "videos/clip.mp4", null, null));
        assertEquals(1L, video("create", "videos/clip.mp4", "foo", null));
        // Only package foo bundles the clip.
        assertEquals("FileNotFoundException", video("create", "videos/clip.mp4", "bar", null));
    }

    @Test
    public void platformViewShowsPlayer() {
        Object id = video("create", null, null, "https://a.b/v.mp4");
        SurfaceView view = (SurfaceView) videoPlayer.getViewFactory().create(app, (Long) id);
        SurfaceHolder holder = view.getHolder();
        shadowOf(view).getFakeSurfaceHolder().getCallbacks().forEach(c -> c.surfaceCreated(holder));
        assertSame(holder, ReflectionHelpers.getField(players.get(0), "mSurfaceHolder"));
    }
}
