package io.flutter.plugins;

import static io.flutter.plugins.PluginsTest.call;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;

import io.flutter.plugins.sharedpreferences.SharedPreferencesPlugin;
import io.flutter.plugins.urllauncher.UrlLauncherPlugin;
import io.flutter.plugins.videoplayer.VideoPlayerPlugin;

import java.util.Arrays;
import java.util.List;

import k5.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowMediaPlayer;

import p5.BinaryMessenger;

// Plays the engine's part: starts the plugins and prints the reply to each message.
@RunWith(RobolectricTestRunner.class)
public class Example {

    private final BinaryMessenger messenger = new BinaryMessenger();

    private Object send(String channel, Object... args) {
        List<?> reply = call(messenger, channel, args);
        System.out.println(channel + " " + Arrays.asList(args) + " -> " + reply);
        return reply.get(0);
    }

    @Test
    public void run() {
        Context app = RuntimeEnvironment.getApplication();
        // The device: a browser that opens https links, and a decoder for ten-second videos.
        ComponentName browser = new ComponentName("com.example.browser", "Browser");
        IntentFilter https = new IntentFilter(Intent.ACTION_VIEW);
        https.addCategory(Intent.CATEGORY_DEFAULT);
        https.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, https);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));

        new UrlLauncherPlugin().onAttachedToEngine(app, messenger);
        new SharedPreferencesPlugin().onAttachedToEngine(app, messenger);
        new VideoPlayerPlugin().onAttachedToEngine(app, messenger, new d_2());
        send("UrlLauncherApi.canLaunchUrl", "https://flutter.dev");
        send("UrlLauncherApi.canLaunchUrl", "nothing:here");
        send("SharedPreferencesAsyncApi.setStringList", "fruit", List.of("pear", "fig"));
        send("SharedPreferencesAsyncApi.getStringList", "fruit");
        Object id = send("AndroidVideoPlayerApi.create", "videos/clip.mp4", null, null);
        send("AndroidVideoPlayerApi.seekTo", id, 1500L);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        send("AndroidVideoPlayerApi.position", id);
    }
}
