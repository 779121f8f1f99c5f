/*
 * Assembles the effect panel's PanelStateWrapper in one pass from the call arguments, the
 * PanelOpenExperiment value, SettingsManager booleans and flag holders. An optional badge, a
 * PanelStateSeed and a PanelState wrapping a PanelUiState are built first and then nested into the
 * wrapper, which also carries the open delay, animation duration and offset. Settings are read
 * anew on each call, while the holder flags and interaction config are cached, so results can
 * change between calls when settings change.
 */
package app.ui

import online.lihon.tiktok.R

/**
 * 描述：EffectPanelConfigFactory：特效面板配置构建
 */
object EffectPanelConfigFactory {
    // 为 true 时面板图标使用 60 而非 64
    val compactIconSize by LazyFactory.create { false }

    /**
     * Only activity, animController and parentScene lack defaults; isHost and useGifModel each
     * feed both the UI state and the wrapper.
     */
    fun createPanelState(
        activity: HostActivity,
        animController: CameraApiComponent,
        isHost: Boolean = false,
        useGifModel: Boolean = false,
        showBadge: Boolean = true,
        enableOpenExperiment: Boolean = false,
        stickerPresenter: StickerPanelPresenter? = null,
        parentScene: ParentScene
    ): PanelStateWrapper {
        // Built only when showBadge is true, the default; the lambdas capture animController and
        // parentScene, so their values are read when the badge calls them.
        val badgeCallback = if (showBadge) {
            EffectPanelBadge(
                borderWidth = 40f.dpToPx().toInt(),
                visibleCallback = { animController.getApiComponent() },
                iconRenderer = { parentScene.isBlurred },
                highlightLinks = {},
                resource = TuxIconParams().apply {
                    width = 28.toPx().toPxFromDp()
                    height = 30.toPx().toPxFromDp()
                    internal = R.raw.icon_color_flip
                    encodedBorder = true
                }.build(activity),
                currentFilter = ColorFlipFlag.isEnabled()
            )
        } else {
            null
        }
        // Example: enableOpenExperiment true with experiment value 2 gives 250, and value 1 gives
        // 0; with enableOpenExperiment false the experiment is not consulted and the delay is 0.
        val openDelay = if (enableOpenExperiment && PanelOpenExperiment.value() == 2) 250 else 0
        PanelOffsetConfig.offset()
        val itemStateCallback = {}
        // Same condition as openDelay, so a value of 2 turns on both the delay and auto blur,
        // while a value of 1 sets only isFp.
        val autoBlurFilter = enableOpenExperiment && PanelOpenExperiment.value() == 2
        val isFp = enableOpenExperiment && PanelOpenExperiment.value() == 1
        // True if the unconditional setting is on, or on a low-end device with the low-end setting
        // on; the || short-circuits, so the device check runs only when the first read is false.
        val firstOpenQuiet = SettingsManager.getInstance().getBoolean(
            31744,
            "effect_panel_first_open_uncond_quiet",
            true, false
        ) || (DeviceCapability.isLowEnd() && SettingsManager.getInstance().getBoolean(
            31744,
            "effect_panel_first_open_low_end_quiet",
            true, false
        ))
        val panelSeed = PanelStateSeed(
            panelDepth = itemStateCallback,
            autoBlurFilter = autoBlurFilter,
            isFp = isFp,
            lifecycleOwner = 3,
            panelKey = {},
            isRng = RngFlagHolder.isEnabled(),
            animController = EmptyPanelListener(),
            animOverlay = firstOpenQuiet
        )
        // 动画时长
        val animDuration = when {
            // The first true setting wins: with both on the duration is 200, only the sticker
            // optimization gives 300, and neither gives 490.
            SettingsManager.getInstance().getBoolean(
                31744,
                "effect_panel_anim_duration_shorten",
                true, false
            ) -> 200L
            SettingsManager.getInstance().getBoolean(
                31744,
                "creative_tools_sticker_anim_optimize",
                true, false
            ) -> 300L
            else -> 490L
        }
        val panelOffset = if (PanelOffsetConfig.isEnabled()) PanelOffsetConfig.offset() else 0

        // 生成面板 UI 参数
        val maxMode = stickerPresenter?.getPanelColumnCount() ?: 4
        val targetMat = 10f
        val textSize = 14f
        // The same 10f goes to variant and pagerState, and compactIconSize picks 60f or 64f for
        // both icon sizes at once.
        val addonParams = PanelUiState(
            panelBinding = R.color.abs,
            variant = targetMat,
            pagerState = targetMat,
            pageSettled2 = textSize,
            normalizeExit = if (compactIconSize) 60f else 64f,
            serviceCallback = if (compactIconSize) 60f else 64f,
            apiCallback = 0.9f,
            nbStepValue = isHost,
            nbValue = useGifModel,
            gifIconTag = "effect_gif_icon"
        )

        // 生成面板特性
        val recyclerCacheFlag = RecyclerCacheFlagHolder.recyclerCacheFlag
        val imagePipelineFlag = ImagePipelineFlagHolder.imagePipelineFlag
        // configLazy.value is read three times but yields one cached instance, so all three fields
        // come from the same configuration.
        val imagePipelineOpt = EffectPanelInteractionConfig.configLazy.value.imagePipelineOpt
        val imagePipelineScrollThreshold = EffectPanelInteractionConfig.configLazy.value.imagePipelineScrollThreshold
        val recyclerViewCacheOpt = EffectPanelInteractionConfig.configLazy.value.recyclerViewCacheOpt
        // panelsMax falls back to 4 when no sticker presenter is passed or it gives no count.
        val panelConfig = PanelState(
            panelsMax = maxMode,
            wrapperState = itemStateCallback,
            uiCallback = addonParams,
            panelParseEnabled = true,
            pageKey = true,
            enableNewDot = recyclerCacheFlag,
            minorVersion = imagePipelineFlag,
            firstNumber = false,
            recyclerViewCacheOpt = recyclerViewCacheOpt,
            imagePipelineOpt = imagePipelineOpt,
            imagePipelineScrollThreshold = imagePipelineScrollThreshold
        )

        // 外包装
        return PanelStateWrapper(
            mode = 0,
            listener = 0,
            badgeConfig = badgeCallback,
            identity = openDelay,
            newUserFeature = 0,
            limitDpBytes = panelOffset,
            panelKey = true,
            animDuration = animDuration,
            panelSeed = panelSeed,
            panelConfig = panelConfig,
            rawStickerUriNoHash = isHost,
            gifModel = useGifModel,
            enableUseHardRes = false
        )
    }
}
