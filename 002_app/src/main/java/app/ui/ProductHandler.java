/*
 * Receives product events. id() supplies the second half of the key under which
 * PopupProductDispatcher registers the handler.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product;

public interface ProductHandler {
    void handle(String entrance, Product productInfo, Integer showType);
    int id();
}
