/*
 * Draws nothing; the mask check and the isSkipping check are nested, so skipToGroupEnd runs only
 * when the Integer masked with 0xb is 2, as for 2 or 6, and the composer is skipping.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContentC extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public EmptyContentC() {
        super(2);
    }

    @Override
    public final Unit invoke(Composer o, Integer changed) {
        Composer composer = (Composer) o;

        if ((((Number) changed).intValue() & 0xb) == 2) {
            if (composer.isSkipping()) {
                composer.skipToGroupEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
