/*
 * Single-argument callback that forwards a popup card to the handler with true, the counterpart of
 * PopupCardHiddenCallback, which passes false; it always returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PopupCardShownCallback extends BaseLambda implements Function1 {
    public final PopupCardHandler handler;

    public PopupCardShownCallback(PopupCardHandler popupCardHandler) {
        super(1);
        this.handler = popupCardHandler;
    }

    @Override
    public final Object invoke(Object p1) {
        // Any argument other than a UsPopupCardVO or null throws ClassCastException here.
        UsPopupCardVO usPopupCardVO = (UsPopupCardVO) p1;
        this.handler.handlePopupCard(usPopupCardVO, true);
        return Unit.INSTANCE;
    }
}
