/*
 * Gson type token for CartCache, carrying the same type as CartCacheDataTypeToken.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.cart.cache.CartCache;

public final class CartCacheTypeToken extends TypeToken<CartCache> {
}
