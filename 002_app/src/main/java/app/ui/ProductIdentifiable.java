/*
 * Common type for products that report an id; the channel mapper checks the concrete subtype of
 * each value.
 */
package app.ui;

public interface ProductIdentifiable {
    String getProductId();
}
