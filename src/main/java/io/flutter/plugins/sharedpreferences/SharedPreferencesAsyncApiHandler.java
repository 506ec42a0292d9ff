/*
 * Forwards b_2 messages to the asynchronous shared-preferences API. The constructor fixes which
 * SharedPreferencesAsyncApi an instance serves and which of its fifteen operations it serves. Each
 * call to b passes the message and reply object unchanged to the matching
 * SharedPreferencesAsyncApi.Companion function. Beyond these two final fields the handler keeps no
 * state, so one instance answers every message for its single operation.
 */
package io.flutter.plugins.sharedpreferences;

import o0.V_2;

import p5.b_2;

final public class SharedPreferencesAsyncApiHandler implements b_2 {
    
    public final SharedPreferencesAsyncApi api;

    /**
     * This numbering is separate from SharedPreferencesApiHandler's, where remove is 0 rather than
     * 13 and there are no typed getters, so an id must match the switch of the class it is given
     * to.
     */
    public final int dispatchId;

    /**
     * Both fields are final and set only here, so an instance's routing cannot change after it is
     * built.
     */
    public SharedPreferencesAsyncApiHandler(final SharedPreferencesAsyncApi api, int dispatchId) {
        this.dispatchId = dispatchId;
        this.api = api;
    }

    @Override
    public final void b(Object message, V_2 binaryReply) {
        // Routes the incoming message to the API call selected by dispatchId.
        switch (dispatchId) {
            // Ids 0 to 4 are the typed setters and ids 5 to 9 are the typed getters, in the same
            // type order: bool, string, int, double, string list. Each getter is therefore its
            // setter's id plus 5, so setInt 2 pairs with getInt 7.
            case 0:
                SharedPreferencesAsyncApi.Companion.setBool(api, message, binaryReply);
                break;
            case 1:
                SharedPreferencesAsyncApi.Companion.setString(api, message, binaryReply);
                break;
            case 2:
                SharedPreferencesAsyncApi.Companion.setInt(api, message, binaryReply);
                break;
            case 3:
                SharedPreferencesAsyncApi.Companion.setDouble(api, message, binaryReply);
                break;
            case 4:
                SharedPreferencesAsyncApi.Companion.setStringList(api, message, binaryReply);
                break;
            case 5:
                SharedPreferencesAsyncApi.Companion.getBool(api, message, binaryReply);
                break;
            case 6:
                SharedPreferencesAsyncApi.Companion.getString(api, message, binaryReply);
                break;
            case 7:
                SharedPreferencesAsyncApi.Companion.getInt(api, message, binaryReply);
                break;
            case 8:
                SharedPreferencesAsyncApi.Companion.getDouble(api, message, binaryReply);
                break;
            case 9:
                SharedPreferencesAsyncApi.Companion.getStringList(api, message, binaryReply);
                break;
            case 10:
                SharedPreferencesAsyncApi.Companion.getAll(api, message, binaryReply);
                break;
            case 11:
                SharedPreferencesAsyncApi.Companion.getKeys(api, message, binaryReply);
                break;
            case 12:
                SharedPreferencesAsyncApi.Companion.clear(api, message, binaryReply);
                break;
            case 13:
                SharedPreferencesAsyncApi.Companion.remove(api, message, binaryReply);
                break;
            // Every id except 0 to 13, negatives included, falls through to containsKey, so an
            // out-of-range id never goes unanswered.
            default:
                SharedPreferencesAsyncApi.Companion.containsKey(api, message, binaryReply);
                break;
        }
    }
}
