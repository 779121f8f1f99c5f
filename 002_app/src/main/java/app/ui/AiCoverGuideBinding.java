/*
 * Wraps a presenter as a two-argument Kotlin function. Code that expects a Function2 of two
 * callbacks can pass them through to the presenter's registerAiCoverGuide and get Unit back.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AiCoverGuideBinding extends FunctionReferenceBase implements Function2<Function0<Unit>, Function0<Unit>, Unit> {

    public AiCoverGuideBinding(ImageAlbumEditPresenter presenter) {
        // The arity 2, receiver class, name and JVM signature given here describe the bound method
        // and must stay in step with invoke.
        super(2, presenter, ImageAlbumEditPresenter.class, "registerAiCoverGuide", "registerAiCoverGuide(Lkotlin/jvm/functions/Function0;Lkotlin/jvm/functions/Function0;)V", 0);
    }

    @Override
    public final Unit invoke(Function0<Unit> firstCallback, Function0<Unit> secondCallback) {
        ((ImageAlbumEditPresenter) this.receiver).registerAiCoverGuide(firstCallback, secondCallback);
        return Unit.INSTANCE;
    }
}
