/*
 * Returns the slide offset as a boxed Integer: the b2l dimension when isLarge is true, otherwise
 * b2d, plus ave; for example 120 + 8 = 128.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class SlideOffsetFactory extends Lambda implements Function0 {

    public final boolean isLarge;

    public SlideOffsetFactory(boolean z) {
        super(0);
        this.isLarge = z;
    }

    @Override
    public final Object invoke() {
        return ResourceUtils.dimenPx(this.isLarge ? R.dimen.b2l : R.dimen.b2d) + ResourceUtils.dimenPx(R.dimen.ave);
    }
}
