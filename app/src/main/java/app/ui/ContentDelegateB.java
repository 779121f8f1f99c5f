/*
 * Replays TitleRenderer.render on the captured owner whenever invoked as a Function2; the incoming
 * Integer is read but unused, and the stored label, click action and enabled flag are forwarded
 * with the given composer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentDelegateB extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final TitleRenderer owner;
    public final String label;
    public final boolean enabled;
    public final Function0<Unit> onClick;
    public final int changedBits;

    @Override
    public final Unit invoke(Composer o, Integer changed) {
        Composer composer = (Composer) o;
        ((Number) changed).intValue();

        TitleRenderer renderer = this.owner;

        String label = this.label;
        boolean enabled = this.enabled;
        Function0<Unit> onClick = this.onClick;

        // render takes the flag word first and the composer second, unlike ContentDelegate;
        // changedBits 2 arrives as 3.
        renderer.render(this.changedBits | 1, composer, label, onClick, enabled);

        return Unit.INSTANCE;
    }

    public ContentDelegateB(TitleRenderer renderer, String label, boolean enabled, Function0<Unit> onClick, int changedBits) {
        super(2);
        this.owner = renderer;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }
}
