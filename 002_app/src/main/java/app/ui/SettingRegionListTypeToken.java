/*
 * Gson type token for a list of SettingRegion or any subtype.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.offline.region.model.SettingRegion;

import java.util.List;

public final class SettingRegionListTypeToken extends TypeToken<List<? extends SettingRegion>> {
}
