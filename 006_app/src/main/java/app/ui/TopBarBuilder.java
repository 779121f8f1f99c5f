/*
 * Collects top bar settings: back and AI-create click callbacks, whether the cast button is
 * visible, and a raw icon id for the create button. build returns this same instance.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TopBarBuilder implements Builder<TopBarBuilder> {
    /**
     * Defaults to true, unlike the other fields, which start null or 0.
     */
    public boolean castButtonVisible = true;
    public Function0<Unit> onClickAICreate;
    public Function0<Unit> onClickBack;
    public int createIconRawId;

    @Override
    public Builder build() {
        buildSelf();
        return this;
    }
    public final Function0<Unit> getOnClickAICreate() { return this.onClickAICreate; }
    public final void setOnClickAICreate(Function0<Unit> function) {
        this.onClickAICreate = function;
    }
    public final Function0<Unit> getOnClickBack() {
        return this.onClickBack;
    }
    public final void setOnClickBack(Function0<Unit> function) {
        this.onClickBack = function;
    }
    public final boolean isCastButtonVisible() {
        return this.castButtonVisible;
    }
    /**
     * The update methods write the same fields as the fluent set methods below but return nothing.
     * For these two fields, set is the chaining form.
     */
    public final void updateCastButtonVisible(boolean z) {
        this.castButtonVisible = z;
    }
    public final int getCreateIconRawId() {
        return this.createIconRawId;
    }
    public final void updateCreateIconRawId(int i) {
        this.createIconRawId = i;
    }
    public final TopBarBuilder onClickAICreate(Function0<Unit> function) {
        this.onClickAICreate = function;
        return this;
    }
    public final TopBarBuilder onClickBack(Function0<Unit> function) {
        this.onClickBack = function;
        return this;
    }
    public final TopBarBuilder setCastButtonVisible(boolean z) {
        this.castButtonVisible = z;
        return this;
    }
    public final TopBarBuilder setCreateIconRawId(int i) {
        this.createIconRawId = i;
        return this;
    }

    public TopBarBuilder buildSelf() {
        return this;
    }
}
