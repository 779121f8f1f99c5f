/*
 * Runs when the popup card's show animation finishes. It may dismiss an overlay, tells the card
 * view the show is done, then picks the card's first flash-sale view state from the popup VO. The
 * status inside flashSaleAtmosphereInfo decides that state: 2 leads to state 1, 3 to state 2, and
 * any other value or any null link in the chain leads to state -1.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphere;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereInfo;

public final class PopupCardAnimationEndListener implements android.view.animation.Animation.AnimationListener {
    public final PopupCardHost host;

    public PopupCardAnimationEndListener(PopupCardHost host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The overlay is dismissed only when the factory flag is on and the host has a card
        // component.
        if (FlashSaleStateFactory.isEnabled()) {
            CardComponent2 component = host.cardComponent;
            if (component != null) {
                component.holder.presenter.dismissLynxOverlay();
            }
        }
        View cardView2 = this.host.cardView;
        if (cardView2 instanceof ShowableCard) {
            ((ShowableCard) cardView2).onShowAnimationEnd();
        }
        // A null cardView skips notifyShown.
        PopupCardData cardData = (PopupCardLayout) this.host.cardView;
        if (cardData != null) {
            cardData.notifyShown();
        }
        PaymentLogger.INSTANCE.getClass();
        PaymentLogger.log("trans to init data");
        UsPopupCardVO usPopupCardVO5 = this.host.popupCardVO;
        // No transition happens at all when the host has no VO or CardUtils2.shouldSkip returns
        // true, so the machine keeps whatever state it had.
        if (usPopupCardVO5 != null) {
            if (!CardUtils2.shouldSkip(usPopupCardVO5)) {
                PopupCardHost cardHost = this.host;
                FlashSaleAtmosphereInfo flashSaleAtmosphereInfo = usPopupCardVO5.flashSaleAtmosphereInfo;
                if (flashSaleAtmosphereInfo != null) {
                    FlashSaleAtmosphere flashSaleAtmosphere = flashSaleAtmosphereInfo.flashSaleAtmosphere;
                    if (flashSaleAtmosphere != null) {
                        Integer num = flashSaleAtmosphere.status;
                        if (num != null) {
                            // Example: status 3 fails this test and returns after transitionTo(2),
                            // while status 5 fails both tests and reaches transitionTo(-1).
                            if (num.intValue() == 2) {
                                cardHost.transitioner.transitionTo(1);
                                return;
                            } else if (num.intValue() == 3) {
                                cardHost.transitioner.transitionTo(2);
                                return;
                            }
                        }
                    }
                }
                cardHost.transitioner.transitionTo(-1);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
