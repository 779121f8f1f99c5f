/*
 * Maps a raw integer to the first CheckoutState2 whose raw value matches, using a linear scan over
 * values(). It returns null when no state matches.
 */
package app.ui;

public final class OrderStatusResolver {
    public static CheckoutState2 fromRawValue(int value) {
        CheckoutState2 state = null;
        CheckoutState2[] states = CheckoutState2.values();
        int len = states.length;
        int i = 0;
        while (i < len) {
            CheckoutState2 next = states[i];
            if (next.getRawValue() == value) {
                state = next;
                break;
            }
            i++;
        }
        return state;
    }
}
