/*
 * Fixes the bridge name "minis.disableCapture" and public access for the disable-capture method
 * and leaves handle to subclasses; the doc annotation names is_success as the only result field.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class DisableCaptureMethodBase extends BaseBridgeMethod<DisableCaptureParams, DisableCaptureResult> {
    public static final Map<String, Object> TICKET_PARAMS = MapUtils.mapOf(new Pair<>("TicketID", "37240"));
    @BridgeMethodDoc(
            name = "minis.disableCapture",
            params = "",
            results = {"is_success"}
    )
    public final String name = "minis.disableCapture";
    public final AccessLevel access = AccessLevel.PUBLIC;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
