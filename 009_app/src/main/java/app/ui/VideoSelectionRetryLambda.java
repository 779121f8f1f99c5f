/*
 * Puts the status area back into loading. It hides the status view, calls startLoading on the
 * loading view and then makes it visible (0 is View.VISIBLE), so loading has already started when
 * the view appears.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.videoselection.assem.VideoSelectionStatusAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoSelectionRetryLambda extends LambdaBase implements Function0<Unit> {
    public final VideoSelectionStatusAssem assem;

    public VideoSelectionRetryLambda(VideoSelectionStatusAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public Object invoke() {
        ViewVisibility3.hide(assem.getStatusView());
        LoadingView loading = (LoadingView) assem.loadingView.getValue();
        loading.startLoading();
        ViewUtils.setLoadingViewVisibility(loading, 0);
        return Unit.INSTANCE;
    }
}
