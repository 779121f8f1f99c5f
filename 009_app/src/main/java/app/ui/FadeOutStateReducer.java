/*
 * Counterpart of FadeInStateReducer: it returns a copy of the EditState4 whose AnimState is built
 * from false, the animate flag and the start delay.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class FadeOutStateReducer extends _02pH implements Function1<EditState4, EditState4> {
    public final long startDelay;
    public final boolean animate;

    public FadeOutStateReducer(boolean z, long j) {
        super(1);
        this.animate = z;
        this.startDelay = j;
    }

    @Override
    public final Object invoke(Object obj) {
        return EditState4.copy((EditState4) obj, null, new AnimState(false, this.animate, this.startDelay), 47);
    }
}
