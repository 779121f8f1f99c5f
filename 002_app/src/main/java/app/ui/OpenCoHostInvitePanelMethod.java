/*
 * Base for the bridge method named openCoHostInvitePanel. It fixes the method's name, sets its
 * access level to private, and binds the parameter and result interfaces used to read requests and
 * build responses. The class is abstract, so the handling itself comes from a subclass.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class OpenCoHostInvitePanelMethod extends BaseBridgeMethod<CoHostInviteParamModel, CoHostInviteResultModel> {
    public static final Map<String, Object> TICKET_INFO;

    static {
        final Pair<String, Object>[] pairArray = new Pair[1];
        pairArray[0] = new Pair<String, Object>("TicketID", "40732");
        TICKET_INFO = MapUtils.mapOf(pairArray);
    }

    /**
     * The params list names the request keys and results names the reply key; they mirror the
     * keyPath values in the two model interfaces.
     */
    @BridgeMethodSpec(name = "openCoHostInvitePanel", params = {"uid", "isFriend", "autoCohostUIDs", "enterFrom",
            "autoCohostSourceType", "notOpenPanelWhenAutoCohostFailure", "autoCohostRoomIDs",
            "showAnimationForAutoCohostUser", "autoQuickCohostInvite", "autoMatchScene", "autoMatchEntrance",
            "trackParams"}, results = "autoCohostSuccess")
    public final String name;
    public final AccessLevel access;

    public OpenCoHostInvitePanelMethod() {
        name = "openCoHostInvitePanel";
        // Both values are fixed per instance, and the getters below return them unchanged.
        access = AccessLevel.PRIVATE;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Class<? extends CoHostInviteParamModel> provideParamModel() {
        return CoHostInviteParamModel.class;
    }

    @Override
    public final Class<? extends CoHostInviteResultModel> provideResultModel() {
        return CoHostInviteResultModel.class;
    }

}
