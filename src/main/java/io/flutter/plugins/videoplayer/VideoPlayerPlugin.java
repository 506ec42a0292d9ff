/*
 * Runs video players for the channels. create builds a VideoPlayer from a bundled asset or a URI,
 * prepares it and stores it in players under the next id, and the other calls look the player up
 * by that id. onAttachedToEngine must run first: it sets the context and the asset key lookup,
 * builds the view factory on the players map, and registers the channels. mixWithOthers decides
 * whether play asks for audio focus.
 */
package io.flutter.plugins.videoplayer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.*;
import android.net.Uri;
import android.util.LongSparseArray;

import io.flutter.plugins.videoplayer.platformview.PlatformVideoViewFactory;

import java.io.IOException;

import k5.d_2;

import p5.BinaryMessenger;

public final class VideoPlayerPlugin implements Messages.AndroidVideoPlayerApi {

    public interface KeyForAssetFn {
        String get(String asset);
    }

    public interface KeyForAssetAndPackageName {
        String get(String asset, String packageName);
    }

    /**
     * An unknown or disposed id makes get return null, so per-player calls throw
     * NullPointerException, which is reported as an error.
     */
    private final LongSparseArray<VideoPlayer> players = new LongSparseArray<>();
    private Context context;
    private VideoPlayerProviderImpl assetKeys;
    private PlatformVideoViewFactory viewFactory;
    /**
     * Never reset, so ids are not reused after initialize or dispose.
     */
    private long nextId;
    private boolean mixWithOthers;

    public void onAttachedToEngine(Context context, BinaryMessenger messenger, d_2 flutterLoader) {
        this.context = context;
        assetKeys = new VideoPlayerProviderImpl(flutterLoader);
        viewFactory = new PlatformVideoViewFactory(new VideoPlayerProviderImpl(players));
        Messages.AndroidVideoPlayerApi.setUp(messenger, this);
    }

    public PlatformVideoViewFactory getViewFactory() {
        return viewFactory;
    }

    @Override
    public void initialize() {
        // Releases and forgets all players; nextId keeps counting.
        for (int i = 0; i < players.size(); i++) {
            players.valueAt(i).release();
        }
        players.clear();
    }

    @Override
    public Long create(String asset, String packageName, String uri) throws IOException {
        VideoPlayer player = new VideoPlayer();
        if (asset != null) {
            String key =
                packageName == null ? assetKeys.get(asset) : assetKeys.get(asset, packageName);
            // The descriptor is closed once setDataSource returns. A missing asset makes openFd
            // throw FileNotFoundException.
            try (AssetFileDescriptor file = context.getAssets().openFd(key)) {
                player.setDataSource(file);
            }
        } else {
            player.setDataSource(context, Uri.parse(uri));
        }
        // prepare blocks until the player is ready. If anything above throws, nextId is unchanged
        // and no id is issued.
        player.prepare();
        players.put(nextId, player);
        // Returns the current id and then increments it, so the first player gets 0 and the next
        // gets 1.
        return nextId++;
    }

    @Override
    public void dispose(Long playerId) {
        players.get(playerId).release();
        players.remove(playerId);
    }

    @Override
    public void setLooping(Long playerId, Boolean looping) {
        players.get(playerId).setLooping(looping);
    }

    @Override
    public void setVolume(Long playerId, Double volume) {
        // Sets the same level on both channels, narrowed to float.
        players.get(playerId).setVolume(volume.floatValue(), volume.floatValue());
    }

    @Override
    public void setPlaybackSpeed(Long playerId, Double speed) {
        players.get(playerId).setPlaybackParams(new PlaybackParams().setSpeed(speed.floatValue()));
    }

    @Override
    public void play(Long playerId) {
        // Focus is requested only while mixWithOthers is false, which is its default; playback
        // starts whatever the request's outcome.
        if (!mixWithOthers) {
            context.getSystemService(AudioManager.class).requestAudioFocus(
                new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).build());
        }
        players.get(playerId).start();
    }

    @Override
    public Long position(Long playerId) {
        return (long) players.get(playerId).getCurrentPosition();
    }

    @Override
    public void seekTo(Long playerId, Long position) {
        // intValue narrows the Long, so positions past Integer.MAX_VALUE wrap.
        players.get(playerId).seekTo(position.intValue());
    }

    @Override
    public void pause(Long playerId) {
        players.get(playerId).pause();
    }

    @Override
    public void setMixWithOthers(Boolean mixWithOthers) {
        this.mixWithOthers = mixWithOthers;
    }
}
