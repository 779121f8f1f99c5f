/*
 * Gives a load-more footer holder its retry callback. For a LoadMoreFooterViewHolder target it
 * stores a new RetryFunctionRef bound to the LoadMoreHolder, and it ignores any other holder type.
 */
package app.ui;

public final class RetryCallbackBinder implements HolderCallback {
    public RetryCallbackBinder(LoadMoreHolder holder) {
        super();
        this.controller = holder;
    }

    public final LoadMoreHolder controller;

    @Override
    public void bindRetry(BaseViewHolder target) {
        if (target instanceof LoadMoreFooterViewHolder) {
            ((LoadMoreFooterViewHolder) target).retryCallback = new RetryFunctionRef(this.controller);
        }
    }
}
