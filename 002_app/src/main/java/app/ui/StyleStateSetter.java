/*
 * Reducer for the rich-text edit state that stores the captured style type and icon factory, and
 * sets a new ValueHolder5 wrapping true alongside them in the copy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StyleStateSetter extends LambdaBase implements Function1 {
    public final int style;
    public final Function0<TuxIconParams> iconFactory;

    public StyleStateSetter(int i, Function0<TuxIconParams> function0) {
        super(1);
        this.style = i;
        this.iconFactory = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        return RichTextEditState.copy((RichTextEditState) obj, null, null, null, this.style, this.iconFactory, new ValueHolder5<>(Boolean.TRUE), null, 71);
    }
}
