/*
 * Builds and drives the bottom action bar of the edit page. The bar holds the story-publish
 * button, the next button, the quick-publish progress button, send-to-DM, the share and message
 * footer entries, and the DM action container. onCreateView inflates the layout. onViewCreated
 * then binds every view, picks labels and visibilities from the edit model and config checks,
 * wires click listeners, registers for publish progress and observes the callback states. Later
 * calls such as updateActionButtons, updateFooterButtons and refreshPublishBadge adjust that
 * state. Next clicks go through handleNextClick's guards and event logging before reaching
 * callbacks. Publish clicks go through onPublishClick, publishStory or quickPublish, which end in
 * a callback. Progress callbacks update a percentage text and a circle view.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.als.LiveState
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyCrop
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.keva.Keva
import com.bytedance.scene.Scene
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.canvas.CanvasFilterParam
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.commerce.tools.tcm.TCMPostPageSubmitTextModel
import com.ss.android.ugc.aweme.creative.model.AutoSelectedAnchorInfos
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.DMCameraModel
import com.ss.android.ugc.aweme.creative.model.GroupShotDataModel
import com.ss.android.ugc.aweme.creative.model.WWAModel
import com.ss.android.ugc.aweme.creative.model.edit.EditSaveLocalModel
import com.ss.android.ugc.aweme.creative.model.edit.TextImageTaskInfo
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.EditAdjustClipsState
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoRecordData
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoSegmentRecordData
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.effect.EffectPointModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.poi.videopublish.IPoiVideoPublishService
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage
import com.ss.android.ugc.aweme.services.performance.ICreativePerformanceMonitorService
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.EditModelExt
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.DuetAndStitchRouterConfig
import insets.BottomInsetHolder
import kotlin.jvm.internal.AwS125S0110000_23_I1
import kotlin.jvm.internal.AwS149S1100000_23_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1
import kotlin.text.b0
import lambdas.IndexedClickListener
import lambdas.IndexedObserver
import lambdas.IndexedRunnable
import lambdas.IndexedTouchListener
import lambdas.IndexedViewObserver
import online.lihon.tiktok.R

/**
 * Combines three roles: a Scene that owns the bottom bar views, the owner of the DiContainer its
 * collaborators are read from, and a listener the publish service pushes upload progress to. User
 * actions leave the scene through the StoryEditCallbacks lambdas.
 */
