/*
 * Singleton CameoState shown as "Uninitialized". Equality is by class, the hash is a fixed
 * constant, and the index comes from CameoStateUtils; ViewStateObserver launches no status
 * observation for this state.
 */
package app.ui;

public final class UninitializedState implements CameoState {
    public static final UninitializedState INSTANCE = new UninitializedState();

    @Override
    public final int getStateIndex() {
        return CameoStateUtils.indexOf(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof UninitializedState) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -478630693;
    }

    @Override
    public final String toString() {
        return "Uninitialized";
    }
}
