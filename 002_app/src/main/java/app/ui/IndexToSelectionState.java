/*
 * State reducer that ignores the current state and always yields a new ParagraphSelectionState
 * holding the index captured at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IndexToSelectionState extends LambdaBase implements Function1 {
    public final int index;

    public IndexToSelectionState(int requested) {
        super(1);
        this.index = requested;
    }

    @Override
    public final Object invoke(Object arg1) {
        return new ParagraphSelectionState(this.index);
    }
}
