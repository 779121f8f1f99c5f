/*
 * Presenter for one "on this day" media item in the photo preview. It reports a fixed three-column
 * grid, takes the original index from the model, reads selection state from the host's selected
 * list and leaves repeat selection to the page config. Every model is treated as selectable,
 * visible and interactive, and each model maps to the same single view given to the constructor.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChoosePhotoPreviewPageConfig;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.onthisday.OnThisDayTiktokMediaModel;

import java.util.List;

public final class ChoosePhotoPreviewItem implements ChoosePhotoPresenter {
    public final View view;
    public final OnThisDayTiktokMediaModel model;
    public final MaterialSelectHost2 host;
    public final ChoosePhotoPreviewPageConfig config;

    @Override
    public final int getColumnCount() {
        return 3;
    }

    @Override
    public final int getOriginIndex() {
        return this.model.originIndex;
    }

    @Override
    public final List<TikTokMediaModel> getSelectedItems() {
        // The unchecked double cast returns the host's own list object, so changes made through
        // either reference are seen by both.
        return (List<TikTokMediaModel>) (List) this.host.selectedList;
    }

    @Override
    public final View getItemView(TikTokMediaModel tikTokMediaModel) {
        return this.view;
    }

    @Override
    public final boolean isModelSelectable(TikTokMediaModel tikTokMediaModel) {
        return true;
    }

    @Override
    public final boolean isModelVisible(TikTokMediaModel tikTokMediaModel) {
        return true;
    }

    @Override
    public final boolean isSelectionFull() {
        // Full once the count reaches the host's maximum; with a maximum of 9, the ninth selected
        // item makes this true.
        return this.host.selectedList.size() >= this.host.getMaxSelectCount();
    }

    @Override
    public final void clearState() {
    }

    @Override
    public final boolean isInteractive() {
        return true;
    }

    @Override
    public final boolean supportsRepeatSelect() {
        return this.config.supportRepeatSelect;
    }

    public ChoosePhotoPreviewItem(View view, OnThisDayTiktokMediaModel onThisDayTiktokMediaModel, MaterialSelectHost2 materialSelectHost2, ChoosePhotoPreviewPageConfig choosePhotoPreviewPageConfig) {
        this.view = view;
        this.model = onThisDayTiktokMediaModel;
        this.host = materialSelectHost2;
        this.config = choosePhotoPreviewPageConfig;
    }
}
