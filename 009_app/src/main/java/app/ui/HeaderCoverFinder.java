/*
 * Looks up a child view by a fixed id inside the header assem's container view and returns it
 * typed as a SmartImageView. Following findViewById, the result is null when no such view exists.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailHeaderAssem;

import kotlin.jvm.functions.Function0;

public final class HeaderCoverFinder extends LambdaBase implements Function0<SmartImageView> {

    public final StickerSetDetailHeaderAssem header;

    @Override
    public final Object invoke() {
        int idInt = 2080637282;
        return ((UIAssem) header).getContainerView().findViewById(idInt);
    }

    public HeaderCoverFinder(StickerSetDetailHeaderAssem assem) {
        super(0);
        header = assem;
    }

}
