/*
 * Single-method contract that turns a ProductRequest into a ProductSectionState.
 */
package app.ui;

public interface ProductMapper {
    ProductSectionState map(ProductRequest request);
}
