/*
 * Hides the header assem's container view when invoked, passing 8, the value of View.GONE, to
 * ViewUtils. It does the same as HeaderErrorHider but takes no argument.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailHeaderAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HeaderHideAction extends LambdaBase implements Function0<Unit> {

    public final StickerSetDetailHeaderAssem header;

    @Override
    public Object invoke() {
        ViewUtils.setViewVisibility(8, ((UIAssem) header).getContainerView());
        return Unit.INSTANCE;
    }

    public HeaderHideAction(StickerSetDetailHeaderAssem assem) {
        super(0);
        header = assem;
    }

}
