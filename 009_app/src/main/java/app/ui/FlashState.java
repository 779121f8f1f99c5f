/*
 * Immutable view state carrying whether flash is on. Two states are equal exactly when their flags
 * match, and the hash and text come from that same flag.
 */
package app.ui;

public final class FlashState implements ViewState {

    public final boolean enabled;

    public FlashState(boolean enable) {
        this.enabled = enable;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlashState)) {
            return false;
        }
        FlashState other = (FlashState) obj;
        return this.enabled == other.enabled;
    }

    @Override
    public int hashCode() {
        return ViewUtils.hashBoolean(this.enabled);
    }

    @Override
    public String toString() {
        // The text uses the label enable=, which differs from the field name.
        StringBuilder builder = StringBuilderUtils.obtain().append("FlashState(enable=").append(this.enabled).append(')');
        return StringBuilderUtils.release(builder);
    }


}
