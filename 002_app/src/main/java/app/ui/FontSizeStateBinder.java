/*
 * State reducer that copies a RichTextEditState with the stored RichTextDsl, wrapped in a new
 * ValueHolder5, as the second copy argument.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FontSizeStateBinder extends LambdaBase implements Function1 {

    public final RichTextDsl state;

    public FontSizeStateBinder(RichTextDsl state) {
        super(1);
        this.state = state;
    }

    @Override
    public final Object invoke(Object state2) {
        // The parameter state2 is the state being reduced; the field state is the captured DSL.
        RichTextEditState copy = RichTextEditState.copy(
                (RichTextEditState) state2,
                null,
                new ValueHolder5(state),
                null,
                0,
                null,
                null,
                null,
                125
        );
        return copy;
    }
}
