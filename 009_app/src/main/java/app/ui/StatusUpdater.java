/*
 * Reacts to each new StickerSetRefreshState for the status assem. It first calls
 * ViewVisibility3.recycle on the lazily created status view. It then shows an empty-state message
 * when the list is empty and hides the status view otherwise. The message's description depends on
 * the content type in the view model's cached config.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.videoselection.assem.VideoSelectionStatusAssem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatusUpdater extends Lambda implements Function1<StickerSetRefreshState, Unit> {

    public final VideoSelectionStatusAssem $assembly;

    public StatusUpdater(VideoSelectionStatusAssem videoSelectionStatusAssem) {
        super(1);
        this.$assembly = videoSelectionStatusAssem;
    }

    @Override
    public Unit invoke(StickerSetRefreshState stickerSetRefreshState) {
        ViewVisibility3.recycle((View) this.$assembly.statusViewLazy.getValue());
        List list = stickerSetRefreshState.getListState().avatarView;
        // A null list counts as empty, so both cases show the empty state.
        if (list == null || list.isEmpty()) {
            StatusView statusView = this.$assembly.getStatusView();
            VideoSelectionStatusAssem videoSelectionStatusAssem = this.$assembly;
            StatusModel statusModel = new StatusModel();
            TuxIconParams tuxIconParams = new TuxIconParams();
            tuxIconParams.iconRes = 2130772112;
            tuxIconParams.tintColorRes = 2131100660;
            statusModel.setIcon(tuxIconParams);
            statusModel.title = ResourceHelper.getString(2131824810);
            // The config may not be set yet; a null config leaves the type null, which falls
            // through to the empty description.
            VideoSelectionContentConfig contentConfig = (VideoSelectionContentConfig) videoSelectionStatusAssem.getViewModel().featureEnabledCache.getValue();
            Integer numValueOf = contentConfig != null ? contentConfig.contentType : null;
            // The type is checked in the order liked, posted, favorites. For example, a type equal
            // to VideoListType.POSTED.getType() picks the second string, and a type that matches
            // none of them gives "".
            statusModel.description = (numValueOf != null && numValueOf.intValue() == VideoListType.LIKED.getType()) ? ResourceHelper.getString(2131824811) : (numValueOf != null && numValueOf.intValue() == VideoListType.POSTED.getType()) ? ResourceHelper.getString(2131824812) : (numValueOf != null && numValueOf.intValue() == VideoListType.FAVORITES.getType()) ? ResourceHelper.getString(2131824809) : "";
            statusView.setStatus(statusModel);
            // 0 is View.VISIBLE; the 8 below is View.GONE.
            ViewUtils.setVisibility(statusView, 0);
            return Unit.INSTANCE;
        }
        ViewUtils.setVisibility(this.$assembly.getStatusView(), 8);
        return Unit.INSTANCE;
    }
}
