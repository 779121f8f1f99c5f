/*
 * Returns a copy of a mention view state or mention list state with one float field replaced by
 * the stored value; the variant picks which state type the argument is cast to, and any other
 * variant returns null.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.MentionListState;
import app.ui.MentionViewState;

import kotlin.jvm.functions.Function1;

public class FloatFieldUpdater extends LambdaBase implements Function1 {
    public final int variant;
    public float value;

    public FloatFieldUpdater(float f, int i) {
        super(1);
        this.variant = i;
        this.value = f;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return MentionViewState.copyWith((MentionViewState) obj, null, null, null, null, this.value, 31);
            case 1:
                return MentionListState.copyWith((MentionListState) obj, null, null, null, null, this.value, 31);
            default:
                return null;
        }
    }
}
