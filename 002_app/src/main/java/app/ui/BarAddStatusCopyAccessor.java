/*
 * A second property reference to BoardState's integer barAddStatus, shared through INSTANCE; get
 * casts the receiver to BoardState and returns the boxed field.
 */
package app.ui;

public final class BarAddStatusCopyAccessor extends PropertyReference {
    public static final BarAddStatusCopyAccessor INSTANCE = new BarAddStatusCopyAccessor();

    public BarAddStatusCopyAccessor() {
        super(BoardState.class, "barAddStatus", "getBarAddStatus()I", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((BoardState)receiver).barAddStatus;
    }
}
