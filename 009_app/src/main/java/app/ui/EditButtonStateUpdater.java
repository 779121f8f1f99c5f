/*
 * Takes a UI assem and a list of sticker set items, and passes both, along with the captured edit
 * button assem, to an applier that runs against the content view-model's state.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.assem.StickerSetContentEditButtonAssem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditButtonStateUpdater extends Lambda implements Function2<UIAssem, List<? extends StickerSetItem>, Unit> {
    public final StickerSetContentEditButtonAssem assem;

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(UIAssem uIAssem, List<? extends StickerSetItem> list) {
        UIAssem uIAssem2 = uIAssem;
        List<? extends StickerSetItem> list2 = list;
        // withState is called on the passed assem, while the view-model comes from the captured
        // edit button assem. The list is forwarded unchanged, so any handling of an empty list is
        // left to the applier.
        uIAssem2.withState(this.assem.getContentViewModel(), new EditButtonStateApplier(uIAssem2, list2, this.assem));
        return Unit.INSTANCE;
    }

    public EditButtonStateUpdater(StickerSetContentEditButtonAssem stickerSetContentEditButtonAssem) {
        super(2);
        this.assem = stickerSetContentEditButtonAssem;
    }
}
