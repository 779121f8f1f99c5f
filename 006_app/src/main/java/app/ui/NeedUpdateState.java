/*
 * Singleton CameoState shown as "NeedUpdate". Any two instances are equal, the hash is a fixed
 * constant, and the index is looked up through CameoStateUtils.
 */
package app.ui;

public final class NeedUpdateState implements CameoState {
    public static final NeedUpdateState INSTANCE = new NeedUpdateState();

    @Override
    public final int getStateIndex() {
        return CameoStateUtils.indexOf(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The type check alone decides equality, since the class has no fields.
        return !(obj instanceof NeedUpdateState) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 326110911;
    }

    @Override
    public final String toString() {
        return "NeedUpdate";
    }
}
