/*
 * Value-like list item for the customize entry, holding selection plus enable, limit, running and
 * animation flags. equals, hashCode and toString all cover the same five fields, the mutable ones
 * included.
 */
package app.ui;

public final class CustomizeItem implements SelectableItem3 {
    /**
     * Public and mutable; starts false, and deselect() resets it to false.
     */
    public boolean selected = false;
    @Override
    public final boolean isSelected() {
        return selected;
    }
    @Override
    public final void deselect() {
        selected = false;
    }
    @Override
    public final boolean getEnable() {
        return enable;
    }
    public boolean enable;
    public final boolean upToMax;
    public final boolean generateRunning;
    /**
     * Cleared by AnimatedItemViewHolder once its fade-in starts, so the animation plays on the
     * first bind only.
     */
    public boolean needAnimation;

    public CustomizeItem(
            boolean enable,
            boolean upToMax,
            boolean generateRunning,
            boolean needAnimation
    ){
                this.enable = enable;
                this.upToMax = upToMax;
                this.generateRunning = generateRunning;
                this.needAnimation = needAnimation;
        }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomizeItem)) {
            return false;
        }
        CustomizeItem customizeItem = (CustomizeItem) other;
        // Because selected, enable and needAnimation can change, two items equal now may differ
        // after one is deselected or animated.
        if (this.selected != customizeItem.selected) {
            return false;
        }
        if (this.enable != customizeItem.enable) {
            return false;
        }
        if (this.upToMax != customizeItem.upToMax) {
            return false;
        }
        if (this.generateRunning != customizeItem.generateRunning) {
            return false;
        }
        return this.needAnimation == customizeItem.needAnimation;
    }

    @Override
    public final int hashCode() {
        // The usual 31-based mix over the five flags in field order: with each booleanHash result
        // as h, the value is
        // (((h(selected)*31+h(enable))*31+h(upToMax))*31+h(generateRunning))*31+h(needAnimation).
        return (((((((ViewUtils.booleanHash(this.selected) * 31) + ViewUtils.booleanHash(this.enable)) * 31) + ViewUtils.booleanHash(this.upToMax)) * 31) + ViewUtils.booleanHash(this.generateRunning)) * 31) + ViewUtils.booleanHash(this.needAnimation);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("CustomizeItem(selected=").append(this.selected).append(", enable=").append(this.enable).append(", upToMax=").append(this.upToMax).append(", generateRunning=").append(this.generateRunning).append(", needAnimation=").append(this.needAnimation).append(')'));
    }
}
