/*
 * Receives a product selection as a string, the product and an optional Integer.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product;

public interface ProductSelectionListener {
    int id();

    void onProductSelected(String str, Product product, Integer num);
}
