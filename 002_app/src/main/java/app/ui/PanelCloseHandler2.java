/*
 * Handles a JsEvent asking to close a native panel. It reads panel_name and from out of the event
 * params, logs both, and forwards them to the banner view's onCloseNativePanel callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PanelCloseHandler2 implements BattleStateListener {
    public final MultiGuestBannerLynxView panel;

    public PanelCloseHandler2(MultiGuestBannerLynxView panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void handleEvent(JsEvent event) {
        JsonObject params = event.params;
        String panelName = "";
        String asString;
        // A null params object or a missing key leaves the value empty, so the log line always
        // carries both fields.
        if (params != null && (asString = params.getString("panel_name")) != null) {
            panelName = asString;
        }
        JsonObject params2 = event.params;
        String from = "";
        String asString2;
        if (params2 != null && (asString2 = params2.getString("from")) != null) {
            from = asString2;
        }
        StringBuilder sb = StringBuilderUtils.obtain().append("multi_guest_close_native_panel | panel_name=");
        sb.append(panelName);
        sb.append(" | from=");
        sb.append(from);
        Logger13.info("MultiGuestBannerLynxView", StringBuilderUtils.release(sb));
        // An empty panel name only logs. For example, panel_name "gift" and from "banner" invoke
        // the callback with ("gift", "banner") when one is set.
        if (panelName.length() > 0) {
            Function2<String, String, Unit> onCloseNativePanel = panel.getOnCloseNativePanel();
            if (onCloseNativePanel != null) {
                onCloseNativePanel.invoke(panelName, from);
            }
        }
    }
}
