/*
 * Finds a view by a fixed id inside the assem's content view and returns it as the LoadingView.
 * The content view must already exist, and findViewById returns null if no view has that id.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.videoselection.assem.VideoSelectionStatusAssem;

import kotlin.jvm.functions.Function0;

public final class VideoSelectionStatusViewLambda extends LambdaBase implements Function0<LoadingView> {
    public final VideoSelectionStatusAssem assem;

    public VideoSelectionStatusViewLambda(VideoSelectionStatusAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        return ((UIAssem) assem).getContentView().findViewById(2080637346);
    }
}
