/*
 * Footer row that follows the paging view model's state. When the state is FAILED and the caller
 * asks for full mode, the row fills its parent (height -1), shows the error layout and uses the
 * error colour and text. Otherwise it wraps its content (height -2), hides the error layout and
 * shows the default text. A new ViewClickConsumer wrapping this holder is attached to the whole
 * row on every bind.
 */
package app.ui;

import lambdas.ViewClickConsumer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.android.live.core.paging.viewmodel.PagingViewModel;

import online.lihon.tiktok.R;

public final class LoadingFooterViewHolder extends FooterViewHolder {
    public final View errorLayout;
    public final TextView errorText;
    public final PagingViewModel viewModel;

    public LoadingFooterViewHolder(View view, PagingViewModel viewModel) {
        super(view);
        this.viewModel = viewModel;
        this.errorLayout = view.findViewById(R.id.hr0);
        this.errorText = (TextView) view.findViewById(R.id.hrt);
    }

    @Override
    public final void onBind(boolean z) {
        PagingViewModel pagingViewModel = this.viewModel;
        // The cast assumes the view model's state holds FeedState3 values, and the null check
        // below covers a state that has not been set.
        FeedState3 feedState = (FeedState3) pagingViewModel.state.getValue();
        View container = this.itemView.findViewById(R.id.x64);
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // Example: a null state, or FAILED with z false, both take the compact branch.
        // PagingFeedAdapter passes true when showFooter is set or the list has no data rows, so a
        // failed first page on an empty list shows the full error view.
        if (feedState == null || feedState.status != LoadStatus10.FAILED || !z) {
            layoutParams.height = -2;
            ViewUtils.setVisibility(8, this.errorLayout);
            this.errorText.setTextColor(this.errorText.getResources().getColor(R.color.a3p));
            this.errorText.setText(2131853722);
        } else {
            layoutParams.height = -1;
            ViewUtils.setVisibility(0, this.errorLayout);
            this.errorText.setTextColor(this.errorText.getResources().getColor(R.color.a3q));
            this.errorText.setText(2131853724);
        }
        // The changed height only takes effect once the params are set back on the container.
        ViewUtils.setLayoutParams(container, layoutParams);
        ViewUtils.bindClickListener(new ViewClickConsumer(this, 146), this.itemView);
    }

    @Override
    public final void onUnbind() {
    }
}
