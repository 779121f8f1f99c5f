/*
 * Sets up and adjusts the publish page of a video publish scene: it binds the tip row, starts a
 * content check, watches anchor and effect-ban state, resizes views for the refactored layout, and
 * fills in the edit model just before publishing. Most methods read the shared editModel, and
 * several dereference it with !!, so it must be assigned before they run. extensionPairs carries
 * the publish extensions that anchor listeners, POI data and the LsAllianceModel lookup are routed
 * through. prepareForPublish runs prepareEditModel, then syncEditModel when showAweLite is false,
 * and only then writes geofencing, challenge and download fields onto the model.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import Y.AObjectS303S0100000_15_I1
import Y.AObjectS81S0100000_15_I1
import Y.AObserverS203S0100000_15_I1
import Y.ARunnableS111S0100000_15_I1
import aigc.AigcEnabledCheck
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.LiveDataObserver
import com.ss.android.ugc.aweme.commerce.tools.tcm.CommerceToolsTcmModel
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.effect.EffectCreationBanStatusViewModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.external.IComplianceService
import com.ss.android.ugc.aweme.services.publish.AVPublishExtensionUtils
import com.ss.android.ugc.aweme.services.publish.ExtensionDataRepo
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension
import com.ss.android.ugc.aweme.services.publish.IAVPublishPageUIRefactorService
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.component.PublishEditUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.ui.viewmodel.VideoPublishViewModel
import common.ActivityHost
import app.ui.ActivityResultListener3
import app.ui.AppCoroutineScope
import app.ui.AvatarImageView
import app.ui.BitmapConsumer
import app.ui.CachedFlagM
import app.ui.ChatMessageEvent
import app.ui.ContentCheckFetcher
import common.CoroutineLauncher
import app.ui.CursorScrollView
import common.DiContainer
import app.ui.Dispatchers2
import app.ui.EditModelUtils
import app.ui.EditSceneCallback
import app.ui.EditStateListener
import app.ui.ExecutorHolder
import common.ExperimentConfig
import app.ui.FeatureFlag
import app.ui.ImageCompressTask
import app.ui.Logger11
import app.ui.LsAllianceModel
import app.ui.OptionItem
import app.ui.OtherFlagK
import app.ui.PublishHostListener
import app.ui.PublishPageInfo
import app.ui.PublishSwitch
import app.ui.SceneCallback
import app.ui.SceneListener
import app.ui.ScenePermissionListener
import app.ui.ServiceLocator5
import common.SettingsManager2
import app.ui.ShareModel2
import app.ui.SkylightViewModelOwner
import app.ui.ToastHelper10
import app.ui.TrackerLogTag
import app.ui.ViewClickHandler
import app.ui.ViewModelProviderHelper
import app.ui.ViewModelProviderHelper3
import common.ViewUtils
import app.ui.ViewVisibility
import common.publishDelegateHolder
import download.AllowDownloadConfig
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import online.lihon.tiktok.R

// Part of VideoPublishContainerScene: the publish-page setup and its helpers for
// tips, anchors, effects, POI data, layout sizing and publish preparation. Members used
// here but declared in other parts:
//   fun updatePublishButtons()
//   fun canShowPublishOption(): Boolean
//   fun prepareEditModel()
//   fun syncEditModel(value: Boolean)
@FeatureFlag(featureKey = "tiktok_creation_publish")
open class VideoPublishContainerScene : TikTokPublishGroupScene(),
    SceneCallback,
    ScenePermissionListener,
    IComplianceService,
    SceneListener,
    BitmapConsumer,
    SkylightViewModelOwner,
    PublishHostListener,
    EditStateListener,
    ActivityResultListener3,
    EditSceneCallback {

    /**
     * Fallback option shown by showAigcOption when the experiment check does not take the
     * component-registry path.
     */
    var aigcOptionItem: OptionItem? = null
    var avatarView: AvatarImageView? = null
    var tipText: TuxTextView? = null
    /**
     * Lateinit; checkMentionCount reads its mention video id list, so it must be assigned before
     * that call or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var mentionEntry: CursorScrollView
    /**
     * Restyled together with atUserEntry in refreshPublishLayout when large mention and hashtag
     * buttons are enabled.
     */
    lateinit var hashtagEntry: TuxTextView
    lateinit var atUserEntry: TuxTextView

    /**
     * When non-null, prepareForPublish maps allowDownload onto allowDownloadSetting; when null
     * that setting on the model is left untouched.
     */
    var downloadItemHolder: AllowDownloadConfig? = null
    lateinit var publishDelegate: publishDelegateHolder
    lateinit var scheduledExecutor: ScheduledExecutorService
    lateinit var delayedViewPostTask: ARunnableS111S0100000_15_I1
    /**
     * Written by observeAnchors with whether the e-commerce anchor service reports anchors as
     * available.
     */
    lateinit var isFirstShow: MutableLiveData<Boolean>
    /**
     * Lateinit; checkEffectBan uses it only when the model has exported effects.
     */
    lateinit var effectBanViewModel: EffectCreationBanStatusViewModel

    var pendingTask: ScheduledFuture<*>? = null
    var hintView: TextView? = null
    var promptView: TextView? = null

    /**
     * Decides in showAigcOption which option item is shown, and records the component name added
     * on that path.
     */
    val experimentConfig = ExperimentConfig()
    /**
     * Source of the geofencing setting; prepareForPublish uses an empty list when it is null.
     */
    var pageInfo: PublishPageInfo? = null
    var pageController: ShareModel2? = null
    var anchorView: View? = null
    var titleView: View? = null
    var editModel: VideoPublishEditModel? = null
    /**
     * Pairs of a class and its publish extension; the extension side is typed nullable.
     */
    var extensionPairs: List<ChatMessageEvent<Class<*>, IAVPublishExtension<*>?>>? = null

    var componentRegistry: DiContainer? = null
    var appCompatActivity: ActivityHost? = null


    var coverLayoutParams: FrameLayout.LayoutParams? = null

    /**
     * Returns before any lookup when hideTip is set, so tipText stays null in that case; otherwise
     * it sets the tip text and wires the arrow's click handler.
     */
    fun bindTipView(view: View) {
        if (editModel!!.creativeModel.transientPostPageModel.hideTip) {
            return
        }
        tipText = view.findViewById(R.id.e0n)
        tipText!!.setText(2131834257)
        val arrow = view.findViewById<View>(R.id.e0m)
        ViewUtils.setOnClickListener(ViewClickHandler(this, 1), arrow)
    }

    /**
     * Logs eligibility only when the whole model chain is non-null, and skips the fetch when
     * contentCheckInfo is already eligible; a missing or ineligible info always triggers a fetch.
     */
    fun requestContentCheck() {
        val creativeModel = editModel?.creativeModel
        val privacySettingModel = creativeModel?.privacySettingModel
        val itemExt = privacySettingModel?.contentCheckInfo
        if (editModel != null && creativeModel != null && privacySettingModel != null) {
            itemExt?.let {
                Logger11.log(TrackerLogTag.TAG, "isNeedRequestContentCheck :${it.isEligible}")
            }
        }
        if (itemExt != null && itemExt.isEligible) {
            return
        }
        ContentCheckFetcher.fetch(editModel, false, AObjectS81S0100000_15_I1(this, 368))
    }

    fun observeAnchors() {
        // Adds one observer on the update-anchors live data for each extension that is a
        // LiveDataObserver; when there are none, or extensionPairs is null, nothing is observed.
        extensionPairs?.filter { it.second is LiveDataObserver<*> }
            ?.forEach {
                ViewModelProviderHelper3.of(this)
                    .get(ExtensionDataRepo::class.java)
                    .getUpdateAnchors()
                    .observe(this, AObserverS203S0100000_15_I1(this, 23))
            }
        // Runs even when extensionPairs is null, so the anchor-availability value is always
        // published.
        isFirstShow.setValue(
            ServiceManager.get().getService(IECommerceAnchorService::class.java).isAnchorAvailable()
        )
    }

    /**
     * An empty exported-effects list means there is nothing to check, so the ban status is not
     * observed at all.
     */
    fun checkEffectBan() {
        val exportedEffects = editModel!!.creativeModel.mobileEffectsModel2.exportedEffects
        if (exportedEffects.isEmpty()) {
            return
        }
        effectBanViewModel.observeBanStatus(this, AObjectS303S0100000_15_I1(this, 2))
    }

    fun clearSynthesisData() {
        // The pre-publish guard applies only when each flag is either not required by the model or
        // switched on; for example, a required but disabled composer flag skips the guard and the
        // synthesis data is cleared.
        if ((!EditModelUtils.requiresComposerFlag(editModel) || CachedFlagM.aigcComposerPublish.value as Boolean) &&
            (!EditModelUtils.requiresOtherFlag(editModel) || OtherFlagK.isOtherFlagOn())
        ) {
            val editPagePrePublishId = editModel!!.getEditPagePrePublishId()
            // Synthesis data is kept only when a pre-publish id exists and its task is still
            // active or already done.
            if (!TextUtils.isEmpty(editPagePrePublishId) && (ExecutorHolder.isPrePublishActive(
                    editPagePrePublishId
                ) || ExecutorHolder.isPrePublishDone(editPagePrePublishId))
            ) {
                return
            }
        }
        if (editModel!!.getImageAlbumData() != null) {
            // Every image in the album loses its synthesis data; a model with no album data is
            // left unchanged.
            for (singleImageData in editModel!!.getImageAlbumData().getImageList()) {
                singleImageData.setSynthesisData(null)
            }
        }
    }

    fun dispatchPoiFromLynx() {
        // The triple holds the POI data first, the create field second and the exist flag third;
        // nothing is dispatched unless the first two are non-null.
        val poiDataFromLynx = editModel!!.creativeModel.poiDataFromLynx ?: return
        val poiData = poiDataFromLynx.getFirst()
        val poiStructCreateField = editModel!!.creativeModel.poiDataFromLynx.getSecond()
        val exist = editModel!!.creativeModel.poiDataFromLynx.getThird()
        if (poiData == null || poiStructCreateField == null) {
            return
        }
        // Each extension receives the same POI data, create field and exist flag.
        extensionPairs?.forEach { pair ->
            (pair.second as IAVPublishExtension<*>).onJumpToShootFromLynxWithPoiData(
                poiData, poiStructCreateField, exist
            )
        }
    }

    fun refreshPublishLayout() {
        // When the refactor service cannot be resolved the method returns early, and
        // updatePublishButtons is not called either.
        val refactorService =
            pluggableSpi<IAVPublishPageUIRefactorService?>(IAVPublishPageUIRefactorService::class.java)
                ?: return
        if (refactorService.enableRefactorPublishUI()) {
            // A value of -1 keeps that dimension, so this sets only the anchor view's height to
            // 211 dp.
            setViewSize(-1.0f, 211.0f, anchorView)
            setViewSize(123.0f, -1.0f, avatarView)
        }
        // Large buttons require both the service switch and a model that does not keep the small
        // mention buttons.
        if (refactorService.enableLargeMentionAndHashTagBtn() && !EditModelUtils.keepsSmallMentionButtons(
                editModel
            )
        ) {
            hashtagEntry.setTuxFont(52)
            hashtagEntry.setBackgroundResource(R.drawable.arx)
            setViewSize(-1.0f, 32.0f, hashtagEntry)
            atUserEntry.setTuxFont(52)
            atUserEntry.setBackgroundResource(R.drawable.arx)
            setViewSize(-1.0f, 32.0f, atUserEntry)
        }
        // Refreshes the publish buttons after any resizing, so they see the final sizes.
        updatePublishButtons()
    }

    fun showAigcOption() {
        // The setting defaults to true; when the experiment enables it, the option item is fetched
        // from the component registry, and a null result shows nothing.
        val optionItem = if (experimentConfig.isEnabled(
                SettingsManager2.getInstance().getBooleanSetting(
                    31744,
                    "studio_publish_ff_more_items",
                    true,
                    false
                )
            )
        ) {
            experimentConfig.addComponent("publish_aigc_option_component")
            componentRegistry?.getComponent(
                null,
                OptionItem::class.java
            ) as OptionItem?
        } else {
            aigcOptionItem
        }
        optionItem?.show()
    }

    /**
     * Only extensions that are LiveDataObserver instances receive the callback; the others are
     * skipped.
     */
    fun registerRemoveAnchorListener(onRemove: Function1<Int?, Unit?>?) {
        extensionPairs?.forEach { extensionPair ->
            val iAVPublishExtension = extensionPair.second
            if (iAVPublishExtension is LiveDataObserver<*>) {
                iAVPublishExtension.registerOnRemoveAnchorListener(onRemove)
            }
        }
    }

    /**
     * Sizes are in dp and converted to pixels, then truncated by toInt; a non-positive value keeps
     * the existing dimension. The params object is changed in place and then applied again through
     * ViewUtils.setLayoutParams.
     */
    fun setViewSize(width: Float, height: Float, view: View?) {
        if (getContext() == null || view == null) {
            return
        }
        val layoutParams = view.getLayoutParams()
        if (width > 0.0f) {
            layoutParams.width = ViewVisibility.dpToPx(width, getContext()).toInt()
        }
        if (height > 0.0f) {
            layoutParams.height = ViewVisibility.dpToPx(height, getContext()).toInt()
        }
        ViewUtils.setLayoutParams(view, layoutParams)
    }

    val isRemoveHashTagLoadingEnabled: Boolean
        get() {
            // Evaluates to false when the refactor service is absent.
            return pluggableSpi<IAVPublishPageUIRefactorService?>(
                IAVPublishPageUIRefactorService::class.java
            )?.enableRemoveHashTagLoading() ?: false
        }

    /**
     * Returns true at three or more mentioned videos and false below three. The toast text differs
     * between exactly three and more than three. A toast appears only while a fragment activity is
     * present, but the return value does not depend on that.
     */
    fun checkMentionCount(): Boolean {
        val size = mentionEntry.getMentionVideoIdList().size
        if (size > 3) {
            getFragmentActivity()?.let { hostActivity ->
                val builder = CreativeToastBuilder()
                builder.isCenterToast(PublishEditUtils.shouldCenterToast())
                builder.messageRes(2131830404)
                ToastHelper10.show(hostActivity, 2018, builder)
            }
            return true
        } else if (size == 3) {
            getFragmentActivity()?.let { hostActivity ->
                val builder = CreativeToastBuilder()
                builder.isCenterToast(PublishEditUtils.shouldCenterToast())
                builder.messageRes(2131830403)
                ToastHelper10.show(hostActivity, 2018, builder)
            }
            return true
        }
        return false
    }

    /**
     * The view model is scoped to appCompatActivity together with this scene.
     */
    fun obtainViewModel(): VideoPublishViewModel {
        val appCompatActivity = this.appCompatActivity
        return ViewModelProviderHelper.of(appCompatActivity, this).get(
            VideoPublishViewModel::class.java
        )
    }

    fun updateTcmModel() {
        val videoPublishEditModel = this.editModel ?: return
        val tcmModel: CommerceToolsTcmModel =
            videoPublishEditModel.creativeModel.commerceModel.getTcmModel()
        // A branded-content switch equal to "0" sets prevent-self-see to 1; any other value, or
        // null, leaves the TCM model unchanged.
        if (TextUtils.equals(tcmModel.getBrandedContentSwitch(), "0")) {
            tcmModel.setTcmPreventSelfSee(1)
        }
    }

    fun launchImageCompress() {
        // Compression runs only when AIGC is enabled or the publish option can be shown, and
        // PublishSwitch returns 1; otherwise nothing is launched.
        val canShowPublishOption =
            AigcEnabledCheck.isEnabled() || canShowPublishOption()
        if (canShowPublishOption) {
            if (PublishSwitch.getValue() != 1) {
                return
            }
            // Runs ImageCompressTask in the global scope on the background dispatcher, using the
            // current editModel.
            CoroutineLauncher.launch(
                AppCoroutineScope.global,
                Dispatchers2.background,
                null,
                ImageCompressTask(ServiceLocator5.application, this.editModel, null),
                2
            )
        }
    }

    fun prepareForPublish(showAweLite: Boolean) {
        // The model is prepared first, and then synced unless showAweLite is set, before the
        // publish fields below are written.
        prepareEditModel()
        if (!showAweLite) {
            syncEditModel(false)
        }
        editModel?.also {
            val pageInfo = this.pageInfo
            it.geofencingSetting = if (pageInfo == null) {
                ArrayList()
            } else {
                pageInfo.getGeofencingSetting()
            }
            // Challenges are always cleared on the model before publishing.
            it.challenges = null
            val downloadItemHolder = this.downloadItemHolder
            if (downloadItemHolder != null) {
                // When downloads are disallowed the setting becomes 3, and when they are allowed
                // it becomes 0.
                val downloadFlag = if (!downloadItemHolder.allowDownload) 3 else 0
                it.allowDownloadSetting = downloadFlag
            }
            // If the lookup or the setter throws, the exception is swallowed and the model keeps
            // its previous recommended-product info.
            try {
                val lsAllianceModel: LsAllianceModel? =
                    AVPublishExtensionUtils.findModel(
                        extensionPairs,
                        LsAllianceModel::class.java
                    )
                editModel!!.creativeModel.poiLynxInfoModel.setLsAllianceRecProductInfo(
                    if (lsAllianceModel != null) lsAllianceModel.recProductInfo else null
                )
            } catch (e: Exception) {
                // failures here are ignored
            }
        }
    }

}
