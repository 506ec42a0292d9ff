/*
 * Lets one object act either as a b_2 handler for the URL-launcher API or as an
 * UrlLauncher.IntentResolver, depending on what target holds. b casts target to
 * Messages.UrlLauncherApi and forwards the message and reply to the call chosen by dispatchId.
 * getHandlerComponentName casts the same field to Context.
 */
package io.flutter.plugins.urllauncher;

import android.content.Context;
import android.content.Intent;

import o0.V_2;

import p5.b_2;

final public class UrlLauncherHandler implements b_2, UrlLauncher.IntentResolver {
    
    /**
     * This field is an Object because its type depends on the role. It must be a
     * Messages.UrlLauncherApi for b and a Context for getHandlerComponentName, or the cast throws
     * ClassCastException.
     */
    public final Object target;

    public final int dispatchId;

    public UrlLauncherHandler(final Object target, int dispatchId) {
        this.dispatchId = dispatchId;
        this.target = target;
    }

    @Override
    public void b(Object message, V_2 binaryReply) {
        // Routes the incoming message to the API call selected by dispatchId.
        switch (dispatchId) {
            case 0:
                Messages.UrlLauncherApi.canLaunchUrl((Messages.UrlLauncherApi) target, 
                    message, binaryReply);
                break;
            case 1:
                Messages.UrlLauncherApi.launchUrl((Messages.UrlLauncherApi) target, 
                    message, binaryReply);
                break;
            case 2:
                Messages.UrlLauncherApi.openUrlInApp((Messages.UrlLauncherApi) target, 
                    message, binaryReply);
                break;
            case 3:
                Messages.UrlLauncherApi.supportsCustomTabs((Messages.UrlLauncherApi) target, 
                    message, binaryReply);
                break;
            // Ids other than 0 to 3, negatives included, all go to closeWebView.
            default:
                Messages.UrlLauncherApi.closeWebView((Messages.UrlLauncherApi) target, 
                    message, binaryReply);
                break;
        }
    }

    @Override
    public String getHandlerComponentName(Intent intent) {
        return UrlLauncher.getHandlerComponentName((Context) target, intent);
    }
}
