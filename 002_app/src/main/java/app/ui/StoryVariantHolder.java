/*
 * SkylightItem whose story type is always INTERACTION and whose variant is a new DefaultVariant.
 * Its transform is set to null, and every field is final.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class StoryVariantHolder implements SkylightItem {
    public final Function1<ClickNode, ClickNode> transform;
    public final ActiveStatus storyType;
    public final DefaultVariant variant;

    @Override // app.ui.SkylightItem
    public final ActiveStatus getStoryType() {
        return this.storyType;
    }

    @Override // app.ui.SkylightItem
    public final StoryVariant getVariant() {
        return this.variant;
    }

    public StoryVariantHolder(int i) {
        this.variant = new DefaultVariant(0);
        this.transform = null;
        this.storyType = ActiveStatus.INTERACTION;
    }
}
