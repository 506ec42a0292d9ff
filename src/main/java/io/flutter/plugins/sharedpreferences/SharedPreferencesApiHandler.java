package io.flutter.plugins.sharedpreferences;

import o0.V_2;

import p5.b_2;

/**
 * Each instance forwards to exactly one Messages.SharedPreferencesApi method, fixed by dispatchId
 * at construction; the fields are final, so the choice never changes.
 */
public final class SharedPreferencesApiHandler implements b_2 {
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
            // Ids map to methods in no name order, so renumbering a case silently moves an already
            // registered handler to a different call.
            case 0:
                Messages.SharedPreferencesApi.b(api, message, binaryReply);
                break;
            case 1:
                Messages.SharedPreferencesApi.e(api, message, binaryReply);
                break;
            case 2:
                Messages.SharedPreferencesApi.a(api, message, binaryReply);
                break;
            case 3:
                Messages.SharedPreferencesApi.i(api, message, binaryReply);
                break;
            case 4:
                Messages.SharedPreferencesApi.c(api, message, binaryReply);
                break;
            case 5:
                Messages.SharedPreferencesApi.g(api, message, binaryReply);
                break;
            case 6:
                Messages.SharedPreferencesApi.h(api, message, binaryReply);
                break;
            case 7:
                Messages.SharedPreferencesApi.f(api, message, binaryReply);
                break;
            // Any id outside 0 to 7, negatives included, ends up here, so an unexpected id still
            // reaches a call rather than being dropped.
            default:
                Messages.SharedPreferencesApi.d(api, message, binaryReply);
                break;
        }
    }
}
