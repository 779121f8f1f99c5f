/*
 * Builds the tracking payload for a permission popup click on the shipping address page, recording
 * whether access was allowed. The fields are captured in the constructor and written into
 * LaneParams when invoke runs. The optional module name and extra params are added only when
 * present.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionClickTrackBuilder extends Lambda implements Function1 {

    public final String popupName;
    public final HashMap<String, Object> pageParams;
    public final boolean allowed;
    public final String moduleName;
    public final AddressInputTracker config;
    public final Map<String, Object> extraParams;

    @Override
    public final Object invoke(Object o) {
        LaneParams params = (LaneParams) o;
        params.plusAssign("page_name", "shipping_address");
        String popup = popupName;
        // A null popup name falls back to the fixed default name.
        if (popup == null) popup = "allow_tt_access_location";
        params.plusAssign("popup_name", popup);
        params.plusAssign("previous_page",
                          pageParams != null ? pageParams.get("previous_page") : null);
        // action_type and click_area get the same allow or no_allow value from the allowed flag.
        params.plusAssign("action_type", allowed ? "allow" : "no_allow");
        if (moduleName != null) {
            // Optional keys and extras go through the withNotCheck calls; click_area is written
            // after the extra params.
            params.withNotCheckParam("module_name", moduleName);
        }
        params.withNotCheckParam("fill_type", config.viewModel.fillType.type());
        if (extraParams != null) {
            params.withNotCheckParams(extraParams);
        }
        params.withNotCheckParam("click_area", allowed ? "allow" : "no_allow");
        return Unit.INSTANCE;
    }

    public PermissionClickTrackBuilder(String popupName, HashMap<String, Object> pageParams,
                                       boolean allowed, String moduleName,
                                       AddressInputTracker cfg, Map<String, ? extends Object> extraParams) {
        super(1);
        this.popupName = popupName;
        this.pageParams = pageParams;
        this.allowed = allowed;
        this.moduleName = moduleName;
        this.config = cfg;
        // The unchecked cast keeps a reference to the caller's map, so invoke reads its entries as
        // they are at that time.
        this.extraParams = (Map<String, Object>) extraParams;
    }
}
