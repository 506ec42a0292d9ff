/*
 * Carries out link requests with Android intents. canLaunchUrl asks the injected IntentResolver
 * about a VIEW intent, launchUrl and openUrlInApp start activities through start, and closeWebView
 * broadcasts the CLOSE action that WebViewActivity listens for. start turns a missing activity
 * into false rather than an error reply.
 */
package io.flutter.plugins.urllauncher;

import android.content.*;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;

import java.util.*;

public final class UrlLauncher implements Messages.UrlLauncherApi {

    public interface IntentResolver {
        String getHandlerComponentName(Intent intent);
    }

    private final Context context;
    private final IntentResolver intentResolver;

    public UrlLauncher(Context context, IntentResolver intentResolver) {
        this.context = context;
        this.intentResolver = intentResolver;
    }

    /**
     * Gives null when no activity resolves the intent, otherwise the component's short text.
     */
    static String getHandlerComponentName(Context context, Intent intent) {
        ComponentName component = intent.resolveActivity(context.getPackageManager());
        return component == null ? null : component.toShortString();
    }

    @Override
    public Boolean canLaunchUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return intentResolver.getHandlerComponentName(intent) != null;
    }

    @Override
    public Boolean launchUrl(String url, Map<String, String> headers) {
        Bundle bundle = new Bundle();
        // Each header becomes a String entry of the Bundle sent as EXTRA_HEADERS.
        headers.forEach(bundle::putString);
        return start(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .putExtra(Browser.EXTRA_HEADERS, bundle));
    }

    @Override
    public Boolean openUrlInApp(String url, Boolean enableJavaScript, Map<String, String> headers) {
        // The explicit class makes this open WebViewActivity in this app. The flag is unboxed, so
        // a null flag throws. The headers are copied into a HashMap because the extra must be
        // Serializable for getSerializableExtra.
        return start(new Intent(Intent.ACTION_VIEW, Uri.parse(url), context, WebViewActivity.class)
            .putExtra(WebViewActivity.ENABLE_JAVASCRIPT, (boolean) enableJavaScript)
            .putExtra(WebViewActivity.HEADERS, new HashMap<>(headers)));
    }

    @Override
    public Boolean supportsCustomTabs() {
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        return !context.getPackageManager().queryIntentServices(intent, 0).isEmpty();
    }

    @Override
    public void closeWebView() {
        context.sendBroadcast(
            new Intent(WebViewActivity.CLOSE).setPackage(context.getPackageName()));
    }

    private boolean start(Intent intent) {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
