/*
 * Shows the intent's URL in a WebView set up from its extras, and finishes when this app
 * broadcasts CLOSE. The receiver is registered in onCreate and unregistered in onDestroy.
 */
package io.flutter.plugins.urllauncher;

import android.app.Activity;
import android.content.*;
import android.os.*;
import android.webkit.WebView;

import java.util.Map;

public class WebViewActivity extends Activity {

    static final String ENABLE_JAVASCRIPT = "enableJavaScript";
    static final String HEADERS = "headers";
    static final String CLOSE = "io.flutter.plugins.urllauncher.CLOSE";

    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        WebView webView = new WebView(this);
        webView.getSettings()
            .setJavaScriptEnabled(intent.getBooleanExtra(ENABLE_JAVASCRIPT, false));
        // The headers arrive as the HashMap that UrlLauncher stored.
        webView.loadUrl(intent.getDataString(),
            (Map<String, String>) intent.getSerializableExtra(HEADERS));
        setContentView(webView);
        IntentFilter filter = new IntentFilter(CLOSE);
        // From API 33 the flag form exists; RECEIVER_NOT_EXPORTED limits the receiver to
        // broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(closeReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(closeReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate.
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }
}
