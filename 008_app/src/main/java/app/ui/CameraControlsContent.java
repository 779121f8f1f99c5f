package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-enters CameraSheet.show with the density, flag word and dismiss callback captured at
 * construction, so that sheet can be drawn again with the same inputs.
 */
public final class CameraControlsContent extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final float $density;
    public final int $totalMaxColumns;
    public final Function0<Unit> onDismiss;

    /**
     * Constructor order is density, flag word, callback, while fields are assigned callback first.
     */
    public CameraControlsContent(float f, int i, Function0<Unit> function0) {
        super(2);
        this.onDismiss = function0;
        this.$density = f;
        this.$totalMaxColumns = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The int argument is ignored; the stored flag word, with bit 0 set through
     * updateChangedFlags, is passed instead.
     */
    public final void invoke(Composer composer, int i) {
        Function0<Unit> function0 = this.onDismiss;
        CameraSheet.show(this.$density, RecomposeScopeImplKt.updateChangedFlags(this.$totalMaxColumns | 1), composer, function0);
    }
}
