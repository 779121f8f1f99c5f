/*
 * Each time it is invoked with a load status, it reads the current state of the assem's list view
 * model through withState and hands that state to a new StatusUpdater for this assem. The status
 * argument itself is not used.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.videoselection.assem.VideoSelectionStatusAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoSelectionStateObserverLambda extends LambdaBase implements Function1<LoadStatus2, Unit> {
    public final VideoSelectionStatusAssem assem;

    public VideoSelectionStateObserverLambda(VideoSelectionStatusAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object status) {
        VideoSelectionStatusAssem assem = this.assem;
        ((UIAssem) assem)
                .withState(assem.getListViewModel(), new StatusUpdater(this.assem));
        return Unit.INSTANCE;
    }
}
