/*
 * Declares the typed, unprefixed preference store and its fifteen channels, named
 * "SharedPreferencesAsyncApi." plus each entry of calls. The typed getters are default methods
 * built on getAll with a one-key allow list, so an implementation supplies only the nine abstract
 * operations. setUp hands each handler the api and an index. Companion's static adapters unpack
 * positional arguments from the message List and reply through Replies.handle.
 */
package io.flutter.plugins.sharedpreferences;

import static io.flutter.plugins.Replies.*;

import java.util.*;

import o0.V_2;

import p5.BinaryMessenger;

public interface SharedPreferencesAsyncApi {
    Boolean setBool(String key, Boolean value);
    Boolean setString(String key, String value);
    Boolean setInt(String key, Long value);
    Boolean setDouble(String key, Double value);
    Boolean setStringList(String key, List<String> value);
    Map<String, Object> getAll(List<String> allowList);
    Boolean clear(List<String> allowList);
    Boolean remove(String key);
    Boolean containsKey(String key);

    /**
     * getAll(List.of(key)) yields at most that one entry. A missing key gives null, and a value of
     * another type fails the cast with ClassCastException, for example getBool on a key written by
     * setDouble. A null key makes List.of throw NullPointerException.
     */
    default Boolean getBool(String key) {
        return (Boolean) getAll(List.of(key)).get(key);
    }

    default String getString(String key) {
        return (String) getAll(List.of(key)).get(key);
    }

    default Long getInt(String key) {
        // A value stored through setInt comes back as the Long that putLong wrote, so this cast
        // holds.
        return (Long) getAll(List.of(key)).get(key);
    }

    default Double getDouble(String key) {
        return (Double) getAll(List.of(key)).get(key);
    }

    default List<String> getStringList(String key) {
        return (List<String>) getAll(List.of(key)).get(key);
    }

    /**
     * In SharedPreferencesPlugin, null gives every key. The order is that of the returned map's
     * key set, which for its HashMap is unspecified.
     */
    default List<String> getKeys(List<String> allowList) {
        return new ArrayList<>(getAll(allowList).keySet());
    }

    static void setUp(BinaryMessenger messenger, SharedPreferencesAsyncApi api) {
        // Handlers see only the api and k, so each name's position here is its index.
        String[] calls = {"setBool", "setString", "setInt", "setDouble", "setStringList",
            "getBool", "getString", "getInt", "getDouble", "getStringList", "getAll", "getKeys",
            "clear", "remove", "containsKey"};
        for (int k = 0; k < calls.length; k++) {
            messenger.setMessageHandler("SharedPreferencesAsyncApi." + calls[k],
                new SharedPreferencesAsyncApiHandler(api, k));
        }
    }

    final class Companion {
        static void setBool(SharedPreferencesAsyncApi api, Object message, V_2 reply) {
            handle(reply, () -> api.setBool(arg(message, 0), arg(message, 1)));
        }

        static void setString(SharedPreferencesAsyncApi api, Object message, V_2 reply) {
            handle(reply, () -> api.setString(arg(message, 0), arg(message, 1)));
        }

        static void setInt(SharedPreferencesAsyncApi api, Object message, V_2 reply) {
            handle(reply, () -> api.setInt(arg(message, 0), arg(message, 1)));
        }

        static void setDouble(SharedPreferencesAsyncApi api, Object message, V_2 reply) {
            handle(reply, () -> api.setDouble(arg(message, 0), arg(message, 1)));
        }

        static void setStringList(SharedPreferencesAsyncApi api, Object message, V_2 reply) {
            handle(reply, () -> api.setStringList(arg(message, 0), arg(message, 1)));
        }

        static void getBool(SharedPreferencesAsyncApi api, Object message, V_2 reply) {
            // Replies [value], or [null] for a missing key; a type mismatch replies
            // ["ClassCastException", message].
            handle(reply, () -> api.getBool(arg(message, 0)));
        }

        static void getString(SharedPreferencesAsyncApi api, Object message, V_2 reply) {
            handle(reply, () -> api.getString(arg(message, 0)));
        }

        static void getInt(SharedPreferencesAsyncApi api, Object message, V_2 reply) {
            handle(reply, () -> api.getInt(arg(message, 0)));
        }

        static void getDouble(SharedPreferencesAsyncApi api, Object message, V_2 reply) {
            handle(reply, () -> api.getDouble(arg(message, 0)));
        }

        static void getStringList(SharedPreferencesAsyncApi api, Object message, V_2 reply) {
            handle(reply, () -> api.getStringList(arg(message, 0)));
        }

        static void getAll(SharedPreferencesAsyncApi api, Object message, V_2 reply) {
            // Element 0 is the allow list; null lets every key through.
            handle(reply, () -> api.getAll(arg(message, 0)));
        }

        static void getKeys(SharedPreferencesAsyncApi api, Object message, V_2 reply) {
            handle(reply, () -> api.getKeys(arg(message, 0)));
        }

        static void clear(SharedPreferencesAsyncApi api, Object message, V_2 reply) {
            // In SharedPreferencesPlugin this removes exactly what getAll returns for the same
            // allow list.
            handle(reply, () -> api.clear(arg(message, 0)));
        }

        static void remove(SharedPreferencesAsyncApi api, Object message, V_2 reply) {
            handle(reply, () -> api.remove(arg(message, 0)));
        }

        static void containsKey(SharedPreferencesAsyncApi api, Object message, V_2 reply) {
            handle(reply, () -> api.containsKey(arg(message, 0)));
        }
    }
}
