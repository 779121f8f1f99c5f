/*
 * Singleton CameoState shown as "Empty". Equality is by type, hashCode is a fixed constant, and
 * the state index comes from CameoStateUtils.
 */
package app.ui;

public final class EmptyState15 implements CameoState {
    public static final EmptyState15 INSTANCE = new EmptyState15();

    @Override
    public final int getStateIndex() {
        return CameoStateUtils.indexOf(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any EmptyState15 instance compares equal, so a second instance still matches INSTANCE.
        return !(obj instanceof EmptyState15) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -1049050227;
    }

    @Override
    public final String toString() {
        return "Empty";
    }
}
