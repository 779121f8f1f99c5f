/*
 * Immutable view state holding one flag for whether the beauty panel is shown. Equality, hash and
 * text all derive from that flag alone, so any two states with the same flag compare equal.
 */
package app.ui;

public final class BeautyRenderState implements ViewState {
    public final boolean showPanel;


    /**
     * The no-argument form starts with the panel hidden.
     */
    public BeautyRenderState() {
        this(false);
    }

    public BeautyRenderState(boolean showPanel) {
        this.showPanel = showPanel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BeautyRenderState)) {
            return false;
        }
        BeautyRenderState beautyRenderState = (BeautyRenderState) other;
        return this.showPanel == beautyRenderState.showPanel;
    }

    @Override
    public int hashCode() {
        return ViewUtils.hashBoolean(this.showPanel);
    }

    @Override
    public String toString() {
        StringBuilder append = StringBuilderUtils.obtain().append("IMRecordBeautyRenderState(showPanel=").append(this.showPanel).append(')');
        return StringBuilderUtils.release(append);
    }
}
