/*
 * Zero-argument callback that ends the search game info card's CTA loading state. It then picks a
 * toast task from the captured success value and either shows it now or parks it in
 * card.pendingTask, depending on the shared flag.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.search.gameinfo.SearchGameInfoCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RegisterResultAction extends LambdaBase implements Function0 {
    public final SearchGameInfoCard card;
    public final boolean success;
    public final BooleanRef flag;

    public RegisterResultAction(
            SearchGameInfoCard card,
            boolean success,
            BooleanRef flag
    ) {
        super(0);
        this.card = card;
        this.success = success;
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        ActionButton2 actionButton = card.ctaButton;
        if (actionButton != null) {
            actionButton.setLoading(false);
        }
        // A true success value selects UnRegisterSuccessToast and a false one selects
        // RegisterSuccessToast, both built around the host's fragment.
        if (success) {
            Fragment newInstance = card.page
                    .getHost()
                    .getFragment();

            // With no host fragment, no toast is built and card.pendingTask keeps its previous
            // value.
            if (newInstance != null) {
                UnRegisterSuccessToast registerSuccessToast = new UnRegisterSuccessToast(newInstance, card);
                // A true flag parks the task for later. A false flag clears any parked task and
                // runs this one at once.
                if (flag.element) {
                    card.pendingTask = registerSuccessToast;
                } else {
                    card.pendingTask = null;
                    registerSuccessToast.run();
                }
            }
        } else {
            Fragment newInstance = card.page
                    .getHost()
                    .getFragment();

            if (newInstance != null) {
                RegisterSuccessToast whenInvisibleTask2 = new RegisterSuccessToast(newInstance, card);
                if (flag.element) {
                    card.pendingTask = whenInvisibleTask2;
                } else {
                    card.pendingTask = null;
                    whenInvisibleTask2.run();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
