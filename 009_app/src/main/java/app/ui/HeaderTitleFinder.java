/*
 * Finds a view by a fixed id within the header assem's container view and returns it as a
 * TextLayoutView. The result is null when findViewById finds no match.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailHeaderAssem;

import kotlin.jvm.functions.Function0;

public final class HeaderTitleFinder extends LambdaBase implements Function0<TextLayoutView> {

    public final StickerSetDetailHeaderAssem header;

    @Override
    public final Object invoke() {
        int idInt = 2080637283;
        return ((UIAssem) header).getContainerView().findViewById(idInt);
    }

    public HeaderTitleFinder(StickerSetDetailHeaderAssem assem) {
        super(0);
        header = assem;
    }

}
