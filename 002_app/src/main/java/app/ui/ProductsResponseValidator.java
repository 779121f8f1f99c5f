/*
 * Unwraps a network BaseResponse into its products data and rejects a response whose product list
 * is empty.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

import alrelin.api.privilege.enigma.EnigmaProductsResponse;

public final class ProductsResponseValidator<T, R> implements Mapper {

    public static final ProductsResponseValidator instance = new ProductsResponseValidator();

    @Override
    public Object apply(Object obj) {
        // A null data payload or product list throws a NullPointerException here instead of the
        // ProductException below.
        EnigmaProductsResponse.Data enigmaOptions = (EnigmaProductsResponse.Data) ((BaseResponse) obj).data;
        if (enigmaOptions.enigmaProductDetails.isEmpty()) {
            throw new ProductException("Missing product details", null);
        }
        return enigmaOptions;
    }
}
