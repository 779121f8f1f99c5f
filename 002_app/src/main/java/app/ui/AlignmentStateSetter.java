/*
 * Reducer for the rich-text edit state that puts in a new currentTextAlignment pair made of the
 * alignment and index captured at construction.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class AlignmentStateSetter extends LambdaBase implements Function1 {
    public final int alignment;
    public final int index;

    public AlignmentStateSetter(int i, int i2) {
        super(1);
        this.alignment = i;
        this.index = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        return RichTextEditState.copy((RichTextEditState) obj, null, null, null, 0, null, null, new Pair(Integer.valueOf(this.alignment), Integer.valueOf(this.index)), 63);
    }
}
