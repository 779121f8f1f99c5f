/*
 * Holds the image, title, click action, size, packed colour and modifier for
 * BubbleRenderer.BubbleContent. When invoked with a composer, it replays that call from the saved
 * arguments. The default mask is forwarded untouched, while the change mask is adjusted before the
 * call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BubbleContentComposable extends LambdaBase implements Function2<ComposerContext, Integer, Unit> {
    public final CellImage image;
    public final String title;
    public final Function0<Unit> onClick;
    public final float width;
    public final float height;
    public final long color;
    public final Modifier2 modifier;
    public final int changed;
    public final int defaults;

    public BubbleContentComposable(CellImage cellImage, String str, Function0<Unit> function0, float f, float f2, long j, Modifier2 modifier2, int i, int i2) {
        super(2);
        this.image = cellImage;
        this.title = str;
        this.onClick = function0;
        this.width = f;
        this.height = f2;
        this.color = j;
        this.modifier = modifier2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerContext composer = (ComposerContext) obj;
        ((Number) obj2).intValue();
        // the low bit forces the restarted group to recompose
        BubbleRenderer.BubbleContent(this.image, this.title, this.onClick, this.width, this.height, this.color, this.modifier, composer, FlagUtils.updateFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
