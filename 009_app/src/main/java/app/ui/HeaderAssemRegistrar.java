/*
 * Configures an assem binding for the header: it passes the StickerSetDetailHeaderAssem class to
 * _02qW.LIZ, stores the returned component on the builder and gives it a fixed view id. It mirrors
 * FooterAssemRegistrar, differing only in the class and the id.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailHeaderAssem;

import X._02qW;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HeaderAssemRegistrar extends LambdaBase implements Function1<AssemblerScopeGesture, Unit> {

    @Override
    public final Object invoke(Object o) {
        AssemBindingBuilderHeader builder = (AssemBindingBuilderHeader) o;
        Class<StickerSetDetailHeaderAssem> headerClass = StickerSetDetailHeaderAssem.class;
        AssemComponent component = (AssemComponent) _02qW.LIZ(headerClass);
        ((AssemComponentHost) builder).component = component;
        // This id is one above the footer's.
        int viewIdInt = 2080637277;
        builder.viewId = viewIdInt;
        return Unit.INSTANCE;
    }

    public HeaderAssemRegistrar() {
        super(1);
    }

}
