/*
 * Identifier that matches nothing: match always returns null, so a probe comparison reaching the
 * identifier check is rejected. It hashes to 0 and gives no JSON detail.
 */
package app.ui;

import org.json.JSONObject;

public final class EmptyIdentifier implements CacheIdentifier {

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final JSONObject toJson() {
        return null;
    }

    @Override
    public final String toString() {
        return "";
    }

    @Override
    public final DslCallbackResult match(CacheIdentifier other, DslCallbackResult config) {
        return null;
    }

}
