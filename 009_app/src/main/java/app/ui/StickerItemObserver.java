/*
 * No-op StickerItem callback: it ignores its argument and returns Unit. It fits wherever a
 * Function1<StickerItem, Unit> is required.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerItemObserver extends Lambda implements Function1<StickerItem, Unit> {

    public StickerItemObserver() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        return Unit.INSTANCE;
    }
}
