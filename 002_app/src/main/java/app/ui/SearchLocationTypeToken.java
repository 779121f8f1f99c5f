/*
 * Gson type token for the search encrypted location cache data type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.search.common.utils.SearchLocationCacheData;

public final class SearchLocationTypeToken extends TypeToken<SearchLocationCacheData.SearchEncryptLocation> {
}
