/*
 * Collects album picker settings through DSL-style configure calls, and then merges an
 * adapter-layer AlbumConfigModel over them in applyConfig. Each configure call runs the caller's
 * block on one long-lived DSL object that starts with defaults. configureSelection also chooses
 * the bottom action bar type from the selection mode the block leaves behind. applyConfig builds
 * an AlbumConfigModel from the three DSL objects and, section by section, creates any missing
 * sub-model and assigns adapter values that are non-null, or for lists non-empty. Configure calls
 * therefore belong before applyConfig, whose model reflects the DSL state at that moment.
 */
package app.ui

import android.os.Parcelable

import com.ss.android.ugc.aweme.creative.tangram.dsl.album.AlbumBottomActionBarConfigDsl
import com.ss.android.ugc.aweme.creative.tangram.dsl.album.AlbumEventTrackingConfig
import com.ss.android.ugc.aweme.creative.tangram.dsl.album.AlbumMediaConfigModelDsl
import com.ss.android.ugc.aweme.creative.tangram.dsl.album.AlbumPluginAdaptConfig
import com.ss.android.ugc.aweme.creative.tangram.dsl.album.AlbumSelectionConfigDsl
import com.ss.android.ugc.aweme.creative.tangram.dsl.album.AlbumSelectionMode
import com.ss.android.ugc.aweme.creative.tangram.dsl.album.AlbumUIConfigModelDsl
import com.ss.ugc.aweme.creation.base.AlbumBottomActionBarConfigModel
import com.ss.ugc.aweme.creation.base.AlbumConfigModel
import com.ss.ugc.aweme.creation.base.AlbumMediaConfigModel
import com.ss.ugc.aweme.creation.base.AlbumMultiSelectionConfig
import com.ss.ugc.aweme.creation.base.AlbumSelectionConfigModel
import com.ss.ugc.aweme.creation.base.AlbumSelectionModeConfigModel
import com.ss.ugc.aweme.creation.base.AlbumSelectionRestoreModeConfigModel
import com.ss.ugc.aweme.creation.base.AlbumSelectionRestoreModeSuppliedMediaIds
import com.ss.ugc.aweme.creation.base.AlbumUIConfigModel

import online.lihon.tiktok.R

/**
 * AlbumConfig调用DSL方式配置的Config实现类
 */
internal class AlbumConfigDslImpl : AlbumConfigBuilder {

    // DSL配置项
    val mediaDsl = AlbumMediaConfigModelDsl().apply {
        // All five tabs are offered by default; a configureMedia block, or a non-empty adapter tab
        // list in applyConfig, replaces this list.
        this.supportMediaTab = listOf(
            MediaType2.Mix,
            MediaType2.Photo,
            MediaType2.Video,
            MediaType2.LivePhoto,
            MediaType2.AIImage
        )
        // Both sources start disabled, and applyConfig overwrites them whenever the adapter
        // supplies a media config.
        this.enableSystemAlbum = false
        this.enableCameraSource = false
    }

    val selectionDsl = AlbumSelectionConfigDsl().apply {
        // 默认值
        this.videoMinSeconds = 0F
        // Both duration bounds start at 0 and are replaced in applyConfig only by non-null adapter
        // values.
        this.videoMaxSeconds = 0F
        // While Single stays in place, configureSelection sets DefaultBottomActionBarType as the
        // bottom bar.
        this.mode = AlbumSelectionMode.Single
        // Null here means applyConfig builds a fresh restore-mode model if the adapter supplies
        // one.
        this.selectionRestoreModeConfig = null
    }

    val uiDsl = AlbumUIConfigModelDsl().apply {
        // 默认值
        this.enableCloseButton = true
        // UiConfigAction switches this to 3 when the column count is 1, and a non-null adapter
        // value replaces it in applyConfig.
        this.mediaListColumns = 4
        this.themeStyle = AlbumThemeStyle.System
        this.enablePageSheet = false
        // Text and colors start as resource references; literal text such as maxLimitToastText or
        // nextBtnTitle is set separately by UI blocks or by applyConfig.
        this.maxLimitToastTextRes = R.string.n12
        this.bottomActionBarConfig = AlbumBottomActionBarConfigDsl().apply {
            // 默认值
            this.nextBtnTitleRes = R.string.n09
            this.nextBtnColorRes = R.attr.a0r
            this.nextBtnTitleColorRes = R.attr.a1c
            this.hintText = null
        }
    }

    /**
     * Null until pluginAdaptConfig stores the caller's parcelable; each later call replaces it.
     */
    var restoredState: Parcelable? = null

    val pluginAdapt = AlbumPluginAdaptConfig(true)

    /**
     * Every configureEventTracking block mutates this same instance, so settings from several
     * calls accumulate.
     */
    val eventTracking = AlbumEventTrackingConfig(0)

    // 是否已合入适配层配置
    var applied = false

    /**
     * Repeated calls layer onto the same mediaDsl, and the last assignment to a field wins.
     */
    override fun configureMedia(block: AlbumMediaConfigModelDsl.() -> Unit) {
        mediaDsl.block()
    }

