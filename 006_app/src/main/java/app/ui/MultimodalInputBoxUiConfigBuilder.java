/*
 * Mutable configuration for the multimodal input box that also acts as its own builder. Fluent
 * methods and getter/setter pairs write the same public fields. The nested input box, bottom
 * toolbar and refer panel configs are edited in place through lambda blocks. build runs validate
 * and returns this same object. The height limits, the full-search icon and the capsule providers
 * stay null until they are set, while the layout style starts at STANDARD and the ancestor clip
 * relax depth starts at 2.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultimodalInputBoxUiConfigBuilder implements Builder<MultimodalInputBoxUiConfigBuilder> {
    /**
     * Must be zero or more, because validate throws IllegalArgumentException for any negative
     * value.
     */
    public int ancestorClipRelaxDepth = 2;
    /**
     * Called with a Context to produce the capsule background drawable, and stays null unless it
     * is set.
     */
    public Function1<? super Context, ? extends Drawable> capsuleBackgroundProvider;
    public Function1<? super Context, ? extends Drawable> capsuleForegroundProvider;
    /**
     * The dp heights are boxed so that null can mean not set, which keeps it distinct from an
     * explicit 0.
     */
    public Integer fullSearchMaxHeightDp;
    public Integer fullSearchMinHeightDp;
    public Integer icResIdBeforeInputInFullSearch;
    /**
     * The nested configs are final and created eagerly, so inputBox, bottomToolbar and referPanel
     * always edit these same instances and never replace them.
     */
    public final InputBoxConfig inputBoxConfig = new InputBoxConfig();
    public LayoutStyleType layoutStyle = LayoutStyleType.STANDARD;
    public Integer maxHeightDp;
    public Integer minHeightDp;
    public final BottomToolbarConfig bottomToolbarConfig = new BottomToolbarConfig();
    public final ReferPanelConfig referPanelConfig = new ReferPanelConfig();

    public final MultimodalInputBoxUiConfigBuilder inputBoxSlotProvider(InputBoxSlotProvider provider) {
        return this;
    }

    public final InputBoxSlotProvider getInputBoxSlotProvider() {
        return null;
    }

    public final void setInputBoxSlotProvider(InputBoxSlotProvider provider) {
    }

    public final MultimodalInputBoxUiConfigBuilder referPanelSlotProvider(ReferPanelSlotProvider provider) {
        return this;
    }

    public final ReferPanelSlotProvider getReferPanelSlotProvider() {
        return null;
    }

    public final void setReferPanelSlotProvider(ReferPanelSlotProvider provider) {
    }

    public final MultimodalInputBoxUiConfigBuilder bottomToolbarSlotProvider(BottomToolbarSlotProvider provider) {
        return this;
    }

    public final BottomToolbarSlotProvider getBottomToolbarSlotProvider() {
        return null;
    }

    public final void setBottomToolbarSlotProvider(BottomToolbarSlotProvider bottomToolbarSlotProvider) {
    }

    @Override
    public MultimodalInputBoxUiConfigBuilder build() {
        validate();
        return this;
    }

    public MultimodalInputBoxUiConfigBuilder validate() {
        // Only the ancestor clip relax depth is checked. For example, -1 throws, while 0 and 2
        // pass.
        if (this.ancestorClipRelaxDepth < 0) {
            StringBuilder sb = StringBuilderPool.obtain();
            sb.append("MultimodalInputBoxUiConfig: ancestorClipRelaxDepth=");
            sb.append(this.ancestorClipRelaxDepth);
            sb.append(" must be >= 0. 0 leaves the host view tree unchanged; typical integrations should keep the default value 2.");
            // The pooled builder is released into a String before the exception is constructed.
            String sb2 = StringBuilderPool.release(sb);
            throw new IllegalArgumentException(sb2.toString());
        }
        return this;
    }

    public final Integer getMinHeightDp() {
        return this.minHeightDp;
    }

    public final void setMinHeightDp(Integer num) {
        this.minHeightDp = num;
    }

    public final Integer getMaxHeightDp() {
        return this.maxHeightDp;
    }

    public final void setMaxHeightDp(Integer num) {
        this.maxHeightDp = num;
    }

    public final Integer getFullSearchMinHeightDp() {
        return this.fullSearchMinHeightDp;
    }

    public final void setFullSearchMinHeightDp(Integer num) {
        this.fullSearchMinHeightDp = num;
    }

    public final Integer getFullSearchMaxHeightDp() {
        return this.fullSearchMaxHeightDp;
    }

    public final void setFullSearchMaxHeightDp(Integer num) {
        this.fullSearchMaxHeightDp = num;
    }

    public final LayoutStyleType getLayoutStyle() {
        return this.layoutStyle;
    }

    public final void setLayoutStyle(LayoutStyleType layoutStyleType) {
        this.layoutStyle = layoutStyleType;
    }

    public final Function1<Context, Drawable> getCapsuleBackgroundProvider() {
        // The cast narrows the stored wildcard function type for callers, and a provider that was
        // never set comes back as null.
        return (Function1<Context, Drawable>) this.capsuleBackgroundProvider;
    }

    public final void setCapsuleBackgroundProvider(Function1<? super Context, ? extends Drawable> function1) {
        this.capsuleBackgroundProvider = function1;
    }

    public final Function1<Context, Drawable> getCapsuleForegroundProvider() {
        return (Function1<Context, Drawable>) this.capsuleForegroundProvider;
    }

    public final void setCapsuleForegroundProvider(Function1<? super Context, ? extends Drawable> function1) {
        this.capsuleForegroundProvider = function1;
    }

    public final int getAncestorClipRelaxDepth() {
        return this.ancestorClipRelaxDepth;
    }

    public final void setAncestorClipRelaxDepth(int i) {
        this.ancestorClipRelaxDepth = i;
    }

    public final Integer getIcResIdBeforeInputInFullSearch() {
        return this.icResIdBeforeInputInFullSearch;
    }

    public final InputBoxConfig getInputBoxConfig() {
        return this.inputBoxConfig;
    }

    public final BottomToolbarConfig getBottomToolbarConfig() {
        return this.bottomToolbarConfig;
    }

    public final ReferPanelConfig getReferPanelConfig() {
        return this.referPanelConfig;
    }

    public final MultimodalInputBoxUiConfigBuilder minHeight(int minHeightDp2) {
        // Boxing makes the field non-null. To return it to unset, call setMinHeightDp(null),
        // because these int-taking fluent methods cannot do that.
        this.minHeightDp = Integer.valueOf(minHeightDp2);
        return this;
    }

    public final MultimodalInputBoxUiConfigBuilder maxHeight(int maxHeightDp2) {
        this.maxHeightDp = Integer.valueOf(maxHeightDp2);
        return this;
    }

    public final MultimodalInputBoxUiConfigBuilder fullSearchMinHeight(int minHeightDp2) {
        this.fullSearchMinHeightDp = Integer.valueOf(minHeightDp2);
        return this;
    }

    public final MultimodalInputBoxUiConfigBuilder fullSearchMaxHeight(int maxHeightDp2) {
        this.fullSearchMaxHeightDp = Integer.valueOf(maxHeightDp2);
        return this;
    }

    public final MultimodalInputBoxUiConfigBuilder layoutStyle(LayoutStyleType layoutStyle2) {
        this.layoutStyle = layoutStyle2;
        return this;
    }

    public final MultimodalInputBoxUiConfigBuilder capsuleBackground(Function1<? super Context, ? extends Drawable> provider) {
        this.capsuleBackgroundProvider = provider;
        return this;
    }

    public final MultimodalInputBoxUiConfigBuilder capsuleForeground(Function1<? super Context, ? extends Drawable> provider) {
        this.capsuleForegroundProvider = provider;
        return this;
    }

    public final MultimodalInputBoxUiConfigBuilder ancestorClipRelaxDepth(int depthFromRoot) {
        // No range check happens here, so a negative depth is rejected only later, by validate or
        // build.
        this.ancestorClipRelaxDepth = depthFromRoot;
        return this;
    }

    public final MultimodalInputBoxUiConfigBuilder icBeforeInputFullSearch(int resId) {
        this.icResIdBeforeInputInFullSearch = Integer.valueOf(resId);
        return this;
    }

    public final MultimodalInputBoxUiConfigBuilder inputBox(Function1<? super InputBoxConfig, Unit> block) {
        // The block runs at once against the shared inputBoxConfig, so repeated calls add their
        // changes to one object. A null block throws NullPointerException when it is invoked.
        block.invoke(this.inputBoxConfig);
        return this;
    }

    public final MultimodalInputBoxUiConfigBuilder bottomToolbar(Function1<? super BottomToolbarConfig, Unit> block) {
        // Follows the same in-place pattern as inputBox, applied to bottomToolbarConfig.
        block.invoke(this.bottomToolbarConfig);
        return this;
    }

    public final MultimodalInputBoxUiConfigBuilder referPanel(Function1<? super ReferPanelConfig, Unit> block) {
        // Follows the same in-place pattern as inputBox, applied to referPanelConfig.
        block.invoke(this.referPanelConfig);
        return this;
    }
}
