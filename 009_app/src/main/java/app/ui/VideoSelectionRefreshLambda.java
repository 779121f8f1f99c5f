/*
 * Starts a manual refresh of the assem's list view model each time it is invoked; the status view
 * passed in is ignored, and the list view model must be an AssemSingleListViewModel or the cast
 * fails.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemSingleListViewModel;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.videoselection.assem.VideoSelectionStatusAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoSelectionRefreshLambda extends LambdaBase implements Function1<StatusView, Unit> {
    public final VideoSelectionStatusAssem assem;

    public VideoSelectionRefreshLambda(VideoSelectionStatusAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object statusView) {
        ((AssemSingleListViewModel) assem.getListViewModel()).manualListRefresh();
        return Unit.INSTANCE;
    }
}
