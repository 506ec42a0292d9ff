package io.flutter.plugins.sharedpreferences;

import o0.V_2;

import p5.b_2;

/**
 * Each instance forwards to one SharedPreferencesAsyncApi.Companion method chosen by dispatchId,
 * passing api, message and binaryReply through unchanged; it holds no other state.
 */
final public class SharedPreferencesAsyncApiHandler implements b_2 {
    
    public final SharedPreferencesAsyncApi api;

    public final int dispatchId;

    public SharedPreferencesAsyncApiHandler(final SharedPreferencesAsyncApi api, int dispatchId) {
        this.dispatchId = dispatchId;
        this.api = api;
    }

    @Override
    public final void b(Object message, V_2 binaryReply) {
        // Routes the incoming message to the API call selected by dispatchId.
        switch (dispatchId) {
            // The ids follow no letter order of the target methods, so changing a case number
            // quietly rebinds every handler built with that id.
            case 0:
                SharedPreferencesAsyncApi.Companion.o(api, message, binaryReply);
                break;
            case 1:
                SharedPreferencesAsyncApi.Companion.d(api, message, binaryReply);
                break;
            case 2:
                SharedPreferencesAsyncApi.Companion.n(api, message, binaryReply);
                break;
            case 3:
                SharedPreferencesAsyncApi.Companion.m(api, message, binaryReply);
                break;
            case 4:
                SharedPreferencesAsyncApi.Companion.p(api, message, binaryReply);
                break;
            case 5:
                SharedPreferencesAsyncApi.Companion.e(api, message, binaryReply);
                break;
            case 6:
                SharedPreferencesAsyncApi.Companion.k(api, message, binaryReply);
                break;
            case 7:
                SharedPreferencesAsyncApi.Companion.f(api, message, binaryReply);
                break;
            case 8:
                SharedPreferencesAsyncApi.Companion.c(api, message, binaryReply);
                break;
            case 9:
                SharedPreferencesAsyncApi.Companion.l(api, message, binaryReply);
                break;
            case 10:
                SharedPreferencesAsyncApi.Companion.j(api, message, binaryReply);
                break;
            case 11:
                SharedPreferencesAsyncApi.Companion.g(api, message, binaryReply);
                break;
            case 12:
                SharedPreferencesAsyncApi.Companion.i(api, message, binaryReply);
                break;
            case 13:
                SharedPreferencesAsyncApi.Companion.b(api, message, binaryReply);
                break;
            // Every id except 0 to 13, negatives included, falls through to a, so an out-of-range
            // id never goes unanswered.
            default:
                SharedPreferencesAsyncApi.Companion.a(api, message, binaryReply);
                break;
        }
    }
}
