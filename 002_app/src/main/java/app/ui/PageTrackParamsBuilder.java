/*
 * A one-argument callback that fills a LaneParams tracking payload for an address input box. It
 * writes the page name, source page data, fill type, box name, auto-input and success flags, then
 * merges any extra JSON fields. It reads the shared view model through the AddressInputTracker
 * captured at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageTrackParamsBuilder extends Lambda implements Function1 {

    public final AddressInputTracker config;
    public final HashMap<String, Object> pageParams;
    public final String inputBoxName;
    public final boolean success;
    public final boolean autoSame;
    public final String extraJson;

    @Override
    public final Object invoke(Object o) {
        LaneParams params = (LaneParams) o;
        params.plusAssign("page_name", config.viewModel.getPageName());
        // pageParams may be null; the previous_page and entrance_info keys are then written with
        // null values.
        params.plusAssign("previous_page", pageParams != null ? pageParams.get("previous_page") : null);
        params.plusAssign("entrance_info", pageParams != null ? pageParams.get("entrance_info") : null);
        params.plusAssign("fill_type", config.viewModel.fillType.type());
        params.plusAssign("input_box_name", inputBoxName);
        // The fullscreen flag is sent to EventLogger.log as 1 or 0, not added to params.
        EventLogger.log("is_fullscreen", config.viewModel.fullscreen ? 1 : 0);

        AddressInputHelper helper = AddressInputHelper.INSTANCE;
        // 1 when the box name is in the helper's autoInputBoxKeys, else 0; has_normal_input is
        // always 1.
        params.plusAssign("has_auto_input",
                ListUtils3.contains(inputBoxName, AddressInputHelper.autoInputBoxKeys) ? 1 : 0);
        params.plusAssign("has_normal_input", 1);
        params.plusAssign("is_success", success ? 1 : 0);
        params.plusAssign("is_same_auto", autoSame ? 1 : 0);

        // Extra JSON is merged last through putAll; a null string or a null parse result adds
        // nothing.
        if (extraJson != null) {
            HashMap<String, Object> parsed = JsonUtils3.parseMap(extraJson);
            if (parsed != null) {
                params.putAll(parsed);
            }
        }
        return Unit.INSTANCE;
    }

    public PageTrackParamsBuilder(AddressInputTracker cfg, HashMap<String, Object> pageParams,
                                  String inputBoxName, boolean success, boolean autoSame,
                                  String extraJson) {
        super(1);
        this.config = cfg;
        this.pageParams = pageParams;
        this.inputBoxName = inputBoxName;
        this.success = success;
        this.autoSame = autoSame;
        this.extraJson = extraJson;
    }
}
