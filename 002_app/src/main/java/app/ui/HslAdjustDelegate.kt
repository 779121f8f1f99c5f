/*
 * Implements the HSL panel's actions against the scene's shared `hslEditor` and adapter selection.
 * `beginAdjust` runs when an item has no filter yet: it adds an HSL effect to the selected slot,
 * then finds the matching HSL segment and binds it to the selected adapter item. `adjust` does
 * nothing until that binding exists, so `beginAdjust` must come first. From then on, `adjust`
 * writes slider values into both the filter and the item. `commit` records slot extras, refreshes
 * the adapter row, marks the scene changed, posts an apply action and logs the final values.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentHSLFilter

/**
 * HSL adjust actions of [HslPanelScene].
 */
class HslAdjustDelegate(val scene: HslPanelScene) : HslActions {

    /**
     * Dismisses the scene's popup window; does nothing when there is none.
     */
    override fun close() {
        scene.popupWindow?.close()
    }

    override fun beginAdjust(item: ScrollState3, hslLevel: HslChannel) {
        scene.editorHost?.player?.pause(false)
        // An item that already has a filter is left as is, and later adjustments reuse that
        // filter.
        if (item.getFilter() == null) {
            val hslEditor: HslEditor = scene.hslEditor
            // Only `colorType` is taken from this result. The new filter starts with hue,
            // saturation and lightness all at 0.5, which `adjust` maps from progress 100 (100 /
            // 200 = 0.5).
            val hslColorValues: FilterParams =
                scene.createHslColor(hslLevel, 0.5, item.getColorType())
            val createNleHsl = hslColorValues.colorType
            val filterParam = FilterParams(createNleHsl, 0.5, 0.5, 0.5)
            val selectedEffect = hslEditor.effect
            // Nothing is added when no effect has been preloaded; `effect` is set from the scene's
            // preload live data in `onCreate`.
            if (selectedEffect != null) {
                // Falls back to false when the host or its main track is missing.
                val mainTrack = hslEditor.host?.mainTrack?.let { isFilterTrack(it) } ?: false
                val filterInfo = HslEffectParams(
                    selectedEffect.unzipPath, 0F, EditType.HSL,
                    EditSource.EDITOR_PRO, selectedEffect.resourceId, mainTrack, filterParam, false
                )
                val selectedSlot = hslEditor.host?.selectedSlot
                // A disabled selected slot is enabled before the effect is added to it.
                selectedSlot?.apply {
                    if (!this.getEnable()) {
                        this.setEnable(true)
                    }
                }
                val value = hslEditor.host?.getSegmentProvider()
                value?.addEffect(filterInfo, CommitMode.COMMIT)
                // The slot is read again after `addEffect`, so the lookup below runs against the
                // committed model.
                val slot = hslEditor.host?.selectedSlot
                if (slot != null) {
                    val nleModel = ActionDispatcher7.getNleModel(hslEditor.host)
                    // For a global slot, the candidates are the main segment of each track's first
                    // slot, followed by the slot's own main segment. The first candidate whose
                    // colorType matches wins, and null casts are skipped by the safe call.
                    val segmentHSL: NLESegmentHSLFilter? = if (isGlobalSlot(slot)) {
                        val trackList = getTracksForSlot(nleModel, slot)
                        val hslFilters = trackList.map {
                            NLESegmentHSLFilter.dynamicCast(
                                it.getSlots().firstOrNull()?.mainSegment
                            )
                        }
                        // Filters of the tracks first, then the slot's own segment
                        val hslList = hslFilters.toMutableList()
                        hslList.add(NLESegmentHSLFilter.dynamicCast(slot.mainSegment))
                        hslList.firstOrNull { it?.colorType == createNleHsl }
                    } else {
                        // For other slots, only the slot's HSL filters are searched, and the first
                        // whose segment casts to the matching colorType is used.
                        val slotHslFilters = mutableListOf<NLEFilter>()
                        slot.filters.forEach {
                            if (it.isHslFilter()) {
                                slotHslFilters.add(it)
                            }
                        }
                        val nleSegmentFilter = slotHslFilters.firstOrNull {
                            NLESegmentHSLFilter.dynamicCast(it.segment)?.colorType == createNleHsl
                        }
                        NLESegmentHSLFilter.dynamicCast(nleSegmentFilter?.segment)
                    }
                    // If no segment matches, the item stays without a filter and `adjust` changes
                    // nothing.
                    if (segmentHSL != null) {
                        hslEditor.adapter.selectedItem?.apply {
                            this.setFilter(segmentHSL)
                        }
                    }
                }
            }
        }
    }

