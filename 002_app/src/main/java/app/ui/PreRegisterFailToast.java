/*
 * Zero-argument callback that shows a failure toast for the pre-register card, then logs a "toast"
 * show through PreRegisterTracker. The toast uses an x-mark icon, a themed icon colour, a fixed
 * text resource and a width limit taken from the card's root view.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.preregister.GamePreRegisterCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreRegisterFailToast extends LambdaBase implements Function0 {
    public final Fragment fragment;
    public final GamePreRegisterCard card;

    public PreRegisterFailToast(Fragment fragment, GamePreRegisterCard card) {
        super(0);
        this.fragment = fragment;
        this.card = card;
    }

    @Override
    public Object invoke() {
        ToastBuilder toastBuilder = new ToastBuilder(fragment);
        toastBuilder.setIcon(online.lihon.tiktok.R.raw.icon_x_mark_circle_fill);
        toastBuilder.setIconColorAttr(online.lihon.tiktok.R.attr.cbc);
        toastBuilder.setText(2131857863);
        View view = card.rootView;
        // Example: if pxToDp returns 360.0 for the root width, the max width is 302. A missing
        // root view passes 0 instead.
        int n = view != null ? view.getWidth() : 0;
        toastBuilder.setMaxWidth(
                (int) ResourceUtils.pxToDp(
                        n
                ) - 58
        );
        toastBuilder.show();
        PreRegisterTracker.reportShow(card.page, "toast");
        return Unit.INSTANCE;
    }
}
