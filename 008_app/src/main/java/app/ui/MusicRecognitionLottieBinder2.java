/*
 * Binder callback passed to Assembler.register. It treats its argument as an
 * AssemblerScopeGesture, sets the component to the Kotlin class reference of
 * MusicRecognitionLottieAssem and binds that component to a fixed view id.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.voice.musicsearch.ui.assem.MusicRecognitionLottieAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicRecognitionLottieBinder2 extends LambdaBase implements Function1<AssemblerScope, Unit> {
    @Override
    public final Object invoke(Object obj) {
        AssemblerScopeGesture lifecycle = (AssemblerScopeGesture) obj;
        ((AssemComponentHost) (Object) lifecycle).component = (KotlinClassReference) Reflection.create(MusicRecognitionLottieAssem.class);
        lifecycle.viewId = 2131381729;
        return Unit.INSTANCE;
    }

    public MusicRecognitionLottieBinder2() {
        super(1);
    }
}
