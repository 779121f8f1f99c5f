/*
 * Gson type token for a List of IPluginService.PluginData, so that generic lists can be
 * deserialized.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.plugin.IPluginService;

import java.util.List;

public final class PluginDataListType extends TypeToken<List<? extends IPluginService.PluginData>> {
    public PluginDataListType() {
        super();
    }
}
