/*
 * Makes the header assem's container view visible again by passing 0, the value of View.VISIBLE,
 * whatever PanelState it receives. It undoes HeaderHideAction and HeaderErrorHider.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailHeaderAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HeaderShowOnEvent extends LambdaBase implements Function1<PanelState, Unit> {

    public final StickerSetDetailHeaderAssem header;

    @Override
    public Object invoke(Object panelState) {
        ViewUtils.setViewVisibility(0, ((UIAssem) header).getContainerView());
        return Unit.INSTANCE;
    }

    public HeaderShowOnEvent(StickerSetDetailHeaderAssem assem) {
        super(1);
        header = assem;
    }

}
