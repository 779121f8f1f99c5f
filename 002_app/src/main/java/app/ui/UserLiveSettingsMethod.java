/*
 * Abstract bridge method named getUserLiveSettings with private access. It declares
 * UserLiveSettingsParam as its parameter model and UserLiveSettingsResult as its result model; the
 * handling itself is left to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class UserLiveSettingsMethod extends BaseBridgeMethod<UserLiveSettingsParam, UserLiveSettingsResult> {
    /**
     * The annotation names settings_key as the parameter and settings_value as the result,
     * matching the keyPaths used in the parameter and result models.
     */
    @BridgeMethodSpec(name = "getUserLiveSettings", params = "settings_key", results = "settings_value")
    public final String name = "getUserLiveSettings";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    public static final Map<String, Object> TICKET_PARAMS = MapUtils.mapOf(new Pair<>("TicketID", "35424"));

    @Override
    public final Class<? extends UserLiveSettingsParam> provideParamModel() {
        return UserLiveSettingsParam.class;
    }

    @Override
    public final Class<? extends UserLiveSettingsResult> provideResultModel() {
        return UserLiveSettingsResult.class;
    }
}
