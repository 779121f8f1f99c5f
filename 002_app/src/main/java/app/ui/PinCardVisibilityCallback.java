/*
 * Boolean callback for the pin card widget. On false, it posts a PinCardHideRunnable to the
 * widget's card container; on true, it does nothing.
 */
package app.ui;

import app.lambda.PinCardHideRunnable;

import com.bytedance.android.livesdk.game.partnership.widget.GamePartnershipGamePinCardWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PinCardVisibilityCallback extends LambdaBase implements Function1 {
    public final GamePartnershipGamePinCardWidget widget;

    public PinCardVisibilityCallback(GamePartnershipGamePinCardWidget gamePartnershipGamePinCardWidget) {
        super(1);
        this.widget = gamePartnershipGamePinCardWidget;
    }

    @Override
    public Object invoke(Object obj) {
        if (!((Boolean) obj).booleanValue()) {
            GamePartnershipGamePinCardWidget gamePartnershipGamePinCardWidget = this.widget;
            // Posting puts the hide on the container's message queue instead of running it inline
            // during this call.
            ViewUtils.post(gamePartnershipGamePinCardWidget.cardContainer, new PinCardHideRunnable(gamePartnershipGamePinCardWidget, 324));
        }
        return Unit.INSTANCE;
    }
}
