/*
 * Value holder with final fields that pairs a product type with the requested ids and the products
 * found; the lists are stored exactly as passed.
 */
package app.ui;

import java.util.List;

public final class ProductQueryResult {
    public final ProductType type;

    public final List<String> productIds;

    public final List<Product2> products;

    public ProductQueryResult(ProductType type, List<String> productIds, List<Product2> products) {
        this.type = type;
        this.productIds = productIds;
        this.products = products;
    }
}
