/*
 * Shows an error state on the status assem when a load fails. It picks the message by error type
 * and fills a StatusModel with a tinted icon, a title and a description. It then shows the
 * empty-state view with that status and a retry listener, and hides the loading view. Both views
 * come from the assem's emptyLazy and loadingLazy.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailStatusAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatusErrorHandler2 extends LambdaBase implements Function1<Throwable, Unit> {

    public final StickerSetDetailStatusAssem assem;

    @Override
    public Object invoke(Object error) {
        StatusView emptyView = (StatusView) assem.emptyLazy.getValue();
        StatusModel status;
        StickerSetDetailStatusAssem statusAssem = this.assem;
        // A CronetRequestException selects the first pair of strings. Any other Throwable selects
        // the second pair, and so does a null argument, since instanceof is false for null.
        boolean isNetworkError = error instanceof CronetRequestException;
        Integer tintColor = 2131100652;
        String titleStr;
        if (isNetworkError) {
            // Both branches build the same icon, tint and type 0; only the title and description
            // string resources differ.
            status = new StatusModel();
            IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
            iconBuilder.drawableRes = 2130774124;
            iconBuilder.tintColor = tintColor;
            status.type = 0;
            status.icon = iconBuilder;
            Context ctx = statusAssem.getContext();
            // Without a context, the title and description fall back to empty strings rather than
            // null.
            if (ctx != null) {
                titleStr = ctx.getString(2131824814);
            } else {
                titleStr = null;
            }
            status.title = titleStr != null ? titleStr : "";
            Context ctx2 = statusAssem.getContext();
            if (ctx2 != null) {
                titleStr = ctx2.getString(2131824813);
            } else {
                titleStr = null;
            }
            status.description = titleStr != null ? titleStr : "";
        } else {
            status = new StatusModel();
            IconDrawableBuilder iconBuilder2 = new IconDrawableBuilder();
            iconBuilder2.drawableRes = 2130774124;
            iconBuilder2.tintColor = tintColor;
            status.type = 0;
            status.icon = iconBuilder2;
            Context ctx3 = statusAssem.getContext();
            if (ctx3 != null) {
                titleStr = ctx3.getString(2131833362);
            } else {
                titleStr = null;
            }
            status.title = titleStr != null ? titleStr : "";
            Context ctx4 = statusAssem.getContext();
            if (ctx4 != null) {
                titleStr = ctx4.getString(2131833361);
            } else {
                titleStr = null;
            }
            status.description = titleStr != null ? titleStr : "";
        }
        // The status is set before the view is made visible.
        emptyView.setStatus(status);
        ViewUtils.setVisibility(emptyView, 0);
        // A new StatusRetryListener wrapping the same assem is attached on every failure.
        StatusRetryListener retryListener = new StatusRetryListener(this.assem);
        ViewUtils.setRetryListener(emptyView, retryListener);
        // The loading view is hidden last, passing 8, the value of View.GONE.
        CaptionLoadingPanel loadingView = (CaptionLoadingPanel) this.assem.loadingLazy.getValue();
        ViewUtils.setVisible(loadingView, 8);
        return Unit.INSTANCE;
    }

    public StatusErrorHandler2(StickerSetDetailStatusAssem assem) {
        super(1);
        this.assem = assem;
    }

}
