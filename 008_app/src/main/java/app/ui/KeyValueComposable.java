/*
 * Holds the title, subtitle, highlight and enabled flags, modifier, parameter map, url and
 * A2UIActions style of one A2UIComponents.KeyValue call. Each invoke repeats that call with the
 * supplied Composer.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeyValueComposable extends LambdaBase implements Function2 {
    public final int $$changedBits;
    public final int $$defaultBits;
    public final boolean enabled;
    public final boolean highlighted;
    public final Modifier2 modifier;
    public final Map<String, String> params;
    public final A2UIActions style;
    public final String subtitle;
    public final String title;
    public final String url;

    /**
     * Parameter order matches KeyValue's. The two booleans and the three strings are positional,
     * so a swapped pair at a call site still compiles.
     */
    public KeyValueComposable(String title, boolean highlighted, String subtitle, Modifier2 modifier, Map<String, String> params, String url, A2UIActions style, boolean enabled, int changedBits, int defaultBits) {
        super(2);
        this.title = title;
        this.highlighted = highlighted;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.params = params;
        this.url = url;
        this.style = style;
        this.enabled = enabled;
        this.$$changedBits = changedBits;
        this.$$defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The flags passed on are changedBits with the low bit set, so 8 becomes 9, converted by
        // FlagUtils.toChangedFlags. defaultBits passes unchanged.
        A2UIComponents.KeyValue(title, highlighted, subtitle, modifier, params, url, style, enabled, composer, FlagUtils.toChangedFlags(this.$$changedBits | 1), this.$$defaultBits);
        return Unit.INSTANCE;
    }
}
