/*
 * Keeps the cell adapter's error view in step with the list load state. An error state installs
 * the list assem as the error view, and every other state clears it.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.ext_power_list.UIListContentAssem;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.assem.StickerSetContentListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListStateBinder extends Lambda implements Function2<UIAssem, ListLoadState2, Unit> {
    public final StickerSetContentListAssem assem;

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(UIAssem uIAssem, ListLoadState2 listLoadState2) {
        // Only ListLoadError matches. A null state fails instanceof and so clears the error view,
        // as loading or loaded states do. The passed UI assem is not used.
        if (listLoadState2 instanceof ListLoadError) {
            this.assem.getCellAdapter().setErrorView(((UIListContentAssem) this.assem).getListAssem());
        } else {
            this.assem.getCellAdapter().setErrorView(null);
        }
        return Unit.INSTANCE;
    }

    public ListStateBinder(StickerSetContentListAssem stickerSetContentListAssem) {
        super(2);
        this.assem = stickerSetContentListAssem;
    }
}
