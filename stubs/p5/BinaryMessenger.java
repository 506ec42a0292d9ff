// Stands in for the Flutter engine's messenger.
package p5;

import java.util.*;

import o0.V_2;

public class BinaryMessenger {
    private final Map<String, b_2> handlers = new HashMap<>();

    public void setMessageHandler(String channel, b_2 handler) {
        handlers.put(channel, handler);
    }

    public void send(String channel, Object message, V_2 reply) {
        // Calls a handler registered here, unlike Flutter's messenger, whose send goes to Dart; an
        // unregistered channel throws NullPointerException.
        handlers.get(channel).b(message, reply);
    }
}
