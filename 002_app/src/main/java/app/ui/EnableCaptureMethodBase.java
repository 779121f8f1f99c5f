/*
 * Fixes the bridge name "minis.enableCapture" and public access for the enable-capture method and
 * leaves handle to subclasses; the doc annotation names is_success as its sole result.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class EnableCaptureMethodBase extends BaseBridgeMethod<EnableCaptureParams, EnableCaptureResult> {
    public static final Map<String, Object> TICKET_PARAMS = MapUtils.mapOf(new Pair<>("TicketID", "37241"));
    @BridgeMethodDoc(
            name = "minis.enableCapture",
            params = "",
            results = {"is_success"}
    )
    public final String name = "minis.enableCapture";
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
