package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.videoselection.assem.VideoSelectionStatusAssem;

import kotlin.jvm.functions.Function0;

/**
 * Finds the StatusView when asked: invoke treats the status assem as a UIAssem and searches its
 * container view for a fixed view id, returning what findViewById yields, which is null if nothing
 * matches.
 */
public final class StatusViewFinder2 extends Lambda implements Function0<StatusView> {

    public final VideoSelectionStatusAssem $assembly;

    public StatusViewFinder2(VideoSelectionStatusAssem videoSelectionStatusAssem) {
        super(0);
        this.$assembly = videoSelectionStatusAssem;
    }

    @Override
    public final StatusView invoke() {
        return ((UIAssem) this.$assembly).getContainerView().findViewById(2080637348);
    }
}
