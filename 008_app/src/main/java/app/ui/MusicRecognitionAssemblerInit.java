/*
 * Sets up an Assembler for a MusicRecognitionFragment by registering three binder callbacks
 * against that same fragment, in this order: status text, description text, then the Lottie view.
 * This callback only wires the binders and returns Unit. Each binder later receives its own scope
 * and fills in the component class and view id for its slot.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.search.pages.voice.musicsearch.ui.MusicRecognitionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicRecognitionAssemblerInit extends LambdaBase implements Function1<Assembler, Unit> {
    public final MusicRecognitionFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        Assembler assembler = (Assembler) obj;
        MusicRecognitionFragment musicRecognitionFragment = this.fragment;
        assembler.register(musicRecognitionFragment, new MusicRecognitionStatusTextBinder2());
        musicRecognitionFragment = this.fragment;
        assembler.register(musicRecognitionFragment, new MusicRecognitionDescTextBinder());
        musicRecognitionFragment = this.fragment;
        assembler.register(musicRecognitionFragment, new MusicRecognitionLottieBinder2());
        return Unit.INSTANCE;
    }

    public MusicRecognitionAssemblerInit(MusicRecognitionFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
