/*
 * Declares the video operations and binds each name in calls to channel "AndroidVideoPlayerApi."
 * plus that name, through a handler made from the api and the name's index. The static adapters
 * take arguments by position and reply through Replies.handle. Per-player calls carry, as element
 * 0, the Long id that create returned.
 */
package io.flutter.plugins.videoplayer;

import static io.flutter.plugins.Replies.*;

import java.io.IOException;

import o0.V_2;

import p5.BinaryMessenger;

public final class Messages {

    public interface AndroidVideoPlayerApi {
        void initialize();
        /**
         * An IOException such as FileNotFoundException comes back as an error reply that names it.
         */
        Long create(String asset, String packageName, String uri) throws IOException;
        void dispose(Long playerId);
        void setLooping(Long playerId, Boolean looping);
        void setVolume(Long playerId, Double volume);
        void setPlaybackSpeed(Long playerId, Double speed);
        void play(Long playerId);
        Long position(Long playerId);
        void seekTo(Long playerId, Long position);
        void pause(Long playerId);
        void setMixWithOthers(Boolean mixWithOthers);

        static void initialize(AndroidVideoPlayerApi api, Object message, V_2 reply) {
            // Void calls use handle's Runnable overload and reply [null].
            handle(reply, () -> api.initialize());
        }

        static void create(AndroidVideoPlayerApi api, Object message, V_2 reply) {
            // Element 0 is the asset, 1 the package name and 2 the uri; any of them may be null.
            handle(reply, () ->
                api.create((String) arg(message, 0), arg(message, 1), arg(message, 2)));
        }

        static void dispose(AndroidVideoPlayerApi api, Object message, V_2 reply) {
            handle(reply, () -> api.dispose(arg(message, 0)));
        }

        static void setLooping(AndroidVideoPlayerApi api, Object message, V_2 reply) {
            handle(reply, () -> api.setLooping(arg(message, 0), arg(message, 1)));
        }

        static void setVolume(AndroidVideoPlayerApi api, Object message, V_2 reply) {
            handle(reply, () -> api.setVolume(arg(message, 0), arg(message, 1)));
        }

        static void setPlaybackSpeed(AndroidVideoPlayerApi api, Object message, V_2 reply) {
            handle(reply, () -> api.setPlaybackSpeed(arg(message, 0), arg(message, 1)));
        }

        static void play(AndroidVideoPlayerApi api, Object message, V_2 reply) {
            handle(reply, () -> api.play(arg(message, 0)));
        }

        static void position(AndroidVideoPlayerApi api, Object message, V_2 reply) {
            // Replies [position] in milliseconds.
            handle(reply, () -> api.position(arg(message, 0)));
        }

        static void seekTo(AndroidVideoPlayerApi api, Object message, V_2 reply) {
            // The position must be sent as a Long, because an Integer fails the cast with
            // ClassCastException.
            handle(reply, () -> api.seekTo(arg(message, 0), arg(message, 1)));
        }

        static void pause(AndroidVideoPlayerApi api, Object message, V_2 reply) {
            handle(reply, () -> api.pause(arg(message, 0)));
        }

        static void setMixWithOthers(AndroidVideoPlayerApi api, Object message, V_2 reply) {
            // Takes no id, because the flag covers every player.
            handle(reply, () -> api.setMixWithOthers(arg(message, 0)));
        }

        static void setUp(BinaryMessenger messenger, AndroidVideoPlayerApi api) {
            // A handler knows only the api and k, so each name's position here is its index.
            String[] calls = {"initialize", "create", "dispose", "setLooping", "setVolume",
                "setPlaybackSpeed", "play", "position", "seekTo", "pause", "setMixWithOthers"};
            for (int k = 0; k < calls.length; k++) {
                messenger.setMessageHandler("AndroidVideoPlayerApi." + calls[k],
                    new VideoPlayerApiHandler(api, k));
            }
        }
    }
}
