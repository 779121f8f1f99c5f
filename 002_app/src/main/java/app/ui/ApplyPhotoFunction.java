/*
 * Adapts a two-argument Kotlin function call into EditorController.applyPhoto, passing on the
 * captured animate flag and controller with the Composer received at call time.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import editor.EditorController;

public final class ApplyPhotoFunction extends LambdaBase implements Function2 {
    public final boolean $animate;
    public final EditorController $processor;
    public final int $token;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The second argument is unboxed and dropped. The flags passed on are computeChanged
        // applied to $token with bit 0 forced on, so a token of 4 is passed as 5.
        this.$processor.applyPhoto(this.$animate, composer, ChangedFlags.computeChanged(this.$token | 1));
        return Unit.INSTANCE;
    }

    public ApplyPhotoFunction(EditorController controller, boolean animate, int token) {
        super(2);
        this.$processor = controller;
        this.$animate = animate;
        this.$token = token;
    }

}
