/*
 * Captures every argument of one BubbleRenderer.Render call: the UI state, the text-input, event
 * and pair callbacks, five plain callbacks and a modifier. The constructor narrows the three
 * wildcard-typed function parameters by cast. invoke then hands all captured values back in
 * constructor order with the given Composer, and returns Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditorComposable extends LambdaBase implements Function2 {
    public final int $$changedBits;
    public final int $$defaultBits;
    public final Function0<Unit> onFifth;
    public final Function0<Unit> onFirst;
    public final Function0<Unit> onFourth;
    public final Function2<String, String, Unit> onPair;
    public final Function0<Unit> onSecond;
    public final Function0<Unit> onThird;
    public final Modifier2 modifier;
    public final ComposerUiState state;
    public final Function1<ComposerUiEvent, Unit> onEvent;
    public final Function1<String, Unit> onInput;

    /**
     * The five Function0 parameters share one type, so the compiler cannot catch two of them
     * swapped at a call site. Each would then land in the wrong slot of BubbleRenderer.Render.
     */
    public EditorComposable(ComposerUiState state, Function1<? super String, Unit> onInput, Function1<? super ComposerUiEvent, Unit> onEvent, Function2<? super String, ? super String, Unit> onPair, Function0<Unit> onFirst, Function0<Unit> onSecond, Function0<Unit> onThird, Function0<Unit> onFourth, Function0<Unit> onFifth, Modifier2 modifier, int changedBits, int defaultBits) {
        super(2);
        this.state = state;
        this.onInput = (Function1<String, Unit>) onInput;
        this.onEvent = (Function1<ComposerUiEvent, Unit>) onEvent;
        this.onPair = (Function2<String, String, Unit>) onPair;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
        this.modifier = modifier;
        this.$$changedBits = changedBits;
        this.$$defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The stored changedBits with bit 0 set, for example 2 becoming 3, goes through
        // FlagUtils.toChangedFlags. defaultBits passes unchanged.
        BubbleRenderer.Render(state, onInput, onEvent, onPair, onFirst, onSecond, onThird, onFourth, onFifth, modifier, composer, FlagUtils.toChangedFlags(this.$$changedBits | 1), this.$$defaultBits);
        return Unit.INSTANCE;
    }
}
