/*
 * Builds a SurfaceView for a player id and, once its surface is created, sets it as the display of
 * the player that the VideoPlayerProvider returns for that id. The player is looked up at that
 * moment, not when create runs.
 */
package io.flutter.plugins.videoplayer.platformview;

import android.content.Context;
import android.view.*;

import io.flutter.plugins.videoplayer.VideoPlayer;

public final class PlatformVideoViewFactory {

    public interface VideoPlayerProvider {
        VideoPlayer getVideoPlayer(Long key);
    }

    private final VideoPlayerProvider videoPlayerProvider;

    public PlatformVideoViewFactory(VideoPlayerProvider videoPlayerProvider) {
        this.videoPlayerProvider = videoPlayerProvider;
    }

    public View create(Context context, Long playerId) {
        SurfaceView view = new SurfaceView(context);
        view.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                videoPlayerProvider.getVideoPlayer(playerId).setDisplay(holder);
            }

            // Size or format changes and destruction of the surface are not acted on.
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        return view;
    }
}
