package app.ui

import Y.AObserverS224S0100000_36_I1
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.aikit.api.camera.ability.PublishService
import com.ss.android.ugc.aweme.aikit.api.common.AIResourceService
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.creative.model.music.MusicObject
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.video.ICreativePageService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.subscription.preview.PublishSubscriptionPreviewVideoPlayerFactory
import com.ss.android.ugc.aweme.subscription.preview.SubscriptionPreviewService
import com.ss.android.ugc.aweme.subscription.preview.SubscriptionPublishPermissionViewModel
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsAgreementRecord
import experiment.PublishUiExperiment
import java.lang.ref.SoftReference
import java.util.ArrayList
import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AwS103S0201000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import online.lihon.tiktok.R
import visibility.SuggestedVisibility

class PublishVisibilityPresenter(state: PageState, optionGroup: OptionGroup) : PublishOptionPresenter(state, optionGroup) {

    var previewService: SubscriptionPreviewService? = null
    var playerFactory: PublishSubscriptionPreviewVideoPlayerFactory? = null
    var permissionViewModel: SubscriptionPublishPermissionViewModel? = null
    var observersRegistered: Boolean = false
    var sheetFragmentRef: SoftReference<Fragment>? = null

    // A negative value makes the services below come from lazy holders instead of cached fields
    val lazyMode: Int = FeatureFlags52.VALUE

    val isPublishPage: Boolean
    val permissionViewModelLazy: Lazy<*>?
    val previewServiceLazy: Lazy<*>?
    val playerFactoryLazy: Lazy<*>?

    init {
        val service = pluggableSpi(ICreativePageService::class.java)
        this.isPublishPage = !(service != null && !service.isPublishPage(ContextUtils.getPageActivity(state.context)))
        this.permissionViewModelLazy = if (lazyMode < 0) lazy(AFwS161S0000000_36_I1.`get$arr$`(393)) else null
        this.previewServiceLazy = if (lazyMode < 0) lazy(AFwS161S0000000_36_I1.`get$arr$`(391)) else null
        this.playerFactoryLazy = if (lazyMode < 0) lazy(AFwS161S0000000_36_I1.`get$arr$`(392)) else null
    }

    override fun onBind() {
        super.onBind()
        if (!observersRegistered) {
            observersRegistered = true
            val owner: LifecycleOwner = pageState.lifecycleOwner
            getPermissionViewModel().previewStateLiveData.observe(owner, AObserverS224S0100000_36_I1(this, 172))
            getPermissionViewModel().permissionLiveData.observe(owner, PermissionStateObserver(this))
            getPermissionViewModel().eventLiveData.observe(owner, PermissionEventObserver(this))
        }
        val videoPublishEditModel = getEditModel()
        if (videoPublishEditModel != null) {
            getPermissionViewModel().refreshPermission(currentMode(), videoPublishEditModel, pageState.sourceId.orEmpty())
        }
    }

    override fun onUnbind() {
        val reference = sheetFragmentRef
        if (reference != null) {
            val fragment = reference.get()
            if (fragment != null) {
                SheetUtils.dismiss(fragment, DismissOptions.DEFAULT)
            }
        }
        sheetFragmentRef = null
        resetState()
        super.onUnbind()
    }

    override fun refreshSelection() {
        val editModel = getEditModel() ?: return
        val currMode = currentMode()
        if (!editModel.geofencingSetting.isNullOrEmpty()) {
            delegate?.applyMode(0)
        } else if (currMode == 2) {
            if (AdsPublishUtils.hasAdsAuthorization(editModel)) {
                delegate?.applyMode(1)
            }
        } else if (currMode == 1 && AdsPublishUtils.hasAdsRestriction(editModel)) {
            delegate?.applyMode(0)
        }
        resetState()
    }

    fun getEditModel(): VideoPublishEditModel? {
        val currentModel = delegate?.currentModel()
        if (currentModel is VideoPublishEditModel) {
            return currentModel
        }
        return null
    }

