/*
 * Binding callback that points an assem binding at the Kotlin class of StickerSetDetailAuthorAssem
 * and gives it a fixed assem id, then returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailAuthorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuthorAssemInit extends LambdaBase implements Function1<ActionHandler, Unit> {
    @Override
    public final Object invoke(Object obj) {
        // The argument arrives as Object and must be an AssemBinding that is also an AssemBinder,
        // or the casts throw ClassCastException.
        AssemBinding bind = (AssemBinding) obj;
        ((AssemBinder) bind).featureEnabledCache = (AssemClass) Reflection.kotlinClass(StickerSetDetailAuthorAssem.class);
        bind.assemId = 2080637274;
        return Unit.INSTANCE;
    }

    public AuthorAssemInit() {
        super(1);
    }
}
