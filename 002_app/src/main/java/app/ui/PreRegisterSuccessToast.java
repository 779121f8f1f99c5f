/*
 * Zero-argument callback that shows a success toast for the pre-register card, then logs a "toast"
 * show through PreRegisterTracker. The toast uses a tick icon, a fixed icon colour and text
 * resource, and a width limit derived from the card's root view.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.preregister.GamePreRegisterCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreRegisterSuccessToast extends LambdaBase implements Function0 {
    public final Fragment fragment;
    public final GamePreRegisterCard card;

    public PreRegisterSuccessToast(Fragment fragment, GamePreRegisterCard card) {
        super(0);
        this.fragment = fragment;
        this.card = card;
    }

    @Override
    public Object invoke() {
        ToastBuilder toastBuilder = new ToastBuilder(fragment);
        toastBuilder.setText(2131854352);
        toastBuilder.setIcon(online.lihon.tiktok.R.raw.icon_tick_circle_fill);
        toastBuilder.setIconColor(-1);
        View view2 = card.rootView;
        // A null root view gives width 0. Otherwise its pixel width goes through pxToDp, is
        // truncated to int, and has 58 subtracted.
        int n = view2 != null ? view2.getWidth() : 0;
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
