/*
 * Collects set-sticker load results from a flow and turns each one into the item list of the emoji
 * panel presenter. Every result first updates the presenter's state. A failure also sends a
 * message to the panel's load-failed callback, yet any data the result carries is still shown. The
 * list wraps each sticker in an action item and, for a sticker-set tab with a named set, starts
 * with a title row.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.im.common.model.SetSticker;
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo;
import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.SetStickersPageCell;
import com.ss.android.ugc.aweme.ui.BaseStickerPanelCell;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetStickersEmitter<T> implements FlowValueCollector {

    public final EmojiPanelPresenter repository;
    public final SetStickersPageCell cell;
    public final SetStickersPageItem setInfoHolder;

    public SetStickersEmitter(EmojiPanelPresenter emojiPanelPresenter, SetStickersPageCell setStickersPageCell, SetStickersPageItem pageItem) {
        this.repository = emojiPanelPresenter;
        this.cell = setStickersPageCell;
        this.setInfoHolder = pageItem;
    }

    @Override
    public final Object emit(Object obj, SuspendContinuation continuation) {
        SetStickersResult setStickersResult = (SetStickersResult) obj;
        this.repository.updateStateFromResult(setStickersResult);
        List list;
        if (setStickersResult instanceof Failed) {
            Function1 function1 = ((BaseStickerPanelCell) this.cell).getStickerPanelAssemViewModel2().getPanelState().onLoadFailed;
            if (function1 != null) {
                // A failure without a message reports the fixed key set_sticker_load_failed
                // instead.
                String message = ((Failed) setStickersResult).error.getMessage();
                if (message == null) {
                    message = "set_sticker_load_failed";
                }
                function1.invoke(message);
            }
        }
        List list2 = (List) setStickersResult.getData();
        if (list2 != null) {
            List arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list2, 10));
            Iterator it = list2.iterator();
            while (it.hasNext()) {
                ActionItem2 actionItem2 = new ActionItem2();
                actionItem2.sticker = (SetSticker) it.next();
                arrayList.add(actionItem2);
            }
            // The copy is a mutable ArrayList, which the title insertion at index 0 below relies
            // on.
            list = new ArrayList(arrayList);
        } else {
            // With no data, setItems receives null rather than an empty list, and no title is
            // added.
            list = null;
        }
        EmojiPanelSource source = this.setInfoHolder.source;
        // With three stickers and a set named Cats, the panel gets the Cats title and then three
        // sticker items. A null name, or a source that is not a set tab, leaves just the three.
        if ((source instanceof StickerSetTabItem) && list != null) {
            StickerSetInfo info = ((StickerSetTabItem) source).setInfo;
            if (info != null) {
                String name = info.name;
                if (name != null) {
                    ListProtector.add(list, 0, new SetTitleItem(name));
                }
            }
        }
        this.repository.setItems(list);
        return Unit.INSTANCE;
    }
}
