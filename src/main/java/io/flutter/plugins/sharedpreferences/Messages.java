/*
 * Declares the prefix-filtered preference store and routes its channels to it. setUp registers one
 * handler per name in calls, on channel "SharedPreferencesApi." plus the name, each built from the
 * api and the name's index. The static adapters read arguments by position from the message List
 * and reply through Replies.handle, so a call that throws still gets an error reply.
 */
package io.flutter.plugins.sharedpreferences;

import static io.flutter.plugins.Replies.*;

import java.util.*;

import o0.V_2;

import p5.BinaryMessenger;

public final class Messages {

    public interface SharedPreferencesApi {
        Boolean remove(String key);
        Boolean setBool(String key, Boolean value);
        Boolean setString(String key, String value);
        Boolean setInt(String key, Long value);
        Boolean setDouble(String key, Double value);
        Boolean setStringList(String key, List<String> value);
        /**
         * In SharedPreferencesPlugin a key must start with prefix and, unless allowList is null,
         * also appear in allowList.
         */
        Boolean clear(String prefix, List<String> allowList);
        Map<String, Object> getAll(String prefix, List<String> allowList);
        Boolean containsKey(String key);

        static void remove(SharedPreferencesApi api, Object message, V_2 reply) {
            handle(reply, () -> api.remove(arg(message, 0)));
        }

        /**
         * Element 0 is always the key and element 1 the value, matching the parameter order.
         */
        static void setBool(SharedPreferencesApi api, Object message, V_2 reply) {
            handle(reply, () -> api.setBool(arg(message, 0), arg(message, 1)));
        }

        static void setString(SharedPreferencesApi api, Object message, V_2 reply) {
            handle(reply, () -> api.setString(arg(message, 0), arg(message, 1)));
        }

        static void setInt(SharedPreferencesApi api, Object message, V_2 reply) {
            handle(reply, () -> api.setInt(arg(message, 0), arg(message, 1)));
        }

        static void setDouble(SharedPreferencesApi api, Object message, V_2 reply) {
            handle(reply, () -> api.setDouble(arg(message, 0), arg(message, 1)));
        }

        static void setStringList(SharedPreferencesApi api, Object message, V_2 reply) {
            handle(reply, () -> api.setStringList(arg(message, 0), arg(message, 1)));
        }

        static void clear(SharedPreferencesApi api, Object message, V_2 reply) {
            handle(reply, () -> api.clear(arg(message, 0), arg(message, 1)));
        }

        /**
         * A null allowList in the message passes through as null.
         */
        static void getAll(SharedPreferencesApi api, Object message, V_2 reply) {
            handle(reply, () -> api.getAll(arg(message, 0), arg(message, 1)));
        }

        static void containsKey(SharedPreferencesApi api, Object message, V_2 reply) {
            handle(reply, () -> api.containsKey(arg(message, 0)));
        }

        static void setUp(BinaryMessenger messenger, SharedPreferencesApi api) {
            // A handler knows only the api and k, so reordering this array changes which index
            // serves which channel.
            String[] calls = {"remove", "setBool", "setString", "setInt", "setDouble",
                "setStringList", "clear", "getAll", "containsKey"};
            for (int k = 0; k < calls.length; k++) {
                messenger.setMessageHandler("SharedPreferencesApi." + calls[k],
                    new SharedPreferencesApiHandler(api, k));
            }
        }
    }
}
