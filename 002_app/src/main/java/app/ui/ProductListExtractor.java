/*
 * A shared mapper that reduces a product-details result to its products list and drops its error
 * fields.
 */
package app.ui;

public final class ProductListExtractor<T, R> implements Mapper {

    public static final ProductListExtractor INSTANCE = new ProductListExtractor<>();

    @Override
    public final Object apply(Object value) {
        return ((ProductDetailsResult) value).products;
    }
}
