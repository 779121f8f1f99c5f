/*
 * Turns a Modifier2 into a clickable one inside a replaceable composer group, reusing the
 * interaction source remembered from the first run. On the first pass the captured style is
 * stored; on later passes the stored value wins, even if a different style was captured. The click
 * callback is wrapped so that its return value is discarded.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RememberedClickableFactory extends LambdaBase implements TriFunction<Modifier2, UiComposer, Integer, Modifier2> {
    public final boolean enabled;
    public final String tag;
    public final ClickInteractionSource style;
    public final Function0 onClick;

    @Override
    public Modifier2 invoke(Modifier2 obj, UiComposer obj2, Integer obj3) {
        Modifier2 modifier = (Modifier2) obj;
        UiComposer composer = (UiComposer) obj2;
        ((Number) obj3).intValue();
        // Every start of the group needs the matching end call below, so no early return may be
        // added between them.
        composer.startReplaceableGroup(996826522);
        Object u = style;
        // keep the interaction source remembered across recompositions
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerEmpty.Empty) {
            composer.updateRememberedValue(u);
        } else {
            u = remembered;
        }
        Modifier2 modifierCreate = ClickableModifier.create(modifier, (ClickInteractionSource) u, null, enabled, tag, null, new UnitActionWrapper(onClick));
        composer.endReplaceableGroup();
        return modifierCreate;
    }

    public RememberedClickableFactory(boolean z, String str, ClickInteractionSource u, Function0 function0) {
        super(3);
        this.enabled = z;
        this.tag = str;
        this.style = u;
        this.onClick = function0;
    }
}
