/*
 * Configures an Assembler for the video selection fragment. It first gives the fragment a params
 * builder that carries the content type. It then binds two UI assems, one for the list and one for
 * the status, and each is described by its own registrar.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.videoselection.fragment.VideoSelectionContentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemblerRegistrar extends Lambda implements Function1<Assembler, Unit> {

    public final VideoSelectionContentFragment $fragment;
    /**
     * The content type captured here is handed on to ConfigBuilder3, which stores it in the
     * config.
     */
    public final int $contentType;

    public AssemblerRegistrar(VideoSelectionContentFragment videoSelectionContentFragment, int i) {
        super(1);
        this.$fragment = videoSelectionContentFragment;
        this.$contentType = i;
    }

    @Override
    public final Unit invoke(Assembler assembler) {
        assembler.provideParams(this.$fragment, new ConfigBuilder3(this.$contentType));
        assembler.bindUIAssem(this.$fragment, new ListAssemRegistrar());
        assembler.bindUIAssem(this.$fragment, new StatusAssemRegistrar());
        return Unit.INSTANCE;
    }
}
