/*
 * Runs a mention-aware text input made of an input box with album and submit tools, a strip of
 * recommended mentions, a bottom panel, and optional stage-bound cameo slots. onSceneViewCreated
 * builds and wires these parts in a fixed order. After that, LiveData observers route content,
 * focus, disabled-state, quota and config changes into updateInputBlocks, updateHintText and
 * updateCapsuleAlpha. updateInputBlocks merges the typed content with follow-path users, stage
 * slots or the recommended prompt into a DraftState2 posted on draftLiveData. Once stageBindings
 * has infinite scroll mode enabled, its slot state replaces followPathUsers as the source of
 * selected mentions. The sheet height is derived from measured views and sheetProgress and
 * published through volumeLive.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bytedance.als.extensions.LIZ
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.aikit.api.create.MentionService
import com.ss.android.ugc.aweme.aiuikit.api.pages.creation.mob.AICreationMobApi
import com.ss.android.ugc.aweme.creative.model.common.CameoBindingSlot
import com.ss.android.ugc.aweme.creative.model.common.InputBlock
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.creative.model.mention.RecommendMentionAndPrompt
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import java.util.Collections
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.coroutines.launch

/**
 * The scene implements AIRemixInputView itself, so inputApi, remixInputView and getApiComponent
 * return this instance. Most nullable component fields stay null until onSceneViewCreated assigns
 * them.
 */
