/*
 * Replays the static PanelRenderer.render with the captured enabled flag, label, selected flag and
 * content, the composer passed to invoke, and changedBits with its lowest bit set; unlike
 * ContentDelegate it holds no owner object.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final boolean enabled;
    public final String label;
    public final boolean selected;
    public final Function2<Composer, Integer, Unit> content;
    public final int changedBits;

    @Override
    public final Unit invoke(Composer o, Integer changed) {
        Composer composer = (Composer) o;
        ((Number) changed).intValue();

        // The Integer argument is ignored, so each replay passes the same flags: changedBits 6
        // becomes 7.
        PanelRenderer.render(
            this.enabled,
            this.label,
            this.selected,
            this.content,
            composer,
            this.changedBits | 1
        );

        return Unit.INSTANCE;
    }

    public ContentWrapper(boolean enabled, String label, boolean selected, Function2<? super Composer, ? super Integer, Unit> content, int changedBits) {
        super(2);
        this.enabled = enabled;
        this.label = label;
        this.selected = selected;
        this.content = (Function2<Composer, Integer, Unit>) content;
        this.changedBits = changedBits;
    }
}
