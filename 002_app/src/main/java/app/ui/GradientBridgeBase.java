/*
 * Declares the bridge method getStoryGradientBackgroundImage: its name, its private access level,
 * and the param and result model classes used to read type and gradientData and to write
 * imageWithBase64. The actual work is left to a subclass's handle.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class GradientBridgeBase extends BaseBridgeMethod<GradientBackgroundParams, GradientBackgroundResult> {
    /**
     * The keys listed here must match the keyPath values in GradientBackgroundParams and
     * GradientBackgroundResult.
     */
    @BridgeMethod(
            name = "getStoryGradientBackgroundImage",
            params = {"type", "gradientData"},
            results = {"imageWithBase64"}
    )
    public final String name = "getStoryGradientBackgroundImage";
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> TICKET_PARAMS = MapUtils.mapOf(
            new Pair("TicketID", "37898")
    );

    @Override
    public AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Class<? extends GradientBackgroundParams> provideParamModel() {
        return GradientBackgroundParams.class;
    }

    @Override
    public Class<? extends GradientBackgroundResult> provideResultModel() {
        return GradientBackgroundResult.class;
    }
}
