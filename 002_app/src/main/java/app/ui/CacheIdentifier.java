package app.ui;

import org.json.JSONObject;

/**
 * Identity used by CacheProbe for hashing and matching. The config returned by match becomes the
 * matched config.
 */
public interface CacheIdentifier {
    /**
     * Returns the config to use for a match, or null to reject.
     */
    DslCallbackResult match(CacheIdentifier cacheIdentifier2, DslCallbackResult tryMatchConfig);

    JSONObject toJson();

    @Override
    int hashCode();

    /** Identifier description. */
    @Override
    String toString();
}
