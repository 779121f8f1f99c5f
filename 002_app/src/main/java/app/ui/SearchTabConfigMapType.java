/*
 * Gson type token for a map from string keys to SearchTabConfig values, keeping the generic types
 * available at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.dynamictab.tabconfig.SearchTabConfig;

import java.util.Map;

public final class SearchTabConfigMapType extends TypeToken<Map<String, ? extends SearchTabConfig>> {
}
