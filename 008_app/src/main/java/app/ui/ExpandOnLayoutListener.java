/*
 * Reacts to a text layout result by requesting the EXPANDED panel state when the laid-out text has
 * more than two lines.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExpandOnLayoutListener extends LambdaBase implements Function1<LayoutResult, Unit> {
    /**
     * Captured once at construction. While it is false, every layout with three or more lines
     * repeats the EXPANDED request.
     */
    public final boolean alreadyExpanded;
    public final Function1<ComposerPanelState, Unit> onStateChange;

    @SuppressWarnings("unchecked")
    public ExpandOnLayoutListener(boolean z, Function1<? super ComposerPanelState, Unit> function1) {
        super(1);
        this.alreadyExpanded = z;
        this.onStateChange = (Function1<ComposerPanelState, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // expand once the text wraps beyond two lines
        if (!this.alreadyExpanded && ((LayoutResult) obj).multiParagraph.lineCount > 2) {
            this.onStateChange.invoke(ComposerPanelState.EXPANDED);
        }
        return Unit.INSTANCE;
    }
}
