/*
 * A plain MediaPlayer subtype, as which the plugin creates, stores and displays players.
 */
package io.flutter.plugins.videoplayer;

import android.media.MediaPlayer;

public final class VideoPlayer extends MediaPlayer {
}
