/*
 * Captures every argument of a CardRenderer.render call so the call can be replayed later as a
 * Function2 taking a Composer and an Integer. invoke reads the incoming Integer but does not use
 * it. It forwards the stored values, together with the composer it was given, to
 * CardRenderer.render. The stored changedBits is passed with its lowest bit set and defaultBits is
 * passed as is, so each replay sends the same flags whatever Integer arrives.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeRenderer2 extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final PromptText state;
    public final Function1<PromptText, Unit> onStateChange;
    public final Function1<Boolean, Unit> onVisibilityChange;
    public final int mode;
    public final AnchorSpec anchor;
    public final AlignmentSpec alignment;
    public final LayoutSpec layoutSpec;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean selected;
    public final boolean expanded;
    public final Function0<Unit> onDismiss;
    public final Function2<Composer, Integer, Unit> content;
    public final Function2<Composer, Integer, Unit> trailingContent;
    public final boolean clipped;
    public final int elevation;
    public final InteractionSource shape;
    public final Modifier2 modifier;
    /**
     * Flag words forwarded to CardRenderer.render; only changedBits is altered, by ORing in 1, so
     * 4 becomes 5 and 5 stays 5.
     */
    public final int changedBits;
    public final int defaultBits;

    @Override
    public final Unit invoke(Composer o, Integer changed) {
        Composer composer = (Composer) o;
        ((Number) changed).intValue();

        // Argument order must match CardRenderer.render exactly: the composer goes after modifier
        // and before the two flag words.
        CardRenderer.render(
            state,
            onStateChange,
            onVisibilityChange,
            mode,
            anchor,
            alignment,
            layoutSpec,
            title,
            subtitle,
            enabled,
            selected,
            expanded,
            onDismiss,
            content,
            trailingContent,
            clipped,
            elevation,
            shape,
            modifier,
            composer,
            changedBits | 1,
            defaultBits
        );

        return Unit.INSTANCE;
    }

    /**
     * Stores each argument in the field for the same role: prompt becomes state and anchorSpec and
     * alignmentSpec become anchor and alignment. The wildcard function types are cast to fixed
     * types, keeping the same objects.
     */
    public ComposeRenderer2(
        PromptText prompt,
        Function1<? super PromptText, Unit> onStateChange,
        Function1<? super Boolean, Unit> onVisibilityChange,
        int mode,
        AnchorSpec anchorSpec,
        AlignmentSpec alignmentSpec,
        LayoutSpec layoutSpec,
        String title,
        String subtitle,
        boolean enabled,
        boolean selected,
        boolean expanded,
        Function0<Unit> onDismiss,
        Function2<? super Composer, ? super Integer, Unit> content,
        Function2<? super Composer, ? super Integer, Unit> trailingContent,
        boolean clipped,
        int elevation,
        InteractionSource shape,
        Modifier2 modifier,
        int changedBits,
        int defaultBits
    ) {
        // super(2) matches the two parameters of invoke.
        super(2);
        this.state = prompt;
        this.onStateChange = (Function1<PromptText, Unit>) onStateChange;
        this.onVisibilityChange = (Function1<Boolean, Unit>) onVisibilityChange;
        this.mode = mode;
        this.anchor = anchorSpec;
        this.alignment = alignmentSpec;
        this.layoutSpec = layoutSpec;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.selected = selected;
        this.expanded = expanded;
        this.onDismiss = onDismiss;
        this.content = (Function2<Composer, Integer, Unit>) content;
        this.trailingContent = (Function2<Composer, Integer, Unit>) trailingContent;
        this.clipped = clipped;
        this.elevation = elevation;
        this.shape = shape;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
}
