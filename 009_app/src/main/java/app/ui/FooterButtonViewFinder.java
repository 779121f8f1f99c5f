/*
 * Lazily looks up the footer's main action button by a fixed resource id in the footer assem's
 * container. It returns the button cast to ActionButton2, or null when the container has no such
 * view.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailFooterAssem;

import kotlin.jvm.functions.Function0;

public final class FooterButtonViewFinder extends Lambda implements Function0<ActionButton2> {
    public final StickerSetDetailFooterAssem assem;

    public FooterButtonViewFinder(StickerSetDetailFooterAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ((UIAssem) this.assem).getContainerView().findViewById(2080637281);
    }
}
