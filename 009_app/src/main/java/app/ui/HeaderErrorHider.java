/*
 * Acts as the header's error callback. Whatever Throwable it receives, it hides the header assem's
 * container view by passing 8, the value of View.GONE, to ViewUtils.setViewVisibility.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailHeaderAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HeaderErrorHider extends LambdaBase implements Function1<Throwable, Unit> {

    public final StickerSetDetailHeaderAssem header;

    @Override
    public Object invoke(Object throwable) {
        ViewUtils.setViewVisibility(8, ((UIAssem) header).getContainerView());
        return Unit.INSTANCE;
    }

    public HeaderErrorHider(StickerSetDetailHeaderAssem assem) {
        super(1);
        header = assem;
    }

}
