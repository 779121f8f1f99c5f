/*
 * Finds the status view by a fixed id in the status assem's container and applies a top margin
 * before returning it.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailStatusAssem;

import kotlin.jvm.functions.Function0;

public final class StatusViewFinder extends LambdaBase implements Function0<StatusView> {

    public final StickerSetDetailStatusAssem assem;

    @Override
    public final Object invoke() {
        int idInt = 2080637285;
        StatusView view = (StatusView) ((UIAssem) assem).getContainerView().findViewById(idInt);
        // The margin is 126 dp converted by DimensionUtils, and it is applied again on each
        // invocation.
        view.setTopMargin(DimensionUtils.dp(126));
        return view;
    }

    public StatusViewFinder(StickerSetDetailStatusAssem assem) {
        super(0);
        this.assem = assem;
    }

}
