/*
 * A property reference to BoardState's integer barAddStatus, shared through INSTANCE; get casts
 * the receiver to BoardState and reads the field directly.
 */
package app.ui;

public final class BarAddStatusAccessor extends PropertyReference {
    public static final BarAddStatusAccessor INSTANCE = new BarAddStatusAccessor();

    public BarAddStatusAccessor() {
        super(BoardState.class, "barAddStatus", "getBarAddStatus()I", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((BoardState)receiver).barAddStatus;
    }
}
