/*
 * Abstract popup card view built on PinCardView2. It holds the bound popup card, a visibility flag
 * and an ordered map of show parameters, and it reports the card's product id as its show ids.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AtmosphereTag;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import webcast.data.oec_msg.ProductItem;

public abstract class BaseProductPopupView extends PinCardView2 {
    public PopupCardVO popupCard;
    public boolean visible;
    public final Map<String, String> showParams;

    public BaseProductPopupView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // LinkedHashMap keeps the parameters in insertion order when they are iterated.
        this.showParams = new LinkedHashMap<>();
    }

    @Override
    public abstract Map<String, String> getCommonShowParams();

    @Override
    public abstract void setAtmosphereTags(List<AtmosphereTag> list);

    @Override
    public void bindProductItem(ProductItem productItem) {
    }

    @Override
    public List<String> getProductShowIds() {
        PopupCardVO popupCardVO = this.popupCard;
        // With no card bound, value is null and String.valueOf yields the text "null", so the list
        // always has exactly one entry.
        Long value = popupCardVO != null ? Long.valueOf(popupCardVO.productId) : null;
        return Collections.singletonList(String.valueOf(value));
    }
}
