/*
 * Routes a product event to a registered ProductHandler chosen by the current popup card's type.
 * Handlers are stored under string keys built from a card type and the handler's id. An optional
 * fallback for each type is kept under id 0. The map is made on first use, lazily or by null
 * check, as FeatureFlags52.lazyMode decides.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PopupProductDispatcher implements ProductHandler {

    public final PopupOwner<PopupCardData> popupOwner;

    public Map<String, ProductHandler> handlers;
    public final int handlersLazyFlag = FeatureFlags52.lazyMode;
    public final LazyValue handlersLazy;

    public PopupProductDispatcher(CardDataSource owner) {
        this.popupOwner = owner;

        this.handlersLazy = handlersLazyFlag < 0 ? LazyFactory.lazy(new HandlerMapFactory())
                : null;
    }

    public static String key(int type1, int type2) {
        // Example: key(2, 1) gives "2_1". The leading empty string forces string concatenation
        // instead of adding the char to the ints.
        return "" + type1 + '_' + type2;
    }

    @Override
    public final void handle(String entrance, Product productInfo, Integer showType) {
        ProductHandler selected;
        UsPopupCardVO it = this.popupOwner.popupCard;
        Integer cardType = it != null ? it.cardType : null;
        // A missing popup card or card type counts as not 2. Card type 2 looks up "2_1" and every
        // other case looks up "1_0". If no handler is found, the event is dropped.
        if (cardType != null && cardType == 2) {
            selected = findHandler(2, 1);
            if (selected != null) {
                selected.handle(entrance, productInfo, showType);
                return;
            }
            return;
        }
        selected = findHandler(1, 0);
        if (selected != null) {
            selected.handle(entrance, productInfo, showType);
            return;
        }
        return;
    }

    public final ProductHandler findHandler(int cardType, int showType) {
        ProductHandler selected = getHandlers().get(key(cardType, showType));
        if (selected == null) {
            Object typeKey;
            if (cardType != 2) {
                typeKey = key(cardType, 0);
                selected = getHandlers().get(typeKey);
            } else {
                typeKey = key(cardType, 0);
                selected = getHandlers().get(typeKey);
            }
        }
        return selected;
    }

    public final Map<String, ProductHandler> getHandlers() {
        return handlersLazyFlag < 0 ? (java.util.Map) handlersLazy.getValue() : (this.handlers == null ? (this.handlers = new LinkedHashMap<>()) : this.handlers);
    }

    public final void register(int cardType, ProductHandler handler, boolean placeHolder) {
        // A later registration under the same key replaces the earlier handler. With placeHolder
        // set, the handler also becomes its type's fallback; for example, type 2 with id 1 fills
        // "2_1" and "2_0".
        getHandlers().put(key(cardType, handler.id()), handler);
        if (placeHolder) {
            getHandlers().put(key(cardType, 0), handler);
        }
    }

    @Override
    public final int id() {
        return 0;
    }
}
