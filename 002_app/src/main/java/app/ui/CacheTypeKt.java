/*
 * Turns a DataTypeKey into its report tag; null gives an empty string, and both network kinds
 * share the tag "new".
 */
package app.ui;

public final class CacheTypeKt {

    public static final String toReportTag(DataTypeKey key) {
        if (key == null) return "";
        switch (key) {
            case LAST_CACHE:
                return "last_time";
            case CLICK_CACHE:
                return "click";
            case PRELOAD_CACHE:
                return "preload";
            case NETWORK_REAL:
            case NETWORK_PRELOAD:
                return "new";
            default:
                // Reached for any key not listed above.
                throw new UnknownStateException();
        }
    }
}