    override fun configureSelection(block: AlbumSelectionConfigDsl.() -> Unit) {
        selectionDsl.block()
        // The bar type is decided after the block runs, so it follows the final mode: Single
        // always resets the bar to DefaultBottomActionBarType, even over a type that a configureUi
        // block chose earlier.
        if (selectionDsl.mode is AlbumSelectionMode.Single) {
            uiDsl.bottomActionBar(DefaultBottomActionBarType) {}
            return
        }
        // Any non-Single mode swaps only the single-select default for
        // BottomActionBarTypes.Default, and a custom type set through configureUi stays. For
        // example, a Single call followed by a non-Single call moves the bar from
        // DefaultBottomActionBarType to BottomActionBarTypes.Default.
        if (uiDsl.bottomActionBarType is DefaultBottomActionBarType) {
            uiDsl.bottomActionBar(BottomActionBarTypes.Default) {}
        }
    }

    override fun configureUi(block: AlbumUIConfigModelDsl.() -> Unit) {
        uiDsl.block()
    }

    /**
     * Only stores the parcelable in restoredState; pluginAdapt is not touched.
     */
    override fun pluginAdaptConfig(pluginBusinessParcelable: Parcelable) {
        restoredState = pluginBusinessParcelable
    }

    override fun configureEventTracking(block: AlbumEventTrackingConfig.() -> Unit) {
        eventTracking.block()
    }