    /**
     * Progress changes that do not come from the user are ignored.
     */
    override fun adjust(progress: Int, fromUser: Boolean, item: ScrollState3, hslLevel: HslChannel) {
        if (!fromUser) {
            return
        }
        if (progress == 100) {
            scene.activity?.let {
                val toastHelper = ToastHelper5(it)
                toastHelper.show(0)
            }
        }
        // Progress is halved into a 0..0.5-per-100 scale, so 150 becomes 0.75. Only the channel
        // named by `hslLevel` gets this value; the other two stay null.
        val progressFloat = progress.toFloat()
        val hslColorValues: FilterParams =
            scene.createHslColor(hslLevel, ((progressFloat / 200f).toDouble()), item.getColorType())
        val hslColorOld = scene.hslEditor
        val selectItem = hslColorOld.adapter.getSelectedItem()
        if (selectItem != null) {
            val filter = selectItem.getFilter()
            filter?.let {
                val value = hslColorOld.host?.getSegmentProvider()
                // The filter is updated with the one set channel, and the item mirrors only the
                // non-null fields below.
                value?.updateFilter(filter, hslColorValues)
                hslColorOld.adapter.selectedItem?.apply {
                    hslColorValues.hue?.let { this.setHue(it) }
                    hslColorValues.saturation?.let { this.setSaturation(it) }
                    hslColorValues.lightness?.let { this.setLightness(it) }
                }
            }
        }
    }

    override fun commit(item: ScrollState3) {
        // `last_hsl_item` is read back by the scene's `syncLastHslItem` when the slot is selected
        // again.
        scene.editorHost?.selectedSlot?.apply {
            this.setExtra("last_adjust_item", EditType.HSL.nleName)
            this.setExtra("last_hsl_item", item.getColorType().toString())
        }
        val adapter = scene.hslAdapter.getAdapter()
        adapter.getSelectedItem()?.let {
            adapter.notifyItemChanged(adapter.getItems().indexOf(it))
        }
        // The scene clears this flag whenever the selected slot changes.
        scene.hasChanged = true
        item.getFilter()?.let {
            scene.editorHost?.getTrackManager()?.setFilterKey(it, "edit_hsl_key", false)
        }
        scene.post(ChangeHslColorAction2(item, "apply"))
        val initData = scene.editorProInitApi?.initData?.current()
        // False when the init data or its current value is missing.
        val isFromCreateTemplate = initData?.isTemplateCreate == true

        // `return@let` leaves only this logging block, so without an editor host no event is sent.
        scene.editModel?.let {
            val host = scene.editorHost ?: return@let
            val itemType = item.getColorType().toString()
            // Values are formatted to two decimals, so 0.75 is logged as "0.75".
            val hue = String.format("%.2f", item.hue)
            val saturation = String.format("%.2f", item.saturation)
            val lightness = String.format("%.2f", item.lightness)
            with(EditorLogger.create(-1L, it, host, Pair(-1, -1))) {
                put("is_from_create_template", if (isFromCreateTemplate) "1" else "0")
                put("is_editor_pro", "1")
                put("color", itemType)
                put("hue", hue)
                put("saturation", saturation)
                put("lightness", lightness)
                // `params` comes from the logger created by `EditorLogger.create` in this `with`
                // scope.
                EventLogger2.logEvent("hsl_value_adjust", params)
            }
        }
    }
}
