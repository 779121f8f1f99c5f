/*
 * Immutable value object holding five flags: whether the bottom panel is showing, a sticker is
 * visible, a floating overlay is active, the text edit panel is showing or the AIGC panel is
 * showing. New instances come from the constructors or from copy, which takes each flag either
 * from the argument or from the source. equals, hashCode and toString all cover the same five
 * fields in the same order.
 */
package app.ui;

public final class GestureExclusionInputs {
    public final boolean bottomPanelShowing;
    public final boolean stickerVisible;
    public final boolean floatingOverlayActive;
    public final boolean textEditPanelShowing;
    public final boolean aigcPanelShowing;

    /**
     * Creates an instance with all five flags false, by way of the int constructor.
     */
    public GestureExclusionInputs() {
        this(0);
    }

    public GestureExclusionInputs(boolean bottomPanelShowing, boolean stickerVisible, boolean floatingOverlayActive, boolean textEditPanelShowing, boolean aigcPanelShowing) {
        this.bottomPanelShowing = bottomPanelShowing;
        this.stickerVisible = stickerVisible;
        this.floatingOverlayActive = floatingOverlayActive;
        this.textEditPanelShowing = textEditPanelShowing;
        this.aigcPanelShowing = aigcPanelShowing;
    }

    /**
     * The int argument is ignored; every flag is set to false.
     */
    public GestureExclusionInputs(int n) {
        this(false, false, false, false, false);
    }

    // Each set bit in mask keeps the value of inputs instead of the given argument
    public static GestureExclusionInputs copy(GestureExclusionInputs inputs, boolean bottomPanelShowing, boolean stickerVisible, boolean floatingOverlayActive, boolean textEditPanelShowing, boolean aigcPanelShowing, int mask) {
        boolean newBottomPanelShowing = (mask & 1) != 0 ? inputs.bottomPanelShowing : bottomPanelShowing;
        boolean newStickerVisible = (mask & 2) != 0 ? inputs.stickerVisible : stickerVisible;
        boolean newFloatingOverlayActive = (mask & 4) != 0 ? inputs.floatingOverlayActive : floatingOverlayActive;
        boolean newTextEditPanelShowing = (mask & 8) != 0 ? inputs.textEditPanelShowing : textEditPanelShowing;
        boolean newAigcPanelShowing = (mask & 16) != 0 ? inputs.aigcPanelShowing : aigcPanelShowing;
        // Dereferencing inputs here makes a null inputs fail with a NullPointerException even when
        // mask is 0 and none of the lines above read it.
        inputs.getClass();
        return new GestureExclusionInputs(newBottomPanelShowing, newStickerVisible, newFloatingOverlayActive, newTextEditPanelShowing, newAigcPanelShowing);
    }

    /**
     * Two instances are equal only when all five flags match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GestureExclusionInputs)) {
            return false;
        }
        GestureExclusionInputs gestureExclusionInputs = (GestureExclusionInputs) obj;
        if (this.bottomPanelShowing != gestureExclusionInputs.bottomPanelShowing) {
            return false;
        }
        if (this.stickerVisible != gestureExclusionInputs.stickerVisible) {
            return false;
        }
        if (this.floatingOverlayActive != gestureExclusionInputs.floatingOverlayActive) {
            return false;
        }
        if (this.textEditPanelShowing != gestureExclusionInputs.textEditPanelShowing) {
            return false;
        }
        return this.aigcPanelShowing == gestureExclusionInputs.aigcPanelShowing;
    }

    /**
     * Folds the five flag hashes with the multiplier 31 in field order, so equal instances always
     * produce equal hashes.
     */
    public final int hashCode() {
        return (((ViewUtils.booleanHash(this.bottomPanelShowing) * 31 + ViewUtils.booleanHash(this.stickerVisible)) * 31 + ViewUtils.booleanHash(this.floatingOverlayActive)) * 31 + ViewUtils.booleanHash(this.textEditPanelShowing)) * 31 + ViewUtils.booleanHash(this.aigcPanelShowing);
    }

    public final String toString() {
        // The builder comes from StringBuilderCache and goes back through release, which also
        // returns the finished string.
        StringBuilder sb = StringBuilderCache.obtain().append("GestureExclusionInputs(bottomPanelShowing=").append(this.bottomPanelShowing);
        sb.append(", stickerVisible=").append(this.stickerVisible);
        sb.append(", floatingOverlayActive=").append(this.floatingOverlayActive);
        sb.append(", textEditPanelShowing=").append(this.textEditPanelShowing);
        sb.append(", aigcPanelShowing=").append(this.aigcPanelShowing);
        sb.append(')');
        return StringBuilderCache.release(sb);
    }
}
