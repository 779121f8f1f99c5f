/*
 * Composable content lambda for a slider. It passes the captured value, the converted flags, the
 * current Composer and the captured function to RemixSkillComposables.slider.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SliderContent extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final Function0<Unit> function;
    public final float value;
    public final int flags;

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        Function0<Unit> function = this.function;
        // The arguments go in a different order from the other content lambdas here, with the
        // Composer before the function. The flags still have their lowest bit set before
        // conversion.
        RemixSkillComposables.slider(this.value, FlagUtils.changedFlags(this.flags | 1), composer, function);
        return Unit.INSTANCE;
    }

    public SliderContent(float value, int flags, Function0 function) {
        super(2);
        this.function = function;
        this.value = value;
        this.flags = flags;
    }
}
