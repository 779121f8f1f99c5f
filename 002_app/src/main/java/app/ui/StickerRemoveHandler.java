/*
 * Removes one sticker of a given numeric type from the container widget. It searches the visible
 * stickers first, then the hidden ones, and passes the first match to removeSticker.
 */
package app.ui;

import com.bytedance.android.livesdk.base.widget.StickerContainerWidget;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerRemoveHandler extends LambdaBase implements Function1 {
    public final StickerContainerWidget widget;

    public StickerRemoveHandler(StickerContainerWidget receiver) {
        super(1);
        this.widget = receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        Object obj3;
        // The argument may be any Number; it is narrowed to int before it is compared with sticker
        // types.
        int intValue = ((Number) obj).intValue();
        StickerContainerWidget stickerContainerWidget = this.widget;
        Iterator it2 = stickerContainerWidget.stickers.iterator();
        while (true) {
            if (!it2.hasNext()) {
                obj2 = null;
                break;
            }
            obj2 = it2.next();
            if (((BaseStickerView) obj2).getSticker().type == intValue) {
                break;
            }
        }
        BaseStickerView baseStickerView = (BaseStickerView) obj2;
        // Hidden stickers are searched only when no visible sticker has the type, so a visible
        // match always wins.
        if (baseStickerView == null) {
            Iterator it3 = stickerContainerWidget.hiddenStickers.iterator();
            while (true) {
                if (!it3.hasNext()) {
                    obj3 = null;
                    break;
                }
                obj3 = it3.next();
                if (((BaseStickerView) obj3).getSticker().type == intValue) {
                    break;
                }
            }
            baseStickerView = (BaseStickerView) obj3;
        }
        // When neither list holds the type, removeSticker is called with null.
        stickerContainerWidget.removeSticker(baseStickerView);
        return Unit.INSTANCE;
    }
}