    override fun markEdgeItems(items: MutableList<PublishItem>): MutableList<PublishItem> {
        val arrayItems = items as ArrayList<PublishItem>
        arrayItems.firstOrNull { publishItem -> publishItem is PublishEdgeItem }?.let { publishItem ->
            (publishItem as? PublishEdgeItem)?.setFirst(true)
        }
        val iterator = arrayItems.listIterator(arrayItems.size)
        while (iterator.hasPrevious()) {
            val publishItem2 = iterator.previous()
            if (publishItem2 is PublishEdgeItem) {
                (publishItem2 as PublishEdgeItem).setLast(true)
                break
            }
        }
        return items
    }

    override fun getIconRes(iconType: Int): Int? {
        if (SettingsManager.getInstance().getInt(31744, 0, "post_process_ui_optimize", true) != 1) {
            return null
        }
        return when (iconType) {
            0 -> R.raw.icon_earth_w
            1 -> R.raw.icon_lock_small
            2 -> R.raw.icon_person_arrow_left_right
            else -> if (iconType != 3) {
                if (iconType == 4) {
                    R.raw.icon_person_star
                } else {
                    null
                }
            } else {
                R.raw.icon_person_star
            }
        }
    }

    override fun createItemConfig(state: PageState): PublishItemConfig {
        val config = PublishItemConfig()
        val size: Int
        if (PublishUiExperiment.isEnabled()) {
            config.icon = PublishIconConfig(null, PublishIconSpec(31), 0, 11)
            config.selectedIcon = PublishIconConfig(null, PublishIconSpec(61), 0, 11)
            size = DimenUtils.roundPx(DpConverter.dpToPx(if (isPublishPage) 8 else 16))
            config.backgroundAttr = R.attr.a2a
        } else {
            size = DimenUtils.roundPx(DpConverter.dpToPx(28))
        }
        config.icon = if (PublishUiExperiment.isEnabled()) PublishIconConfig(null, PublishIconSpec(31), 0, 11) else null
        config.size = PublishSizeConfig(size, size)
        return config
    }

    fun haveVisibilityGeofencingAndFlickrPermission(publishOption: Int): Boolean {
        val everyoneVisibility = PrivacyRestrictionResolver.resolveDefault(privacyContext()).enabled
        val everyoneDisabled = PrivacyRestrictionResolver.resolve(PrivacyOptionMapper.toOption(privacyContext(), publishOption)).enabled
        return everyoneVisibility && isEnabledForMode(publishOption, everyoneDisabled)
    }

    override fun getHintText(context: Context, sequence: CharSequence): CharSequence {
        if (PublishUiExperiment.isEnabled()) {
            return ""
        }
        val publishService: PublishService = DeepThinkHandlerFactory.getPublishService()
        if (publishService.isAigcModel(getEditModel()?.creativeModel)) {
            val iAService: AIResourceService? = AIResourceHolder.getAIResourceService()
            if (iAService != null) {
                val resourceText = iAService.getResourceString(AIGCSource.DEFAULT, 2131826302, null)
                if (resourceText != null) {
                    return resourceText
                }
            }
            return context.getString(2131846288)
        }
        PrivacyRepository.getInstance()
        val record: PrivacySettingsAgreementRecord? = AgreementRecords.findRecord("video_visibility_select")
        return if (record != null && record.status == 1) {
            context.getString(2131846924)
        } else {
            sequence
        }
    }

    override fun onItemClick(index: Int, view: View): Boolean {
        val context = pageState.context
        val editModel = getEditModel() ?: return false
        val superIndex = if (index == 3) 4 else index
        val currMode = currentMode()
        if (currMode == 0) {
            if (!TextUtils.isEmpty(editModel.playlist_name) && superIndex != 0) {
                if (superIndex != 1) {
                    if (superIndex != 2) {
                        if (superIndex != 4) {
                            return false
                        }
                        var str6 = if (!TextUtils.isEmpty(editModel.playlist_name)) {
                            StringFormats.format(context.getString(2131850874), *arrayOf<Any?>(editModel.playlist_name))
                        } else {
                            ""
                        }
                        if (TextUtils.isEmpty(str6)) {
                            showTipDialog(4, context, view, context.getString(2131835513))
                            return true
                        }
                        showTipDialog(4, context, view, str6)
                        return true
                    }
                    showTipDialog(2, context, view, getPlaylistText(context, editModel))
                    return true
                }
                val str7 = getPlaylistText(context, editModel)
                if (TextUtils.isEmpty(str7)) {
                    showTipDialog(1, context, view, context.getString(2131835513))
                    return true
                }
                showTipDialog(1, context, view, str7)
                return true
            }
            return false
        }
        return false
    }

