/*
 * Configures an assem binding for the footer: it passes the StickerSetDetailFooterAssem class to
 * _02qW.LIZ, stores the returned component on the builder and gives it a fixed view id. It mirrors
 * HeaderAssemRegistrar, differing only in the class and the id.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailFooterAssem;

import X._02qW;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FooterAssemRegistrar extends LambdaBase implements Function1<AssemblerScopeGesture, Unit> {

    @Override
    public final Object invoke(Object o) {
        AssemBindingBuilderHeader builder = (AssemBindingBuilderHeader) o;
        Class<StickerSetDetailFooterAssem> footerClass = StickerSetDetailFooterAssem.class;
        AssemComponent component = (AssemComponent) _02qW.LIZ(footerClass);
        ((AssemComponentHost) builder).component = component;
        // This id is one below the header's.
        int viewIdInt = 2080637276;
        builder.viewId = viewIdInt;
        return Unit.INSTANCE;
    }

    public FooterAssemRegistrar() {
        super(1);
    }

}
