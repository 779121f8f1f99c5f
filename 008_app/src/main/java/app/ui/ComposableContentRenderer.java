/*
 * Composable body that, unless recomposition can be skipped, runs ActionRunner.run inside a
 * replaceable group keyed by the theme state's groupKey. It builds a ComposeInput from the
 * captured ComposeState and passes it with the ComposeParams fields and a size in pixels.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentRenderer extends Lambda implements Function2<Composer, Integer, Unit> {
    public final DensityScope sessionConfig;

    public final ComposeParams composeParams;

    public final ComposeHolder stateHolder;

    public final ComposeState themeConfig;

    public ComposableContentRenderer(ComposeState themeConfig, ComposeParams composeParams, DensityScope sessionConfig, ComposeHolder stateHolder) {
        super(2);
        this.themeConfig = themeConfig;
        this.composeParams = composeParams;
        this.sessionConfig = sessionConfig;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Skips only when the low two bits of changed equal 2 and the composer also reports it may
        // skip. For example, changed 6 gives 6 & 3 = 2 and may skip, while changed 1 always runs
        // the body.
        if ((changed & 3) == 2 && composer.shouldSkip()) {
            composer.skipCurrentGroup();
        } else {
            composer.startReplaceableGroup(-1885755653, this.themeConfig.groupKey);
            ComposeState state = this.themeConfig;
            ComposeInput input = new ComposeInput(state.text, state.id, state.label, state.icon);
            ComposeParams params = this.composeParams;
            // The size argument is the current int value of stateHolder.stateFlow, converted by
            // sessionConfig.dpToPx on each run of the body.
            ActionRunner.run(null, input, params.scope, params.state, params.handler, params.callback, params.themeStyle,
                    params.key, params.styles, params.flags, params.extras,
                    this.sessionConfig.dpToPx(((Number) ((ObservableState) this.stateHolder.stateFlow).getValue()).intValue()),
                    composer, 1224736832, 0, 1);
            // Closes the group opened above; both branches must keep start and end calls paired.
            composer.endReplaceableGroup();
        }

        return Unit.INSTANCE;
    }
}
