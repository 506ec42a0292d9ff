package io.flutter.plugins.videoplayer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

// One video, opened from an app asset or else from a uri.
public final class VideoPlayer {

    public final MediaPlayer mediaPlayer = new MediaPlayer();

    VideoPlayer(Context context, String assetKey, String uri) throws IOException {
        if (assetKey != null) {
            try (AssetFileDescriptor file = context.getAssets().openFd(assetKey)) {
                mediaPlayer.setDataSource(file);
            }
        } else {
            mediaPlayer.setDataSource(context, Uri.parse(uri));
        }
        mediaPlayer.prepare();
    }
}
