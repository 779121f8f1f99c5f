/*
 * Opens the promotion drawer through its scroll controller and then installs a close handler on
 * it. Every step reads the drawer fragment's binding field again at that point.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.effectcreatormobile.creatortiktok.promotion.TTPromotionDrawerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PromotionDrawerShowAction extends LambdaBase implements Function0<Unit> {
    public final TTPromotionDrawerFragment fragment;

    @Override
    public final Object invoke() {
        TTPromotionDrawerFragment promotionDrawer = this.fragment;
        // The binding must be set before invoke. When it is null the fallback is also null, so
        // reading scrollController would throw.
        DualViewBinding3 dualViewBinding = promotionDrawer.binding;
        DualViewBinding3 dualViewBinding2 = null;

        // Opens the drawer only while its back stack is empty.
        if (((ScrollController2) (dualViewBinding == null ? dualViewBinding2 : dualViewBinding).scrollController).getBackStackCount() <= 0) {
            // This runs only when the back stack count is 0 or less. For example, with one page
            // already open the count is 1, the open is skipped, and the existing page stays.
            Bundle bundle = new Bundle();
            // The drawer's launchType travels to the opened page in the bundle under
            // "key_launch_type".
            bundle.putInt("key_launch_type", promotionDrawer.launchType);
            DualViewBinding3 openBinding = promotionDrawer.binding;
            ((ScrollController2) (openBinding == null ? dualViewBinding2 : openBinding).scrollController).open(bundle, Orientation2.HORIZONTAL);
        }

        // The dismiss listener is set on every invocation, whether or not the drawer was opened
        // above.
        DualViewBinding3 dismissBinding = promotionDrawer.binding;
        PromotionCloseHandler closeHandler = new PromotionCloseHandler(promotionDrawer);
        ((ScrollController2) (dismissBinding == null ? dualViewBinding2 : dismissBinding).scrollController).setDismissListener(closeHandler);
        return Unit.INSTANCE;
    }

    public PromotionDrawerShowAction(TTPromotionDrawerFragment promotionDrawer) {
        super(0);
        this.fragment = promotionDrawer;
    }
}
