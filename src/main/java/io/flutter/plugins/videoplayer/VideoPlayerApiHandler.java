/*
 * Adapts Messages.AndroidVideoPlayerApi to the b_2 handler shape, with one instance per operation.
 * The constructor records the API object and an id, and b relays each message with its reply
 * object to the static function that id picks. Nothing is shared between messages beyond these two
 * final fields.
 */
package io.flutter.plugins.videoplayer;

import o0.V_2;

import p5.b_2;

final public class VideoPlayerApiHandler implements b_2 {
    
    public final Messages.AndroidVideoPlayerApi api;

    /**
     * The ids cover eleven targets in all: 0 to 9 each have a case and setMixWithOthers takes
     * every other id, so instances built with 10 and with 42 behave the same.
     */
    public final int dispatchId;

    public VideoPlayerApiHandler(final Messages.AndroidVideoPlayerApi api, int dispatchId) {
        this.dispatchId = dispatchId;
        this.api = api;
    }

    @Override
    public final void b(Object message, V_2 binaryReply) {
        // Routes the incoming message to the API call selected by dispatchId.
        switch (dispatchId) {
            // Lifecycle calls come first (initialize 0, create 1, dispose 2), and playback and
            // property calls occupy ids 3 to 9.
            case 0:
                Messages.AndroidVideoPlayerApi.initialize(api, message, binaryReply);
                break;
            case 1:
                Messages.AndroidVideoPlayerApi.create(api, message, binaryReply);
                break;
            case 2:
                Messages.AndroidVideoPlayerApi.dispose(api, message, binaryReply);
                break;
            case 3:
                Messages.AndroidVideoPlayerApi.setLooping(api, message, binaryReply);
                break;
            case 4:
                Messages.AndroidVideoPlayerApi.setVolume(api, message, binaryReply);
                break;
            case 5:
                Messages.AndroidVideoPlayerApi.setPlaybackSpeed(api, message, binaryReply);
                break;
            case 6:
                Messages.AndroidVideoPlayerApi.play(api, message, binaryReply);
                break;
            case 7:
                Messages.AndroidVideoPlayerApi.position(api, message, binaryReply);
                break;
            case 8:
                Messages.AndroidVideoPlayerApi.seekTo(api, message, binaryReply);
                break;
            case 9:
                Messages.AndroidVideoPlayerApi.pause(api, message, binaryReply);
                break;
            // Every id outside 0 to 9, negatives included, reaches setMixWithOthers, so no id is
            // ignored.
            default:
                Messages.AndroidVideoPlayerApi.setMixWithOthers(api, message, binaryReply);
                break;
        }
    }
}
