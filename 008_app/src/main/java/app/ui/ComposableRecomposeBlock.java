/*
 * Restart lambda that calls ComposeHolder.renderContent again with the same captured theme state
 * and params.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableRecomposeBlock extends Lambda implements Function2<Composer, Integer, Unit> {
    public final ComposeHolder owner;

    public final int changedFlags;

    public final ComposeParams textStyle;

    public final ComposeState themeConfig;

    public ComposableRecomposeBlock(ComposeHolder owner, ComposeState themeConfig, ComposeParams textStyle, int changedFlags) {
        super(2);
        this.owner = owner;
        this.themeConfig = themeConfig;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // ORs 1 into the stored flags before FlagUtils.updateChangedFlags, so stored flags 4 are
        // passed on as 5; the incoming changed argument is ignored.
        this.owner.renderContent(this.themeConfig, this.textStyle, composer, FlagUtils.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
