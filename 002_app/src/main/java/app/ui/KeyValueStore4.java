/*
 * String key-value contract; getString takes a fallback value, and store is
 * RecommendationServiceHolder.instance.
 */
package app.ui;

public interface KeyValueStore4 {

    RecommendationServiceHolder store = RecommendationServiceHolder.instance;

    void putString(String key, String value);

    String getString(String key, String defaultValue);
}
