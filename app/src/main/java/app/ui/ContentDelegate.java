/*
 * Replays a render call on a captured ContentRenderer: invoke ignores its Integer argument and
 * calls owner.render with the stored enabled flag, label, selected flag and content, the composer
 * it was given, and changedBits with its lowest bit set.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentDelegate extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final ContentRenderer owner;
    public final boolean enabled;
    public final String label;
    public final boolean selected;
    public final Function2<Composer, Integer, Unit> content;
    public final int changedBits;

    @Override
    public final Unit invoke(Composer o, Integer changed) {
        Composer composer = (Composer) o;
        ((Number) changed).intValue();
        ContentRenderer renderer = this.owner;

        boolean enabled = this.enabled;
        String label = this.label;
        boolean selected = this.selected;
        Function2 content = this.content;

        // Setting the lowest bit means a stored changedBits of 0 reaches render as 1 on every
        // replay.
        renderer.render(enabled, label, selected, content, composer, this.changedBits | 1);

        return Unit.INSTANCE;
    }

    public ContentDelegate(ContentRenderer contentRenderer, boolean enabled, String label, boolean selected, Function2<? super Composer, ? super Integer, Unit> content, int changedBits) {
        super(2);
        this.owner = contentRenderer;
        this.enabled = enabled;
        this.label = label;
        this.selected = selected;
        this.content = (Function2<Composer, Integer, Unit>) content;
        this.changedBits = changedBits;
    }
}
