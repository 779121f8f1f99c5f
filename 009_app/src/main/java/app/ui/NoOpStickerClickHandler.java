/*
 * Click callback that takes no action: it ignores the view and sticker item it receives and only
 * returns Unit, so it can fill a two-argument handler slot without side effects.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpStickerClickHandler extends Lambda implements Function2<View, StickerItem, Unit> {
    public NoOpStickerClickHandler() {
        super(2);
    }

    @Override
    public final Unit invoke(View view, StickerItem stickeritem) {
        return Unit.INSTANCE;
    }
}
