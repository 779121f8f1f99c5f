/*
 * Shows the state of the list's load-more footer. bindData stores the footer model, hides every
 * state view, and then shows the one view that matches the model's type: the end view for 0, a
 * progress indicator for 1, a retry area for 2 or an error text for 3. onAttach and onDetach act
 * only for type 1: they start or hide the progress indicator, and they set or clear the shared
 * fetch flag and time in PreloadEventParams. The retry callback is assigned from outside by
 * RetryCallbackBinder.
 */
package app.ui;

import android.content.res.Resources;
import android.view.View;

import com.bytedance.tux.input.TuxTextView;

import ecommerce.clicklisteners.ActionClickListener;

import online.lihon.tiktok.R;

public final class LoadMoreFooterViewHolder extends BaseViewHolder<TypeMarkerA> {
    public TypeMarkerA footerModel;
    /**
     * Set by RetryCallbackBinder; it wraps LoadMoreHolder.loadMoreWhenBind.
     */
    public RetryFunctionRef retryCallback;
    public final View rootView;
    public final StatusView progressBar;
    public final View loadingView;
    public final View endView;
    public final TuxTextView errorText;
    public final ActionButton2 retryButton;

    @Override
    public final void onAttach() {
        // Requires bindData to have stored footerModel first; only the progress type 1 does
        // anything here.
        TypeMarkerA payload = this.footerModel;
        TypeMarkerA footer = payload;
        if (footer.type != 1) {
            return;
        }
        // Passes 0, the View.VISIBLE value, and refreshes the indicator so it animates while the
        // footer is on screen.
        ViewUtils.setVisibility(this.progressBar, 0);
        this.progressBar.refresh();
        // Marks the fetch as running and stamps the attach time in milliseconds; onDetach undoes
        // both.
        PreloadEventParams.fetchFinished = true;
        PreloadEventParams.lastFetchTime = System.currentTimeMillis();
    }

    @Override
    public final void onDetach() {
        TypeMarkerA payload = this.footerModel;
        TypeMarkerA footer = payload;
        if (footer.type != 1) {
            return;
        }
        ViewUtils.setVisibility(this.progressBar, 8);
        // Resets the shared flag and time to false and 0, so the shared state does not show a
        // fetch once this footer is detached.
        PreloadEventParams.fetchFinished = false;
        PreloadEventParams.lastFetchTime = 0L;
    }

    @Override
    public void bindData(DetailRequest data) {
        TypeMarkerA payload = (TypeMarkerA) data;
        this.footerModel = payload;
        // Logging runs only when PlayerLog2 is enabled.
        boolean enabled = PlayerLog2.isEnabled();
        if (enabled) {
            StringBuilder builder = StringBuilderUtils.newBuilder()
                .append("bindData ECLoadMoreFooterVO = ")
                .append(payload.type);
            String message = StringBuilderUtils.toStr(builder);
            PlayerLog2.log("ECLoadMoreFooterViewHolder", message);
        }
        // Every state view is first set to 8, the View.GONE value, so only the branch below makes
        // one visible again. A type outside 0 to 3 leaves all of them hidden.
        ViewUtils.setVisibility(this.progressBar, 8);
        ViewUtils.applyVisibility(8, this.loadingView);
        ViewUtils.applyVisibility(8, this.endView);
        ViewUtils.setTextVisibility(this.errorText, 8);
        switch (payload.type) {
            case 0: {
                ViewUtils.applyVisibility(0, this.endView);
                return;
            }
            case 1: {
                ViewUtils.setVisibility(this.progressBar, 0);
                this.progressBar.refresh();
                return;
            }
            case 2: {
                // A null carousel list counts as zero entries.
                CarouselList carousel = payload.payload.items.list;
                int count = carousel != null ? carousel.entries.size() : 0;
                // With exactly one carousel entry, the loading view is shown and the retry button
                // gets listener code 20. Any other count, including zero, shows the error text
                // with listener code 21.
                if (count == 1) {
                    ViewUtils.applyVisibility(0, this.loadingView);
                    ActionButton2 actionButton = this.retryButton;
                    ActionClickListener listener = new ActionClickListener(this, 20);
                    ViewUtils.bindClickListener(listener, actionButton);
                    return;
                }
                ViewUtils.setTextVisibility(this.errorText, 0);
                Resources res3 = this.context.getResources();
                int retryTextRes3 = 2131849685;
                String text3 = res3.getString(retryTextRes3);
                this.errorText.setText(text3);
                TuxTextView textView = this.errorText;
                ActionClickListener listener3 = new ActionClickListener(this, 21);
                ViewUtils.bindClickListener(listener3, textView);
                return;
            }
            case 3: {
                // Type 3 puts a different string on the error text and binds no listener of its
                // own.
                ViewUtils.setTextVisibility(this.errorText, 0);
                Resources res2 = this.context.getResources();
                int retryTextRes2 = 2131821602;
                String errorText = res2.getString(retryTextRes2);
                this.errorText.setText(errorText);
                return;
            }
        }
    }

    public LoadMoreFooterViewHolder(View itemView, MixController controller) {
        super(itemView, controller);
        this.rootView = itemView;
        // Each child view is looked up once here and kept in a final field for all later binds.
        this.progressBar = (StatusView) itemView.findViewById(R.id.od2);
        this.loadingView = itemView.findViewById(R.id.hrw);
        this.endView = itemView.findViewById(R.id.wjx);
        this.errorText = (TuxTextView) itemView.findViewById(R.id.x6z);
        this.retryButton = (ActionButton2) itemView.findViewById(R.id.hqn);
    }
}
