/*
 * Teleprompter entrance. It mirrors the bridge API's enabled state into its selected state and
 * logs show and click events with its tab position. A click re-reads the enabled flag, updates the
 * selection and closes the panel when the teleprompter is on. `getTabPosition` gives a 1-based
 * position and whether the entrance shows by default.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import app.legacy.StickerConfig2

class TeleprompterEntranceComponent(
    sceneHost: SceneHost,
    nxu: DiContainer
) : BaseEntranceComponent(nxu) {

    /**
     * The scene host serves as lifecycle owner, so the observer registered in `onPrepare` follows
     * its lifecycle.
     */
    private val lifecycleOwner: LifecycleOwner = sceneHost
    private val teleprompterApi by viewModelDelegate(nxu, RecordTeleprompterBridgeApi::class.java, null)

    private val feature = EditFeature.TELEPROMPTER

    override fun getFeature(): EditFeature = feature

    private val sceneFactory: () -> StickerConfig2 = { StickerConfig2() }

    override fun getSceneProvider(): () -> StickerConfig2 = sceneFactory

    override fun onAttach(config: StickerConfig2) = onEnterScene(config)

    override fun onPrepare() {
        val bridgeApi = teleprompterApi
        val enabledState = bridgeApi.getEnabledState()
        // A null emission maps to not selected.
        enabledState.observe(lifecycleOwner) { enabled ->
            onBindState { copy(isSelected = enabled == true) }
        }
    }

    override fun onEnterScene(config: StickerConfig2) {
        super.onEnterScene(config)

        val tabInfo = getTabPosition()
        val shortVideoCtx = getShortVideoContext()
        val tabPosition = tabInfo.first
        val isDefaultShow = tabInfo.second

        val trackParams = TeleprompterLogger.newParams(shortVideoCtx)
        trackParams.putEncoded("function", "teleprompter")
        // `putInt` takes the value first and the key second.
        trackParams.putInt(tabPosition, "function_tab_pos")
        trackParams.putInt(if (isDefaultShow) 1 else 0, "is_function_default_show")
        EventLogger2.log("ttcrt_shoot_page_function_show", trackParams.values)
    }

    override fun onClick(event: ClickEvent8, config: StickerConfig2) {
        super.onClick(event, config)

        val tabInfo = getTabPosition()
        val shortVideoCtx = getShortVideoContext()
        val tabPosition = tabInfo.first
        val isDefaultShow = tabInfo.second

        val trackParams = TeleprompterLogger.newParams(shortVideoCtx)
        trackParams.putEncoded("function", "teleprompter")
        trackParams.putInt(tabPosition, "function_tab_pos")
        trackParams.putInt(if (isDefaultShow) 1 else 0, "is_function_default_show")
        EventLogger2.log("shoot_page_function_click", trackParams.values)

        // Read after the base click handling. The entrance is then selected only if enabled, and
        // only then is the panel closed.
        val isEnabled = teleprompterApi.isEnabled()
        onBindState { copy(isSelected = isEnabled) }

        if (isEnabled) {
            editScene.closePanel()
        }
    }

    /**
     * A position from `editScene` is returned as-is. Otherwise it is computed from the panel
     * items.
     */
    fun getTabPosition(): Pair<Int, Boolean> {
        val tapPosition = editScene.getFeaturePosition(feature)
        if (tapPosition != null) {
            return tapPosition
        }

        // Any failure, such as a null or wrongly typed LiveData value, gives an empty list, which
        // leads to position 6.
        val allItems = runCatching {
            val stateHost = getStateHost()
            val liveData = stateHost.getPanelItems()
            val panelItems = liveData.value as Iterable<EffectPanelItem>

            // Filter for visible fixed and slide items
            val visibleItems = ArrayList<EffectPanelItem>()
            for (item in panelItems) {
                val isFixedOrSlide = item.type == PanelType10.FIXED ||
                    item.type == PanelType10.SLIDE
                if (isFixedOrSlide) {
                    val config = item.config
                    val isVisible = if (config is StickerConfig2) config.isVisible else false
                    if (isVisible) {
                        visibleItems.add(item)
                    }
                }
            }

            // Fixed items come before slide items, each group keeping its order. For example,
            // visible `[S1, F1, T, F2]` becomes `[F1, F2, S1, T]`; T is at index 3, so its
            // position is 4.
            val fixedItems = ArrayList<EffectPanelItem>()
            for (item in visibleItems) {
                if (item.type == PanelType10.FIXED) {
                    fixedItems.add(item)
                }
            }

            val slideItems = ArrayList<EffectPanelItem>()
            for (item in visibleItems) {
                if (item.type == PanelType10.SLIDE) {
                    slideItems.add(item)
                }
            }

            fixedItems + slideItems
        }.getOrNull() ?: emptyList()

        var targetIndex = -1
        for ((index, item) in allItems.withIndex()) {
            if (item.tab == feature) {
                targetIndex = index
                break
            }
        }

        // 1-based when found; 6 when the feature is not in the list.
        val tabPosition = if (targetIndex >= 0) targetIndex + 1 else 6

        // `getOrNull(-1)` is null, so an entrance that is not found falls to the slide-collapsed
        // check. A fixed item always counts as shown by default.
        val previousItem = allItems.getOrNull(targetIndex)
        val isDefaultShow = if (previousItem?.type == PanelType10.FIXED) {
            true
        } else {
            !editScene.isSlideCollapsed()
        }

        return Pair(tabPosition, isDefaultShow)
    }
}
