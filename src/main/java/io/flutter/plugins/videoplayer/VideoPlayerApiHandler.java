package io.flutter.plugins.videoplayer;

import o0.V_2;

import p5.b_2;

/**
 * One instance per call. dispatchId picks which Messages.AndroidVideoPlayerApi method receives
 * every message, and it stays fixed after construction.
 */
final public class VideoPlayerApiHandler implements b_2 {
    
    public final Messages.AndroidVideoPlayerApi api;

    public final int dispatchId;

    public VideoPlayerApiHandler(final Messages.AndroidVideoPlayerApi api, int dispatchId) {
        this.dispatchId = dispatchId;
        this.api = api;
    }

    @Override
    public final void b(Object message, V_2 binaryReply) {
        // Routes the incoming message to the API call selected by dispatchId.
        switch (dispatchId) {
            // Case numbers do not follow the method letters, so swapping or renumbering cases
            // rebinds existing handlers to different calls.
            case 0:
                Messages.AndroidVideoPlayerApi.i(api, message, binaryReply);
                break;
            case 1:
                Messages.AndroidVideoPlayerApi.d(api, message, binaryReply);
                break;
            case 2:
                Messages.AndroidVideoPlayerApi.e(api, message, binaryReply);
                break;
            case 3:
                Messages.AndroidVideoPlayerApi.a(api, message, binaryReply);
                break;
            case 4:
                Messages.AndroidVideoPlayerApi.h(api, message, binaryReply);
                break;
            case 5:
                Messages.AndroidVideoPlayerApi.j(api, message, binaryReply);
                break;
            case 6:
                Messages.AndroidVideoPlayerApi.b(api, message, binaryReply);
                break;
            case 7:
                Messages.AndroidVideoPlayerApi.g(api, message, binaryReply);
                break;
            case 8:
                Messages.AndroidVideoPlayerApi.c(api, message, binaryReply);
                break;
            case 9:
                Messages.AndroidVideoPlayerApi.k(api, message, binaryReply);
                break;
            // Every id outside 0 to 9, negatives included, reaches f, so no id is ignored.
            default:
                Messages.AndroidVideoPlayerApi.f(api, message, binaryReply);
                break;
        }
    }
}
