/*
 * Turns a selection-state change on a sticker page into the fragment's item-selected callback. It
 * adds the sticker item, an entry mode and a source label, all taken from the panel item.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;
import com.ss.android.ies.ugc.cam.creator.panel.sticker.StickerPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PageStateHandler extends LambdaBase implements Function2<Boolean, StickerPanelItem, Unit> {
    public final StickerPageFragment fragment;

    public PageStateHandler(StickerPageFragment stickerPageFragment) {
        super(2);
        this.fragment = stickerPageFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Boolean bool, StickerPanelItem stickerPanelItem) {
        String str = null;
        boolean booleanValue = bool.booleanValue();
        StickerPanelItem stickerPanelItem2 = stickerPanelItem;
        Combiner3 combiner3 = this.fragment.onItemSelected;
        Boolean valueOf = Boolean.valueOf(booleanValue);
        // With a null panel item, the callback gets a null item, a null entry mode and the source
        // "normal".
        AssetsLibData.AssetsItemData assetsItemData = stickerPanelItem2 != null ? stickerPanelItem2.item : null;
        String str3 = "normal";
        if (stickerPanelItem2 != null) {
            String str2 = stickerPanelItem2.searchKeyword;
            // For example, a keyword of "cat" gives "search", while a null or empty keyword gives
            // "normal". A null source keeps the default label "normal".
            if (str2 == null || str2.length() == 0) {
                str = "normal";
            } else {
                str = "search";
            }
            String source = stickerPanelItem2.source;
            if (source != null) {
                str3 = source;
            }
        }
        combiner3.invoke(valueOf, assetsItemData, str, str3);
        return Unit.INSTANCE;
    }
}
