/*
 * Collects the settings for a creator panel: two click callbacks and the creatorMode and
 * enableCreatePost flags. Each value can be written either through a void set method or through a
 * same-named fluent method that returns the builder for chaining. build hands back this same
 * instance, so the caller reads the result through the getters.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreatorPanelBuilder implements Builder<CreatorPanelBuilder> {
    public Function0<Unit> onClickCreatePost;
    public Function0<Unit> onClickDeleteCameo;
    /**
     * Both flags start false and stay false unless a setter or fluent method is called.
     */
    public boolean creatorMode;
    public boolean enableCreatePost;

    /**
     * build calls buildSelf, which only returns this, and then returns the builder itself. A
     * setter called after build still changes what build returned.
     */
    @Override
    public Builder build() {
        buildSelf();
        return this;
    }

    public final Function0<Unit> getOnClickCreatePost() { return this.onClickCreatePost; }
    public final void setOnClickCreatePost(Function0<Unit> function) {
        this.onClickCreatePost = function;
    }
    public final Function0<Unit> getOnClickDeleteCameo() { return this.onClickDeleteCameo; }
    public final void setOnClickDeleteCameo(Function0<Unit> function) {
        this.onClickDeleteCameo = function;
    }
    public final boolean isCreatorMode() {
        return this.creatorMode;
    }
    public final void setCreatorMode(boolean z) {
        this.creatorMode = z;
    }
    public final boolean getEnableCreatePost() {
        return this.enableCreatePost;
    }
    public final void setEnableCreatePost(boolean z) {
        this.enableCreatePost = z;
    }
    /**
     * The fluent methods write the same fields as the set methods, so mixing the two styles on one
     * builder is fine; the last write wins.
     */
    public final CreatorPanelBuilder onClickCreatePost(Function0<Unit> function) {
        this.onClickCreatePost = function;
        return this;
    }
    public final CreatorPanelBuilder onClickDeleteCameo(Function0<Unit> function) {
        this.onClickDeleteCameo = function;
        return this;
    }
    public final CreatorPanelBuilder isCreatorMode(boolean z) {
        this.creatorMode = z;
        return this;
    }
    public final CreatorPanelBuilder enableCreatePost(boolean z) {
        this.enableCreatePost = z;
        return this;
    }

    public CreatorPanelBuilder buildSelf() {
        return this;
    }
}
