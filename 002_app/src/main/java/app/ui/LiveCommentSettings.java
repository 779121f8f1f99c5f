/*
 * Lazily builds two lookup tables for four comment-panel settings. One maps each setting key to
 * its scope; the other maps a class-name string to a LiveSettingModel holding that key, a type
 * name and a default. Each getter fills its map on the first call that finds it empty, then keeps
 * returning that same public map, so later calls and any caller changes share one instance. The
 * scope keys match the setting keys stored inside the models, which is the only link between the
 * two maps.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

public final class LiveCommentSettings {


    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(4);

    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(4);

    /**
     * Emptiness alone marks the map as "not built yet", so if a caller puts any entry first, the
     * defaults below are never added.
     */
    public final HashMap<String, ScopeValue> getScopeValues() {
        if (this.scopeValues.size() > 0) {
            return this.scopeValues;
        }

        this.scopeValues.put("live_comment_emoji_panel_send_button", ScopeValue.COMMENT);
        this.scopeValues.put("live_opt_inner_comment_placeholder", ScopeValue.COMMENT);
        this.scopeValues.put("live_comment_panel_open_opt_v2", ScopeValue.COMMENT);
        this.scopeValues.put("live_comment_quick_emoji_setting", ScopeValue.COMMENT);
        return this.scopeValues;
    }

    public final HashMap<String, LiveSettingModel> getSettingModels() {
        if (this.settingModels.size() > 0) {
            return this.settingModels;
        }

        this.settingModels.put(
                "com.bytedance.android.live.LiveCommentEmojiPanelSendSetting",
                new LiveSettingModel("live_comment_emoji_panel_send_button", "boolean", new JsonPrimitive(false))
        );

        var innerPlaceholder = new LiveSettingModel("live_opt_inner_comment_placeholder", "boolean", new JsonPrimitive(false));
        innerPlaceholder.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.LiveCommentInnerHintSizeOptSetting", innerPlaceholder);

        // Flagged with setCacheNoUpdate like the placeholder entry above, while the send-button
        // and quick-emoji entries are stored unflagged.
        var op = new LiveSettingModel("live_comment_panel_open_opt_v2", "int", new JsonPrimitive(0));
        op.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.LiveCommentPanelOpenOptV2Setting", op);

        // The type name is a config class name, but the default is a JSON string primitive rather
        // than an object of that shape.
        this.settingModels.put(
                "com.bytedance.android.live.LiveCommentQuickEmojiSetting",
                new LiveSettingModel("live_comment_quick_emoji_setting", "QuickEmojiConfig", new JsonPrimitive(""))
        );

        return this.settingModels;
    }

}
