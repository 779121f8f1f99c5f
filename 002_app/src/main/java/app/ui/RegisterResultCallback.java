/*
 * One-argument callback for the search game info card that ends the CTA button's loading state. It
 * then shows a RegisterFailToast, or parks it in card.pendingTask when the shared flag is true.
 * The argument itself is not read.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.search.gameinfo.SearchGameInfoCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegisterResultCallback extends LambdaBase implements Function1 {
    public final SearchGameInfoCard card;
    public final BooleanRef flag;

    public RegisterResultCallback(SearchGameInfoCard card, BooleanRef flag) {
        super(1);
        this.card = card;
        this.flag = flag;
    }

    @Override
    public Object invoke(Object success) {
        ActionButton2 actionButton = card.ctaButton;
        if (actionButton != null) {
            actionButton.setLoading(false);
        }
        Fragment fragment = card.page.getHost().getFragment();
        // With no host fragment there is no toast, and pendingTask is left untouched.
        if (fragment != null) {
            RegisterFailToast registerFailedTask = new RegisterFailToast(fragment, card);
            if (flag.element) {
                card.pendingTask = registerFailedTask;
            } else {
                card.pendingTask = null;
                registerFailedTask.run();
            }
        }
        return Unit.INSTANCE;
    }
}
