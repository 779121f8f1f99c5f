/*
 * Shared error consumer for a failed list request: it logs the Throwable's localized message as an
 * error and shows a toast with a fixed string resource, all inside trace markers.
 */
package app.ui;

public final class SuggestUserErrorHandler<T> implements Consumer2 {
    public static final SuggestUserErrorHandler INSTANCE = new SuggestUserErrorHandler<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("MultiLiveAsAnchorListDialogV2@77b0.requestRefreshSuggestUser$disposable$2");
        Throwable th = (Throwable) obj;
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("getListByType error: ");
        sb.append(th.getLocalizedMessage());
        Logger7.error("MultiLiveAsAnchorListDialogV2", StringBuilderUtils.release(sb));
        ToastHelper2.showToast(ResourceUtils.getString(2131858765));
        TraceLogger.end("MultiLiveAsAnchorListDialogV2@77b0.requestRefreshSuggestUser$disposable$2");
    }
}
