/*
 * Runnable that shows a failure toast for the search game info card, inside a named trace section.
 * The toast has an x-mark icon, a fixed icon colour, fixed text and a width cap from the card's
 * root view. Unlike the pre-register toasts, it sends no tracker event.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.search.gameinfo.SearchGameInfoCard;

public final class RegisterFailToast implements Runnable {
    public final Fragment fragment;
    public final SearchGameInfoCard card;

    public RegisterFailToast(
            Fragment fragment,
            SearchGameInfoCard card
    ) {
        this.fragment = fragment;
        this.card = card;
    }

    @Override
    public void run() {
        TraceLogger.beginSection("SearchGameInfoCard@d14.requestRegister$3$1$task$1");
        try {
            ToastBuilder toastBuilder = new ToastBuilder(fragment);
            toastBuilder.setIcon(online.lihon.tiktok.R.raw.icon_x_mark_circle_fill);
            toastBuilder.setIconColor(-1);
            toastBuilder.setText(2131857863);
            View view2 = card.rootView;
            // Example: pxToDp returning 400.0 gives a cap of 342. With no root view, 0 is
            // converted instead.
            int n = view2 != null ? view2.getWidth() : 0;
            toastBuilder.setMaxWidth(
                    (int) ResourceUtils.pxToDp(
                            n
                    ) - 58
            );
            toastBuilder.show();
        }
        catch (Throwable th) {
            // Errors that JavaExceptionFilter accepts are swallowed; others are rethrown.
            if (!JavaExceptionFilter.shouldCatch(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("SearchGameInfoCard@d14.requestRegister$3$1$task$1");
    }
}
