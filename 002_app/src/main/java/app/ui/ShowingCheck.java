/*
 * Reports whether the watch-later button's guide bubble is currently showing, and returns false
 * when either the button or the bubble is absent.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ShowingCheck extends LambdaBase implements Function0 {
    public final HeaderHolder host;

    public ShowingCheck(HeaderHolder host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // A null anywhere in the chain yields false rather than an exception, so the check can run
        // before the button or its bubble exists.
        LiveWatchLaterButtonView tooltipTarget = (LiveWatchLaterButtonView) this.host.watchLaterButtonLazy.getValue();
        if (tooltipTarget != null) {
            PopupDialog bubble = tooltipTarget.guideBubble;
            if (bubble != null) {
                if (bubble.isShowing()) {
                    return true;
                }
            }
        }
        return false;
    }
}
