/*
 * Turns a message List into typed call arguments and a call's outcome into a reply list: [result]
 * on success, or [exception simple name, message] when the call throws any Exception.
 */
package io.flutter.plugins;

import java.util.*;
import java.util.concurrent.*;

import o0.V_2;

// The plugins' message format: a List of arguments in, [result] or [error, message] out.
public final class Replies {

    // Argument i, cast to the type of the parameter that takes it.
    public static <T> T arg(Object message, int i) {
        // The cast is unchecked here, so a wrong type throws ClassCastException where the caller
        // uses the value, inside handle's try.
        return (T) ((List<?>) message).get(i);
    }

    public static void handle(V_2 reply, Callable<Object> call) {
        try {
            reply.a(Arrays.asList(call.call()));
        } catch (Exception e) {
            reply.a(Arrays.asList(e.getClass().getSimpleName(), e.getMessage()));
        }
    }

    public static void handle(V_2 reply, Runnable call) {
        handle(reply, Executors.callable(call));
    }
}
