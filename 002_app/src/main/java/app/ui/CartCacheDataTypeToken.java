/*
 * Gson type token that carries CartCache as a target type for JSON parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.cart.cache.CartCache;

public final class CartCacheDataTypeToken extends TypeToken<CartCache> {
}
