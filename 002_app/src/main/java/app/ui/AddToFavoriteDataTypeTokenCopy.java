/*
 * Gson type token for AddToFavoriteData, declared as its own class with the same type argument as
 * AddToFavoriteDataTypeToken.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.AddToFavoriteData;

public final class AddToFavoriteDataTypeTokenCopy extends TypeToken<AddToFavoriteData> {
}
