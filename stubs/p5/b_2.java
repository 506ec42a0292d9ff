// Stands in for the Flutter engine's handler of one channel.
package p5;

import o0.V_2;

public interface b_2 {
    void b(Object message, V_2 reply);
}
