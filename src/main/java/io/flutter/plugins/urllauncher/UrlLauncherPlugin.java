/*
 * Registers the link channels, backed by a UrlLauncher whose IntentResolver is a
 * UrlLauncherHandler over the same context.
 */
package io.flutter.plugins.urllauncher;

import android.content.Context;

import p5.BinaryMessenger;

public final class UrlLauncherPlugin {

    public void onAttachedToEngine(Context context, BinaryMessenger messenger) {
        Messages.UrlLauncherApi.setUp(messenger,
            new UrlLauncher(context, new UrlLauncherHandler(context, 0)));
    }
}
