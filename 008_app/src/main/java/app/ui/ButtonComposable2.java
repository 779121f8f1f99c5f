/*
 * Stores the icon, text, click handler and size for TabComposables.Button. That call is repeated
 * whenever invoke receives a Composer, and Unit.INSTANCE is returned.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonComposable2 extends LambdaBase implements Function2 {
    public final int $$changedBits;
    public final int $$defaultBits;
    public final CellImage icon;
    public final Function0<Unit> onClick;
    public final float size;
    public final String text;

    public ButtonComposable2(CellImage icon, String text, Function0<Unit> onClick, float size, int changedBits, int defaultBits) {
        super(2);
        this.icon = icon;
        this.text = text;
        this.onClick = onClick;
        this.size = size;
        this.$$changedBits = changedBits;
        this.$$defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Flags come from the stored changedBits rather than the second argument. The lowest bit
        // is set first, so 0 becomes 1, then FlagUtils.toChangedFlags converts it; defaultBits is
        // forwarded as is.
        TabComposables.Button(icon, text, onClick, size, composer, FlagUtils.toChangedFlags(this.$$changedBits | 1), this.$$defaultBits);
        return Unit.INSTANCE;
    }
}