    /**
     * 将adaptConfig合入到dslConfig中
     * @param adaptConfig 适配层配置
     *
     * 处理顺序，以adaptConfig中数据为主，dslConfig为辅，两者互补
     */
    override fun applyConfig(adaptConfig: AlbumConfigModel) {
        // Set before any merging, so it is true even if a later step throws.
        applied = true
        // Built from the current DSL objects, so configure calls made after this point are not
        // part of this model.
        val config = AlbumConfigModel(
            mediaDsl,
            selectionDsl,
            uiDsl
        )
        // 处理AlbumMediaConfigModel
        // 如果AlbumMediaConfigModel不为空
        adaptConfig.mediaConfig?.let { adaptMedia ->
            var configMedia = config.mediaConfig
            if (configMedia == null) {
                // Starts as an empty tab list with both sources off; the adapter values below fill
                // it.
                configMedia = AlbumMediaConfigModel(ArrayList(), false, false)
                config.mediaConfig = configMedia
            }
            // 如果SupportMediaTabs不为空
            with(adaptMedia.supportMediaTabs) {
                // An empty adapter list keeps the existing tabs, so adapter [] over [Mix, Photo]
                // leaves [Mix, Photo]. A non-empty list is copied, so later changes to the
                // adapter's list do not reach this model.
                if (isNotEmpty()) configMedia.supportMediaTabs = ArrayList(this)
            }
            // These booleans are copied whenever the adapter media config exists, with no null
            // check, so an adapter false overrides a DSL true.
            adaptMedia.enableSystemAlbum.let { configMedia.enableSystemAlbum = it }
            adaptMedia.enableCameraSource.let { configMedia.enableCameraSource = it }
        }

        // 处理AlbumSelectionConfigModel
        // 如果AlbumSelectionConfigModel不为空，
        adaptConfig.selectionConfig?.let { adaptSelection ->
            var configSelection = config.selectionConfig
            if (configSelection == null) {
                configSelection = AlbumSelectionConfigModel(null, null, null, null)
                config.selectionConfig = configSelection
            }
            // 如果videoMinSeconds不为空，会覆盖ConfigModel中的值
            adaptSelection.videoMinSeconds?.let { configSelection.videoMinSeconds = it }
            // 如果videoMaxSeconds不为空，会覆盖ConfigModel中的值
            adaptSelection.videoMaxSeconds?.let {
                configSelection.videoMaxSeconds = it
            }
            // 如果ModeConfig不为空
            adaptSelection.modeConfig?.let { adaptMode ->
                var configMode = configSelection.modeConfig
                if (configMode == null) {
                    // The Single placeholder is overwritten on the next line, because the mode is
                    // always taken from the adapter.
                    configMode = AlbumSelectionModeConfigModel(AlbumSelectionMode2.Single, null)
                    configSelection.modeConfig = configMode
                }
                configMode.mode = adaptMode.mode
                // 多选模式下未配置multiple时使用默认配置
                val adaptMultiple = adaptMode.multiple ?: run {
                    // When the adapter has no multiple config and the mode is not Multiple, this
                    // return@let leaves only the mode block, so no multiple config is created and
                    // restore-mode merging still runs. In Multiple mode, a zero-count placeholder
                    // makes sure configMultiple exists.
                    if (configMode.mode != AlbumSelectionMode2.Multiple) return@let
                    AlbumMultiSelectionConfig(0, null, null, null, null, null)
                }
                val configMultiple = configMode.multiple ?: AlbumMultiSelectionConfig(0, null, null, null, null, null).also { configMode.multiple = it }
                // A minCount of 0 or less leaves the existing value, so adapter 0 over an existing
                // 2 keeps 2. The other counts below replace the target whenever they are non-null.
                if (adaptMultiple.minCount > 0) {
                    configMultiple.minCount = adaptMultiple.minCount
                }
                adaptMultiple.maxCount?.let { configMultiple.maxCount = it }
                adaptMultiple.minPhotoCount?.let { configMultiple.minPhotoCount = it }
                adaptMultiple.maxPhotoCount?.let {
                    configMultiple.maxPhotoCount = it
                }
                adaptMultiple.minVideoCount?.let { configMultiple.minVideoCount = it }
                adaptMultiple.maxVideoCount?.let { configMultiple.maxVideoCount = it }
            }

            // This return@let exits the whole selection block, which has nothing left to do, and
            // UI merging below still runs.
            val adaptSelectionRestoreModeConfig = adaptSelection.selectionRestoreModeConfig ?: return@let
            var configSelectionRestoreModeConfig = configSelection.selectionRestoreModeConfig
            if (configSelectionRestoreModeConfig == null) {
                configSelectionRestoreModeConfig = AlbumSelectionRestoreModeConfigModel(null, null)
                configSelection.selectionRestoreModeConfig = configSelectionRestoreModeConfig
            }
            val mode = adaptSelectionRestoreModeConfig.mode
            // A null adapter mode keeps the existing restore mode, which the check below then
            // reads.
            if (mode != null) configSelectionRestoreModeConfig.mode = mode
            // SuppliedMediaIds模式下未配置suppliedMediaIds时使用空列表
            val adaptSuppliedMediaIds = adaptSelectionRestoreModeConfig.suppliedMediaIds ?: run {
                // Same pattern as the multiple config. Outside SuppliedMediaIds mode, a missing id
                // list ends the selection block; in that mode, an empty list makes sure a
                // suppliedMediaIds holder exists.
                if (configSelectionRestoreModeConfig.mode != AlbumSelectionRestoreMode.SuppliedMediaIds) return@let
                AlbumSelectionRestoreModeSuppliedMediaIds(ArrayList())
            }
            val configSuppliedMediaIds = configSelectionRestoreModeConfig.suppliedMediaIds ?: AlbumSelectionRestoreModeSuppliedMediaIds(ArrayList()).also { configSelectionRestoreModeConfig.suppliedMediaIds = it }
            // Non-empty adapter ids replace the list as a copy, while an empty list keeps any ids
            // already there.
            if (adaptSuppliedMediaIds.mediaIds.isNotEmpty()) configSuppliedMediaIds.mediaIds = ArrayList(adaptSuppliedMediaIds.mediaIds)
        }

        // 处理AlbumUIConfigModel
        // 如果AlbumUIConfigModel不为空
        adaptConfig.uiConfig?.let { uiConfig ->
            var configUI = config.uiConfig
            if (configUI == null) {
                // All six UI fields start null, and only non-null adapter values fill them.
                configUI = AlbumUIConfigModel(null, null, null, null, null, null)
                config.uiConfig = configUI
            }
            // 如果enableCloseButton不为空
            uiConfig.enableCloseButton?.let { configUI.enableCloseButton = it }
            // Like the close button, each remaining UI field changes only when the adapter value
            // is non-null and otherwise keeps the DSL value.
            uiConfig.mediaListColumns?.let { configUI.mediaListColumns = it }
            uiConfig.themeStyle?.let { configUI.themeStyle = it }
            uiConfig.enablePageSheet?.let { configUI.enablePageSheet = it }
            uiConfig.maxLimitToastText?.let { configUI.maxLimitToastText = it }
            // 如果BottomActionBarConfig不为空
            uiConfig.bottomActionBarConfig?.let {
                var configBar = configUI.bottomActionBarConfig
                if (configBar == null) {
                    configBar = AlbumBottomActionBarConfigModel(null, null, null, null)
                    configUI.bottomActionBarConfig = configBar
                }
                // 如果nextBtnTitle不为空
                it.nextBtnTitle?.let { configBar.nextBtnTitle = it }
                it.nextBtnColor?.let { configBar.nextBtnColor = it }
                it.nextBtnTitleColor?.let { configBar.nextBtnTitleColor = it }
                it.hintText?.let { configBar.hintText = it }
            }
        }
    }

    companion object {
        /**
         * Resolve the final max selection count by combining the config's own
         * [AlbumMultiSelectionConfig.maxCount] limit with a caller-supplied [count].
         *
         * - When [count] is null or <= 0 the config's own maxCount is returned,
         *   or 35 when it is not set.
         * - When [count] > 0, the smaller of [count] and the config's maxCount is
         *   returned, where maxCount defaults to 35 when not set in the config.
         */
        @JvmStatic
        fun clampMaxCount(
            config: AlbumMultiSelectionConfig,
            count: Int?
        ): Int {
            // Worked values: count 10 with maxCount unset gives min(10, 35) = 10, and count 50
            // with maxCount 20 gives 20. Count 0 or null gives 20 when maxCount is 20, and 35 when
            // it is unset.
            return if (count != null && count > 0) {
                val defaultMax = config.maxCount ?: 35
                minOf(count, defaultMax)
            } else {
                config.maxCount ?: 35
            }
        }
    }
}
