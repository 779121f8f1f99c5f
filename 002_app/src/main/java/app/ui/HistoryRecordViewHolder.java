/*
 * RecyclerView holder for a history record item. It keeps the view model and listener it is given,
 * and sets up the item's image view as a square, center-cropped image.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.search.vision.record.history.vm.HistoryRecordPageVM;

import online.lihon.tiktok.R;

public final class HistoryRecordViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final HistoryRecordPageVM viewModel;
    public final ActionCaptureArg recordListener;
    public final AvatarImageView imageView;
    /**
     * Starts null, since the constructor does not set it.
     */
    public HistoryRecord binding;

    public HistoryRecordViewHolder(View view, HistoryRecordPageVM viewModel, ActionCaptureArg recordListener) {
        super(view);
        this.rootView = view;
        this.viewModel = viewModel;
        this.recordListener = recordListener;
        View findViewById = view.findViewById(R.id.k8r);
        // The layout must contain this id as an AvatarImageView, or construction throws. An aspect
        // ratio of 1.0 makes its height equal its width.
        this.imageView = (AvatarImageView) findViewById;
        ((AvatarImageView) findViewById).setAspectRatio(1.0F);
        ((AvatarImageView) findViewById).getHierarchy().setActualImageScaleType(ScaleTypes.CENTER_CROP);
    }
}
