/*
 * Serves both preference interfaces from the one SharedPreferences file FlutterSharedPreferences,
 * so the legacy and async channels share entries. onAttachedToEngine must run before any call,
 * because it opens the file and registers both channel sets with this object. Booleans, strings
 * and longs are stored natively. Doubles and string lists become marked JSON strings that getAll
 * decodes, and every read and clear passes through getAll.
 */
package io.flutter.plugins.sharedpreferences;

import android.content.*;

import java.util.*;

import org.json.*;

import p5.BinaryMessenger;

public final class SharedPreferencesPlugin implements Messages.SharedPreferencesApi,
    SharedPreferencesAsyncApi {

    // SharedPreferences has no double or ordered list: those are JSON behind this marker.
    private static final String JSON_MARKER = "!json!";
    /**
     * Null until onAttachedToEngine runs.
     */
    private SharedPreferences preferences;

    public void onAttachedToEngine(Context context, BinaryMessenger messenger) {
        preferences = context.getSharedPreferences("FlutterSharedPreferences", 0);
        Messages.SharedPreferencesApi.setUp(messenger, this);
        SharedPreferencesAsyncApi.setUp(messenger, this);
    }

    @Override
    public Boolean setBool(String key, Boolean value) {
        // commit writes synchronously, and its success is the reply. A null value fails unboxing
        // with NullPointerException.
        return preferences.edit().putBoolean(key, value).commit();
    }

    @Override
    public Boolean setString(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    @Override
    public Boolean setInt(String key, Long value) {
        return preferences.edit().putLong(key, value).commit();
    }

    @Override
    public Boolean setDouble(String key, Double value) {
        // 0.5 is stored as !json!0.5 and decodes back to the Double 0.5.
        return setString(key, JSON_MARKER + value);
    }

    @Override
    public Boolean setStringList(String key, List<String> value) {
        // [b, a] becomes !json!["b","a"]; the JSON array keeps the order.
        return setString(key, JSON_MARKER + new JSONArray(value));
    }

    @Override
    public Boolean remove(String key) {
        return preferences.edit().remove(key).commit();
    }

    @Override
    public Boolean containsKey(String key) {
        return preferences.contains(key);
    }

    @Override
    public Boolean clear(String prefix, List<String> allowList) {
        var editor = preferences.edit();
        // Removes just the keys that getAll selects, then writes them all in one commit.
        getAll(prefix, allowList).keySet().forEach(editor::remove);
        return editor.commit();
    }

    @Override
    public Map<String, Object> getAll(String prefix, List<String> allowList) {
        Map<String, Object> values = new HashMap<>();
        preferences.getAll().forEach((key, value) -> {
            // A key is kept only if both tests pass; a null allowList skips the name test.
            if (key.startsWith(prefix) && (allowList == null || allowList.contains(key))) {
                values.put(key, decode(value));
            }
        });
        return values;
    }

    @Override
    public Map<String, Object> getAll(List<String> allowList) {
        // The async interface has no prefix, so an empty prefix leaves all filtering to allowList.
        return getAll("", allowList);
    }

    @Override
    public Boolean clear(List<String> allowList) {
        return clear("", allowList);
    }

    private static Object decode(Object value) {
        if (!(value instanceof String text && text.startsWith(JSON_MARKER))) {
            return value;
        }
        try {
            Object json = new JSONTokener(text.substring(JSON_MARKER.length())).nextValue();
            if (!(json instanceof JSONArray array)) {
                return json;
            }
            List<String> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // getString coerces each element, so the list holds only Strings.
                list.add(array.getString(i));
            }
            return list;
        } catch (JSONException e) {
            // JSONException is checked, and decode runs inside getAll's forEach lambda, so it is
            // rethrown unchecked. handle then replies with IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
