package app.ui;

/** Converts an FcpResult into an FcpConfig. */
public interface ConfigConverter {
    /**
     * Builds a config whose values come from the given result.
     */
    FcpConfig convert(FcpResult result);
}
