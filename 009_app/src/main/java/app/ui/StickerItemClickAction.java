/*
 * Click action bound to one sticker item. When invoked with a view, it casts the controller's
 * onStickerSelected to a two-argument function, passes it that view and the stored StickerItem,
 * and returns Unit.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StickerItemClickAction extends Lambda implements Function1<View, Unit> {
    public final StickerPopupController holder;
    public final StickerItem item;

    public StickerItemClickAction(StickerPopupController stickerPopupController, StickerItem stickerItem) {
        super(1);
        this.holder = stickerPopupController;
        this.item = stickerItem;
    }

    @Override
    public final Unit invoke(View view) {
        ((Function2)this.holder.onStickerSelected).invoke(view, this.item);
        return Unit.INSTANCE;
    }
}
