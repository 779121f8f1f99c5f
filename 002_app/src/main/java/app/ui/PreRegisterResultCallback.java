/*
 * Handles the result of a pre-register request on GamePreRegisterCard. Whatever argument it
 * receives, it builds a PreRegisterFailToast, then ends the loading state on both the page's
 * action button and the card's register button.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.preregister.GamePreRegisterCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreRegisterResultCallback extends LambdaBase implements Function1 {
    public final BooleanRef flag;
    public final GamePreRegisterCard card;
    public final Fragment fragment;

    public PreRegisterResultCallback(
            BooleanRef flag,
            GamePreRegisterCard card,
            Fragment fragment
    ) {
        super(1);
        this.flag = flag;
        this.card = card;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object success) {
        PreRegisterFailToast failedToast = new PreRegisterFailToast(fragment, card);
        // When the shared flag is true the toast is parked in card.pendingToast to run later.
        // Otherwise any parked toast is cleared and this one shows now.
        if (flag.element) {
            card.pendingToast = failedToast;
        } else {
            card.pendingToast = null;
            failedToast.invoke();
        }
        // The two buttons are reset independently, and a missing MixCardProvider or button just
        // skips that reset.
        MixCardProvider mixCardProvider = card.page.getComponents().get(MixCardProvider.class);
        if (mixCardProvider != null) {
            ActionButton2 actionButton = mixCardProvider.getActionButton();
            if (actionButton != null) {
                actionButton.setLoading(false);
            }
        }
        ActionButton2 actionButton2 = card.registerButton;
        if (actionButton2 != null) {
            actionButton2.setLoading(false);
        }
        return Unit.INSTANCE;
    }
}