    override fun onItemLongClick(index: Int, view: View) {
        val videoPublishEditModel = getEditModel()
        if (videoPublishEditModel == null || index != 1 || !AdsPublishUtils.hasAdsRestriction(videoPublishEditModel)) {
            super.onItemLongClick(index, view)
        } else {
            ToastHelper.showToast(2131860655, view)
        }
    }

    override fun onItemSelected(index: Int, view: View) {
        super.onItemSelected(if (index == 3) 4 else index, view)
        val videoPublishEditModel = getEditModel()
        if (videoPublishEditModel != null) {
            getPermissionViewModel().refreshPermission(currentMode(), videoPublishEditModel, pageState.sourceId.orEmpty())
        }
    }

    private fun superOnItemSelected(index: Int, view: View) {
        super.onItemSelected(index, view)
    }

    override fun buildItems(superIndex: Int, params: PublishItemHolder): MutableList<PublishItem> {
        val mutableListOf = mutableListOf<PublishItem>(params)
        if (!isPublishPage) {
            return mutableListOf
        }
        if (superIndex != 3) {
            if (superIndex != 4) {
                return mutableListOf
            }
        }
        val editModel = getEditModel() ?: return mutableListOf
        if (currentMode() != 4) {
            return mutableListOf
        }
        if (editModel.creationMode != 1 && !EditModelUtils.isSpecialCreationMode(editModel)) {
            return mutableListOf
        }
        val context = pageState.context
        val iconListener = AwS570S0100000_36_I1(this, 878)
        val z = getPermissionViewModel().checkedLiveData.value == true
        mutableListOf.add(
            PublishSwitchItem(
                context.getString(2131830848),
                if (z) R.attr.a0o else R.attr.a0q,
                iconListener,
                iconListener,
                z,
                AwS539S0100000_36_I1(this, 1282)
            )
        )
        return mutableListOf
    }

    override fun isSelectedMode(index: Int, selected: Boolean): Boolean {
        val n = if (index == 3) 4 else index
        return currentMode() == n
    }

    override fun isEnabledForMode(superIndex: Int, enabled: Boolean): Boolean {
        val editModel = getEditModel() ?: return enabled
        if (MusicGate.isEnabled()) {
            val music: MusicObject? = editModel.creativeModel.musicBuzModel.music
            if (music != null && !music.isCommerceMusic) {
                return false
            }
        }
        if (PublishCheck.hasEntries(editModel.geofencingSetting)) {
            return false
        }
        val rawIndex = if (superIndex == 3) 4 else superIndex
        return !(rawIndex == 1 && AdsPublishUtils.hasAdsRestriction(editModel)) && enabled
    }

