package app.ui;

import com.bytedance.i18n.location.api.LocationClient;

import kotlin.jvm.functions.Function0;

/**
 * Block strategy that intercepts requests based on initialization and consent state.
 * Maps different initialization failure reasons to their own error codes.
 *
 * Intercept rules:
 *   - Not initialized → returns specific error code based on failure reason
 *   - Not consented → -2003
 *   - Background blocked → -2002
 *   - Region blocked → -2001
 */
public final class BlockStrategy implements LocationStrategy2 {

    public final Function0<Boolean> backgroundReporter;

    public BlockStrategy(final Function0<Boolean> backgroundReporter) {
        this.backgroundReporter = backgroundReporter;
    }

    @Override
    public boolean shouldApply(final LocationContext context) {
        // Applies to every context; all filtering happens in process.
        return true;
    }

    @Override
    public int priority() {
        // Its priority value sits between cert (-10000) and encrypt (-10).
        return -1000;
    }

    @Override
    public String name() {
        return "block";
    }

    @Override
    public StrategyResult2 process(final LocationContext context) {
        // Check initialization state with detailed error mapping
        final LocationClient client = LocationClientHolder.client;
        // Checks run in a fixed order and the first failure wins. An uninitialized client reports
        // its init code even when consent is also missing.
        if (!client.isInitialized()) {
            Logger7.warn("BlockStrategy", "Not initialized, block", null);
            final Integer errorCode;
            final String message;

            // Codes -10001 to -10004 pass through with their own message. Any other value maps to
            // -10000, e.g. -10005 gives -10000 "not_initialized".
            switch (client.getLastErrorCode()) {
                case -10004: {
                    errorCode = -10004;
                    message = "not_initialized_config_query_failed";
                    break;
                }
                case -10003: {
                    errorCode = -10003;
                    message = "not_initialized_config_not_found";
                    break;
                }
                case -10002: {
                    errorCode = -10002;
                    message = "not_initialized_yu";
                    break;
                }
                case -10001: {
                    errorCode = -10001;
                    message = "not_initialized_nl";
                    break;
                }
                default: {
                    errorCode = -10000;
                    message = "not_initialized";
                    break;
                }
            }

            return StrategyResults.intercept(context, errorCode, message);
        }

        // Check consent
        if (!client.hasConsent()) {
            Logger7.warn("BlockStrategy", "Not consented, block", null);
            return StrategyResults.intercept(context, -2003, "unconsented");
        }

        // Block while the reporter says the app is in background
        if (backgroundReporter != null && backgroundReporter.invoke()) {
            // Reached only when the reporter is non-null and returns true; a null reporter never
            // blocks.
            Logger7.warn("BlockStrategy", "Background mode, block", null);
            return StrategyResults.intercept(context, -2002, "bg_blocked");
        }

        // Check region blocking
        if ((Boolean) client.checkBlockedRegion().getFirst()) {
            // Blocking depends only on the first element of the region state pair.
            Logger7.warn("BlockStrategy", "In blocked regions, block", null);
            return StrategyResults.intercept(context, -2001, "region_blocked");
        }
        return StrategyResults.pass(context);
    }
}
