/*
 * Immutable view state recording whether the front flash panel is shown. Equals, hashCode and
 * toString all use only that flag.
 */
package app.ui;

public final class FrontFlashPanelState2 implements ViewState {
    public final boolean show;

    public FrontFlashPanelState2(boolean z) {
        this.show = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrontFlashPanelState2)) {
            return false;
        }
        FrontFlashPanelState2 other = (FrontFlashPanelState2) obj;
        return this.show == other.show;
    }

    @Override
    public int hashCode() {
        return ViewUtils.hashBoolean(show);
    }

    @Override
    public String toString() {
        // Prints as FrontFlashPanelState(show=...), without the trailing 2 of the class name.
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("FrontFlashPanelState(show=");
        sb.append(show);
        sb.append(')');
        return StringBuilderUtils.release(sb);
    }
}
