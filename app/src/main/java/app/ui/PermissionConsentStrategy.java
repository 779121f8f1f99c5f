package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Strategy that checks permission consent before processing location requests.
 *
 * Behavior:
 * - Applies only when the pipeline's service requires consent
 * - If the provided permission is not granted: intercept with code -3001
 * - Otherwise: pass to next strategy
 */
public final class PermissionConsentStrategy implements LocationStrategy2 {

    public final LocationPipeline pipeline;

    public final Function0<String> permissionProvider;

    public PermissionConsentStrategy(
            final LocationPipeline pipeline,
            final Function0<String> permissionProvider
    ) {
        this.pipeline = pipeline;
        this.permissionProvider = permissionProvider;
    }

    @Override
    public boolean shouldApply(final LocationContext context) {
        // A null networkState means the strategy does not apply.
        return pipeline.networkState == null ? false : pipeline.networkState.requiresConsent();
    }

    @Override
    public int priority() {
        // Same priority value as fuzz.
        return -1;
    }

    @Override
    public String name() {
        return "permission_consent";
    }

    @Override
    public StrategyResult2 process(final LocationContext context) {
        // The permission string is read fresh on every call.
        final String permission = permissionProvider.invoke();
        // networkState is checked again, so a null here passes instead of throwing.
        if (pipeline.networkState != null && !pipeline.networkState.hasPermission(permission)) {
            return StrategyResults.intercept(context, -3001, "no_permission");
        }

        return StrategyResults.pass(context);
    }
}
