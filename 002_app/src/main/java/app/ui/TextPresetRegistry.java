/*
 * Builds a fixed map of six text presets, each pairing an id with an icon provider, and keeps an
 * ordered list of the presets chosen by id. setSelectedIds rebuilds that list from ids, looking
 * each one up in the map and logging a warning for ids it lacks. getCurrentPreset returns the
 * first chosen preset, or the map's first preset when none is chosen. The constructor selects the
 * map's first preset.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;

// Text presets keyed by id, plus the presets currently selected.
public final class TextPresetRegistry {
    public final LinkedHashMap<Integer, TextPreset> presetsById;
    public final ItemList<TextPreset> selectedPresets;

    public TextPresetRegistry() {
        // The ids are not in numeric order, since 4 comes before 2 and 3, and there is no 5.
        Pair[] pairs = new Pair[]{
                new Pair(0, new TextPreset(0, new TextStrokeIconProvider())),
                new Pair(1, new TextPreset(1, new TextOutlineIconProvider())),
                new Pair(4, new TextPreset(4, new Text3dIconProvider())),
                new Pair(2, new TextPreset(2, new TextBackgroundIconProvider())),
                new Pair(3, new TextPreset(3, new TransparentTextIconProvider())),
                new Pair(6, new TextPreset(6, new ThinOutlineIconProvider())),
        };
        this.presetsById = MapUtils2.mapOf(pairs);
        this.selectedPresets = new ItemList<>();
        // The first preset is selected by default.
        java.util.ArrayList ids = new java.util.ArrayList();
        ids.add(Integer.valueOf(ListUtils3.firstValue(presetsById.values()).id));
        setSelectedIds(ids);
    }

    public final TextPreset getCurrentPreset() {
        // Falls back to the map's first value when the last setSelectedIds call resolved no ids,
        // for example an empty list or only unknown ids.
        if (ViewUtils4.isNotEmpty(selectedPresets)) {
            return selectedPresets.first();
        }
        return ListUtils3.firstValue(presetsById.values());
    }

    public final void setSelectedIds(List<Integer> ids) {
        // Clearing first means a list of only unknown ids leaves the selection empty rather than
        // unchanged.
        selectedPresets.clear();
        java.util.ArrayList resolved = new java.util.ArrayList();
        // Each id is unboxed, so a null element throws NullPointerException. A duplicate id adds
        // the same preset twice.
        for (int id : ids) {
            TextPreset preset = presetsById.get(Integer.valueOf(id));
            if (preset != null) {
                resolved.add(preset);
            } else {
                Logger13.warn(StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                                .append("Warning: Server sent textPresetId ")
                                .append(id)
                                .append(" but local app doesn't support it.")));
            }
        }
        selectedPresets.addAll(resolved);
        java.util.ArrayList logIds = new java.util.ArrayList(CollectionUtils.sizeOrDefault(selectedPresets, 10));
        for (TextPreset selected : selectedPresets) {
            logIds.add(Integer.valueOf(selected.id));
        }
    }
}
