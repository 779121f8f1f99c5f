/*
 * Binding callback that points an assem binding at the Kotlin class of
 * StickerSetDetailStickerListAssem and gives it a fixed assem id, then returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailStickerListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerListAssemInit extends LambdaBase implements Function1<ActionHandler, Unit> {
    @Override
    public final Object invoke(Object obj) {
        // The argument arrives as Object and must be an AssemBinding that is also an AssemBinder,
        // or the casts throw ClassCastException.
        AssemBinding bind = (AssemBinding) obj;
        ((AssemBinder) bind).featureEnabledCache = (AssemClass) Reflection.kotlinClass(StickerSetDetailStickerListAssem.class);
        bind.assemId = 2080637278;
        return Unit.INSTANCE;
    }

    public StickerListAssemInit() {
        super(1);
    }
}
