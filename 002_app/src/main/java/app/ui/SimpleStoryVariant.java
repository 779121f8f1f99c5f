/*
 * SkylightItem that carries the given variant data and always reports SIMPLE_STORY as its story
 * type; both values are fixed when it is constructed.
 */
package app.ui;

public final class SimpleStoryVariant implements SkylightItem {
    public final ActiveStatus storyType;
    public final StoryVariantData variant;

    @Override // app.ui.SkylightItem
    public final ActiveStatus getStoryType() {
        return this.storyType;
    }

    @Override // app.ui.SkylightItem
    public final StoryVariant getVariant() {
        return this.variant;
    }

    public SimpleStoryVariant(StoryVariantData variantData) {
        this.variant = variantData;
        this.storyType = ActiveStatus.SIMPLE_STORY;
    }
}
