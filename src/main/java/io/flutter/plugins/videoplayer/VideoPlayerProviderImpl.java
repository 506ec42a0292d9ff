/*
 * Serves three lookup interfaces from one object by casting source to whatever each method needs,
 * so an instance works only through the interface matching what it was built with.
 */
package io.flutter.plugins.videoplayer;

import android.util.LongSparseArray;

import io.flutter.plugins.videoplayer.platformview.PlatformVideoViewFactory;

import java.io.File;

import k5.d_2;

public final class VideoPlayerProviderImpl implements VideoPlayerPlugin.KeyForAssetFn, 
    VideoPlayerPlugin.KeyForAssetAndPackageName, 
    PlatformVideoViewFactory.VideoPlayerProvider {

    // Either the asset lookup or the LongSparseArray of players, depending on the interface in use.
    public final Object source;

    public VideoPlayerProviderImpl(Object source) {
        this.source = source;
    }

    @Override
    public String get(String asset) {
        return ((d_2) this.source).b(asset);
    }

    // Method from VideoPlayerProvider
    @Override
    public VideoPlayer getVideoPlayer(Long key) {
        // The Long key is unboxed, so a null key throws NullPointerException, and a missing key
        // yields null.
        return ((LongSparseArray<VideoPlayer>) this.source).get(key);
    }

    @Override
    public String get(String asset, String packageName) {
        // Builds a path under packages, for example asset a.mp4 in package foo becomes
        // packages/foo/a.mp4 where the separator is a slash.
        return ((d_2) this.source).b("packages" 
            + File.separator + packageName 
            + File.separator + asset);
    }
}
