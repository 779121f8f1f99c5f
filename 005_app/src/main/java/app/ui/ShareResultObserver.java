/*
 * Observes share results and updates the host's UI for each one. A loading event launches a
 * coroutine on the host's lifecycle scope with the immediate main dispatcher. Success, error and
 * any other event dismiss the loading dialog if there is one. Success then passes the response's
 * share message content to showShareResult, and error passes null.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.utils.share.VisualSearchShareResponseData;

public final class ShareResultObserver implements Observer<ShareEvent<? extends VisualSearchShareResponseData>> {
    public final FeelgoodHost host;
    /**
     * Built lazily by ShareDialogCreator from the host and this observer; its value can be null,
     * which every dismiss branch checks.
     */
    public final LazyValue dialogHolder;

    @Override
    public final void onChanged(ShareEvent<? extends VisualSearchShareResponseData> event) {
        if (event instanceof ShareLoadingEvent) {
            // The launch block gets the host and this observer, so it can reach the same lazily
            // created dialog that the other branches dismiss.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.host.lifecycleOwner), MainDispatcherHolder.dispatcher.getImmediate(), null, new ShareLaunchBlock(this.host, this, null), 2);
        } else if (event instanceof ShareSuccessEvent) {
            LoadingDialog3 loadingDialog = (LoadingDialog3) this.dialogHolder.getValue();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                DialogDismisser.dismissSafely(loadingDialog);
            }
            this.host.showShareResult(((VisualSearchShareResponseData) ((ShareSuccessEvent) event).data).shareMsgContent);
        } else if (event instanceof ShareErrorEvent) {
            LoadingDialog3 loadingDialog = (LoadingDialog3) this.dialogHolder.getValue();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                DialogDismisser.dismissSafely(loadingDialog);
            }
            this.host.showShareResult(null);
        } else {
            LoadingDialog3 loadingDialog = (LoadingDialog3) this.dialogHolder.getValue();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                DialogDismisser.dismissSafely(loadingDialog);
            }
        }
    }

    public ShareResultObserver(FeelgoodHost host) {
        this.host = host;
        this.dialogHolder = LazyFactory.create(new ShareDialogCreator(host, this));
    }
}
