/*
 * Keeps several keyed values in a view's single tag slot by storing a TagMap there.
 */
package app.ui;

import android.view.View;

import java.util.HashMap;

public final class ViewTags {

    public static Object getTagValue(View view, String key) {
        if (view != null) {
            Object tag = view.getTag();
            if (tag instanceof TagMap) {
                // Returns null for a null view, a missing key, a null value, or a tag that is not
                // a TagMap.
                Object value = ((HashMap<?, ?>) tag).get(key);
                if (value != null) {
                    return value;
                }
            }
        }
        return null;
    }

    public static void setTagValue(View view, String key, Object value) {
        if (view != null) {
            Object tag = view.getTag();
            // Any tag that is not a TagMap, including one set by other code, is replaced by a new
            // TagMap, and the old tag is lost.
            if (!(tag instanceof TagMap)) {
                view.setTag(new TagMap(key, value));
                return;
            }
            ((HashMap<String, Object>) tag).put(key, value);
        }
    }
}
