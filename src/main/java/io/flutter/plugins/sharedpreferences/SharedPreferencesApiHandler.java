/*
 * Adapts a Messages.SharedPreferencesApi to the b_2 handler shape: each instance pairs the API
 * with a fixed dispatchId, and b passes every message and its reply object to the single static
 * Messages call that id selects, so one instance serves one operation.
 */
package io.flutter.plugins.sharedpreferences;

import o0.V_2;

import p5.b_2;

public final class SharedPreferencesApiHandler implements b_2 {
    /**
     * Set once at construction, this value uses this class's own numbering (remove is 0), which
     * differs from the asynchronous handler's numbering.
     */
    public final int dispatchId;

    public final Messages.SharedPreferencesApi api;

    public SharedPreferencesApiHandler(final Messages.SharedPreferencesApi api, int dispatchId) {
        this.dispatchId = dispatchId;
        this.api = api;
    }

    @Override
    public final void b(Object message, V_2 binaryReply) {
        // Routes the incoming message to the API call selected by dispatchId.
        switch (dispatchId) {
            case 0:
                Messages.SharedPreferencesApi.remove(api, message, binaryReply);
                break;
            case 1:
                Messages.SharedPreferencesApi.setBool(api, message, binaryReply);
                break;
            case 2:
                Messages.SharedPreferencesApi.setString(api, message, binaryReply);
                break;
            case 3:
                Messages.SharedPreferencesApi.setInt(api, message, binaryReply);
                break;
            case 4:
                Messages.SharedPreferencesApi.setDouble(api, message, binaryReply);
                break;
            case 5:
                Messages.SharedPreferencesApi.setStringList(api, message, binaryReply);
                break;
            case 6:
                Messages.SharedPreferencesApi.clear(api, message, binaryReply);
                break;
            case 7:
                Messages.SharedPreferencesApi.getAll(api, message, binaryReply);
                break;
            // Any id outside 0 to 7, negatives included, lands here, so containsKey also answers
            // an id that is out of range.
            default:
                Messages.SharedPreferencesApi.containsKey(api, message, binaryReply);
                break;
        }
    }
}
