/*
 * Turns a load failure into a status screen for the sticker set content status assem. It picks one
 * of three layouts: an empty state when the content is not from the sticker store, a network error
 * screen for Cronet request failures, and a generic error screen otherwise. Each layout sets its
 * own top margin, strings and action. The status view is then shown and the loading view hidden.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.assem.StickerSetContentStatusAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatusErrorHandler extends Lambda implements Function1<Throwable, Unit> {
    public final StickerSetContentStatusAssem assem;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Throwable th) {
        StatusModel statusModel;
        StatusView statusView = this.assem.getStatusView();
        StickerSetContentStatusAssem stickerSetContentStatusAssem = this.assem;
        ContentConfig value = (ContentConfig) stickerSetContentStatusAssem.contentConfig.getValue();
        // Shared by all branches. A missing context or string leaves the title empty rather than
        // null.
        String title = "";
        // A null config counts as not from the sticker store, so it gets the empty state whatever
        // the Throwable is.
        if (!(value != null && value.sourceType == StickerSource.STICKER_STORE.getType())) {
            // The empty state uses a 128 dp top margin, while both error layouts use 86 dp.
            stickerSetContentStatusAssem.getStatusView().setTopMargin(DpConverter.dpToPx(128));
            statusModel = new StatusModel();
            Context context = stickerSetContentStatusAssem.getContext();
            if (context != null) {
                String string = context.getString(2131850465);
                if (string != null) {
                    title = string;
                }
            }
            statusModel.title = title;
            statusModel.action = new StatusEmptyAction(stickerSetContentStatusAssem);
        } else if (th instanceof CronetRequestException) {
            stickerSetContentStatusAssem.getStatusView().setTopMargin(DpConverter.dpToPx(86));
            statusModel = new StatusModel();
            TuxIconParams tuxIconParams = new TuxIconParams();
            tuxIconParams.iconRes = 2130774124;
            tuxIconParams.iconColor = 2131100652;
            statusModel.iconType = 0;
            statusModel.iconParams = tuxIconParams;
            Context context2 = stickerSetContentStatusAssem.getContext();
            String message;
            // getString runs only when the context is non-null; a null context or null string
            // leaves the message empty.
            if (context2 == null || (message = context2.getString(2131824814)) == null) {
                message = "";
            }
            statusModel.message = message;
            Context context3 = stickerSetContentStatusAssem.getContext();
            if (context3 != null) {
                String string = context3.getString(2131824813);
                if (string != null) {
                    title = string;
                }
            }
            statusModel.title = title;
            statusModel.action = new StatusNetworkErrorAction(stickerSetContentStatusAssem);
        } else {
            stickerSetContentStatusAssem.getStatusView().setTopMargin(DpConverter.dpToPx(86));
            statusModel = new StatusModel();
            TuxIconParams tuxIconParams2 = new TuxIconParams();
            tuxIconParams2.iconRes = 2130774124;
            tuxIconParams2.iconColor = 2131100652;
            statusModel.iconType = 0;
            statusModel.iconParams = tuxIconParams2;
            Context context4 = stickerSetContentStatusAssem.getContext();
            String message;
            if (context4 == null || (message = context4.getString(2131833362)) == null) {
                message = "";
            }
            statusModel.message = message;
            Context context5 = stickerSetContentStatusAssem.getContext();
            if (context5 != null) {
                String string = context5.getString(2131833361);
                if (string != null) {
                    title = string;
                }
            }
            statusModel.title = title;
            statusModel.action = new StatusGenericErrorAction(stickerSetContentStatusAssem);
        }
        // The status is set before it is made visible, and the loading view is hidden last.
        // StatusRetryAction reverses both steps.
        statusView.setStatus(statusModel);
        ViewUtils.setStatusVisibility(statusView, 0);
        // Reading statusInfoLazy here creates the loading view if the lazy was not yet
        // initialised.
        ViewUtils.setLoadingVisibility((LoadingView) this.assem.statusInfoLazy.getValue(), 8);
        return Unit.INSTANCE;
    }

    public StatusErrorHandler(StickerSetContentStatusAssem stickerSetContentStatusAssem) {
        super(1);
        this.assem = stickerSetContentStatusAssem;
    }
}
