/*
 * Holds every argument needed to call ItemRenderer.render on a captured owner and replays that
 * call when invoked as a Function2 of a Composer and an Integer. The Integer is read and then
 * ignored. Each replay uses the stored changedBits with its lowest bit set, the stored
 * defaultBits, and the composer supplied to invoke. Field values are fixed at construction, so
 * each replay sends the same icon, text, flags and callbacks.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParameterizedContent extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final ItemRenderer owner;

    /**
     * icon is typed Object and forwarded as is, with no check here.
     */
    public final Object icon;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final String tag;
    public final boolean selected;
    public final boolean checked;
    public final boolean focused;
    public final boolean clipped;
    public final boolean expanded;
    public final Function2<Composer, Integer, Unit> leadingContent;
    public final Function2<Composer, Integer, Unit> trailingContent;
    public final Function0<Unit> onDismiss;

    /**
     * Flag words for render; only changedBits is altered, by ORing in 1, so 8 becomes 9 while
     * defaultBits passes through unchanged.
     */
    public final int changedBits;
    public final int defaultBits;

    @Override
    public final Unit invoke(Composer composerArg, Integer changedArg) {
        Composer composer = (Composer) composerArg;
        Number changedValue = (Number) changedArg;

        changedValue.intValue();

        ItemRenderer renderer = this.owner;

        Object icon = this.icon;
        String title = this.title;
        String subtitle = this.subtitle;
        boolean enabled = this.enabled;
        String tag = this.tag;
        boolean selected = this.selected;
        boolean checked = this.checked;
        boolean focused = this.focused;
        boolean clipped = this.clipped;
        boolean expanded = this.expanded;
        Function2 leadingContent = this.leadingContent;
        Function2 trailingContent = this.trailingContent;
        Function0 onDismiss = this.onDismiss;

        int updatedChangedBits = this.changedBits | 1;
        int defaultBits = this.defaultBits;

        // Argument order follows the constructor, minus the owner, except that the composer is
        // inserted before the two flag words at the end.
        renderer.render(
            icon, title, subtitle, enabled, tag, selected, checked, focused, clipped,
            expanded, leadingContent, trailingContent, onDismiss, composer, updatedChangedBits, defaultBits
        );

        return Unit.INSTANCE;
    }

    /**
     * Takes the owner first, then render's arguments in order. The wildcard function types are
     * cast to fixed types, which keeps the same objects.
     */
    public ParameterizedContent(
        ItemRenderer itemRenderer,
        Object icon,
        String title,
        String subtitle,
        boolean enabled,
        String tag,
        boolean selected,
        boolean checked,
        boolean focused,
        boolean clipped,
        boolean expanded,
        Function2<? super Composer, ? super Integer, Unit> leadingContent,
        Function2<? super Composer, ? super Integer, Unit> trailingContent,
        Function0<Unit> onDismiss,
        int changedBits,
        int defaultBits
    ) {
        // super(2) matches the two parameters of invoke.
        super(2);
        this.owner = itemRenderer;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.tag = tag;
        this.selected = selected;
        this.checked = checked;
        this.focused = focused;
        this.clipped = clipped;
        this.expanded = expanded;
        this.leadingContent = (Function2<Composer, Integer, Unit>) leadingContent;
        this.trailingContent = (Function2<Composer, Integer, Unit>) trailingContent;
        this.onDismiss = onDismiss;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
}
