/*
 * Turns a delivered avatar bitmap into an inline image span inside a SpannableStringBuilder.
 * BitmapCopyCallback2 hands invoke a bitmap copy, which invoke wraps in a ResourceBitmapDrawable,
 * calls applyRounding on, sizes square and spans over the "{avatar}" placeholder at start, then
 * calls onDone. The placeholder text must already sit at start in builder, because setSpan
 * attaches a span and replaces no characters.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AvatarSpanInserter extends LambdaBase implements Function1 {
    public final SpannableStringBuilder builder;
    public final int start;
    public final Function0<Unit> onDone;
    /**
     * Only its length is used: it sets how many characters the image span covers.
     */
    public final String placeholder;
    public final Resources resources;

    public AvatarSpanInserter(Resources resources, SpannableStringBuilder spannableStringBuilder, int i, AvatarLoadedCallback callback) {
        super(1);
        this.resources = resources;
        this.builder = spannableStringBuilder;
        this.start = i;
        this.placeholder = "{avatar}";
        this.onDone = callback;
    }

    @Override
    public Object invoke(Object obj) {
        Bitmap bitmapCopy = (Bitmap) obj;

        // Width and height share this one value, so the drawable is always square.
        int size = (int) ResourceUtils.dpToPx(24.0f);
        ResourceBitmapDrawable resourceBitmapDrawable = new ResourceBitmapDrawable(this.resources, bitmapCopy);
        resourceBitmapDrawable.applyRounding();
        resourceBitmapDrawable.setBounds(0, 0, size, size);
        CenteredImageSpan2 centeredImageSpan2 = new CenteredImageSpan2(resourceBitmapDrawable);
        SpannableStringBuilder spannableStringBuilder = this.builder;
        int i = this.start;
        // The end is start plus the placeholder length. With start 5 and "{avatar}" (8
        // characters), the span covers [5, 13).
        int length = this.placeholder.length() + i;
        try {
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. If the range lies outside the builder,
            // the throw is swallowed and onDone still runs.
            spannableStringBuilder.setSpan(centeredImageSpan2, i, length, 33);
        } catch (Throwable unused) {
        }
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
