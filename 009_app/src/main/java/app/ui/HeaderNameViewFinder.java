/*
 * Finds a TuxTextView by a fixed id in the header assem's container view; findViewById returns
 * null if the container holds no such view. Its id is one above HeaderTitleFinder's.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailHeaderAssem;

import kotlin.jvm.functions.Function0;

public final class HeaderNameViewFinder extends LambdaBase implements Function0<TuxTextView> {

    public final StickerSetDetailHeaderAssem header;

    @Override
    public final Object invoke() {
        int idInt = 2080637284;
        return ((UIAssem) header).getContainerView().findViewById(idInt);
    }

    public HeaderNameViewFinder(StickerSetDetailHeaderAssem assem) {
        super(0);
        header = assem;
    }

}
