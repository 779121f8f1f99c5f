/*
 * Inserts a room sticker into the container widget. A sticker of a supported type with a non-zero
 * id replaces every visible or hidden sticker of the same type. The new view is then hidden if any
 * active container source applies to it; otherwise the widget is refreshed and a relayout is
 * posted for it.
 */
package app.ui;

import com.bytedance.android.livesdk.base.widget.StickerContainerWidget;
import com.bytedance.android.livesdk.model.RoomSticker;
import com.bytedance.android.livesdkapi.host.IHostAppContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerInsertHandler extends LambdaBase implements Function1 {
    public final StickerContainerWidget widget;

    public StickerInsertHandler(StickerContainerWidget receiver) {
        super(1);
        this.widget = receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        RoomSticker roomSticker = (RoomSticker) obj;
        // Both checks must pass, so a sticker of type 9 with id 0 is rejected even when type 9 is
        // supported.
        if (this.widget.supportedTypes.contains(Integer.valueOf(roomSticker.type)) && roomSticker.id != 0) {
            StickerContainerWidget stickerContainerWidget = this.widget;
            List concat = ListHelper.concat(stickerContainerWidget.stickers, stickerContainerWidget.hiddenStickers);
            StickerContainerWidget stickerContainerWidget2 = this.widget;
            // Old stickers are gathered in a separate list and removed only after the scan
            // finishes.
            ArrayList<BaseStickerView> arrayList = new ArrayList<>();
            for (Object obj2 : concat) {
                if (((BaseStickerView) obj2).getSticker().type == roomSticker.type) {
                    arrayList.add((BaseStickerView) obj2);
                }
            }
            for (BaseStickerView removeSticker : arrayList) {
                stickerContainerWidget2.removeSticker(removeSticker);
            }
            StickerContainerWidget stickerContainerWidget3 = this.widget;
            BaseStickerView createSticker = stickerContainerWidget3.createSticker(roomSticker);
            // A null view from createSticker ends the insert with nothing added, after the old
            // same-type stickers have already been removed.
            if (createSticker != null) {
                createSticker.update();
                Set<StickerSourceType> set = stickerContainerWidget3.sources;
                // true when any active source also applies to the new sticker
                boolean z = false;
                // The instanceof test always holds for a Set, so the scan is skipped only when no
                // sources are active.
                if (!(set instanceof Collection) || !set.isEmpty()) {
                    Iterator<StickerSourceType> it2 = set.iterator();
                    while (it2.hasNext()) {
                        if (createSticker.hasSource(it2.next())) {
                            z = true;
                            break;
                        }
                    }
                }
                BaseStickerView baseStickerView = null;
                if (z) {
                    Set<StickerSourceType> set2 = stickerContainerWidget3.sources;
                    ArrayList<StickerSourceType> arrayList2 = new ArrayList<>();
                    for (StickerSourceType obj3 : set2) {
                        if (createSticker.hasSource(obj3)) {
                            arrayList2.add(obj3);
                        }
                    }
                    // Each matching source is added to the view's own sources, and hide is called
                    // once per source. When no source matches, this branch is never reached.
                    for (StickerSourceType stickerSourceType : arrayList2) {
                        createSticker.sources.add(stickerSourceType);
                        createSticker.hide();
                    }
                    // A hidden view goes into hiddenStickers and the method returns early,
                    // skipping the refresh and the relayout.
                    stickerContainerWidget3.hiddenStickers.add(createSticker);
                    return Unit.INSTANCE;
                } else {
                    baseStickerView = createSticker;
                }
                stickerContainerWidget3.refresh();
                // baseStickerView is always the new view at this point, because the hidden case
                // has already returned.
                if (baseStickerView != null) {
                    stickerContainerWidget3.post(new StickerRelayout(stickerContainerWidget3, baseStickerView));
                }
            }
        } else if (ServiceLocator.get(IHostAppContext.class).isLocalTest()) {
            StringBuilder sb = StringBuilderPool.acquire();
            sb.append("Insert sticker is illegal. Please check: ");
            sb.append(roomSticker.type);
            sb.append(" - ");
            sb.append(roomSticker.id);
            ToastUtils.show(StringBuilderPool.release(sb));
        }
        return Unit.INSTANCE;
    }
}
