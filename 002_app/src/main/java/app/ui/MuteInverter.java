/*
 * Inverter that returns the negation of its input; isMute does nothing.
 */
package app.ui;

public final class MuteInverter implements Inverter {
    @Override
    public final boolean invert(boolean value) {
        return !value;
    }

    @Override
    public final void isMute() {}
}
