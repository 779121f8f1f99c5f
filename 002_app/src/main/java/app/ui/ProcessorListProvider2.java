/*
 * Builds the seven contact processors in their fixed order, A to G. This is the same chain
 * ContactFilterImpl builds and caches itself when its flag is not negative.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProcessorListProvider2 extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ListFactory.listOf(new ContactProcessor[]{ContactProcessorA.INSTANCE, ContactProcessorB.INSTANCE, ContactProcessorC.INSTANCE, ContactProcessorD.INSTANCE, ContactProcessorE.INSTANCE, ContactProcessorF.INSTANCE, ContactProcessorG.INSTANCE});
    }

    public ProcessorListProvider2() {
        super(0);
    }
}