    override fun isAvailable(superIndex: Int, supers: Boolean): Boolean {
        val editModel = getEditModel() ?: return supers
        val context = pageState.context
        val index = if (superIndex == 3) 4 else superIndex
        if (index == 1) {
            val playlistShow: Boolean
            if (AdsPublishUtils.hasAdsAuthorization(editModel)) {
                playlistShow = false
            } else if (!RevealStoryGate.isRevealStoryOn()) {
                playlistShow = false
            } else {
                var storyCanvas = true
                if (editModel.ttStoryUploadModel == null) {
                    val canvasVideoData: CanvasVideoData? = editModel.canvasVideoData
                    if (canvasVideoData == null || !CanvasUtils.isImageCanvas(canvasVideoData) &&
                        !CanvasUtils.isTextCanvas(canvasVideoData) && !CanvasUtils.isShareCanvas(canvasVideoData)
                    ) {
                        storyCanvas = false
                    }
                }
                playlistShow = storyCanvas && editModel.shootMode == 30
            }
            if (!supers || playlistShow) {
                return false
            }
        } else if (index == 2) {
            if (!supers) {
                return false
            }
            if (AdsPublishUtils.hasAdsAuthorization(editModel)) {
                return false
            }
        } else if (index == 4) {
            if (!FeatureFlagN.isFeatureFlagNOn()) {
                if (AdsPublishUtils.isAdsContextBlocked(context)) {
                    return false
                }
                val service = pluggableSpi(ICreativePageService::class.java)
                if (service != null && service.isImageEditPage(ContextUtils.getActivity(context))) {
                    return false
                }
            }
            val adsAuthorized = AdsPublishUtils.hasAdsAuthorization(editModel)
            if (FeatureFlagN.isFeatureFlagNOn()) {
                if (adsAuthorized) {
                    return false
                }
                val canvasVideoData: CanvasVideoData? = editModel.canvasVideoData
                if (canvasVideoData != null && CanvasUtils.isImageCanvas(canvasVideoData)) {
                    return false
                }
            } else {
                if (AdsPublishUtils.isAdsContextBlocked(context)) {
                    return false
                }
                if (adsAuthorized) {
                    return false
                }
            }
            if (FeatureFlagN.isFeatureFlagNOn()) {
                if (!MusicGate.isEnabled()) {
                    return false
                }
            } else if (FeatureHolderM.isFeatureHolderOn()) {
                if (!MusicGate.isEnabled() || EditModelUtils.hasUnsupportedContent(editModel)) {
                    return false
                }
                if (EditModelUtils.hasRestrictedContent(editModel)) {
                    return false
                }
            } else {
                if (!MusicGate.isEnabled() || EditModelUtils.hasUnsupportedContent(editModel) ||
                    EditModelUtils.isSpecialCreationMode(editModel) || EditModelUtils.hasUnsupportedFormat(editModel)
                ) {
                    return false
                }
                if (EditModelUtils.hasRestrictedContent(editModel)) {
                    return false
                }
            }
        }
        return true
    }

    override fun getTitle(context: Context, sequence: CharSequence, index: Int): CharSequence {
        var text = sequence
        // Option 3 is presented as option 4
        val mode = if (index == 3) 4 else index
        val state = pageState
        val videoPublishEditModel = getEditModel()
        val publishPage = isPublishPage
        val everyoneEnabled = haveVisibilityGeofencingAndFlickrPermission(index)
        val adsAuthorized = videoPublishEditModel != null && AdsPublishUtils.hasAdsAuthorization(videoPublishEditModel)
        val title: String = when (mode) {
            0 -> if (adsAuthorized) {
                context.getString(2131846928)
            } else if (FeedbackStore.isEveryoneVisible()) {
                context.getString(2131860262)
            } else {
                val record: PrivacySettingsAgreementRecord? = ComplianceServiceProvider.privacyService()
                    .getAgreementRecord("visibility_everyone_subtitle")
                if (record != null && 1 == record.status) {
                    context.getString(2131846923)
                } else {
                    ""
                }
            }
            1 -> if (adsAuthorized) context.getString(2131846974) else ""
            2 -> context.getString(2131829627)
            4 -> if (FeatureFlagN.isFeatureFlagNOn() && !publishPage) context.getString(2131840868) else ""
            else -> ""
        }
        val spannableStringBuilder = SpannableStringBuilder(title)
        if (spannableStringBuilder.length != 0) {
            if (VisibilityCopy.isSimplified() || mode != 2 ||
                SettingsManager.getInstance().getInt(31744, 0, "pns_display_number_of_friends", false) != 1
            ) {
                return spannableStringBuilder
            }
            val creationId = videoPublishEditModel?.creationId
            text = FriendsCountFormatter.buildTitle(
                spannableStringBuilder.toString(), everyoneEnabled, context, creationId, state.sourceId, "publish", true
            )
        }
        return text
    }

