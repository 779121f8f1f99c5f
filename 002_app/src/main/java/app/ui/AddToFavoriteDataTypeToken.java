/*
 * Gson type token that captures AddToFavoriteData as a concrete generic type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.AddToFavoriteData;

public final class AddToFavoriteDataTypeToken extends TypeToken<AddToFavoriteData> {
}
