// Stands in for the Flutter engine's reply to one message.
package o0;

public interface V_2 {
    void a(Object reply);
}
