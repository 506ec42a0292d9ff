/*
 * Declares the link operations and binds each name in calls to channel "UrlLauncherApi." plus that
 * name, through a handler built from the api and the name's index. The static adapters pull
 * arguments by position and answer through Replies.handle.
 */
package io.flutter.plugins.urllauncher;

import static io.flutter.plugins.Replies.*;

import java.util.Map;

import o0.V_2;

import p5.BinaryMessenger;

public final class Messages {

    public interface UrlLauncherApi {
        Boolean canLaunchUrl(String url);
        Boolean launchUrl(String url, Map<String, String> headers);
        Boolean openUrlInApp(String url, Boolean enableJavaScript, Map<String, String> headers);
        Boolean supportsCustomTabs();
        void closeWebView();

        static void canLaunchUrl(UrlLauncherApi api, Object message, V_2 reply) {
            handle(reply, () -> api.canLaunchUrl(arg(message, 0)));
        }

        static void launchUrl(UrlLauncherApi api, Object message, V_2 reply) {
            handle(reply, () -> api.launchUrl(arg(message, 0), arg(message, 1)));
        }

        static void openUrlInApp(UrlLauncherApi api, Object message, V_2 reply) {
            // Element 0 is the url, 1 the JavaScript flag and 2 the header map.
            handle(reply, () ->
                api.openUrlInApp((String) arg(message, 0), arg(message, 1), arg(message, 2)));
        }

        static void supportsCustomTabs(UrlLauncherApi api, Object message, V_2 reply) {
            // A lambda returning Boolean picks handle's Callable overload, so the reply is [true]
            // or [false].
            handle(reply, () -> api.supportsCustomTabs());
        }

        static void closeWebView(UrlLauncherApi api, Object message, V_2 reply) {
            // closeWebView is void, so the Runnable overload applies and the reply is [null].
            handle(reply, () -> api.closeWebView());
        }

        static void setUp(BinaryMessenger messenger, UrlLauncherApi api) {
            String[] calls = {"canLaunchUrl", "launchUrl", "openUrlInApp", "supportsCustomTabs",
                "closeWebView"};
            for (int k = 0; k < calls.length; k++) {
                messenger.setMessageHandler("UrlLauncherApi." + calls[k],
                    new UrlLauncherHandler(api, k));
            }
        }
    }
}