class StoryEditScene(
  val callbacks: StoryEditCallbacks,
  private val diContainer: DiContainer
) : Scene(), DiContainerOwner, PublishProgressListener {

  /**
   * Resolved on first access through the viewModel getter, so the view model is only looked up
   * once the scene actually uses it.
   */
  private val viewModelLazy = SceneViewModels.of(this, EditSceneViewModel::class.java)

  /**
   * Optional dependencies resolve to null when the container holds no instance. Each use in this
   * class goes through a null check or a safe call, so a missing one silently skips that step.
   */
  val editPrePublishApi: EditPrePublishApi? by DiDelegates.optional(
    diContainer,
    EditPrePublishApi::class.java,
    null
  )
  private val editToolbarApi: BaseEditToolbarApi? by DiDelegates.optional(
    diContainer,
    BaseEditToolbarApi::class.java,
    null
  )
  private val editRootScene: IEditRootScene? by DiDelegates.optional(
    diContainer,
    IEditRootScene::class.java,
    null
  )
  private val editSaveLocalApi: EditSaveLocalApi? by DiDelegates.optional(
    diContainer,
    EditSaveLocalApi::class.java,
    null
  )
  private val editStickerApi: EditStickerApi? by DiDelegates.optional(
    diContainer,
    EditStickerApi::class.java,
    null
  )
  val aiLivePhotoApi: AILivePhotoApi? by DiDelegates.optional(
    diContainer,
    AILivePhotoApi::class.java,
    null
  )
  private val aiLiveGuideApi: AILiveGuideApi? by DiDelegates.optional(
    diContainer,
    AILiveGuideApi::class.java,
    null
  )
  private val storyEditSpeedTestApi: StoryEditSpeedTestApi? by DiDelegates.optional(
    diContainer,
    StoryEditSpeedTestApi::class.java,
    null
  )

  /**
   * handleNextClick returns at once while this is false, so clearing it disables the whole next
   * flow.
   */
  var nextClickEnabled: Boolean = true
  var actionEnabled: Boolean = true

  /**
   * Declared non-null, unlike the optional delegates around it, so every method reads the edit
   * model directly without null checks.
   */
  val editModel: VideoPublishEditModel by DiDelegates.required(
    diContainer,
    VideoPublishEditModel::class.java,
    null
  )
  private val editExitHelper: IEditExitHelper? by DiDelegates.optional(
    diContainer,
    IEditExitHelper::class.java,
    null
  )
  val editAudioCopyrightDetectApi: EditAudioCopyrightDetectApi? by DiDelegates.optional(
    diContainer,
    EditAudioCopyrightDetectApi::class.java,
    null
  )
  /**
   * Persists per-account booleans under keys of the form "account<secUid>". handleNextClick uses
   * them so the e-commerce dialog is shown at most once per account.
   */
  private val keva: Keva = Keva.getRepo("add_link_dialog")
  private val sendToDMApi: SendToDMApiComponent? by DiDelegates.optional(
    diContainer,
    SendToDMApiComponent::class.java,
    null
  )
  val deferredFirst =
    LazyFactory.create(AwS526S0100000_23_I1(this, 470))
  val deferredSecond =
    LazyFactory.create(AwS526S0100000_23_I1(this, 468))
  val deferredThird =
    LazyFactory.create(AwS526S0100000_23_I1(this, 469))
  /**
   * Starts at INITIATION. onViewCreated observes it with this scene as lifecycle owner, so stage
   * changes reach the scene only while it is alive.
   */
  val publishStage = LiveState(StoryPublishStage.INITIATION)

  /**
   * The lateinit views are assigned in onViewCreated. Any method that reads them before that point
   * throws UninitializedPropertyAccessException, so these methods must run after the view exists.
   */
  lateinit var storyButton: View
  lateinit var nextButton: View
  /**
   * Nullable views are looked up with findViewById and may be missing from the inflated layout.
   * Every use is guarded, so a missing view means that feature is skipped.
   */
  var footerEntryView: View? = null
  var sendMessageButton: View? = null
  var shareButton: View? = null
  var extraIconView: TuxIconView? = null
  var dmActionContainer: View? = null
  var photoSwapEntry: View? = null
  var photoSwapIcon: TuxIconView? = null
  var photoSwapLabel: View? = null
  var loadingSpinner: TuxSpinner? = null
  lateinit var nextButtonText: TuxTextView
  lateinit var auxEntryView: View
  lateinit var extraButton: View
  lateinit var quickPublishText: TuxTextView
  lateinit var dmIcon: TuxIconView
  lateinit var avatarContainer: View
  var publishBadge: PublishBadgeView? = null
  /**
   * In-memory guard for refreshPublishBadge. The label refresh and markPublishBadgeShown run only
   * the first time a badge is needed during this scene instance.
   */
  var badgeShown: Boolean = false
  lateinit var avatarView: AvatarImageView
  lateinit var avatarRing: RingView
  lateinit var avatarPlaceholder: View
  lateinit var publishIcon: TuxIconView
  lateinit var buttonBar: LinearLayout
  lateinit var sendToDmButton: FrameLayout
  /**
   * These four are only assigned when supportsQuickPublish() is true in onViewCreated. Otherwise
   * they stay null, and the progress callbacks below update nothing.
   */
  var progressButton: FrameLayout? = null
  var progressIcon: TuxIconView? = null
  var progressView: CircleProgressView? = null
  var progressText: TuxTextView? = null

  val viewModel: EditSceneViewModel
    get() = viewModelLazy.value

  override fun getDiContainer(): DiContainer = diContainer

  /**
   * Two independent skip rules are checked. The root controller's onNextStep runs only when both
   * say not to skip and a root scene with a controller is present.
   */
  fun notifyRootSceneNext() {
    if (StoryEditUtils.skipsRootNext(editModel)) {
      return
    }
    if (!RootScenePolicy.skipsNext(editModel)) {
      editRootScene?.rootController()?.onNextStep()
    }
  }

  /**
   * Evaluated top to bottom and the first matching rule wins. For example, with the privacy label
   * enabled, a story model and isPrivate == 2, the first string is returned before any avatar or
   * TCM check. A change-avatar flow from a social avatar wins over TCM. If no rule matches, the
   * last string is the fallback.
   */
  fun quickPublishLabel(): String {
    val privacyLabelEnabled = PrivacyLabelConfig.enabled
    if (privacyLabelEnabled.value && EditModelExt.isStory(editModel) && editModel.isPrivate == 2) {
      return mView.context.getString(2131827064)
    }
    if (privacyLabelEnabled.value && EditModelExt.isStory(editModel) && editModel.isPrivate == 0) {
      if (!EditModelExt.isStory(editModel) && EditModelExt.showsPublishBadge(editModel)) {
        return getString(2131850800)
      }
      return mView.context.getString(2131827065)
    }
    // Social-avatar change is checked before the generic change-avatar rule below, so it takes
    // precedence when both flags are set.
    if (editModel.creativeModel.changeAvatarModel.isFromChangeAvatar &&
      editModel.creativeModel.changeAvatarModel.isFromSocialAvatar
    ) {
      return getString(2131850186)
    }
    // Generic change-avatar label: used for a fresh flow (not from draft), or for a draft that is
    // a singleton recover.
    if (editModel.creativeModel.changeAvatarModel.isFromChangeAvatar &&
      (!editModel.mIsFromDraft || editModel.creativeModel.changeAvatarModel.isSingletonRecover)
    ) {
      return getString(2131846359)
    }
    if (isTcmPublish()) {
      return getString(2131846930)
    }
    if (!EditModelExt.isStory(editModel) && EditModelExt.showsPublishBadge(editModel)) {
      return getString(2131850800)
    }
    if (PublishLabelConfig.useAlternateLabel()) {
      return getString(2131850783)
    }
    return getString(2131850782)
  }

  /**
   * && binds tighter than ||. A photo-swap model alone is enough. A model entered from DM
   * additionally needs the DM action config to be enabled.
   */
  fun showsDmActions(): Boolean {
    return editModel.isPhotoSwap() || editModel.isEnterFromDM() && DmActionConfig.enabled.value
  }

  /**
   * When the log config is disabled this returns true, so the step is always logged. When it is
   * enabled, a model matching the AB story-log rule is excluded, and otherwise only story mode is
   * logged.
   */
  fun shouldLogStoryPublish(): Boolean {
    if (!StoryPublishLogConfig.enabled.value) {
      return true
    }
    if (StoryPublishAbConfig.isEnabled() && StoryEditUtils.matchesStoryLogRule(editModel)) {
      return false
    }
    return StoryEditUtils.isStoryMode(editModel)
  }

  /**
   * The steps run in this order: optional log, session start, creation monitoring, speed-test
   * stage mark, then clearing the collab user list. Clearing comes before the draft report, so the
   * "postStory" report sees an empty collab list. The onStoryPublish callback runs last.
   */
  fun publishStory() {
    if (shouldLogStoryPublish()) {
      editPrePublishApi?.logStep("enter Story publish!")
    }
    PublishSession.begin()
    val creationId = editModel.getCreationId()
    CreationMonitor.onPublish(creationId)
    storyEditSpeedTestApi?.markStage("lightening_publish")
    editModel.creativeModel.collabInfoModel.setCollabUserList(null)
    ExternalServices.get().publishHelper().draftReporter().report(editModel, "postStory")
    callbacks.onStoryPublish.invoke()
  }

  /**
   * Sets the avatar to 24dp and its ring to 33dp, converted to pixels and rounded. These are the
   * same sizes onViewCreated applies. requestLayout makes the ring remeasure with the new size.
   */
  fun resizeAvatar() {
    val params = avatarView.layoutParams as FrameLayout.LayoutParams
    params.width = PixelRounding.round(UnitConverter.dp(24))
    params.height = PixelRounding.round(UnitConverter.dp(24))
    ViewHooks.setLayoutParams(avatarView, params)
    val ringParams = avatarRing.layoutParams as FrameLayout.LayoutParams
    ringParams.width = PixelRounding.round(UnitConverter.dp(33))
    ringParams.height = PixelRounding.round(UnitConverter.dp(33))
    ViewHooks.setLayoutParams(avatarRing, ringParams)
    avatarRing.requestLayout()
  }

  /**
   * A full-screen edit view model never offers quick publish, whatever the edit model says.
   */
  fun supportsQuickPublish(): Boolean {
    if (viewModel is FullScreenEditViewModel) {
      return false
    }
    return PublishModeChecks.canQuickPublish(editModel)
  }

  /**
   * True when the model is either a TCM post or a direct TCM publish. This flag switches labels,
   * icons and the story button listener elsewhere in the class.
   */
  fun isTcmPublish(): Boolean {
    return EditModelExt.isTcmPost(editModel) || PublishModeChecks.isTcmDirect(editModel)
  }

  /**
   * Has two layouts. When DM actions apply and their container exists, the next and story buttons
   * are hidden and the container is shown. Otherwise the bar is top-aligned, the container is
   * hidden, and a series of rules rewrite the next button text, with later matching rules
   * overwriting earlier ones. If showsDmActions() is true but the container view is null, the
   * second layout is used.
   */
  fun updateActionButtons() {
    val showsDm = showsDmActions()
    var centerLater = true
    if (showsDm && dmActionContainer != null) {
      // Visibility 0 is View.VISIBLE and 8 is View.GONE throughout this class.
      ViewHooks.setVisibility(8, nextButton)
      ViewHooks.setVisibility(8, storyButton)
      val container = dmActionContainer
      if (container != null) {
        ViewHooks.setVisibility(0, container)
      }
      // Photo swap reserves 56 + 80 + 56 = 192dp of fixed space plus two 49dp buttons, 290dp in
      // total, converted to pixels. If that fits the screen height, the bar is centered now.
      // Otherwise the layout listener receives these numbers and decides after layout.
      if (editModel.isPhotoSwap()) {
        ViewSpacing.updateSpacing(buttonBar, 0, 0, 0, 0, 16)
        val screenHeight = ScreenInfo.screenHeight(mView.context)
        val topSpace = DensityConverter.toPx(56.0f)
        val middleSpace = DensityConverter.toPx(80.0f)
        val bottomSpace = DensityConverter.toPx(56.0f)
        val buttonHeight = DensityConverter.toPx(49.0f)
        val fixedHeight = topSpace + middleSpace + bottomSpace
        val totalHeight = fixedHeight + buttonHeight * 2
        // Center right away when everything fits on screen
        if (totalHeight <= screenHeight) {
          centerLater = false
          // Gravity 17 is Gravity.CENTER and 48 is Gravity.TOP.
          buttonBar.setGravity(17)
        }
        val entry = photoSwapEntry
        if (entry != null) {
          ViewHooks.setVisibility(0, entry)
        }
        val icon = photoSwapIcon
        if (icon != null) {
          ViewHooks.setIconVisibility(icon, 0)
        }
        // The listener gets both heights, the screen height and whether centering is still
        // pending, so it can place the bar once the entry has been laid out.
        photoSwapEntry?.addOnLayoutChangeListener(
          PhotoSwapLayoutListener(centerLater, screenHeight, totalHeight, this, buttonHeight, fixedHeight)
        )
        return
      }
      buttonBar.setGravity(17)
      return
    }
    buttonBar.setGravity(48)
    val container = dmActionContainer
    if (container != null) {
      ViewHooks.setVisibility(8, container)
    }
    // The bottom margin comes from the current bottom inset holder. When there is no holder it
    // falls back to 11dp. A full-screen view model keeps its existing margin.
    if (BottomBarConfig.adjustsBottomMargin() && viewModel !is FullScreenEditViewModel) {
      val params = FrameLayout.LayoutParams(buttonBar.layoutParams)
      val inset = BottomInsetHolder.current
      params.bottomMargin = inset?.bottomMargin() ?: PixelRounding.round(UnitConverter.dp(11))
      ViewHooks.applyLayoutParams(buttonBar, params)
    }
    // A DM entry that is not a group shot hides the story button, shows the DM icon and assigns
    // dmIcon here, so the bulletin branch below can reuse it.
    if (editModel.isEnterFromDM() && !GroupShotChecks.isGroupShot(editModel.creativeModel)) {
      ViewHooks.setVisibility(8, storyButton)
      dmIcon = requireViewById(R.id.gdc)
      ViewHooks.setIconVisibility(dmIcon, 0)
      nextButtonText.setText(2131849818)
    }
    if (GroupShotChecks.isGroupShot(editModel.creativeModel)) {
      ViewHooks.setVisibility(8, storyButton)
      val groupShotData: GroupShotDataModel? =
        editModel.creativeModel.initialModel.dmCameraModel.groupShotData
      // The label depends on whether the group shot data already carries a task id.
      val textRes = if (groupShotData != null && groupShotData.groupShotTaskId != null) 2131831405 else 2131831426
      nextButtonText.setText(textRes)
    }
    if (editModel.creativeModel.initialModel.dmCameraModel.isBulletin) {
      ViewHooks.setVisibility(8, storyButton)
      ViewHooks.setIconVisibility(dmIcon, 8)
      nextButtonText.setText(2131828400)
    }
    if (AlbumEditChecks.isAlbumEdit(editModel)) {
      ViewHider.hide(storyButton)
      nextButtonText.setText(2131834255)
    }
    // R.string.n09 is used when the flow is a direct publish or a direct-publish draft with the
    // config enabled, or when the new-experiment flag is set. Otherwise a plain direct publish
    // with the config disabled gets its own text, and all other flows keep the text already set.
    if ((!DirectPublishChecks.isDirectPublish(editModel) && !DirectPublishChecks.isDirectPublishDraft(editModel) ||
        !DirectPublishConfig.isEnabled()) && !editModel.isDirectToPublishByNewExp()
    ) {
      if (DirectPublishChecks.isDirectPublish(editModel)) {
        nextButtonText.setText(2131824620)
      }
    } else {
      nextButtonText.setText(R.string.n09)
    }
    // Album-edit return runs after the direct-publish rule, so its text wins over it.
    if (editModel.creativeModel.initialModel.dmCameraModel.albumEditReturn) {
      ViewHooks.setVisibility(8, storyButton)
      ViewHooks.setVisibility(8, requireViewById(R.id.gdc))
      nextButtonText.setText(2131834255)
    }
    // Highlight share hides the story button, shows the DM icon and asynchronously fetches the
    // target user. HighlightContactCallback receives the result. No fetch happens if the contact
    // API or its service is absent.
    if (StoryEditUtils.isHighlightShare(editModel)) {
      ViewToggle.gone(storyButton)
      dmIcon = requireViewById(R.id.gdc)
      ViewToggle.show(dmIcon)
      val api = IMContactApiProvider.get()
      if (api != null) {
        val contactService = api.contactService()
        if (contactService != null) {
          val toUserId = editModel.creativeModel.initialModel.highLightVideoParametersModel.toUserId
          contactService.fetchUser(HighlightContactCallback(this), toUserId, null, "im_share", false)
        }
      }
    }
  }

  /**
   * Reports the current story and next visibility to whichever observer matches the layout mode:
   * the new bottom-buttons observer or the legacy one. Nothing is reported if the container has no
   * matching observer.
   */
  fun dispatchButtonVisibility() {
    val storyShown = ViewChecks.isShown(storyButton)
    val nextShown = ViewChecks.isShown(nextButton)
    if (EditLayoutMode.of(diContainer).isNewLayout) {
      val observer = diContainer.findInstance(null, BottomButtonsObserver::class.java) as BottomButtonsObserver?
      observer?.onButtonsChanged(storyShown, nextShown)
    } else {
      val observer =
        diContainer.findInstance(null, LegacyBottomButtonsObserver::class.java) as LegacyBottomButtonsObserver?
      if (observer != null) {
        observer.onButtonsChanged(storyShown, nextShown)
        return
      }
    }
  }

  /**
   * Only acts for TCM publishes. The tick icon and the server-provided submit text are used only
   * for a TCM order that has submit text. In every other TCM case the post icon and the computed
   * quickPublishLabel() are shown.
   */
  fun refreshQuickPublishButton() {
    if (isTcmPublish()) {
      val submitText: TCMPostPageSubmitTextModel? =
        editModel.creativeModel.commerceModel.getTcmModel().getSubmitText()
      val tcmOrder = editModel.creativeModel.commerceModel.getTcmModel().isTcmOrder()
      if (!tcmOrder || submitText == null || submitText.getSubmitButtonText() == null) {
        val icon = publishIcon
        icon.setIconRes(R.raw.icon_post)
        icon.setTintColorRes(R.attr.ew)
        quickPublishText.text = quickPublishLabel()
        return
      }
      val icon = publishIcon
      icon.setIconRes(R.raw.icon_tick_fill)
      icon.setTintColorRes(R.attr.ew)
      quickPublishText.text = submitText.getSubmitButtonText()
    }
  }

  /**
   * The badge's old and new visibility are passed to VisibilityMonitor so the change can be
   * tracked.
   */
  fun refreshPublishBadge() {
    val showBadge = EditModelExt.showsPublishBadge(editModel)
    val badge = publishBadge
    if (badge != null) {
      val visibility = if (showBadge) 0 else 8
      val oldVisibility = badge.visibility
      badge.visibility = visibility
      VisibilityMonitor.onChanged(oldVisibility, visibility, badge)
    }
    // The label is recomputed here because quickPublishLabel() has a rule that depends on
    // showsPublishBadge.
    if (showBadge && !badgeShown) {
      badgeShown = true
      quickPublishText.text = quickPublishLabel()
      EditModelExt.markPublishBadgeShown(editModel)
    }
  }

  /**
   * Unregisters the progress listener that onViewCreated added when quick publish is supported, so
   * the publish service stops calling into a destroyed view.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    ExternalServices.get().getPublishService().removeProgressListener(this)
  }

  override fun onResume() {
    super.onResume()
    // The quick-publish label and icon are refreshed on every resume, so TCM submit-text changes
    // made on other pages show up. Extra work is then posted through SceneTasks.
    refreshQuickPublishButton()
    SceneTasks.post(this, IndexedRunnable(this, 77))
  }

  /**
   * Start and success pin the circle to 0% and 100%. The null-safe calls make these callbacks do
   * nothing when the progress views were never bound.
   */
  override fun onPublishStart(taskId: String) {
    progressText?.text = "0%"
    progressView?.setProgress(0)
  }

  override fun onPublishSuccess(taskId: String) {
    progressText?.text = "100%"
    progressView?.setProgress(100)
  }

  /**
   * The path depends on the model. A normal edit (not chat shoot, bulletin or highlight share)
   * runs guards that may stop or defer the flow, and then hands off to the sticker check. Chat,
   * bulletin and highlight-share flows log an event and call onNextStep directly.
   */
  fun handleNextClick(clickFrom: String) {
    if (!nextClickEnabled) {
      return
    }
    val editSaveLocalModel: EditSaveLocalModel = editModel.creativeModel.editSaveLocalModel
    // Copies the quick-publish click flag. onNextConfirmed later reads isFromQuickPublish to skip
    // reportNextClick for quick-publish flows.
    editSaveLocalModel.isFromQuickPublish = editSaveLocalModel.isClickQuickPublishToNext
    val service = pluggableSpi(IExternalService::class.java) as IExternalService?
    if (service != null) {
      val monitorService: ICreativePerformanceMonitorService? = service.performanceMonitorService()
      monitorService?.getJatoBoostAbilityForPublishPage()
    }
    // The root scene is notified before any dialog or interception, so it sees the next step even
    // if the flow stops below.
    notifyRootSceneNext()
    val fromChat = editModel.mShootWay == "chat_shoot"
    if (!fromChat && !editModel.creativeModel.initialModel.dmCameraModel.isBulletin &&
      !StoryEditUtils.isHighlightShare(editModel)
    ) {
      val currentUser = ExternalServices.get().getAccountService().getCurrentUser()
      // If there is no current user, the template yields the key "accountnull", shared by all
      // signed-out sessions.
      val dialogKey = "account${currentUser?.getSecUid()}"
      // Defaults to true, so the dialog appears for an account that has no stored entry yet.
      val shouldShowDialog = keva.getBoolean(dialogKey, true)
      val duetAndStitchRouterConfig: DuetAndStitchRouterConfig? =
        editModel.creativeModel.initialModel.duetAndStitchRouterConfig
      // The e-commerce duet/stitch dialog cannot be cancelled. The flag is stored as false right
      // after showing, so it never appears again for this key. This click ends here, and any
      // continuation is carried by the positive-button action.
      if (duetAndStitchRouterConfig != null && duetAndStitchRouterConfig.isEcommerce && shouldShowDialog) {
        val builder = DialogBuilder(requireActivity())
        builder.setMessage(2131837519)
        DialogActions.setPositive(builder, AwS557S0100000_23_I1(this, 346))
        builder.cancelable = false
        DialogHost(builder).show()
        keva.storeBoolean(dialogKey, false)
        return
      }
      val copyrightApi = editAudioCopyrightDetectApi
      if (copyrightApi != null && copyrightApi.interceptIfNeeded(
          "video_edit_page",
          "click_edit_page_next",
          !editModel.creativeModel.audioCopyrightDetectModel.getContinueSelected(),
          null,
          AwS526S0100000_23_I1(this, 467)
        )
      ) {
        return
      }
      EditLog.i("VEVideoPublishEditActivity nextStep OnClick")
      if (AbSettings.get().getIntValue(31744, 0, "studio_main_camera_ai_alive_next_dialog", true) > 0 &&
        editModel.getAILivePhotoModel().isLivePhotoEnabled() && aiLivePhotoApi != null &&
        !editModel.creativeModel.audioCopyrightDetectModel.getContinueSelected() &&
        !editModel.getAILivePhotoModel().pageDataCache.publishDialogContinueSelected
      ) {
        aiLivePhotoApi?.showPublishDialog(false, AwS149S1100000_23_I1(this, clickFrom, 2))
        return
      }
      // The normal path returns without calling onNextStep here. What follows the sticker check is
      // left to the continuation passed in.
      runStickerCheck(AwS149S1100000_23_I1(this, clickFrom, 3))
      return
    }
    // Album-edit return logs a DM media save event describing which edit features were applied.
    // Every other chat, bulletin or highlight flow logs a DM camera send event instead.
    if (editModel.creativeModel.initialModel.dmCameraModel.albumEditReturn) {
      val dmCameraModel: DMCameraModel = editModel.creativeModel.initialModel.dmCameraModel
      val params = EventParams()
      params.put("enter_from", "video_shoot_page")
      params.put("enter_dm", dmCameraModel.enterDM)
      params.put("conversation_id", dmCameraModel.sessionID)
      params.put("shoot_way", editModel.mShootWay)
      params.put("content_source", StoryEditUtils.contentSource(editModel))
      params.put("content_type", StoryEditUtils.contentType(editModel))
      val chatType = dmCameraModel.chatType
      // A chat type of -1 means none, so the key is omitted rather than sent with a name lookup.
      if (chatType != -1) {
        params.put("chat_type", ImServices.instance.chatService().chatTypeName(chatType))
      }
      // Collect which edit features were applied to the media
      val target: Any? = editModel
      val features: Set<EditFeature> = run collect@{
        if (target !is VideoPublishEditModel) {
          return@collect emptySet()
        }
        val set = LinkedHashSet<EditFeature>()
        if (target.hasTextSticker()) {
          set.add(EditFeature.TEXT)
        }
        if (target.hasInfoStickers()) {
          set.add(EditFeature.STICKER)
        }
        // EFFECT is set if the sticker id is non-empty, or, when it is null or empty, if the
        // effect list has entries.
        val stickerID = target.getStickerID()
        if (stickerID == null || stickerID.length == 0) {
          val effectList: ArrayList<EffectPointModel>? = target.getEffectList()
          if (effectList != null && !effectList.isEmpty()) {
            set.add(EditFeature.EFFECT)
          }
        } else {
          set.add(EditFeature.EFFECT)
        }
        val creativeModel: CreativeModel? = target.creativeModel
        if (creativeModel != null) {
          // FILTER is set if an edit filter id exists, or, when it does not, if record filter ids
          // were captured at recording time.
          if (target.getEditFilterId().length <= 0) {
            val recordFilterIds = creativeModel.recordFilterModel.recordFilterIds
            if (recordFilterIds != null && recordFilterIds.length != 0) {
              set.add(EditFeature.FILTER)
            }
          } else {
            set.add(EditFeature.FILTER)
          }
        }
        // Crop detection needs the NLE data. return@crop leaves only this block, so a missing
        // model or track skips CROP and collection continues with trimming.
        val nleData = target.getNleData()
        run crop@{
          if (nleData != null && StringChecks.hasText(nleData)) {
            NleLibrary.ensureLoaded(2)
            val slotByIndex: NLETrackSlot?
            if (NleModelCacheConfig.isEnabled() && !target.getNleDataChange() && target.getNleModel() != null) {
              val nleModel: NLEModel = target.getNleModel() ?: return@crop
              val mainTrack: NLETrack = nleModel.getMainTrack() ?: return@crop
              slotByIndex = mainTrack.getSlotByIndex(0)
            } else {
              val editor: NLEEditor = NleEditorFactory.create()
              editor.restore(target.getNleData())
              if (NleModelCacheConfig.isEnabled()) {
                target.setNleModel(editor.getModel())
                target.setNleDataChange(false)
              }
              val model: NLEModel = editor.getModel() ?: return@crop
              val mainTrack: NLETrack = model.getMainTrack() ?: return@crop
              slotByIndex = mainTrack.getSlotByIndex(0)
            }
            if (slotByIndex != null) {
              // Missing rotation extras count as 0. Both rotations feed the check below when the
              // crop rectangle itself is the full frame.
              val sliderRotation = NleSlotExtras.getFloatExtra(slotByIndex, "crop_slider_rotation", null)
              val sliderValue = sliderRotation ?: 0.0f
              val buttonRotation = NleSlotExtras.getFloatExtra(slotByIndex, "crop_button_rotation", null)
              val buttonValue = buttonRotation ?: 0.0f
              val video = NLESegmentVideo.dynamicCast(slotByIndex.getMainSegment())
              val crop: NLEStyCrop? = video?.getCrop()
              // A crop counts as untouched when its corners are approximately (0,0), (1,0), (0,1)
              // and (1,1), the full normalized frame. Any other rectangle, or a null crop on a
              // non-video segment, goes to the branches that follow.
              if (crop == null ||
                EditFeatureCollector.approxEquals(crop.getXLeft(), 0.0f) &&
                EditFeatureCollector.approxEquals(crop.getYUpper(), 0.0f) &&
                EditFeatureCollector.approxEquals(crop.getXRightUpper(), 1.0f) &&
                EditFeatureCollector.approxEquals(crop.getYRightUpper(), 0.0f) &&
                EditFeatureCollector.approxEquals(crop.getXLeftLower(), 0.0f) &&
                EditFeatureCollector.approxEquals(crop.getYLeftLower(), 1.0f) &&
                EditFeatureCollector.approxEquals(crop.getXRight(), 1.0f) &&
                EditFeatureCollector.approxEquals(crop.getYLower(), 1.0f)
              ) {
                val isCropped = NleSlotExtras.getBooleanExtra(slotByIndex, "crop_is_photo_cropped", null)
                // With a full-frame rectangle, CROP is still recorded for an explicit cropped
                // flag, a slider rotation above 0.0001, a horizontal mirror, or a button rotation
                // that is not a multiple of 360. For example, 720 % 360 = 0 does not count, while
                // 90 does.
                if (isCropped == true || Math.abs(sliderValue) > 0.0001f ||
                  NleSlotExtras.getBooleanExtra(slotByIndex, "crop_mirror_x", null) == true ||
                  Math.abs(buttonValue % 360.0f) > 0.0001f
                ) {
                  set.add(EditFeature.CROP)
                }
              } else {
                set.add(EditFeature.CROP)
              }
            }
          }
        }
        val curMultiEditVideoRecordData: MultiEditVideoRecordData? = target.getCurMultiEditVideoRecordData()
        if (curMultiEditVideoRecordData != null) {
          val segmentDataList: List<MultiEditVideoSegmentRecordData>? = curMultiEditVideoRecordData.segmentDataList
          if (segmentDataList != null && !segmentDataList.isEmpty()) {
            val multiEditVideoRecordData: MultiEditVideoStatusRecordData? = target.getMultiEditVideoRecordData()
            val adjustClipsState: EditAdjustClipsState? = multiEditVideoRecordData?.adjustClipsState
            val lastEditBoundary = adjustClipsState?.getLastEditBoundary()
            // A null boundary start counts as 0 and a null end as endTime. With endTime 5000, a
            // boundary of (0, 4000) marks a trim, while (0, null) does not. Returning early only
            // skips the segment scan, since VIDEO_TRIM is the last feature checked.
            if (lastEditBoundary != null) {
              val endTime = curMultiEditVideoRecordData.endTime
              val start = lastEditBoundary.first ?: 0L
              val end = lastEditBoundary.second ?: endTime
              if (start != 0L || endTime > 0L && end != endTime) {
                set.add(EditFeature.VIDEO_TRIM)
                return@collect set
              }
            }
            // A segment is trimmed if it starts after 0, or if its end time is below videoLength /
            // 1000. For example, videoLength 12000 gives 12, so an end time of 10 counts.
            if (segmentDataList.any {
                it.getStartTime() > 0L || it.videoLength > 0L && it.getEndTime() < it.videoLength / 1000
              }
            ) {
              set.add(EditFeature.VIDEO_TRIM)
            }
          }
        }
        set
      }
      // Each detected feature becomes a "1" flag. Absent features are left out instead of being
      // sent as "0".
      if (features.contains(EditFeature.CROP)) {
        params.put("is_crop", "1")
      }
      if (features.contains(EditFeature.TEXT)) {
        params.put("has_text", "1")
      }
      if (features.contains(EditFeature.STICKER)) {
        params.put("is_use_sticker", "1")
      }
      if (features.contains(EditFeature.FILTER)) {
        params.put("is_use_filter", "1")
      }
      if (features.contains(EditFeature.VIDEO_TRIM)) {
        params.put("is_video_trim", "1")
      }
      if (features.contains(EditFeature.EFFECT)) {
        params.put("is_use_effect", "1")
      }
      EventReporter.onEvent("ttsocial_dm_media_edit_save_click", params.map)
    } else {
      val counts = MediaCounts.videoAndPhotoCount(editModel)
      val dmCameraModel: DMCameraModel = editModel.creativeModel.initialModel.dmCameraModel
      val params = EventParams()
      params.put("creation_id", editModel.creativeModel.creativeInfo.getCreationId())
      params.put("shoot_way", editModel.mShootWay)
      params.put("content_source", StoryEditUtils.contentSource(editModel))
      params.put("content_type", StoryEditUtils.contentType(editModel))
      params.put("enter_from", "video_edit_page")
      params.put("enter_dm", dmCameraModel.enterDM)
      params.put("enter_dm_way", dmCameraModel.enterDMWay)
      val stickerID = editModel.getStickerID()
      params.put("prop_id", stickerID ?: "")
      params.put("effect_handler_type", dmCameraModel.effectHandlerType)
      params.put("effect_handler_type_active", dmCameraModel.effectHandlerTypeActive)
      params.putInt(counts.first, "video_cnt")
      params.putInt(counts.second, "pic_cnt")
      val music: AVMusic? = extractAVMusic(editModel.creativeModel.musicBuzModel)
      params.put("music_id", music?.getMusicId())
      // is_grey_out inverts full opacity. Alpha 1.0 gives 1 xor 1 = 0, and any dimmed alpha gives
      // 0 xor 1 = 1.
      params.putInt((if (nextButton.alpha == 1.0f) 1 else 0) xor 1, "is_grey_out")
      AnchorParams.append(editModel, params)
      if (editModel.isCurrentAutoCutMode()) {
        params.putInt(editModel.creativeModel.autoCutModel.curTemplateType, "autocut_template_type")
        params.put("autocut_click_from", editModel.creativeModel.autoCutModel.clickFrom)
        params.put("autocut_template_group_id", editModel.creativeModel.autoCutModel.curTemplateGroupId)
        params.put("autocut_template_id", editModel.getTTTemplateIdForAutoCut())
      }
      params.put("click_from", clickFrom)
      params.put("framework", "ic")
      EventReporter.onEvent("dm_camera_click_send", params.map)
    }
    // Reached only by chat, bulletin and highlight-share flows, after their event has been logged.
    callbacks.onNextStep.invoke()
  }

  /**
   * If the sticker manager provides a next interceptor, it takes over and receives function to run
   * when it allows. Without an API, manager or interceptor, function runs immediately.
   */
  fun runStickerCheck(function: () -> Unit) {
    val stickerApi = editStickerApi
    if (stickerApi != null) {
      val stickerManager = stickerApi.stickerManager()
      if (stickerManager != null) {
        val interceptor = stickerManager.nextInterceptor()
        if (interceptor != null) {
          interceptor.intercept(this, editStickerApi?.stickerManager(), editModel, function)
          return
        }
      }
    }
    function.invoke()
  }

  /**
   * Logs the edit-page next click with creation, content, media-count, music and autocut fields.
   * The search-card anchor fields are added only for the "mt_help_post_card_search" shoot way. The
   * open-platform extras from the auto-selected anchors and the game POI model are merged in last.
   */
  fun reportNextClick(clickFrom: String) {
    val counts = MediaCounts.videoAndPhotoCount(editModel)
    val params = EventParams()
    params.put("creation_id", editModel.creativeModel.creativeInfo.getCreationId())
    params.put("shoot_way", editModel.mShootWay)
    params.put("content_source", StoryEditUtils.contentSource(editModel))
    params.put("content_type", StoryEditUtils.contentType(editModel))
    params.put("enter_from", "video_edit_page")
    params.putInt(counts.first, "video_cnt")
    params.putInt(counts.second, "pic_cnt")
    val music: AVMusic? = extractAVMusic(editModel.creativeModel.musicBuzModel)
    params.put("music_id", music?.getMusicId())
    // Same inversion as the DM event: a fully opaque next button reports 0, a dimmed one reports
    // 1.
    params.putInt((if (nextButton.alpha == 1.0f) 1 else 0) xor 1, "is_grey_out")
    AnchorParams.append(editModel, params)
    if (editModel.mShootWay == "mt_help_post_card_search") {
      AnchorParams.appendSearchCard(editModel, params)
    }
    if (editModel.isCurrentAutoCutMode()) {
      params.putInt(editModel.creativeModel.autoCutModel.curTemplateType, "autocut_template_type")
      params.put("autocut_click_from", editModel.creativeModel.autoCutModel.clickFrom)
      params.put("autocut_template_group_id", editModel.creativeModel.autoCutModel.curTemplateGroupId)
      params.put("autocut_template_id", editModel.getTTTemplateIdForAutoCut())
    }
    params.put("click_from", clickFrom)
    val autoSelectedAnchorInfos: AutoSelectedAnchorInfos? =
      editModel.getCreativeFlowData().getAutoSelectedAnchorInfos()
    params.putAll(
      OpenPlatformExtras.merge(
        autoSelectedAnchorInfos?.openPlatFormExtra,
        editModel.creativeModel.gamePoiModel.openPlatformExtra
      )
    )
    EventReporter.onEvent("click_next_on_edit_page", params.map)
  }

  /**
   * isQuickPost is set before the draft report, so the "postInEditPage" report already carries the
   * quick-post flag. alternate chooses which publish callback runs.
   */
  fun quickPublish(alternate: Boolean) {
    editPrePublishApi?.logStep("enter quick normal publish!")
    editModel.creativeModel.quickPostOnEditPageModel.isQuickPost = true
    ExternalServices.get().publishHelper().draftReporter().report(editModel, "postInEditPage")
    if (alternate) {
      callbacks.onQuickPublishAlternate.invoke()
      return
    }
    callbacks.onQuickPublish.invoke()
  }

  /**
   * Next is shown only when requested and not hidden by NextButtonRules. Models that keep their
   * own next-button state are left untouched. Story models that are not photo swap or text image
   * use the footer config mode. Mode 0 hides all footer entries with 8dp story margins, mode 1
   * shows the share button, and mode 2 shows the message button. Any other mode, or a disabled
   * config, changes nothing more.
   */
  fun updateFooterButtons(showNext: Boolean) {
    val model = editModel
    val auxVisibility = auxEntryView.visibility
    var shareVisibility = 0
    val hidesNext = NextButtonRules.isHidden(model, auxVisibility == 0)
    val nextShown = showNext && !hidesNext
    if (!EditModelExt.keepsNextButtonState(editModel)) {
      ViewHooks.setVisibility(if (nextShown) 0 else 8, nextButton)
    }
    if (EditModelExt.isStory(editModel) && !editModel.isPhotoSwap() && !StoryEditUtils.isTextImage(editModel)) {
      if (StoryFooterConfig.isEnabled()) {
        val mode = StoryFooterConfig.mode()
        if (mode != 0) {
          if (mode == 1) {
            val entry = footerEntryView
            if (entry != null) {
              ViewHooks.setVisibility(8, entry)
            }
            // The share button stays visible only when the share panel API exists and story
            // sharing is enabled. Otherwise it is set to GONE.
            val share = shareButton
            if (share != null) {
              val api = IMSharePanelApiProvider.get()
              if (api != null) {
                api.config()
                if (!SharePanelConfig.isStoryShareEnabled()) {
                  shareVisibility = 8
                }
              } else {
                shareVisibility = 8
              }
              ViewHooks.setVisibility(shareVisibility, share)
            }
            // Both visible buttons get 6dp on each side, and the avatar is resized to its
            // 24dp/33dp footer size.
            updateHorizontalMargins(6, 6, storyButton)
            val shareView = shareButton
            if (shareView != null) {
              updateHorizontalMargins(6, 6, shareView)
            }
            resizeAvatar()
            EventReporter.onEvent("edit_page_audience_footer_show", StoryFooterEvents.baseParams(editModel).map)
            val params = StoryFooterEvents.baseParams(editModel)
            // The key-sub-creator flag is added to the share-button show event only when that
            // config is enabled.
            if (SubCreatorConfig.isEnabled()) {
              params.putInt(if (KeySubCreator.isKeySubCreator()) 1 else 0, "if_key_sub_creator")
            }
            EventReporter.onEvent("story_edit_page_share_button_show", params.map)
            return
          }
          // Mode 2 mirrors mode 1, but uses the message button and its own show event with a fixed
          // show-way value.
          if (mode == 2) {
            val entry = footerEntryView
            if (entry != null) {
              ViewHooks.setVisibility(8, entry)
            }
            val message = sendMessageButton
            if (message != null) {
              val api = IMSharePanelApiProvider.get()
              if (api != null) {
                api.config()
                if (!SharePanelConfig.isStoryShareEnabled()) {
                  shareVisibility = 8
                }
              } else {
                shareVisibility = 8
              }
              ViewHooks.setVisibility(shareVisibility, message)
            }
            updateHorizontalMargins(6, 6, storyButton)
            val messageView = sendMessageButton
            if (messageView != null) {
              updateHorizontalMargins(6, 6, messageView)
            }
            resizeAvatar()
            EventReporter.onEvent("edit_page_audience_footer_show", StoryFooterEvents.baseParams(editModel).map)
            val params = StoryFooterEvents.baseParams(editModel)
            params.put("message_button_show_way", "story_edit_page")
            EventReporter.onEvent("story_edit_page_send_message_button_show", params.map)
          }
        } else {
          updateHorizontalMargins(8, 8, storyButton)
          val entry = footerEntryView
          if (entry != null) {
            ViewHooks.setVisibility(8, entry)
          }
          val share = shareButton
          if (share != null) {
            ViewHooks.setVisibility(8, share)
          }
          val message = sendMessageButton
          if (message != null) {
            ViewHooks.setVisibility(8, message)
            return
          }
        }
      }
      return
    }
    // Non-story and excluded story models hide the footer entry and message button. The story
    // button gets an 8dp start margin only when quick publish sits beside it, and 0dp otherwise.
    val entry = footerEntryView
    if (entry != null) {
      ViewHooks.setVisibility(8, entry)
    }
    val message = sendMessageButton
    if (message != null) {
      ViewHooks.setVisibility(8, message)
    }
    if (supportsQuickPublish()) {
      updateHorizontalMargins(8, 0, storyButton)
      return
    }
    updateHorizontalMargins(0, 0, storyButton)
  }

  /**
   * Returns true when the next step must be blocked. This applies only to text-image models with
   * blocking enabled, when there is no current task or uri, or when b0.LJJJJIZL is true for the
   * task's uri. If blocked, a toast is shown, and with report set, the click is still logged as a
   * next click.
   */
  fun checkTextImagePending(report: Boolean): Boolean {
    val isTextImage = StoryEditUtils.isTextImage(editModel)
    var blocked = false
    if (isTextImage && TextImageConfig.blocksUnfinished()) {
      val info: TextImageTaskInfo? = TextImageTasks.currentTask(editModel.creativeModel.text2ImageModel)
      if (info != null && info.getUri() != null) {
        val latestInfo: TextImageTaskInfo? = TextImageTasks.currentTask(editModel.creativeModel.text2ImageModel)
        if (latestInfo != null) {
          val uri = latestInfo.getUri()
          if (uri != null && b0.LJJJJIZL(uri)) {
            blocked = true
          }
        }
      } else {
        blocked = true
      }
    }
    val info: TextImageTaskInfo? = TextImageTasks.currentTask(editModel.creativeModel.text2ImageModel)
    // The toast message is chosen by whether the current task has a non-empty fail reason. It is
    // computed even when nothing is blocked.
    val messageRes = if (StringChecks.hasText(info?.getFailReason())) 2131821537 else 2131821545
    if (blocked) {
      val context: Context? = sceneContext
      val builder = CreativeToastBuilder()
      builder.messageRes(messageRes)
      CreativeToasts.show(context, 2037, builder)
      if (report) {
        reportNextClick("video_edit_page")
      }
    }
    return blocked
  }

  /**
   * Swaps between the static icon and the progress pair (circle plus percentage text). Each view
   * is null-guarded because they exist only when quick publish was bound.
   */
  fun showUploadProgress(uploading: Boolean) {
    if (uploading) {
      val icon = progressIcon
      if (icon != null) {
        ViewHooks.setIconVisibility(icon, 8)
      }
      val progress = progressView
      if (progress != null) {
        val visibility = progress.visibility
        progress.visibility = 0
        VisibilityMonitor.onChanged(visibility, 0, progress)
      }
      val text = progressText
      if (text != null) {
        ViewHooks.setTextVisibility(text, 0)
      }
    } else {
      val icon = progressIcon
      if (icon != null) {
        ViewHooks.setIconVisibility(icon, 0)
      }
      val progress = progressView
      if (progress != null) {
        val visibility = progress.visibility
        progress.visibility = 8
        VisibilityMonitor.onChanged(visibility, 8, progress)
      }
      val text = progressText
      if (text != null) {
        ViewHooks.setTextVisibility(text, 8)
        return
      }
    }
  }

  /**
   * A null progress is shown as 0%.
   */
  override fun onProgress(progress: Int?, taskId: String) {
    progressText?.text = "${progress ?: 0}%"
    progressView?.setProgress(progress ?: 0)
  }

  /**
   * The background must be assigned first, because roundCorners changes only the view's current
   * background, and only if it is a GradientDrawable.
   */
  fun setRoundedBackground(view: View?, drawable: Drawable?) {
    view?.background = drawable
    roundCorners(view)
  }

  override fun onProgressUpdate(progress: Int, taskId: String) {
    progressText?.text = "$progress%"
    progressView?.setProgress(progress)
  }

  /**
   * Binds every view and decides initial visibility. The order matters: all lateinit views are
   * assigned before updateActionButtons runs at the end, because that method reads storyButton,
   * nextButton, buttonBar and nextButtonText.
   */
  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    val creationId = editModel.getCreationId()
    val enterFrom = editModel.getEnterFrom()
    val safeEnterFrom = enterFrom ?: ""
    val isStory = EditModelExt.isStory(editModel)
    val shootEnterMethod = editModel.getShootEnterMethod()
    CreationMonitor.onEnter(creationId, safeEnterFrom, shootEnterMethod, isStory)
    storyButton = requireViewById(R.id.tn0)
    roundCorners(storyButton)
    footerEntryView = findViewById(R.id.tm_)
    sendMessageButton = findViewById(R.id.ikx)
    shareButton = findViewById(R.id.inp)
    extraIconView = findViewById(R.id.kkk)
    val wwaModel: WWAModel? = editModel.creativeModel.initialModel.wwaModel
    var sendToDmAvailable = true
    // The story button is hidden when the WWA model turns it off, when text-to-image disables
    // story, or in album edit.
    if (wwaModel != null && !wwaModel.showStoryButton ||
      !editModel.creativeModel.text2ImageModel.enableStory || AlbumEditChecks.isAlbumEdit(editModel)
    ) {
      ViewHooks.setVisibility(8, storyButton)
    }
    if (viewModel is FullScreenEditViewModel) {
      val context: Context? = sceneContext
      if (context != null) {
        val backgroundBuilder = BackgroundDrawableBuilder()
        backgroundBuilder.colorAttr = R.attr.v1
        mView.background = backgroundBuilder.build(context)
      }
    }
    val storyView = storyButton
    val listener: View.OnClickListener
    // TCM publishes route the story button through a generic action listener. Other flows use the
    // story-publish click listener.
    if (isTcmPublish()) {
      if (StoryEditUtils.isStoryMode(editModel)) {
        StoryLog.i("click story publish quick publish creationId = ${editModel.getCreationId()}")
      }
      val action = AwS518S0100000_15_I1(this, 1037)
      listener = ActionClickListener(this, action)
    } else {
      val action = AwS526S0100000_23_I1(this, 481)
      listener = StoryPublishClickListener(this, action)
    }
    ViewHooks.setOnClickListener(listener, storyView)
    nextButton = requireViewById(R.id.pz8)
    roundCorners(nextButton)
    nextButtonText = requireViewById(R.id.pz_)
    // The next, DM container, photo swap entry, photo swap icon, aux entry, message, share and
    // send-to-DM views all share StoryEditClickListener. The index tells the listener which view
    // was clicked.
    ViewHooks.setOnClickListener(StoryEditClickListener(this, 8), nextButton)
    val poiService = pluggableSpi(IPoiService::class.java) as IPoiVideoPublishService?
    if (poiService != null && poiService.hitPreloadPoiRecommendExp()) {
      nextButton.setOnTouchListener(IndexedTouchListener(this, 12))
    }
    val dmContainer: View? = findViewById(R.id.gdb)
    dmActionContainer = dmContainer
    if (dmContainer != null) {
      ViewHooks.setOnClickListener(StoryEditClickListener(this, 1), dmContainer)
    }
    val swapEntry: View? = findViewById(R.id.gda)
    photoSwapEntry = swapEntry
    if (swapEntry != null) {
      ViewHooks.setOnClickListener(StoryEditClickListener(this, 2), swapEntry)
    }
    photoSwapIcon = findViewById(R.id.gcs)
    photoSwapLabel = findViewById(R.id.gcu)
    // The photo swap spinner is kept only when the config asks for it, and it starts hidden.
    if (PhotoSwapConfig.showsSpinner()) {
      val spinner: TuxSpinner? = findViewById(R.id.gct)
      if (spinner != null) {
        ViewHooks.setSpinnerVisibility(spinner, 8)
      }
      loadingSpinner = spinner
    }
    val swapIcon = photoSwapIcon
    if (swapIcon != null) {
      ViewHooks.setIconClickListener(swapIcon, StoryEditClickListener(this, 3))
    }
    auxEntryView = requireViewById(R.id.tmx)
    val model = editModel
    // The aux entry is shown when its config is enabled and the model supports it. Template models
    // are excluded only while the template-specific config is enabled.
    if (AuxEntryConfig.isEnabled() && StoryEditUtils.supportsAuxEntry(model) &&
      (!EditModelExt.isFromTemplate(model) || !TemplateAuxEntryConfig.enabled.value)
    ) {
      ViewHooks.setVisibility(0, auxEntryView)
      ViewHooks.setOnClickListener(StoryEditClickListener(this, 6), auxEntryView)
    }
    extraButton = requireViewById(R.id.xdr)
    requireViewById<View>(R.id.xds)
    if (EditModelExt.showsExtraButton(editModel)) {
      ViewHooks.setVisibility(0, extraButton)
      val action = AwS526S0100000_23_I1(this, 480)
      ViewHooks.setOnClickListener(ActionClickListener(this, action), extraButton)
    }
    quickPublishText = requireViewById(R.id.tv_quick_publish)
    if (isTcmPublish()) {
      // TCM labels get 4dp of end padding.
      quickPublishText.setPadding(0, 0, PixelRounding.round(UnitConverter.dp(4)), 0)
    }
    avatarContainer = requireViewById(R.id.tn1)
    publishBadge = requireViewById(R.id.bl4)
    avatarRing = requireViewById(R.id.bmc)
    avatarRing.setRingWidth(UnitConverter.dp(2.5))
    avatarView = requireViewById(R.id.lwg)
    avatarPlaceholder = requireViewById(R.id.kzg)
    publishIcon = requireViewById(R.id.sj3)
    // Uses the same 24dp avatar and 33dp ring sizes as resizeAvatar.
    val avatarParams = avatarView.layoutParams as FrameLayout.LayoutParams
    avatarParams.width = PixelRounding.round(UnitConverter.dp(24))
    avatarParams.height = PixelRounding.round(UnitConverter.dp(24))
    ViewHooks.setLayoutParams(avatarView, avatarParams)
    val ringParams = avatarRing.layoutParams as FrameLayout.LayoutParams
    ringParams.width = PixelRounding.round(UnitConverter.dp(33))
    ringParams.height = PixelRounding.round(UnitConverter.dp(33))
    ViewHooks.setLayoutParams(avatarRing, ringParams)
    avatarRing.requestLayout()
    ViewHooks.setVisibility(0, avatarContainer)
    ViewHooks.setVisibility(8, avatarPlaceholder)
    // The avatar thumbnail is loaded only for a signed-in user who has one.
    val currentUser = ExternalServices.get().getAccountService().getCurrentUser()
    if (currentUser != null) {
      val avatarThumb: UrlModel? = currentUser.getAvatarThumb()
      if (avatarThumb != null) {
        AvatarLoader.load(avatarView, avatarThumb, -1, -1)
      }
    }
    quickPublishText.text = quickPublishLabel()
    // TCM hides the avatar, badge and placeholder and shows the plain publish icon instead. Other
    // flows go through refreshPublishBadge, which may also update the label set just above.
    if (isTcmPublish()) {
      ViewHooks.setVisibility(8, avatarContainer)
      val badge = publishBadge
      if (badge != null) {
        val visibility = badge.visibility
        badge.visibility = 8
        VisibilityMonitor.onChanged(visibility, 8, badge)
      }
      ViewHooks.setVisibility(8, avatarPlaceholder)
      ViewHooks.setIconVisibility(publishIcon, 0)
    } else {
      refreshPublishBadge()
    }
    val hidesNext = NextButtonRules.isHidden(editModel, auxEntryView.visibility == 0)
    // Replacing the backgrounds drops the rounding applied earlier, so roundCorners is called
    // again on the new drawables.
    storyButton.setBackgroundResource(R.drawable.a_7)
    roundCorners(storyButton)
    if (TextImageConfig.buttonStyle() == 2) {
      nextButton.setBackgroundResource(R.drawable.a9v)
    } else {
      nextButton.setBackgroundResource(R.drawable.a9w)
    }
    roundCorners(nextButton)
    buttonBar = requireViewById(R.id.mxf)
    requireViewById<View>(R.id.pz9)
    if (hidesNext) {
      ViewHooks.setVisibility(8, nextButton)
    }
    // With quick publish, the progress button is bound and its circle reset. Reposts within the
    // share duration limit get the turn-up-right icon and their own click handler. Then the scene
    // registers for progress and asks the service to sync its current progress into this listener.
    if (supportsQuickPublish()) {
      ViewSpacing.updateSpacing(buttonBar, null, 0, null, null, 29)
      progressButton = requireViewById(R.id.v2x)
      progressIcon = requireViewById(R.id.v32)
      progressView = requireViewById(R.id.v34)
      progressText = requireViewById(R.id.v35)
      val button = progressButton
      if (button != null) {
        ViewHooks.setFrameVisibility(0, button)
      }
      progressView?.reset()
      if (PublishModeChecks.isRepost(editModel) && !DurationChecks.exceeds(editModel, ShareLimits.maxDuration)) {
        progressIcon?.setIconRes(R.raw.icon_arrow_turn_up_right_fill)
        val repostButton = progressButton
        if (repostButton != null) {
          ViewHooks.bindClick(repostButton, IndexedClickListener(this, 28))
        }
      } else {
        val publishButton = progressButton
        if (publishButton != null) {
          ViewHooks.bindClick(publishButton, IndexedClickListener(this, 29))
        }
      }
      ExternalServices.get().getPublishService().addProgressListener(this, AwS580S0100000_15_I1(this, 138))
      ExternalServices.get().getPublishService().syncProgress(this)
    }
    sendToDmButton = requireViewById(R.id.w5r)
    val api = IMSharePanelApiProvider.get()
    if (api != null) {
      api.config()
      if (!SharePanelConfig.isSendToDmEnabled()) {
        sendToDmAvailable = false
      }
    } else {
      sendToDmAvailable = false
    }
    // Missing video info counts as duration 0, which always passes the duration limit.
    val videoInfo = viewModel.videoInfo().value as VideoInfo?
    val duration = videoInfo?.getDuration() ?: 0
    val maxDuration = ShareLimits.maxDuration
    // Send-to-DM is shown only outside story mode, for flows not entered from DM, when the share
    // panel allows it and the video is within the share limit. The story button's start spacing is
    // 4dp next to it and 0dp otherwise.
    if (!StoryEditUtils.isStoryMode(editModel) && !editModel.isEnterFromDM() && sendToDmAvailable &&
      duration <= maxDuration
    ) {
      ViewToggle.show(sendToDmButton)
      ViewSpacing.updateStartSpacing(storyButton, PixelRounding.round(UnitConverter.dp(4)), null, null, null, false, 30)
      sendToDMApi?.onEntryShown()
    } else {
      ViewToggle.gone(sendToDmButton)
      ViewSpacing.updateStartSpacing(storyButton, PixelRounding.round(UnitConverter.dp(0)), null, null, null, false, 30)
    }
    ViewHooks.bindClick(sendToDmButton, StoryEditClickListener(this, 7))
    val message = sendMessageButton
    if (message != null) {
      ViewHooks.setOnClickListener(StoryEditClickListener(this, 4), message)
    }
    val share = shareButton
    if (share != null) {
      ViewHooks.setOnClickListener(StoryEditClickListener(this, 5), share)
    }
    // Observers are bound to this scene's lifecycle, so they stop with it. The extra state is
    // optional and is observed only when present.
    callbacks.firstState.observe(this, IndexedObserver(this, 119))
    callbacks.secondState.observe(this, IndexedObserver(this, 120))
    callbacks.thirdState.observe(this, IndexedObserver(this, 121))
    callbacks.fourthState.observe(this, IndexedObserver(this, 122))
    callbacks.extraState?.observe(this, IndexedObserver(this, 123))
    callbacks.nextButtonState.observe(this, IndexedViewObserver(this, view, 10))
    publishStage.observe(this, IndexedObserver(this, 124))
    diContainer.getInstance(EventHub::class.java, null)
      .subscribe(StoryEditEvent::class.java, AwS557S0100000_23_I1(this, 343))
    val entry = footerEntryView
    val guideApi = aiLiveGuideApi
    if (entry != null && guideApi != null) {
      guideApi.showGuide()
    }
    // Runs after every view above is bound, so the DM, photo swap and label rules see the final
    // view set.
    updateActionButtons()
    if (StoryEditUtils.isHighlightShare(editModel)) {
      val shareApi = IMSharePanelApiProvider.get()
      if (shareApi != null) {
        shareApi.highlightShareConfig()
        HighlightShareEvents.report(
          "livesdk_highlight_share_page_show",
          editModel.creativeModel.initialModel.highLightVideoParametersModel.enterFrom,
          editModel.creativeModel.initialModel.highLightVideoParametersModel.toUserId,
          editModel.creativeModel.initialModel.highLightVideoParametersModel.itemAnchorId,
          editModel.creativeModel.initialModel.highLightVideoParametersModel.fragmentId,
          editModel.creativeModel.initialModel.highLightVideoParametersModel.gifterRanking,
          AccountIds.currentUserId(),
          SessionIds.current()
        )
      }
    }
  }

  fun onPublishClick(action: (() -> Unit)?, keepPreview: Boolean, fromQuickPublish: Boolean): Boolean {
    val copyrightApi = editAudioCopyrightDetectApi
    if (copyrightApi != null && copyrightApi.interceptIfNeeded(
        "video_edit_page",
        "click_edit_page_next",
        !editModel.creativeModel.audioCopyrightDetectModel.getContinueSelected(),
        null,
        AwS125S0110000_23_I1(this, fromQuickPublish, 8)
      )
    ) {
      return false
    }
    notifyRootSceneNext()
    if (!keepPreview) {
      viewModel.prepareForNext()
    }
    editSaveLocalApi?.onNext()
    action?.invoke()
    return true
  }

  /**
   * The theme is set before inflation so the inflated views pick it up. Inflation goes through the
   * layout preload service under the "scene_edit_story_bottom_1" key.
   */
  override fun onCreateView(inflater: LayoutInflater, group: ViewGroup, bundle: Bundle?): View {
    setTheme(R.style.xn)
    return ServiceManager.get().getService(ILayoutPreloadServiceForEditPage::class.java)
      .loadLayoutFiles("scene_edit_story_bottom_1", sceneContext, inflater, R.layout.evi, group, false)
  }

  companion object {

    /**
     * Sets a 200dp corner radius on GradientDrawable backgrounds. Null views and other drawable
     * types are left unchanged.
     */
    @JvmStatic
    fun roundCorners(view: View?) {
      val drawable: Drawable? = view?.background
      if (drawable is GradientDrawable) {
        drawable.cornerRadius = UnitConverter.dp(200)
      }
    }

    /**
     * isFromQuickPublish is read before prepareForNext, and it suppresses reportNextClick for
     * quick-publish flows. Canvas transforms are applied only in story mode with the config
     * enabled and a transform list present. The AI live-photo continue flag is reset so
     * handleNextClick can show that dialog again on a later click.
     */
    @JvmStatic
    fun onNextConfirmed(scene: StoryEditScene, clickFrom: String) {
      val isFromQuickPublish = scene.editModel.creativeModel.editSaveLocalModel.isFromQuickPublish
      scene.viewModel.prepareForNext()
      scene.callbacks.onNextClick.invoke()
      if (!isFromQuickPublish) {
        scene.reportNextClick(clickFrom)
      }
      val canvasVideoData: CanvasVideoData? = scene.editModel.getCanvasVideoData()
      val list: List<CanvasFilterParam>? = canvasVideoData?.getTransformList()
      if (list != null) {
        val editModel = scene.editModel
        if (StoryEditUtils.isStoryMode(editModel) && StoryCanvasConfig.isEnabled()) {
          StoryCanvasTransforms.apply(scene.editModel)
        }
      }
      scene.editModel.getAILivePhotoModel().pageDataCache.publishDialogContinueSelected = false
    }

    /**
     * start and end are in dp. For example, 8 becomes round(dp(8)) pixels. Only LinearLayout
     * params are modified.
     */
    @JvmStatic
    fun updateHorizontalMargins(start: Int, end: Int, view: View) {
      val layoutParams = view.layoutParams
      val params: ViewGroup.MarginLayoutParams?
      if (layoutParams is LinearLayout.LayoutParams) {
        params = layoutParams
        params.marginStart = PixelRounding.round(UnitConverter.dp(start))
        params.marginEnd = PixelRounding.round(UnitConverter.dp(end))
      } else {
        params = null
      }
      ViewHooks.setLayoutParams(view, params)
    }

    /**
     * Pixel variant of the method above: start and end are written as-is, and a null view is
     * ignored.
     */
    @JvmStatic
    fun setHorizontalMarginsPx(start: Int, end: Int, view: View?) {
      var params: ViewGroup.MarginLayoutParams? = null
      val layoutParams = view?.layoutParams
      if (layoutParams is LinearLayout.LayoutParams) {
        params = layoutParams
        params.marginStart = start
        params.marginEnd = end
      }
      if (view != null) {
        ViewHooks.setLayoutParams(view, params)
      }
    }
  }
}