    override fun getSubtitle(context: Context, sequence: CharSequence, index: Int): CharSequence {
        var text = sequence
        val mode = if (index == 3) 4 else index
        val state = pageState
        val videoPublishEditModel = getEditModel()
        val everyoneEnabled = haveVisibilityGeofencingAndFlickrPermission(index)
        val adsAuthorized = videoPublishEditModel != null && AdsPublishUtils.hasAdsAuthorization(videoPublishEditModel)
        val subtitle: String = when (mode) {
            0 -> if (FeedbackStore.isEveryoneVisible()) context.getString(2131829629) else context.getString(2131829628)
            1 -> if (adsAuthorized) context.getString(2131839172) else context.getString(2131829632)
            2 -> context.getString(2131829630)
            4 -> context.getString(2131830105)
            else -> ""
        }
        val spannableStringBuilder = SpannableStringBuilder(subtitle)
        if (spannableStringBuilder.length != 0) {
            if (VisibilityCopy.isSimplified() || mode != 2 ||
                SettingsManager.getInstance().getInt(31744, 0, "pns_display_number_of_friends", false) != 2
            ) {
                if (!VisibilityCopy.isSimplified() && SuggestedTagGate.isEnabled() && !adsAuthorized &&
                    mode == SuggestedVisibility.suggestedMode()
                ) {
                    // Appends a tinted suffix after a small gap and applies the font span to the whole text
                    val suffix = context.getString(2131830104)
                    spannableStringBuilder.append("*")
                    val spaceSpan = SpaceSpan(DimenUtils.roundPx(DpConverter.dpToPx(4)))
                    val spaceStart = spannableStringBuilder.length - 1
                    val spaceEnd = spannableStringBuilder.length
                    try {
                        spannableStringBuilder.setSpan(spaceSpan, spaceStart, spaceEnd, 33)
                    } catch (e: Throwable) {
                    }
                    val suffixStart = spannableStringBuilder.length
                    spannableStringBuilder.append(suffix)
                    val color = ThemeUtils.getColor(R.attr.a2d, context)
                    if (color != null) {
                        val colorSpan = ForegroundColorSpan(color)
                        val suffixEnd = spannableStringBuilder.length
                        try {
                            spannableStringBuilder.setSpan(colorSpan, suffixStart, suffixEnd, 33)
                        } catch (e: Throwable) {
                        }
                    }
                    val fontSpan = FontSpan(101, false)
                    val fullLength = spannableStringBuilder.length
                    try {
                        spannableStringBuilder.setSpan(fontSpan, 0, fullLength, 17)
                    } catch (e: Throwable) {
                    }
                }
                return spannableStringBuilder
            }
            val creationId = videoPublishEditModel?.creationId
            text = FriendsCountFormatter.buildSubtitle(
                context, spannableStringBuilder.toString(), creationId, state.sourceId, everyoneEnabled, "publish"
            )
        }
        return text
    }

    fun showTipDialog(superIndex: Int, context: Context, view: View, message: String) {
        val titleRes = when (superIndex) {
            0 -> 2131847066
            1 -> 2131847065
            2 -> 2131847064
            4 -> 2131850875
            else -> 2131839323
        }
        val builder = DialogBuilder(context)
        builder.setTitle(titleRes)
        builder.setMessage(message)
        DialogActions.setConfirmAction(builder, AwS103S0201000_36_I1(this, view, superIndex, 12))
        DialogWrapper(builder).show()
    }

    fun getPreviewService(): SubscriptionPreviewService? {
        if (lazyMode < 0) {
            return previewServiceLazy!!.value as SubscriptionPreviewService
        }
        return previewService ?: pluggableSpi(SubscriptionPreviewService::class.java).also { previewService = it }
    }

    fun getPermissionViewModel(): SubscriptionPublishPermissionViewModel {
        if (lazyMode < 0) {
            return permissionViewModelLazy!!.value as SubscriptionPublishPermissionViewModel
        }
        return permissionViewModel ?: SubscriptionPublishPermissionViewModel(0).also { permissionViewModel = it }
    }

    companion object {
        @JvmStatic
        fun getPlaylistText(context: Context, editModel: VideoPublishEditModel): String {
            if (!TextUtils.isEmpty(editModel.playlist_name)) {
                return StringFormats.format(context.getString(2131839324), *arrayOf<Any?>(editModel.playlist_name))
            }
            return ""
        }

        @JvmStatic
        fun selectOption(presenter: PublishVisibilityPresenter, view: View, index: Int) {
            presenter.superOnItemSelected(index, view)
        }
    }
}
