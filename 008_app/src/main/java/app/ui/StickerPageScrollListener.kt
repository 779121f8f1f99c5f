/*
 * Reacts to a sticker item becoming visible at an adapter position. On the first page it shifts
 * the position down by one, logs it and looks up the sticker in fragment.state. It then reports an
 * impression. The album entry sends one add_asset_entry_show event per entry key kept in
 * StickerTracker.shownEntries. Every other sticker is reported through fragment.trackingSet.
 */
package app.ui

import com.ss.android.ies.ugc.cam.creator.panel.sticker.StickerPageFragment

class StickerPageScrollListener(
    val fragment: StickerPageFragment
) : ArityFunction(1), Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // Example: position 0 on page 0 becomes -1 and is ignored; position 3 on page 0 becomes 2,
        // and on any other page it stays 3.
        val safePosition =
            position - if (fragment.pageIndex == 0) 1 else 0

        if (safePosition >= 0) {

            // 2. 记录日志
            val logMsg = StringBuilderUtils.release(
                StringBuilderUtils.obtain().append(" initETForRecycleView--------dotrance ")
                    .append(safePosition)
            )
            EditorLogger.log("AME-editor", logMsg)

            // 3. 获取 `item`
            val stickerState = fragment.state
            if (stickerState != null) {
                val stickerItem = SafeLists.getOrNull(safePosition, stickerState.items) as StickerItem?

                if (stickerItem != null) {
                    if (stickerItem.entryKey == "album_entrance") {
                        // The album entry is reported once per entry key
                        val trackingKey = stickerItem.entryKey
                        val shownEntries = StickerTracker.shownEntries
                        // The key is added even when no analytics sender is registered, so the
                        // event is not attempted again.
                        if (!shownEntries.contains(trackingKey)) {
                            val track = TrackingEvent("add_asset_entry_show")
                            track.params.put("is_ame_data", "1")
                            val sender = AnalyticsRegistry.current()
                            if (sender != null) {
                                sender.onEvent("add_asset_entry_show", track.params)
                            }
                            shownEntries.add(trackingKey)
                        }
                    } else {
                        val trackingType = stickerItem.effect.trackingType
                        // The effect's own tracking type is used unless it is null or empty, in
                        // which case the panel's tracking type is used.
                        val finalTrackingName =
                            if (trackingType != null && trackingType.length != 0) stickerItem.effect.trackingType
                            else fragment.panelInfo.trackingType

                        fragment.trackingSet.reportShow(
                            stickerItem.effect.effectId,
                            fragment.panelInfo.name,
                            "asset_library",
                            ChangeStyleReporter.mapEnterFrom(
                                fragment.routerData?.getPanelEnterFrom() ?: fragment.defaultEnterFrom
                            ),
                            finalTrackingName
                        )
                    }
                }
            }
        }
    }
}
