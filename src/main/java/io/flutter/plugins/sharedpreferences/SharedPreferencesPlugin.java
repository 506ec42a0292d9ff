package io.flutter.plugins.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import p5.BinaryMessenger;

public final class SharedPreferencesPlugin implements Messages.SharedPreferencesApi,
    SharedPreferencesAsyncApi {

    // SharedPreferences holds no double and no ordered list: they are Strings behind these markers.
    private static final String DOUBLE_MARKER = "!double!";
    private static final String LIST_MARKER = "!stringList!";
    private SharedPreferences preferences;

    public void onAttachedToEngine(Context context, BinaryMessenger messenger) {
        preferences = context.getSharedPreferences("FlutterSharedPreferences", 0);
        Messages.SharedPreferencesApi.setUp(messenger, this);
        SharedPreferencesAsyncApi.setUp(messenger, this);
    }

    @Override
    public Boolean setBool(String key, Boolean value) {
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
        return setString(key, DOUBLE_MARKER + value);
    }

    @Override
    public Boolean setStringList(String key, List<String> value) {
        return setString(key, LIST_MARKER + new JSONArray(value));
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
        SharedPreferences.Editor editor = preferences.edit();
        getAll(prefix, allowList).keySet().forEach(editor::remove);
        return editor.commit();
    }

    @Override
    public Map<String, Object> getAll(String prefix, List<String> allowList) {
        Map<String, Object> values = new HashMap<>();
        preferences.getAll().forEach((key, value) -> {
            if (key.startsWith(prefix) && (allowList == null || allowList.contains(key))) {
                values.put(key, decode(value));
            }
        });
        return values;
    }

    @Override
    public Boolean getBool(String key) {
        return get(key);
    }

    @Override
    public String getString(String key) {
        return get(key);
    }

    @Override
    public Long getInt(String key) {
        return get(key);
    }

    @Override
    public Double getDouble(String key) {
        return get(key);
    }

    @Override
    public List<String> getStringList(String key) {
        return get(key);
    }

    @Override
    public Map<String, Object> getAll(List<String> allowList) {
        return getAll("", allowList);
    }

    @Override
    public List<String> getKeys(List<String> allowList) {
        return new ArrayList<>(getAll(allowList).keySet());
    }

    @Override
    public Boolean clear(List<String> allowList) {
        return clear("", allowList);
    }

    // Another type than the caller's throws ClassCastException.
    @SuppressWarnings("unchecked")
    private <T> T get(String key) {
        return (T) decode(preferences.getAll().get(key));
    }

    private static Object decode(Object value) {
        if (value instanceof String text && text.startsWith(DOUBLE_MARKER)) {
            return Double.valueOf(text.substring(DOUBLE_MARKER.length()));
        }
        if (!(value instanceof String text && text.startsWith(LIST_MARKER))) {
            return value;
        }
        try {
            JSONArray array = new JSONArray(text.substring(LIST_MARKER.length()));
            List<String> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
            return list;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