class MentionInputScene(
  val inputConfig: MentionInputConfig,
  sceneHost: SceneHost,
  diContainer: DiContainer
) : BaseScene<AIRemixInputView>(sceneHost, diContainer), AIRemixInputView {
  companion object

  /**
   * Used by getFollowPathUsers only when initUsersLoadMode is zero or more. It is filled on the
   * first read and reused afterwards.
   */
  var initFollowPathUsersCache: List<MentionDataItem>? = null
  var sceneHost: SceneHost? = null
  var inputBoxComponent: InputBoxHost? = null
  var panelComponent: PanelBuildable? = null
  var mentionStrip: AIChatListBuilderSpec? = null
  var carouselController: CarouselController2? = null
  var stageBindings: StageCarouselInputBindings? = null
  var capsuleComponent: NextTool? = null
  var albumComponent: AiTheaterAlbumComponent? = null
  var dialog: MenuPopup? = null
  /**
   * Written inside the coroutine launched by launchMentionSync, so it records the time of the
   * latest sync that actually ran.
   */
  var lastMentionSyncTime: Long = 0L
  /**
   * Set by requestShowSoftInput and onResume to record that showing the keyboard was asked for.
   */
  var softInputRequested = false
  var tooltipShowing = false

  @Volatile
  var focusedMention: MentionDataItem? = null
  var recommendPrompt: RecommendMentionAndPrompt? = null
  /**
   * Set while a stage config makes the box non-editable. applyStageConfig then shows the keyboard
   * once editing is allowed again and clears the flag.
   */
  var pendingAutoShowSoftInput = false

  /**
   * A negative mode makes getFollowPathUsers read from initFollowPathUsersLazy. Any other value
   * uses the manual initFollowPathUsersCache.
   */
  var initUsersLoadMode: Int = LazyInitSettings.value

  val inputApi: AIRemixInputView = this
  val sceneId: Int = 2063925329

  val mentionService: MentionService = inputConfig.mentionService
  val mentionEditConfig = inputConfig.mentionEditConfig
  val mentionLimit = mentionEditConfig.mentionLimit

  /**
   * Shared with CarouselController2. Outside stage mode, its items are the currently selected
   * mentions that getInputBlocks and getChangedPairs read.
   */
  val followPathUsers = FollowPathUserList()

  /**
   * Created only for a negative mode. getFollowPathUsers dereferences it with !! only under the
   * same condition, so it is non-null wherever it is read.
   */
  var initFollowPathUsersLazy: Lazy<List<MentionDataItem>>? =
    if (initUsersLoadMode < 0) lazy { inputConfig.initFollowPathUserInfos?.get() ?: emptyList() } else null

  /**
   * Replaced by the slots callback given to StageCarouselInputBindings. getCameoBindingSlots
   * prefers these slots over ones derived from follow-path users.
   */
  var cameoSlots: List<CameoBindingSlot> = emptyList()

  val mobApi: AICreationMobApi? by DiInjection.inject(this.diContainer, AICreationMobApi::class.java, null)

  var stripVisible = inputConfig.allowRecommendStripShowOnEnter
  var inputEnabled = true
  var hintEnabled = true

  val mentionStore = BindingStore()
  val panelEventLiveData = MutableLiveData<MentionPanelEvent>()
  val autoShowLiveData = MutableLiveData<Boolean>(false)

  val actionHelper: MentionActionHelper by lazy { MentionActionHelper(this) }

  var defaultHint = ""
  var disabledHint = ""
  var stageHint = ""

  val inputBlockEvents = MutableEventFlow<List<InputBlock>>()
  val draftLiveData = MutableLiveData<DraftState2>()
  val cameoSheetLive = MutableLiveData<MentionState>()
  val uploadState = MutableLiveData<UploadState>()
  val toolbarStateLive = MutableLiveData<ToolbarState>()
  val volumeLive = MutableLiveData<Float>()
  val outputBlockEvents = MutableEventFlow<List<InputBlock>>()
  val layoutHelper = LayoutHelper3()

  /**
   * Starts fully expanded (1) when the strip may show on enter, otherwise collapsed (0).
   * setSheetProgress keeps it in the 0 to 1 range.
   */
  var sheetProgress = if (inputConfig.allowRecommendStripShowOnEnter) 1f else 0f

  val selectedMediaLiveData = MutableLiveData<MediaModel>()

  /**
   * Registered in onSceneViewCreated and removed in onDestroy. Every global layout pass recomputes
   * the sheet height.
   */
  val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
    updateSheetLayout()
  }

  /**
   * A single shared instance, so each posting site can remove pending copies first and keep at
   * most one queued.
   */
  val showSoftInputRunnable = Runnable {
    inputBoxComponent?.inputBox()?.showSoftInput()
  }

  // Keeps the strip selection and the typed content in sync without feeding back into each other.
  private fun observeMentionChanges() {
    var syncingFromStrip = false
    mentionStrip?.listView()?.mentionsLiveData()?.observe(this, Observer { mentions ->
      val inputBox = inputBoxComponent?.inputBox() ?: return@Observer
      // The flag is raised before the insert is launched. The next contentLiveData emission is
      // then swallowed instead of rebuilding the draft. The flag stays raised until some content
      // emission arrives, even if launchMentionSync returned early on an empty list.
      syncingFromStrip = true
      launchMentionSync(inputBox, mentions, System.currentTimeMillis())
    })
    inputBoxComponent?.inputBox()?.contentLiveData()?.observe(this, Observer { content ->
      if (syncingFromStrip) {
        syncingFromStrip = false
        return@Observer
      }
      updateInputBlocks(content)
    })
  }

  /**
   * Builds the toolbar with three tools. The album and next tools are kept in fields because
   * updateCapsuleAlpha, setCapsuleVisible and the stage album provider read them later. The next
   * tool's enabled rule re-evaluates canSubmitInput.
   */
  private fun createInputBoxBuilder(): InputBoxBuilder {
    val moreTool = MoreTool()

    val album = AiTheaterAlbumComponent()
    val albumConfig = AlbumToolConfig()
    albumConfig.apply {
      onMediaSelected { model -> selectedMediaLiveData.value = model }
    }
    albumConfig.build()
    album.config = albumConfig
    albumComponent = album

    val nextTool = NextTool()
    val nextConfig = NextToolConfig()
    nextConfig.apply {
      enabled { canSubmitInput() }
    }
    nextConfig.build()
    nextTool.config = nextConfig
    capsuleComponent = nextTool

    val builder = InputBoxBuilder()
    // Equal min and max values pin the box height, and the same applies to the full-search heights
    // below.
    builder.minHeight(138)
    builder.maxHeight(138)
    builder.fullSearchMinHeight(52)
    builder.fullSearchMaxHeight(52)
    builder.capsuleBackground { view -> view.background = null }
    builder.capsuleForeground { view -> view.foreground = null }
    builder.ancestorClipRelaxDepth(0)
    // The hint is read once here. Later hint changes go through setHintText.
    builder.inputBox { hintText(getHintText()) }
    builder.bottomToolbar { tools(moreTool, album, nextTool) }
    builder.build()
    return builder
  }

  /**
   * Returns true when the recommended prompt has non-empty prompt blocks. Otherwise it returns
   * true only if some mentionData item has a non-blank cameoId. For example, prompt empty and
   * mentionData [A(no cameo), B(cameo "c1")] gives true, while a null recommendPrompt gives false.
   */
  private fun hasCameoMention(): Boolean {
    val prompt = recommendPrompt ?: return false
    if ((prompt.prompt ?: emptyList()).isEmpty()) {
      val mentionData = prompt.mentionData ?: emptyList()
      return mentionData.any { !it.cameoId.isNullOrBlank() }
    }
    return true
  }

  private fun observeMentionHints() {
    mentionStrip?.listView()?.mentionsLiveData()?.observe(this, Observer {
      updateHintText()
    })
  }

  /**
   * requireNotNull throws IllegalArgumentException when stageBindings is still null, which is the
   * case before onSceneViewCreated assigns it.
   */
  private fun requireStageBindings(): StageCarouselInputBindings {
    return requireNotNull(stageBindings) {
      "StageCarouselInputBindings must be created in buildChildComponents"
    }
  }

  private fun createRecommendStrip(carousel: CarouselController2): ListConfigBuilder {
    val builder = ListConfigBuilder()
    // The items lambda reads carousel.recommendState.items on demand. That is the same list
    // updateRecommendStrip refills in place.
    builder.recommend { items { carousel.recommendState.items } }
    builder.build()
    return builder
  }

  private fun createBottomPanel(): PanelConfigBuilder {
    val builder = PanelConfigBuilder()
    builder.panel { maxMentions(mentionLimit) }
    builder.build()
    return builder
  }

  /**
   * With includeAll false, only the first recommended mention is kept. For example, [A, B, C]
   * becomes [A], and an empty or missing list stays empty.
   */
  private fun getMentionList(includeAll: Boolean): List<MentionDataItem> {
    val mentions = recommendPrompt?.mentionData ?: emptyList()
    return if (!includeAll) mentions.take(1) else mentions
  }

  private fun updateRecommendStrip() {
    val inputBox = inputBoxComponent?.inputBox() ?: return

    // Follow-path users replace the recommendation items only when there are users and the strip
    // may show on enter.
    if (getFollowPathUsers().isNotEmpty() && inputConfig.allowRecommendStripShowOnEnter) {
      val carousel = carouselController
      if (carousel != null) {
        val list = getFollowPathUsers()
        val scope = lifecycleScope
        (carousel.recommendState.items as ArrayList<MentionDataItem>).clear()
        (carousel.recommendState.items as ArrayList<MentionDataItem>).addAll(list)
        carousel.recommendState.cursor = null
        scope.launch { carousel.loadRecommendations(list) }
      }
      inputBox.setHintText(getHintText())
    }

    updateCapsuleAlpha()

    LIZ { inputBox.setHintText(getHintText()) }
  }

  private fun observeInputBox() {
    val inputBox = inputBoxComponent?.inputBox() ?: return
    // Hints stay on when initial input blocks are configured or there are no follow-path users.
    // For example, two follow-path users and no initial blocks turn hints off.
    hintEnabled = inputConfig.initInputBlocks != null || !hasFollowPathUsers()

    updateHintText()

    inputBox.focusChanges().observe(this, Observer { hasFocus ->
      if (hasFocus == true) {
        dismissTooltip(true)
      }
    })

    inputBox.contentChanges().observe(this, Observer { content ->
      updateInputBlocks(content)
      updateCapsuleAlpha()
    })

    inputBox.disabledState().observe(this, Observer {
      updateHintText()
      updateCapsuleAlpha()
    })

    albumComponent?.mediaLiveData?.observe(this, Observer {
      updateCapsuleAlpha()
    })

    observeSelfCameoStatus()

    // The remaining-quota value feeds canSubmitInput, so every quota change recomputes the capsule
    // alpha.
    inputConfig.restQuotaProvider?.get()?.observe {
      updateCapsuleAlpha()
    }

    inputConfig.recommendMentionResultLiveData?.observe(this, Observer { result ->
      recommendPrompt = result
      updateCapsuleAlpha()
    })

    inputConfig.inputBoxDynamicHintStateLiveData?.observe(this, Observer {
      updateHintText()
    })

    observeMentionChanges()
    // Strip mention changes refresh the hint only when forceMySelfAvailable is off.
    if (!inputConfig.forceMySelfAvailable) {
      observeMentionHints()
    }
  }

  /**
   * Shows the ellipsis view when the cameo menu flag is on and there are menu items. A click opens
   * a MenuPopup kept in dialog so that onPause and onDestroy can dismiss it. The view is clickable
   * at full alpha only while self cameo status is SelfCameoReady, and dimmed to 0.4 otherwise. In
   * every other case the view is set to GONE.
   */
  private fun updateEllipsisMenu() {
    val view = sceneHost?.findViewById<View>(2063859920)
    val menuItems = inputConfig.ellipsisMenuItems

    if (inputConfig.cameoMenuEnable.get() && menuItems != null && menuItems.isNotEmpty()) {
      if (view != null) {
        ViewUtils.setVisibility(View.VISIBLE, view)
        ViewUtils.setOnClick({ anchor: View ->
          dialog = MenuPopup(anchor, menuItems).also { it.show() }
        }, view)
      }

      val isEnabled = inputConfig.selfCameoStatusLiveData?.value is SelfCameoReady
      if (view != null) {
        view.isClickable = isEnabled
        ViewUtils.setViewAlpha(view, if (isEnabled) 1f else 0.4f)
      }
      return
    }

    if (view != null) {
      ViewUtils.setVisibility(View.GONE, view)
    }
  }

  /**
   * Virtual cameo generation needs follow-path creation, no active stage binding, and the config
   * flag all at once.
   */
  private fun canGenerateVirtualCameo(): Boolean {
    return isFollowPathCreation() && !isStageBound() && inputConfig.enableVirtualCameoGenerate
  }

  /**
   * Shows the configured top-left text when it is non-empty, otherwise hides the view. It does
   * nothing when the view is absent.
   */
  private fun updateMentionListText() {
    val textView = sceneHost?.findViewById<TextView>(2063860049) ?: return

    val text = inputConfig.mentionListLeftTopText?.get()
    if (!text.isNullOrEmpty()) {
      ViewUtils.setVisibility(View.VISIBLE, textView)
      textView.text = text
      return
    }

    ViewExtensions.hide(textView)
  }

  /**
   * Recommendation auto-fill and strip-based submission apply only outside follow-path creation,
   * and only when hasCameoMention holds.
   */
  private fun shouldShowRecommendStrip() = !isFollowPathCreation() && hasCameoMention()

  private fun hasSelectedMentions(): Boolean {
    // Counts selected mentions from getInputBlocks, not the typed input blocks.
    return getInputBlocks().isNotEmpty()
  }

  private fun hasFollowPathUsers(): Boolean {
    return getFollowPathUsers().isNotEmpty()
  }

  /**
   * Lists (original, current) mention pairs that differ. In stage mode, configured slots are
   * matched to current slots by label using isSameMention, and slots without a cameo or a matching
   * label are skipped. For example, configured slot_1:A and current slot_1:B give [(A, B)].
   */
  private fun getChangedPairs(): List<Pair<MentionDataItem, MentionDataItem>> {
    val bindings = stageBindings
    if (bindings != null && bindings.isInfiniteScrollModeEnabled) {
      // Stage bound with cameo slots, compare by label
      val slots = getCameoBindingSlots()
      val currentSlots = bindings.state.slots.toList()
      if (slots.isEmpty()) {
        return emptyList()
      }
      val slotsByLabel = currentSlots.associateBy { it.label }
      val pairs = ArrayList<Pair<MentionDataItem, MentionDataItem>>()
      for (slot in slots) {
        val cameo = slot.cameo ?: continue
        val currentSlot = slotsByLabel[slot.label] ?: continue
        val currentCameo = currentSlot.cameo ?: continue
        if (!MentionUtils.isSameMention(cameo, currentCameo)) {
          pairs.add(Pair(cameo, currentCameo))
        }
      }
      return pairs
    }

    // Not stage bound, compare by index
    if (getFollowPathUsers().isEmpty()) {
      return emptyList()
    }
    val pairs = ArrayList<Pair<MentionDataItem, MentionDataItem>>()
    // Outside stage mode, the initial follow-path users are compared with followPathUsers.items by
    // index and uid. For example, initial [A, B] and current [A, C] give [(B, C)]. Indexes with no
    // current item are skipped, and extra current items are ignored.
    getFollowPathUsers().forEachIndexed { index, item ->
      val current = followPathUsers.items.getOrNull(index)
      if (current != null && current.uid != item.uid) {
        pairs.add(Pair(item, current))
      }
    }
    return pairs
  }

  /**
   * Decides whether the next tool may submit. It is used both for its enabled rule and for the
   * capsule alpha. It returns false when there is no input box.
   */
  private fun canSubmitInput(): Boolean {
    val inputBox = inputBoxComponent?.inputBox() ?: return false

    val blocks = BlockUtils.toInputBlocks(inputBox.content)
    val selectedMentions = getInputBlocks()
    val followPath = isFollowPathCreation()
    val isStripVisible = shouldShowRecommendStrip()

    // Check stage slot requirements
    if (isStageBound()) {
      if (!inputEnabled) {
        return false
      }

      val state = stageBindings?.state
      val minRequiredCameos = state?.requiredCount ?: 0

      // For follow-path stages with a required count, at least that many slots must hold a cameo.
      // For example, required 2 with slots [A, empty] counts 1 filled slot and returns false.
      if (followPath && minRequiredCameos > 0) {
        if (state == null) {
          return false
        }

        val slots = state.slots
        if (slots.isNullOrEmpty()) {
          return false
        }

        val filledSlots = slots.count { it.cameo != null }
        if (filledSlots < minRequiredCameos) {
          return false
        }
      }
    }

    // Check if has any mention or text
    val hasMentionOrText = blocks.any {
      when (it.type) {
        "mention" -> it.userItem != null
        "text" -> !it.content.isNullOrBlank()
        else -> false
      }
    }

    val hasSelected = selectedMentions.isNotEmpty()

    // In follow-path mode, mentions are usable when a virtual cameo can be generated. They are
    // also usable when something is selected and either the cast changed from the original or
    // there is a mention or non-blank text.
    val canUseMentions = followPath &&
      (canGenerateVirtualCameo() || hasSelected && (getChangedPairs().isNotEmpty() || hasMentionOrText))

    // Check if any block has a mention
    val hasMentionBlock = blocks.any { it.type == "mention" }

    val forceMySelfAvailable = inputConfig.forceMySelfAvailable
    val selfUid = inputConfig.selfUid

    // Every mention in the blocks and in the selection must be available
    val allAvailable = blocks.all {
      val userItem = it.userItem
      userItem == null || MentionUtils.isAvailable(userItem, forceMySelfAvailable, selfUid)
    } && selectedMentions.all {
      MentionUtils.isAvailable(it, forceMySelfAvailable, selfUid)
    }

    val quota = inputConfig.restQuotaProvider?.get()
    // Quota is checked against the mentions that would be submitted, with the recommendation
    // fallback enabled. A missing quota provider yields false, so submission stays blocked.
    val hasQuota = quota?.canUse(buildMentionList(blocks, followPath, true)) ?: false

    // At least one of the three sources must allow submission, every mention involved must be
    // available, and quota must remain.
    return (canUseMentions || hasMentionBlock || isStripVisible) && allAvailable && hasQuota
  }

  /**
   * Needs both the disclaimer container and the input container to exist, otherwise nothing
   * changes. A null config hides the disclaimer container and leaves the input layout untouched.
   */
  private fun bindDisclaimer(sceneHost: SceneHost) {
    val disclaimerConfig = inputConfig.disclaimerConfig

    val mentionContainer = sceneHost.findViewById<View>(2131370395) ?: return
    val disclaimerView = sceneHost.findViewById<View>(2131377499) ?: return

    if (disclaimerConfig == null) {
      ViewUtils.setVisibility(View.GONE, mentionContainer)
      return
    }

    val textView = mentionContainer.findViewById<TuxTextView>(2063859916)
    textView.text = disclaimerConfig.text
    ViewUtils.setOnTextClick(textView) { disclaimerConfig.onTextClick(textView) }

    mentionContainer.findViewById<TextView>(2063859915).text = disclaimerConfig.linkText

    ViewUtils.setVisibility(View.VISIBLE, mentionContainer)

    // Adjust disclaimer container
    val layoutParams = mentionContainer.layoutParams
    if (layoutParams is ConstraintLayout.LayoutParams) {
      layoutParams.bottomMargin = DimensionUtils.dpToPx(8).roundToInt()
      ViewUtils.setLayoutParams(mentionContainer, layoutParams)
    }

    // Place the input box above the disclaimer
    val inputParams = disclaimerView.layoutParams
    if (inputParams is ConstraintLayout.LayoutParams) {
      // -1 is ConstraintLayout's unset value. The old bottom-to-bottom constraint is dropped so
      // the new bottom-to-top anchor decides the position.
      inputParams.bottomToBottom = -1
      inputParams.bottomToTop = 2131370395
      inputParams.bottomMargin = DimensionUtils.dpToPx(8).roundToInt()
      ViewUtils.setLayoutParams(disclaimerView, inputParams)
      // onShow runs only when the input container uses ConstraintLayout params, that is, only
      // after the re-anchoring was applied.
      disclaimerConfig.onShow.invoke()
    }
  }

  /**
   * Stage mode takes the flag stored in the stage state. Otherwise it is true when any mention is
   * selected or the config marks follow-path creation.
   */
  private fun isFollowPathCreation(): Boolean {
    val bindings = stageBindings
    if (bindings != null && bindings.isInfiniteScrollModeEnabled) {
      return bindings.state.isFollowPath
    }
    return followPathUsers.items.isNotEmpty() || inputConfig.isFollowPathCreation.get()
  }

  /**
   * Showing the strip refreshes the top text and the ellipsis menu, then reapplies the stored
   * sheetProgress. Hiding makes both sheet views INVISIBLE, so they keep their layout space, and
   * sheetProgress stays stored for the next show.
   */
  private fun setStripVisible(show: Boolean) {
    stripVisible = show
    mentionStrip?.listView()?.setShown(show)

    if (show) {
      updateMentionListText()
      updateEllipsisMenu()
      setSheetProgress(sheetProgress)
      return
    }

    val views = listOf(
      sceneHost?.findViewById<View>(2063860003),
      sceneHost?.findViewById<View>(2063859921)
    )
    for (view in views) {
      if (view != null && view.visibility != View.INVISIBLE) {
        ViewUtils.setVisibility(View.INVISIBLE, view)
      }
    }
  }

  /**
   * Toggles the album tool. A hidden album uses GONE, so it frees its toolbar space.
   */
  private fun setCapsuleVisible(visible: Boolean) {
    val album = albumComponent ?: return
    album.showing = visible

    album.view?.let { view ->
      ViewUtils.setVisibility(if (visible) View.VISIBLE else View.GONE, view)
    }
  }

  /**
   * Returns selected mentions: the non-null slot cameos in stage mode, otherwise a copy of
   * followPathUsers.items.
   */
  private fun getInputBlocks(): List<MentionDataItem> {
    val bindings = stageBindings
    if (bindings != null && bindings.isInfiniteScrollModeEnabled) {
      return bindings.state.slots.mapNotNull { it.cameo }
    }
    return followPathUsers.items.toList()
  }

  /**
   * Stage mode takes the cast type stored for the stage. Otherwise the result is NORMAL_CAST only
   * when nothing is selected and follow-path creation is off.
   */
  private fun getCastType(): CastType {
    val bindings = stageBindings
    if (bindings != null && bindings.isInfiniteScrollModeEnabled) {
      return bindings.state.castType
    }
    if (followPathUsers.items.isEmpty() && !inputConfig.isFollowPathCreation.get()) {
      return CastType.NORMAL_CAST
    }
    return CastType.CAST_FOLLOW
  }

  /**
   * With addAll, the result is the selected mentions. Otherwise it is the user items found in the
   * blocks. When the blocks have none and the fallback is on, it uses recommended mentions: all of
   * them if there are no blocks, only the first if there is only text. distinct removes equal
   * duplicates, so blocks [A, " ", A] give [A].
   */
  private fun buildMentionList(
    blocks: List<InputBlock>,
    addAll: Boolean,
    fallbackToRecommend: Boolean
  ): List<MentionDataItem> {
    val mentions: List<MentionDataItem>
    if (addAll) {
      mentions = getInputBlocks()
    } else {
      val fromBlocks = ArrayList<MentionDataItem>()
      for (block in blocks) {
        block.userItem?.let { fromBlocks.add(it) }
      }
      mentions = if (fromBlocks.isEmpty()) {
        if (fallbackToRecommend) getMentionList(blocks.isEmpty()) else emptyList()
      } else {
        fromBlocks
      }
    }
    return mentions.distinct()
  }

  private fun isStageBound(): Boolean {
    val bindings = stageBindings
    return bindings != null && bindings.isInfiniteScrollModeEnabled
  }

  /**
   * The stage hint wins over the default hint only when something is selected and the stage hint
   * is set.
   */
  private fun getHintText(): String {
    if (!hintEnabled) {
      return ""
    }
    if (hasSelectedMentions() && stageHint.isNotEmpty()) {
      return stageHint
    }
    return defaultHint
  }

  /**
   * Falls back to slots labelled from the follow-path users. For example, users [A, B] give
   * slot_1:A and slot_2:B.
   */
  private fun getCameoBindingSlots(): List<CameoBindingSlot> {
    if (cameoSlots.isNotEmpty()) {
      return cameoSlots
    }

    return getFollowPathUsers().mapIndexed { index, cameo ->
      CameoBindingSlot("slot_" + (index + 1), cameo)
    }
  }

  private fun observeSelfCameoStatus() {
    val view = sceneHost?.findViewById<View>(2063859920)
    // Captured by the observer to remember the previous status. The capsule alpha is recomputed
    // only when readiness flips, with null counting as not ready.
    var lastStatus: SelfCameoStatus? = null
    inputConfig.selfCameoStatusLiveData?.observe(this, Observer { status ->
      val ready = status is SelfCameoReady
      if (view != null) {
        view.isClickable = ready
        ViewUtils.setViewAlpha(view, if (ready) 1f else 0.4f)
      }
      if ((lastStatus is SelfCameoReady) != ready) {
        updateCapsuleAlpha()
      }
      lastStatus = status
    })
  }

  /**
   * Initial follow-path users come from config and are read at most once. A missing provider
   * yields an empty list.
   */
  private fun getFollowPathUsers(): List<MentionDataItem> {
    if (initUsersLoadMode < 0) {
      return initFollowPathUsersLazy!!.value
    }
    var list = initFollowPathUsersCache
    if (list == null) {
      list = inputConfig.initFollowPathUserInfos?.get() ?: emptyList()
      initFollowPathUsersCache = list
    }
    return list
  }

  override fun shouldAutoShowSoftInput(): Boolean {
    return mentionEditConfig.autoShowSoftInput
  }

  override fun autoShowState(): LiveData<Boolean> {
    return autoShowLiveData
  }

  /**
   * Returns the first candidate whose mention fails the availability check. Candidates without a
   * mention are skipped, and the result is null if none fails.
   */
  fun findUnavailableMention(list: List<MentionCandidate>): MentionCandidate? {
    return list.firstOrNull { candidate ->
      val item = BlockUtils.mentionOf(candidate)
      item != null && !MentionUtils.isAvailable(item, inputConfig.forceMySelfAvailable, inputConfig.selfUid)
    }
  }

  fun showCameoTooltip(view: View) {
    // Uses tooltip id 1200, the same id that dismissTooltip dismisses. The text falls back to
    // empty when there is no scene context.
    val tooltipOperator = inputConfig.mentionEditConfig.tooltipOperator ?: return
    val text = sceneHost?.sceneContext?.getString(2131826319) ?: ""
    tooltipOperator.show(1200, view, text)
  }

  override fun onStageSelected(stage: StageInfo) {
    val bindings = requireStageBindings()
    // Reselecting the current stage while a slot is being edited or added is ignored, unless the
    // selection is a restore.
    if (bindings.isInfiniteScrollModeEnabled && !stage.isRestore && bindings.stageReason == stage.id &&
      (bindings.state.editingLabel != null || bindings.state.isAddingSlot)
    ) {
      return
    }

    val previousStage = bindings.stageReason
    // Switching from a different active stage clears that stage's bindings first.
    if (bindings.isInfiniteScrollModeEnabled && previousStage != null && previousStage != stage.id) {
      bindings.clearStage(previousStage)
    }
    bindings.isInfiniteScrollModeEnabled = true
    bindings.stageReason = stage.id
    bindings.stageConfig = stage.config
    bindings.state.isFollowPath = stage.isFollowPath
    bindings.state.castType = stage.castType
    // isApplying stays true for the whole slot update. The finally block resets it even if a step
    // throws.
    bindings.isApplying = true
    try {
      bindings.state.editingLabel = null
      bindings.state.isAddingSlot = false
      if (bindings.panelHost().isReady()) {
        bindings.panelHost().panel.setSearchBarVisible(false)
      }
      bindings.suggestionPanelProvider.invoke()?.reset()
      val binding = bindings.store.get(stage.id)
      bindings.prepareStage(stage)
      val computed = bindings.computeSlots(stage, binding)
      bindings.updateBinding(stage.id) { current -> current.withSlots(computed.slots, stage.id) }
      bindings.stageSlotCount = computed.requiredCount
      bindings.optionalSlotCount = computed.optionalCount
      bindings.state.requiredCount = computed.requiredCount
      bindings.state.optionalCount = computed.optionalCount
      bindings.state.editingLabel = null
      bindings.state.isAddingSlot = false
      bindings.state.replaceSlots(computed.slots)
      bindings.onSlotsChanged.invoke(computed.slots)
      bindings.refreshMentions()
      // The snapshot is taken after the computed slots are applied, so it describes the freshly
      // entered stage.
      bindings.initialSnapshot = bindings.snapshot()
      val inputBox = bindings.inputBox()
      val savedBinding = bindings.store.get(stage.id)
      // Restores the saved selection index for this stage, or 0 when nothing is saved.
      inputBox.setSelectionIndex(savedBinding?.selectionIndex ?: 0)
    } finally {
      bindings.isApplying = false
    }

    val config = bindings.stageConfig
    val clearMedia = !stage.isRestore
    val album = bindings.albumProvider.invoke()
    if (album != null) {
      if (!config.showAlbum) {
        album.showing = false
        album.view?.let { ViewUtils.setVisibility(View.GONE, it) }
      } else {
        album.showing = true
        album.view?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        // Media priority is: media stored for the stage, then the first non-blank reference image
        // URL, then clearing only when the selection is not a restore. A restore with neither
        // keeps the current media.
        val stageMedia = bindings.store.get(stage.id)?.media
        val coverPath = stage.referenceImages
          ?.asSequence()
          ?.filter { it.url != null }
          ?.mapNotNull { it.url }
          ?.firstOrNull { it.isNotBlank() }
        if (stageMedia != null) {
          val model = stageMedia.media
          album.setMedia(model)
          bindings.onMediaChanged.invoke(model)
        } else if (coverPath != null) {
          // The new model uses the current time as its id, and it is saved into the stage binding
          // so a later reselect finds it as stored media.
          val model = MediaModel(System.currentTimeMillis())
          model.setFilePath(coverPath)
          album.setMedia(model)
          bindings.updateBinding(stage.id) { current -> current.withMedia(model) }
          bindings.onMediaChanged.invoke(model)
        } else if (clearMedia) {
          album.setMedia(null)
          bindings.onMediaChanged.invoke(null)
        }
      }
    }
    // Listeners are notified only after slots and media are in place.
    bindings.onStageConfigChanged.invoke(bindings.stageConfig)
    bindings.onStageApplied.invoke()
    bindings.notifyChanged()
    bindings.onSlotsRefresh?.invoke()
  }

  /**
   * Wires the scene in dependency order: input box, disclaimer, stage bindings, panel, carousel,
   * strip, observers, then the initial UI state. Without a scene context it stores sceneHost and
   * returns before building anything.
   */
  fun onSceneViewCreated(sceneHost: SceneHost) {
    this.sceneHost = sceneHost
    val context = sceneHost.sceneContext ?: return

    // Register layout listener
    sceneHost.mView?.viewTreeObserver?.let { observer ->
      observer.addOnGlobalLayoutListener(layoutListener)
      ListenerHelper.register(observer, layoutListener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
    }

    // Set up default hint
    val hint = mentionEditConfig.uiTextConfig?.hints?.firstOrNull { !it.isNullOrEmpty() }
    // Uses the first non-empty configured hint, or empty when none is configured.
    defaultHint = hint ?: ""

    // Set up disabled hint
    disabledHint = context.getString(2131826448)

    stageHint = mentionEditConfig.uiTextConfig?.stageHint ?: ""

    val inputBoxHost = InputBoxComponent()
    val inputBoxBuilder = createInputBoxBuilder()
    inputBoxBuilder.build()
    inputBoxHost.config = inputBoxBuilder
    // The input box is attached before the stage bindings and the carousel because both take
    // inputBoxHost.
    inputBoxHost.attach(sceneHost, 2131377499)
    inputBoxComponent = inputBoxHost

    bindDisclaimer(sceneHost)

    val strip = MentionStripComponent()
    mentionStrip = strip

    // Providers are passed as lambdas because carouselController and other fields are read when
    // called, and the carousel is assigned only later, at this method's carousel step.
    val stageBindings = StageCarouselInputBindings(
      inputBoxHost,
      { carouselController?.suggestionPanel() },
      { strip.searchBar() },
      { albumComponent },
      mentionStore,
      { config: StageInputConfig -> applyStageConfig(config) },
      inputConfig.forceMySelfAvailable,
      inputConfig.selfUid,
      { slots: List<CameoBindingSlot> ->
        cameoSlots = slots
        // Slot changes replace cameoSlots and then rebuild the draft from the current content.
        inputBoxHost.inputBox()?.let { updateInputBlocks(it.content) }
      },
      { model: MediaModel? -> selectedMediaLiveData.value = model },
      { updateCapsuleAlpha() },
      { updateHintText() },
      { updateSheetLayout() }
    )
    this.stageBindings = stageBindings

    val panel = PanelComponent()
    val panelBuilder = createBottomPanel()
    panelBuilder.build()
    panel.config = panelBuilder
    panel.attach(sceneHost, 2063860063)
    panelComponent = panel

    val mentionHintText = mentionEditConfig.uiTextConfig?.mentionHintText ?: ""
    val placeholderText = mentionEditConfig.uiTextConfig?.placeholderText ?: ""

    val carousel = CarouselController2(
      inputBoxHost,
      panel,
      strip,
      mentionLimit,
      mentionHintText,
      placeholderText,
      followPathUsers,
      { mentions: List<MentionDataItem> -> setMentions(mentions, false) },
      { item: MentionDataItem?, view: View, tooltipId: Int -> showMentionTooltip(item, view, tooltipId) },
      { view: View -> showCameoTooltip(view) },
      { dismissTooltip(true) },
      { candidates: List<MentionCandidate> -> findUnavailableMention(candidates) },
      { candidates: List<MentionCandidate> -> findPendingCameoMention(candidates) },
      inputConfig.forceMySelfAvailable,
      inputConfig.selfUid
    )
    carouselController = carousel

    // Set only now because the refresh needs the carousel created just above.
    stageBindings.onSlotsRefresh = { carousel.refresh() }

    val stripBuilder = createRecommendStrip(carousel)
    stripBuilder.build()
    strip.config = stripBuilder
    strip.attach(sceneHost, 2063860003)

    carousel.inputBox().contentChanges().observe(this, Observer { content ->
      carousel.onInputContentChanged(content)
    })
    carousel.inputBox().disabledState().observe(this, Observer { disabled ->
      carousel.onInputDisabledChanged(disabled)
    })
    // An empty mention hint is passed as null.
    carousel.searchBar().setHint(if (mentionHintText.length <= 0) null else mentionHintText)

    // One search handler is shared by the panel query binding and the search bar binding.
    val queryHandler = { query: String -> carousel.search(query) }

    val hintBinder = carousel.hintBinder()
    hintBinder.hintSource.hintChanges().observe(this, Observer { hintState ->
      hintBinder.onHintChanged(hintState)
    })

    val panelBinding = PanelQueryBinding(carousel.inputBox(), carousel.suggestionPanel(), queryHandler)
    panelBinding.panel.queryChanges().observe(this, Observer { query ->
      panelBinding.onQueryChanged(query)
    })

    val searchBinding = SearchQueryBinding(carousel.inputBox(), carousel.searchBar(), queryHandler)
    searchBinding.searchBar.queryChanges().observe(this, Observer { query ->
      searchBinding.onQueryChanged(query)
    })

    val textBinder = carousel.textBinder()
    textBinder.inputBox.contentChanges().observe(this, Observer { content ->
      textBinder.onContentChanged(content)
    })
    carousel.textBinding = textBinder

    carousel.searchBar().setOnClearListener { carousel.onSearchCleared() }

    stageBindings.inputBox().contentChanges().observe(this, Observer { content ->
      stageBindings.onInputContentChanged(content)
    })
    stageBindings.inputBox().disabledState().observe(this, Observer { disabled ->
      stageBindings.onInputDisabledChanged(disabled)
    })

    // Observers and the initial menu, text and strip states run only after every component exists.
    observeInputBox()
    updateEllipsisMenu()
    updateMentionListText()
    updateRecommendStrip()

    // When the strip may not show on enter, it starts hidden with the sheet collapsed.
    if (!inputConfig.allowRecommendStripShowOnEnter) {
      sheetProgress = 0f
      setStripVisible(false)
    }
  }

  override fun panelEvents(): LiveData<MentionPanelEvent> {
    return panelEventLiveData
  }

  /**
   * onDestroy passes false, which dismisses the tooltip but leaves tooltipShowing unchanged.
   */
  fun dismissTooltip(reset: Boolean) {
    inputConfig.mentionEditConfig.tooltipOperator?.dismiss(1200)
    if (reset) {
      tooltipShowing = false
    }
  }

  override fun uploadStateChanges(): LiveData<UploadState> {
    return uploadState
  }

  /**
   * Ignored outside stage mode, where getCastType derives the type from the selection instead.
   */
  override fun setCastType(castType: CastType) {
    val bindings = requireStageBindings()
    if (bindings.isInfiniteScrollModeEnabled) {
      bindings.state.castType = castType
    }
  }

  /**
   * Returns the sheet height computed by updateSheetLayout.
   */
  override fun panelHeight(): LiveData<Float> {
    return volumeLive
  }

  override fun selectedMedia(): LiveData<MediaModel> {
    return selectedMediaLiveData
  }

  override fun outputBlocks(): EventFlow<List<InputBlock>> {
    return ReadonlyEventFlow(outputBlockEvents)
  }

  fun updateInputBlocks(content: InputContent) {
    // In stage mode with input disabled, content changes produce no draft.
    if (isStageBound() && !inputEnabled) {
      return
    }

    var inputBlocks: List<InputBlock> = BlockUtils.toInputBlocks(content)
    val followPath = isFollowPathCreation()
    var mentionList = buildMentionList(inputBlocks, followPath, false)

    var finalMentionList = mentionList
    // Auto-fill from the recommended prompt happens only when the strip rules apply and no mention
    // was found.
    if (shouldShowRecommendStrip() && mentionList.isEmpty()) {
      val prompt = recommendPrompt
      if (prompt != null) {
        var mentionData = prompt.mentionData ?: emptyList()

        if (inputBlocks.isEmpty()) {
          // No input blocks, use prompt data
          val promptList = prompt.prompt ?: emptyList()

          if (promptList.isNotEmpty()) {
            // Prompt blocks are reused as they are, flagged as auto-filled.
            inputBlocks = promptList.map { it.copy(isAutoFilled = true) }
          } else {
            // No prompt list, start with the first cameo mention
            val cameo = mentionData.firstOrNull { !it.cameoId.isNullOrBlank() }
            // For example, mentionData [X(no cameo), Y(cameo)] turns empty input into blocks
            // [mention Y, " "] with mentions [Y]. Without any cameo, the final mention list ends
            // up empty.
            if (cameo != null) {
              mentionList = Collections.singletonList(cameo)
              inputBlocks = listOf(
                InputBlockFactory.mention(null, cameo).copy(isAutoFilled = true),
                InputBlockFactory.text(" ").copy(isAutoFilled = true)
              )
            }
            mentionData = mentionList
          }
        } else {
          // Has input blocks, put the first cameo mention in front
          val cameo = mentionData.firstOrNull { !it.cameoId.isNullOrBlank() }
          if (cameo != null) {
            mentionList = Collections.singletonList(cameo)
            val mentionBlock = InputBlockFactory.mention(null, cameo).copy(isAutoFilled = true)
            val newBlocks = ArrayList(inputBlocks)
            // Both inserts use index 0, so the result reads [mention, " ", existing blocks...].
            ListProtector.add(newBlocks, 0, InputBlockFactory.text(" ").copy(isAutoFilled = true))
            ListProtector.add(newBlocks, 0, mentionBlock)
            inputBlocks = newBlocks
          }
          mentionData = mentionList
        }
        finalMentionList = mentionData
      }
    }

    val mediaList = listOfNotNull(albumComponent?.currentMedia())

    val changedPairs = getChangedPairs()
    val prevSlots = getCameoBindingSlots()

    // Assigns one tracking mode per mention. Outside follow-path mode it is MANUAL or AUTO_SELECT
    // based on how the mention was added. In follow-path mode each mention is compared with the
    // previous one at the same index: a match gives AUTO_SELECT in stage mode or KEEP_ORIGINAL
    // otherwise, and a missing or different one gives MANUAL. For example, original [A, B] and
    // final [A, C] outside stage mode give [KEEP_ORIGINAL, MANUAL].
    val mentionModes: ArrayList<String>? = if (finalMentionList.isNotEmpty()) {
      val modes = ArrayList<String>(finalMentionList.size)
      finalMentionList.forEachIndexed { index, mention ->
        val mode = if (!followPath) {
          if (MentionUtils.isManuallyAdded(mention)) {
            MentionMode.MANUAL.mobValue
          } else {
            MentionMode.AUTO_SELECT.mobValue
          }
        } else {
          val stageBound = isStageBound()
          val existingMention = if (stageBound) {
            prevSlots.getOrNull(index)?.cameo ?: getFollowPathUsers().getOrNull(index)
          } else {
            getFollowPathUsers().getOrNull(index)
          }

          when {
            existingMention == null -> MentionMode.MANUAL.mobValue
            MentionUtils.isSameMention(existingMention, mention) -> {
              if (stageBound) {
                MentionMode.AUTO_SELECT.mobValue
              } else {
                MentionMode.KEEP_ORIGINAL.mobValue
              }
            }
            else -> MentionMode.MANUAL.mobValue
          }
        }
        modes.add(mode)
      }
      modes
    } else {
      null
    }

    val canSubmit = canSubmitInput()
    val castType = getCastType()
    val requiredCount = if (isStageBound()) {
      // Only a positive required count in stage mode is reported, otherwise null.
      stageBindings?.state?.requiredCount?.takeIf { it > 0 }
    } else {
      null
    }

    draftLiveData.value = DraftState2(
      inputBlocks,
      mediaList,
      changedPairs,
      finalMentionList,
      followPath,
      canSubmit,
      mentionModes,
      castType,
      requiredCount
    )
  }

  fun findPendingCameoMention(list: List<MentionCandidate>): MentionCandidate? {
    return list.firstOrNull { candidate ->
      val item = BlockUtils.mentionOf(candidate)
      item != null && MentionUtils.isPendingCameo(item)
    }
  }

  /**
   * Only dims the next tool, to 0.4 when submission is blocked. Enabling itself comes from the
   * NextToolConfig rule.
   */
  fun updateCapsuleAlpha() {
    val nextTool = capsuleComponent ?: return
    val canSubmit = canSubmitInput()
    nextTool.view?.let { layout ->
      ViewUtils.setLayoutAlpha(layout, if (canSubmit) 1f else 0.4f)
    }
  }

  /**
   * Interpolates the sheet height between a collapsed and an expanded value by sheetProgress,
   * treated as 0 while the strip is hidden. For example, with a total of 2000, a panel of 600 plus
   * a 20 margin, and the input top at 1500: expanded is 1380, collapsed is 500, and progress 0.5
   * gives 940.
   */
  fun updateSheetLayout() {
    val rootView = sceneHost?.mView
    if (rootView != null) {
      val totalHeight = rootView.measuredHeight
      if (totalHeight > 0) {
        val panelView = sceneHost?.findViewById<View>(2063859921)
        val stripView = sceneHost?.findViewById<View>(2063860003)
        val inputContainer = sceneHost?.findViewById<View>(2131377499)

        val panelHeightWithMargin = if (panelView != null) {
          val layoutParams = panelView.layoutParams
          val bottomMargin = if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.bottomMargin.coerceAtLeast(0)
          } else {
            0
          }
          panelView.measuredHeight + bottomMargin
        } else {
          0
        }

        val helper = layoutHelper
        val progress = if (stripVisible) sheetProgress else 0f
        val expandedHeight = (totalHeight - panelHeightWithMargin).coerceIn(0, totalHeight)

        var inputTop: Int? = null
        if (inputContainer != null && inputContainer.measuredHeight > 0) {
          inputTop = inputContainer.top
        }

        // When the input container is not measured yet, collapsed falls back to the expanded
        // height minus the strip's measured height.
        val collapsedHeight = if (inputTop != null) {
          (totalHeight - inputTop).coerceIn(0, totalHeight)
        } else {
          if (stripView != null) {
            helper.measure(stripView)
          }
          var stripOffset = 0
          val stripHeight = helper.measuredHeight
          if (stripHeight > 0) {
            val offset = (stripHeight * (1f - 0f.coerceIn(0f, 1f))).roundToInt()
            if (offset >= 0) {
              stripOffset = offset
            }
          }
          expandedHeight - stripOffset
        }

        // maxOf keeps the result at least the collapsed height when collapsed exceeds expanded.
        val finalHeight = (collapsedHeight +
          (maxOf(expandedHeight, collapsedHeight) - collapsedHeight) * progress.coerceIn(0f, 1f))
          .roundToInt().toFloat()

        // Posts only on change, so observers of panelHeight see no repeated values.
        if (volumeLive.value != finalHeight) {
          volumeLive.value = finalHeight
        }
        return
      }
    }

    // Before the root is measured, a 222 dp default is seeded once.
    if (volumeLive.value == null) {
      volumeLive.value = DimensionUtils.dpToPx(222)
    }
  }

  override fun setInputBlocks(inputBlocks: List<InputBlock>) {
    // Setting the content triggers the content observers, which rebuild the draft.
    inputBoxComponent?.inputBox()?.setContent(BlockUtils.toContent(null, false, inputBlocks))
  }

  override fun cameoSheetState(): LiveData<MentionState> {
    return cameoSheetLive
  }

  fun remixInputView(): AIRemixInputView {
    return inputApi
  }

  /**
   * With autoSelect, the strip selects the mentions in a coroutine. Otherwise a non-empty list
   * replaces the strip items, and an empty list changes nothing.
   */
  override fun setMentions(initialMentions: List<MentionDataItem>, autoSelect: Boolean) {
    val listView = mentionStrip?.listView() ?: return

    if (autoSelect) {
      lifecycleScope.launch { listView.selectMentions(initialMentions) }
      return
    }

    if (initialMentions.isEmpty()) {
      return
    }

    val items = ArrayList<MentionStripItem>(initialMentions.size)
    for (item in initialMentions) {
      val forceMySelfAvailable = inputConfig.forceMySelfAvailable
      items.add(BlockUtils.toStripItem(item, inputConfig.selfUid, null, null, forceMySelfAvailable))
    }
    listView.setItems(items)
  }

  override fun requestShowSoftInput() {
    if (!mentionEditConfig.autoShowSoftInput) {
      return
    }
    softInputRequested = true
    inputBoxComponent?.view?.let { view ->
      HandlerHook.viewRemoveCallbacks(view, showSoftInputRunnable)
      HandlerHook.viewPost(view, showSoftInputRunnable)
    }
  }

  /**
   * The hint follows this precedence: the disabled hint, then empty when hints are off, then the
   * stage hint for follow-path users outside stage mode, then a random valid dynamic hint, then a
   * random valid config hint when no dynamic state exists or it allows the default. The chosen
   * hint becomes defaultHint, so getHintText returns it later. The random pick can differ on each
   * call.
   */
  fun updateHintText() {
    val inputBox = inputBoxComponent?.inputBox() ?: return

    if (inputBox.disabledState().value == true) {
      inputBox.setHintText(disabledHint)
      return
    }

    var hint = ""
    if (!hintEnabled) {
      inputBox.setHintText("")
      return
    }

    if (!isStageBound() && hasFollowPathUsers()) {
      inputBox.setHintText(stageHint)
      return
    }

    val configHint = inputConfig.mentionEditConfig.uiTextConfig?.hints
      ?.filter { HintUtils.isValidHint(it) }
      ?.randomOrNull(Random.Default)

    val dynamicHint = inputConfig.inputBoxDynamicHintStateLiveData?.value?.hints
      ?.filter { HintUtils.isValidHint(it) }
      ?.randomOrNull(Random.Default)

    if (dynamicHint != null) {
      hint = dynamicHint
    } else {
      val state = inputConfig.inputBoxDynamicHintStateLiveData?.value
      if ((state == null || state.useDefaultHint) && configHint != null) {
        hint = configHint
      }
    }

    defaultHint = hint
    inputBox.setHintText(hint)
  }

  fun launchMentionSync(inputBox: InputBox, mentions: List<MentionDataItem>, time: Long) {
    if (mentions.isEmpty()) {
      return
    }
    // Empty lists are ignored. The timestamp is recorded only when the coroutine runs.
    lifecycleScope.launch {
      lastMentionSyncTime = time
      inputBox.insertMentions(mentions)
    }
  }

  fun getApiComponent(): ApiComponent {
    return inputApi
  }

  override fun draftState(): LiveData<DraftState2> {
    return draftLiveData
  }

  override fun startStageSearch() {
    val bindings = requireStageBindings()
    // Starts the stage search once, in stage mode with the strip shown. The searchStarted flag
    // blocks repeats, and the search opens with an empty query.
    if (bindings.isInfiniteScrollModeEnabled && bindings.stageConfig.showStrip && !bindings.searchStarted) {
      val searchBar = bindings.searchBarProvider.invoke()
      if (searchBar != null) {
        bindings.searchStarted = true
        searchBar.setQuery("")
      }
    }
  }

  override fun inputBlocks(): MutableEventFlow<List<InputBlock>> {
    return inputBlockEvents
  }

  /**
   * Compares status and display fields only, so two items differing only in uid are not reported
   * as changed.
   */
  fun isMentionChanged(item: MentionDataItem, other: MentionDataItem): Boolean {
    return item.permissionResult != other.permissionResult ||
      item.cameoId != other.cameoId ||
      item.progress != other.progress ||
      item.generatingTaskId != other.generatingTaskId ||
      item.invited != other.invited ||
      item.iconUrl != other.iconUrl ||
      item.name != other.name ||
      item.cameoFilter != other.cameoFilter ||
      item.isVirtual != other.isVirtual
  }

  /**
   * In stage mode, for the current stage or when no stage is set, an index below the resolved slot
   * count selects that slot. An index below stageSlotCount instead clears the stage, switches to
   * adding a slot, shows the search bar and posts a focus request. For example, with 2 resolved
   * slots and 3 stage slots, length 1 selects the second slot, and length 2 enters add mode. It
   * returns true when handled.
   */
  override fun checkLength(reason: String, length: Int): Boolean {
    val bindings = requireStageBindings()
    if (bindings.isInfiniteScrollModeEnabled) {
      val currentStage = bindings.stageReason
      if (currentStage == null || currentStage == reason) {
        val resolved = SlotResolver.resolve(bindings.currentBindings())
        if (length < resolved.slots.size) {
          return bindings.selectSlot((ListProtector.get(resolved.slots, length) as CameoBindingSlot).label)
        }
        if (length < bindings.stageSlotCount && bindings.isInfiniteScrollModeEnabled) {
          val stageId = bindings.stageReason
          if (stageId != null) {
            bindings.clearStage(stageId)
            bindings.state.editingLabel = null
            bindings.state.isAddingSlot = true
            bindings.onSlotsRefresh?.invoke()
            bindings.panelHost().panel.setSearchBarVisible(true)
            val view = bindings.inputBoxHost.view
            if (view != null) {
              HandlerHook.viewPost(view, Runnable { bindings.focusSearch(view) })
            }
            return true
          }
        }
      }
    }
    return false
  }

  override fun setSheetProgress(progress: Float) {
    // The clamped request is stored even while the strip is hidden, but 0 is applied in that case.
    // For example, 1.3 is stored as 1.
    var clamped = progress.coerceIn(0f, 1f)
    sheetProgress = clamped
    if (!stripVisible) {
      clamped = 0f
    }

    val helper = layoutHelper
    val panelView = sceneHost?.findViewById<View>(2063859921)
    val stripView = sceneHost?.findViewById<View>(2063860003)

    val applied = clamped.coerceIn(0f, 1f)
    if (panelView != null) {
      LayoutHelper3.applyProgress(panelView, applied)
    }

    val stripChanged = if (stripView != null) {
      val changed = LayoutHelper3.applyProgress(stripView, applied)
      helper.measure(stripView)
      changed
    } else {
      false
    }

    updateSheetLayout()

    // Re-shows the strip list after the strip view actually moved, and only while the strip is
    // meant to be visible.
    if (stripChanged && stripVisible) {
      mentionStrip?.listView()?.setShown(true)
    }
  }

  fun showMentionTooltip(item: MentionDataItem?, view: View, tooltipId: Int) {
    // The tooltip text comes from the configured provider, and is empty for a null item or a
    // missing provider.
    val text = item?.let {
      inputConfig.mentionEditConfig.uiTextConfig?.tooltipTextProvider?.invoke(it) as String?
    } ?: ""

    inputConfig.mentionEditConfig.tooltipOperator?.show(tooltipId, view, text)

    // Tooltip analytics are reported only for non-public cameos, with the event depending on
    // whether a cameoId exists.
    if (item != null && !MentionUtils.isCameoPublic(item)) {
      val event = if (item.cameoId == null) "cast_member_without_ai_self" else "cast_member_ai_self_private"
      mobApi?.reportTooltipShow(event)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    dismissTooltip(false)
    dialog?.dismiss()

    // Removes the same listener instance registered in onSceneViewCreated.
    sceneHost?.mView?.viewTreeObserver?.let { observer ->
      observer.removeOnGlobalLayoutListener(layoutListener)
      ListenerHelper.unregister(observer, layoutListener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
    }
  }

  override fun onPause() {
    super.onPause()
    // Drops any pending keyboard show so it does not fire while paused.
    inputBoxComponent?.view?.let { view ->
      HandlerHook.viewRemoveCallbacks(view, showSoftInputRunnable)
    }
    dialog?.dismiss()
  }

  override fun onResume() {
    super.onResume()
    if (!mentionEditConfig.autoShowSoftInput) {
      return
    }
    val view = inputBoxComponent?.view ?: return
    // Any queued show is removed and then reposted with a 300 ms delay. softInputRequested is set
    // unless it was never requested and the strip may not show on enter.
    HandlerHook.viewRemoveCallbacks(view, showSoftInputRunnable)
    if (!softInputRequested && !inputConfig.allowRecommendStripShowOnEnter) {
      HandlerHook.viewPostDelay(view, showSoftInputRunnable, 300L)
      return
    }
    softInputRequested = true
    HandlerHook.viewPostDelay(view, showSoftInputRunnable, 300L)
  }

  override fun toolbarState(): LiveData<ToolbarState> {
    return toolbarStateLive
  }

  /**
   * Applies a stage's UI config. The next tool's enabled, clickable and focusable states follow
   * inputEnabled. The mention button and editability are set, the hint is refreshed, and the album
   * and strip visibility are updated last.
   */
  fun applyStageConfig(config: StageInputConfig) {
    val enabled = config.inputEnabled
    inputEnabled = enabled
    hintEnabled = config.hintEnabled

    capsuleComponent?.let { nextTool ->
      nextTool.enabled = enabled
      nextTool.view?.let { view ->
        view.isClickable = enabled
        view.isFocusable = enabled
      }
    }

    if (!config.editable) {
      pendingAutoShowSoftInput = mentionEditConfig.autoShowSoftInput
    }

    inputBoxComponent?.inputBox()?.setMentionButtonVisible(config.showMentionButton)
    inputBoxComponent?.inputBox()?.setEditable(config.editable)

    updateHintText()

    // A keyboard show deferred while the box was read-only is replayed once, right after it
    // becomes editable.
    if (config.editable && pendingAutoShowSoftInput) {
      inputBoxComponent?.view?.let { view ->
        pendingAutoShowSoftInput = false
        HandlerHook.viewRemoveCallbacks(view, showSoftInputRunnable)
        HandlerHook.viewPost(view, showSoftInputRunnable)
      }
    }

    setCapsuleVisible(config.showAlbum)
    setStripVisible(config.showStrip)
  }
}
