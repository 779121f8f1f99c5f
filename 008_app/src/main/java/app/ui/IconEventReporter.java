/*
 * Reports analytics for an icon panel: icon shows, icon selections and page switches each become a
 * named EventRecord, sent to the analytics service when one is available. Each event copies
 * baseParams into a fresh map and adds its own keys, so these methods never change baseParams.
 * Until pages is set, onPageSelected does nothing. The constructor ignores its EditPage argument,
 * and onDestroy does nothing.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.data.IconSelectData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

// 图标面板事件上报
public final class IconEventReporter implements IconPageListener {

    /**
     * Common parameters copied into every event. It starts empty, this class only reads it, and
     * the LinkedHashMap keeps insertion order.
     */
    public final Map<String, String> baseParams = new LinkedHashMap<>();
    public List<? extends Pair<? extends EditorTab, ? extends Fragment>> pages;

    public IconEventReporter(EditPage editPage) {
    }

    @Override
    public final void onIconShown(IconShowData data) {
        Map map = new LinkedHashMap();
        map.putAll(baseParams);
        String assetId = data.assetId;
        // The asset id key is added only for a non-empty id, so an icon without an id still
        // reports the show event with just the base parameters.
        if (assetId != null && assetId.length() > 0) {
            map.put("icon_asset_id", assetId);
        }
        EventRecord record = new EventRecord("show_effect_icon", map);
        AnalyticsService eventTracker = AnalyticsHolder.get();
        if (eventTracker != null) {
            eventTracker.onEvent(record);
        }
    }

    @Override
    public final void onIconSelected(IconSelectData it) {
        String id;
        // A local pick always reports a photo texture type, is_success 1 and an empty error code.
        if (it.selectType == IconSelectType.LOCAL) {
            Map value = new LinkedHashMap();
            value.putAll(baseParams);
            value.put("texture_type", "photo");
            value.put("is_success", "1");
            value.put("error_code", "");
            AnalyticsService eventTracker = AnalyticsHolder.get();
            if (eventTracker != null) {
                eventTracker.onEvent(new EventRecord("select_icon_add_album", value));
            }
        }

        // For an official pick, the map is built only if an analytics service exists, and the icon
        // id is added only when it is non-empty.
        if (it.selectType == IconSelectType.OFFICIAL) {
            AnalyticsService eventTracker = AnalyticsHolder.get();
            if (eventTracker != null) {
                Map value = new LinkedHashMap();
                value.putAll(baseParams);
                if (it.selectType == IconSelectType.OFFICIAL && (id = it.id) != null && id.length() != 0) {
                    value.put("icon_asset_id", id);
                }
                eventTracker.onEvent(new EventRecord("click_effect_icon", value));
            }
        }

    }

    @Override
    public final void onPageSelected(int position) {
        List<? extends Pair<? extends EditorTab, ? extends Fragment>> list = this.pages;
        if (list == null) {
            return;
        }
        // Positions at or beyond the list size are ignored. For example, with two pages, position
        // 2 sends nothing.
        if (position < list.size()) {

            Map map = new LinkedHashMap();
            map.putAll(baseParams);
            // Only the album tab and the official tab are reported, each under its own event name.
            // Other tabs produce no event.
            if (((Pair) ListProtector.get(list, position)).getFirst() == EditorTab.ALBUM_LIST) {
                AnalyticsService eventTracker = AnalyticsHolder.get();
                if (eventTracker != null) {
                    eventTracker.onEvent(new EventRecord("show_icon_add_album", map));
                }
            }

            if (((Pair) ListProtector.get(list, position)).getFirst() == EditorTab.OFFICIAL_LIST) {
                AnalyticsService eventTracker = AnalyticsHolder.get();
                if (eventTracker != null) {
                    eventTracker.onEvent(new EventRecord("show_effect_icon_page", map));
                }
            }
        }

    }

    @Override
    public final void onDestroy() {

    }
}
