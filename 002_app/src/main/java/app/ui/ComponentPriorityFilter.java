/*
 * Wraps an upstream DataSource and, when enabled, narrows its component priority data to an
 * allow-list of component keys. The allow-list comes from settings and falls back to the built-in
 * key list when the setting is null or empty. The first non-null upstream result is copied with
 * only the allowed components and cached in filteredData, and later enabled calls return that
 * cache whatever upstream now returns. When disabled, or while upstream has no data, the upstream
 * result passes through unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.GlobalComponentData;
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ComponentPriorityFilter implements DataSource {
    /**
     * Cached filtered copy. Nothing in this class resets it, so a change of upstream or allow-list
     * after the first build is not reflected while it is set.
     */
    public FeedComponentPriorityData filteredData;
    public DataSource upstream;
    /**
     * When false, getPriorityData returns the upstream result unchanged and never builds the
     * cache.
     */
    public boolean isEnabled;
    /**
     * Default allow-list, used when the settings list is null or empty. Order does not matter
     * because the filter only makes contains checks.
     */
    public final List<String> allowedComponentKeys = ListUtils.listOf(new String[]{"anchor_poi", "anchor_shop",
            "anchor_tts_gift_card", "bottom_container_download_progress_bar",
            "bottom_container_photomode_dot_page_control", "bottom_container_photomode_page_control",
            "left_container_author", "left_container_description", "left_container_see_translation",
            "left_container_left_bottom_container_anole_slot", "low_tag_live_photo", "right_container_avatar",
            "right_container_clear_mode", "right_container_comment", "right_container_digg",
            "right_container_favorite", "right_container_music_cover", "right_container_share",
            "title_container_author", "top_bottom_container_photomode_indicator", "genre_tag_live_photo",
            "genre_tag_photo", "left_container_social_repost"});

    @Override
    public final FeedComponentPriorityData getPriorityData() {
        DataSource source = upstream;
        FeedComponentPriorityData data;
        if (source != null) {
            data = source.getPriorityData();
        } else {
            data = null;
        }
        if (isEnabled) {
            // Filtering runs once, and only while no cache exists and upstream returned data.
            if (filteredData == null && data != null) {
                List<String> allowComponents = ColorConstants.getSettings().allowComponents;
                if (allowComponents == null || allowComponents.isEmpty()) {
                    allowComponents = allowedComponentKeys;
                }
                if (!allowComponents.isEmpty()) {
                    // Copy of the upstream data that keeps only the allowed components.
                    FeedComponentPriorityData copy = new FeedComponentPriorityData(null, null, 0, null, null, null,
                            null, null, null, null, null, null, null, 8191, null);
                    copy.setTreeStructure(data.treeStructure);
                    List<GlobalComponentData> globalComponentList = data.globalComponentList;
                    copy.setGlobalComponentList(globalComponentList != null
                            ? CollectionCopyUtils.toMutableList(globalComponentList) : null);
                    copy.setAlreadyDisableComponents(data.alreadyDisableComponents);
                    copy.setFinalFilterComponents(data.finalFilterComponents);
                    copy.setRankComponentIds(data.rankComponentIds);
                    copy.setReRankComponentIds(data.reRankComponentIds);
                    copy.setPriorityList(data.priorityList);
                    copy.setContainerMap(data.containerMap);
                    copy.setServerTrackExtra(data.serverTrackExtra);
                    copy.setConfigType(data.configType);
                    Map<String, GlobalComponentData> globalComponentMap = data.globalComponentMap;
                    // With a component map, entries are kept in map iteration order, and an entry
                    // is dropped if its key or value is null or its key is not allowed. The kept
                    // values also become the new list, so the map and list hold the same
                    // components. Example: a map with keys right_container_digg and foo yields a
                    // one-entry map and a one-entry list.
                    if (globalComponentMap != null) {
                        HashMap<String, GlobalComponentData> filteredMap = new LinkedHashMap<>();
                        ArrayList<GlobalComponentData> filteredList = new ArrayList<>();
                        for (Map.Entry<String, GlobalComponentData> entry : globalComponentMap.entrySet()) {
                            String key = entry.getKey();
                            GlobalComponentData value = entry.getValue();
                            if (key != null && allowComponents.contains(key) && value != null) {
                                filteredMap.put(key, value);
                                filteredList.add(value);
                            }
                        }
                        copy.setGlobalComponentMap(filteredMap);
                        copy.setGlobalComponentList(filteredList);
                    } else {
                        // Without a map, the list is filtered by each element's own component key.
                        // A later element with a duplicate key replaces the earlier one in the
                        // map, but both stay in the list.
                        List<GlobalComponentData> sourceList = data.globalComponentList;
                        HashMap<String, GlobalComponentData> filteredMap = new LinkedHashMap<>();
                        ArrayList<GlobalComponentData> filteredList = new ArrayList<>();
                        if (sourceList != null) {
                            for (GlobalComponentData componentData : sourceList) {
                                String componentKey = componentData.getComponentKey();
                                if (componentKey != null && allowComponents.contains(componentKey)) {
                                    filteredMap.put(componentKey, componentData);
                                    filteredList.add(componentData);
                                }
                            }
                        }
                        copy.setGlobalComponentMap(filteredMap);
                        copy.setGlobalComponentList(filteredList);
                    }
                    copy.setComponentPreloadConfig(data.componentPreloadConfig);
                    filteredData = copy;
                }
            }
            // If filtering was skipped because the allow-list is empty, the cache stays null and
            // the upstream data is returned.
            FeedComponentPriorityData result = filteredData;
            if (result != null) {
                return result;
            }
        }
        return data;
    }
}
