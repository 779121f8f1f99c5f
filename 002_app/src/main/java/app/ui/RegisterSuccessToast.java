/*
 * Runnable that shows a success toast for the search game info card, all inside a named trace
 * section. The toast has a tick icon, a fixed icon colour, fixed text and a width cap from the
 * card's root view. It sends no tracker event.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.search.gameinfo.SearchGameInfoCard;

public final class RegisterSuccessToast implements Runnable {
    public final Fragment fragment;
    public final SearchGameInfoCard card;

    public RegisterSuccessToast(
            Fragment fragment,
            SearchGameInfoCard card
    ) {
        this.fragment = fragment;
        this.card = card;
    }

    @Override
    public void run() {
        TraceLogger.beginSection("SearchGameInfoCard@d14.onRegisterSuccess$1$task$1");
        try {
            ToastBuilder toastBuilder = new ToastBuilder(fragment);
            toastBuilder.setText(2131854352);
            toastBuilder.setIcon(online.lihon.tiktok.R.raw.icon_tick_circle_fill);
            toastBuilder.setIconColor(-1);
            View view = card.rootView;
            // Cap example: pxToDp of the root width returning 320.0 gives 262. A null root view
            // contributes 0.
            int n = view != null ? view.getWidth() : 0;
            toastBuilder.setMaxWidth(
                    (int) ResourceUtils.pxToDp(
                            n
                    ) - 58
            );
            toastBuilder.show();
        } catch (Throwable e) {
            // Filtered errors are swallowed so endSection still runs; others propagate.
            if (!JavaExceptionFilter.shouldCatch(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("SearchGameInfoCard@d14.onRegisterSuccess$1$task$1");
    }
}
