/*
 * Looks up a view by a fixed id in the status assem's container view and returns it as a
 * CaptionLoadingPanel; findViewById gives null when the id is absent.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailStatusAssem;

import kotlin.jvm.functions.Function0;

public final class StatusLoadingViewFinder extends LambdaBase implements Function0<CaptionLoadingPanel> {

    public final StickerSetDetailStatusAssem assem;

    @Override
    public final Object invoke() {
        return ((UIAssem) assem).getContainerView().findViewById(2080637279);
    }

    public StatusLoadingViewFinder(StickerSetDetailStatusAssem assem) {
        super(0);
        this.assem = assem;
    }

}
