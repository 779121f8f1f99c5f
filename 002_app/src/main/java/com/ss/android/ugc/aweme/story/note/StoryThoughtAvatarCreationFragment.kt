package com.ss.android.ugc.aweme.story.note

import shared.AvatarEffectSetting
import shared.AvatarImageKey
import shared.AvatarImageLoader
import shared.AvatarPageChangeCallback
import shared.AvatarPagerAdapter
import shared.AvatarResourceCache
import shared.BubbleEditorActionListener
import app.ui.BubbleStyle
import shared.BubbleTextWatcher
import shared.CellPadding
import shared.CheckableAccessory
import shared.CoroutineLauncher
import shared.CreationBackPressedCallback
import shared.Dimens
import shared.EventLogger
import shared.EventParams
import shared.ExperimentManager
import shared.FragmentToast
import shared.GenerationState
import shared.HolidayQuickInputSetting
import shared.HostActivity
import shared.HostActivityRegistry
import shared.IndicatorMediator
import shared.IndicatorTabStrategy
import shared.InitialLoadTask
import shared.KeyboardObserver
import shared.LayoutDirectionUtils
import shared.LayoutParamsHooks
import shared.MathHelper
import shared.MentionSetting
import shared.MenuPopupBuilder
import shared.NotePromptType
import shared.PageIndicatorView
import shared.PageMarginTransformer
import shared.PageTransformerGroup
import shared.PopupBuilder
import shared.PopupGravity
import shared.PopupMenuItem
import shared.PrivacyRestrictions
import shared.PrivacyToken
import shared.RadioAccessory
import shared.RecordEnterInfo
import shared.RecordMobSetting
import shared.RecordShootInfo
import shared.ResourcePreloadTask
import shared.SensitiveTextReader
import shared.SettingCell
import shared.StatusBarUtils
import shared.StoryThoughtAvatarCreationBinding
import shared.StyledText
import shared.TextChecks
import shared.ThemeColors
import shared.ThoughtBackgroundView
import shared.ThoughtBubbleEditText
import shared.ThoughtButton
import shared.ThoughtCardView
import shared.ThoughtMobHelper
import shared.ThoughtMobParams
import shared.ThoughtPageTransformer
import shared.ThoughtToastBuilder
import app.ui.ThoughtVisibility
import shared.AnchoredPopup
import shared.ViewFinder
import shared.ViewHooks
import shared.ViewModelScopeSetting
import Y.ACListenerS107S0200000_26_I1
import Y.ACListenerS153S0100000_26_I1
import Y.ACListenerS325S0200000_26_I1
import Y.AObserverS116S0300000_26_I1
import Y.AObserverS185S0200000_26_I1
import Y.AObserverS207S0100000_19_I1
import Y.AObserverS214S0100000_26_I1
import Y.ARunnableS122S0100000_26_I1
import Y.ATListenerS363S0100000_26_I1
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.intro.TuxPanel
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mob.record.IRecordMobService
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionOption
import app.ui.click.AbS21S0300000_26_I1
import app.ui.click.AbS65S0100000_26_I1
import java.util.Collections
import kotlin.jvm.internal.AFwS196S0000000_26_I1
import kotlin.jvm.internal.AwS152S1100000_26_I1
import kotlin.jvm.internal.AwS34S1400000_26_I1
import kotlin.jvm.internal.AwS422S0200000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import kotlin.jvm.internal.AwS591S0100000_26_I1
import kotlin.jvm.internal.AwS68S1300000_26_I1
import online.lihon.tiktok.R

class StoryThoughtAvatarCreationFragment : BaseFragment() {

    @JvmField
    var changeAvatarApi: StoryThoughtAvatarCreationVM? = null

    @JvmField
    var creationVmLazy: CreationBackPressedCallback? = null

    @JvmField
    var debugMatcherView: GestureDetector? = null

    @JvmField
    var debugMatchByView: StoryThoughtAvatarCreationBinding? = null

    @JvmField
    var debugScoreView: AnchoredPopup? = null

    @JvmField
    var lifecycleHelper: TuxSheet? = null

    @JvmField
    var tuxPanel: TuxPanel? = null

    @JvmField
    var FLAG_BITS: ThoughtToastBuilder? = null

    @JvmField
    var stateFlag: Boolean = false

    @JvmField
    var livePlayer: PageTransformerGroup? = null

    @JvmField
    var darkTextColors: TuxSheet? = null

    @JvmField
    var emptyCallbacks: SettingCell? = null

    @JvmField
    var delegatedProperties: SettingCell? = null

    @JvmField
    var isRefine: SettingCell? = null

    // A negative value makes the view model come from the lazy holder below instead of the activity provider
    @JvmField
    val apiComponent: Int = ViewModelScopeSetting.value

    @JvmField
    val buildFlag: Lazy<*>? = if (apiComponent < 0) lazy(AwS529S0100000_26_I1(this, 1073)) else null

    val vm: StoryThoughtAvatarCreationVM
        get() {
            if (apiComponent < 0) {
                return buildFlag!!.value as StoryThoughtAvatarCreationVM
            }
            var viewModel = changeAvatarApi
            if (viewModel == null) {
                viewModel = ViewModelProvider(
                    requireActivity()
                ).get(StoryThoughtAvatarCreationVM::class.java)
                changeAvatarApi = viewModel
            }
            return viewModel
        }

    companion object {
        @JvmField
        val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY4Jj0qZisjPSp9HELIOSGzEjOzYHICo5LicnCTMtPS4hCzcpKDs6JysKOy40JSAiPQ=="

        @JvmStatic
        fun createTip(view: View, context: Context): AnchoredPopup {
            val builder = PopupBuilder(context)
            builder.config.anchorView = view
            builder.setText(2131851855)
            builder.config.gravity = PopupGravity.START
            val margin = MathHelper.roundToInt(Dimens.toPx(12))
            val config = builder.config
            config.margin = margin
            config.duration = 1500L
            return builder.build()
        }
    }

    fun getHolidayPromptText(expectSpace: Boolean): String? {
        val binding = debugMatchByView ?: return null
        val editable = SensitiveTextReader.getText(
            binding.bubbleEditText, PrivacyToken(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPm8bI3XkjynXmSYc+Nz333g7LZNR6OMRMeyqPFtn0SbguNn/XMU2Ev9prP5V0UVnpzH0wP4zii4LUvU+SksvL03aglshuWnk0nyqYSG5K4bYG9Cn4Ll",
                null
            )
        )
        val text = editable?.toString()
        if (!expectSpace) {
            if (TextChecks.hasText(text)) {
                return null
            }
        } else if (text != " ") {
            return null
        }
        val prompt = binding.bubbleEditText.prompt
        if (prompt.type == NotePromptType.HOLIDAY) {
            val promptText = prompt.text
            if (promptText != null && promptText.length != 0) {
                return promptText
            }
        }
        return null
    }

    fun createHintToast(): ThoughtToastBuilder {
        val navigationBarHeight =
            ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(context)
        val avatarEffectEnabled = AvatarEffectSetting.isEnabled()
        val maxMarginDp = 120
        var bottomMargin: Int
        if (avatarEffectEnabled) {
            bottomMargin = MathHelper.roundToInt(Dimens.toPx(vm.layoutConfig.baseBackgroundViewMarginBottomDp)) + navigationBarHeight
            val maxMargin = MathHelper.roundToInt(Dimens.toPx(maxMarginDp))
            // The margin never goes above 120dp
            if (bottomMargin > maxMargin) {
                bottomMargin = maxMargin
            }
        } else {
            bottomMargin = MathHelper.roundToInt(Dimens.toPx(maxMarginDp))
        }
        val toast = ThoughtToastBuilder(this)
        toast.setText(if (AvatarEffectSetting.isEnabled()) getString(2131851859) else getString(2131851858))
        toast.config.mode = 3
        toast.config.callback = AwS559S0100000_25_I1(this, 607)
        toast.setDuration(5000L)
        toast.setBottomMargin(bottomMargin)
        toast.setStyle(R.style.z6)
        return toast
    }

    fun handleExit(exitMethod: String) {
        val binding = debugMatchByView ?: return
        val context = context ?: return
        val viewModel = vm
        if (viewModel.isDraft()) {
            val mobContext = viewModel.getMobContext()
            val draftStatus = viewModel.getDraftItemStatus()
            val params = ThoughtMobParams.create(mobContext)
            params.putInt(draftStatus, "draft_item_status_final")
            EventLogger.onEvent("click_thought_draft_back", params.map)
        }

        val exitViewModel = vm
        val taskId = exitViewModel.currentTaskId.value
        if (taskId != null && taskId.length != 0 &&
            (exitViewModel.generationState.value == GenerationState.IN_PROGRESS ||
                exitViewModel.generationState.value == GenerationState.FINISHED)
        ) {
            val savedTask = exitViewModel.savedTask.value
            if (savedTask?.taskId != exitViewModel.currentTaskId.value) {
                val popup = debugScoreView
                if (popup == null) {
                    val anchor = binding.closeButton
                    val discardText = if (vm.isEditingDraft.value == true) 2131831196 else 2131833230
                    val builder = MenuPopupBuilder(context)
                    builder.setMenuItems(
                        Collections.singletonList(
                            listOf(
                                PopupMenuItem(
                                    context.getString(discardText),
                                    AwS152S1100000_26_I1(this, exitMethod, 6), R.raw.icon_trash_bin, null, 0, null, 1, false, false,
                                    null, 952
                                ),
                                PopupMenuItem(
                                    context.getString(2131842993), AwS529S0100000_26_I1(this, 1620),
                                    R.raw.icon_draft, null, 0, null, 0, false, false, null, 1016
                                )
                            )
                        )
                    )
                    builder.maxWidthPx = MathHelper.roundToInt(Dimens.toPx(200))
                    builder.maxHeightPx = MathHelper.roundToInt(Dimens.toPx(106))
                    val offset = MathHelper.roundToInt(Dimens.toPx(8))
                    val config = builder.config
                    config.offset = offset
                    config.anchorView = anchor
                    config.enableAnimation = false
                    debugScoreView = builder.build()
                } else if (popup.isShowing) {
                    debugScoreView?.dismiss()
                }

                val popupViewModel = vm
                if (popupViewModel.isDraft()) {
                    val mobContext = popupViewModel.getMobContext()
                    val draftStatus = popupViewModel.getDraftItemStatus()
                    val params = ThoughtMobParams.create(mobContext)
                    params.putInt(draftStatus, "draft_item_status_final")
                    EventLogger.onEvent("thought_draft_exit_popup", params.map)
                } else {
                    val mobContext = popupViewModel.getMobContext()
                    val isDraft = if (popupViewModel.isDraft()) 1 else 0
                    val creationStatus = popupViewModel.getCreationStatus()
                    val params = ThoughtMobParams.create(mobContext)
                    params.putInt(isDraft, "is_draft")
                    params.putInt(creationStatus, "avatar_thought_creation_status")
                    params.put("enter_from", mobContext.enterFrom)
                    params.put("shoot_way", "story")
                    params.put("options", "discard, save_draft")
                    EventLogger.onEvent("show_exit_shoot_popup", params.map)
                }

                debugScoreView?.show()
                return
            }
        }
        onBack(exitMethod)
        activity?.finish()
    }

    fun onBack(exitMethod: String) {
        val binding = debugMatchByView ?: return
        val promptType = binding.bubbleEditText.prompt.type
        var hasFestivalsCustom = 1
        val hasNotePrompt =
            if (promptType != NotePromptType.HOLIDAY && binding.bubbleEditText.prompt.type != NotePromptType.DYNAMIC) 0 else 1
        val promptText = binding.bubbleEditText.prompt.text
        val viewModel = vm
        val mobContext = viewModel.getMobContext()
        val creationStatus = viewModel.getCreationStatus()
        if (viewModel.getFestivalType() == 0) {
            hasFestivalsCustom = 0
        }
        val holidayType = ThoughtMobHelper.getHolidayType(viewModel.getFestivalType())
        val inputText = viewModel.inputText.value
        val segments = viewModel.textSegments.value
        val textType = ThoughtMobHelper.getTextType(null, inputText, segments?.second)
        val background = viewModel.backgroundModel.value
        var geckoId = ""
        val backgroundType = if (background != null) ThoughtMobHelper.getBackgroundType(background.backgroundType) else ""
        val currentBackground = viewModel.backgroundModel.value
        if (currentBackground != null) {
            val backgroundGeckoId = currentBackground.backgroundGeckoId
            if (backgroundGeckoId != null) {
                geckoId = backgroundGeckoId
            }
        }
        val params = ThoughtMobParams.create(mobContext)
        params.putInt(creationStatus, "avatar_thought_creation_status")
        params.put("shoot_way", "story")
        params.put("exit_method", exitMethod)
        params.put("shoot_exit_duration", "-1")
        params.putInt(0, "has_gif")
        params.putInt(hasFestivalsCustom, "has_festivals_custom")
        if (holidayType != null) {
            params.put("holiday_type", holidayType)
        }
        params.put("thought_text_type", textType)
        params.put("thought_background_type", backgroundType)
        params.put("thought_bg_gecko_id", geckoId)
        params.putInt(hasNotePrompt, "has_note_prompt")
        params.put("note_prompt_text", promptText)
        EventLogger.onEvent("shoot_exit", params.map)
    }

    fun bindPrivacyItem(cell: SettingCell, titleRes: Int, subtitleRes: Int, visibility: ThoughtVisibility, itemName: String) {
        val title = StyledText(getString(titleRes))
        title.setTextStyle(101)
        cell.setTitle(title)
        if (subtitleRes != 0) {
            cell.setSubtitle(getString(subtitleRes))
        }
        cell.setPaddingStyle(CellPadding.PADDING_28, CellPadding.PADDING_16)
        val item: PrivacySettingsRestrictionItem? =
            ComplianceServiceProvider.getService().getRestrictionItem(2, "visibility")
        var checked: Boolean? = null
        val option: PrivacySettingsRestrictionOption? =
            if (item != null) PrivacyRestrictions.findOption(item, visibility.value) else null
        cell.cellEnabled = !(option != null && option.showType == 1)

        val accessory = cell.accessory
        if (accessory is RadioAccessory) {
            (accessory as CheckableAccessory).setOnCheckedChange(AwS68S1300000_26_I1(itemName, cell, visibility, this, 0))
        }
        val clickAccessory = cell.accessory
        if (clickAccessory is RadioAccessory) {
            clickAccessory.setOnAccessoryClick(AwS34S1400000_26_I1(itemName, cell, visibility, this, option, 0))
        }

        val params = EventParams()
        params.put("setting_value", vm.visibility.value!!.value.toString())
        params.put("page_tag", "story_thought_quick_publish")
        params.put("item_name", itemName)
        params.putBoolean("is_enabled", cell.cellEnabled)
        params.put("item_type", "Radio")
        params.put("option_value", visibility.value.toString())
        val stateAccessory = cell.accessory
        if (stateAccessory is RadioAccessory) {
            checked = (stateAccessory as CheckableAccessory).checkedState()
        }
        params.put("is_checked", checked.toString())
        EventLogger.onEvent("pns_tpsc_item_show", params.map)
    }

    fun showMessage(textRes: Int) {
        val toast = FragmentToast(this)
        toast.setText(textRes)
        toast.show()
    }

    fun updateVisibilityChecks(visibility: ThoughtVisibility) {
        val everyoneAccessory = emptyCallbacks?.accessory
        val everyoneCheckable = if (everyoneAccessory is RadioAccessory) everyoneAccessory as CheckableAccessory else null
        everyoneCheckable?.setChecked(visibility == ThoughtVisibility.EVERYONE)
        val friendsAccessory = delegatedProperties?.accessory
        if (friendsAccessory is RadioAccessory) {
            (friendsAccessory as CheckableAccessory).setChecked(visibility == ThoughtVisibility.FRIENDS)
        }
        val onlyYouAccessory = isRefine?.accessory
        if (onlyYouAccessory is RadioAccessory) {
            (onlyYouAccessory as CheckableAccessory).setChecked(visibility == ThoughtVisibility.ONLY_YOU)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ViewHooks.inflate(inflater, R.layout.fl2, container, false)
        var id: Int
        // Each required child is looked up in turn; the first missing one ends in the exception below
        do {
            id = R.id.bn1
            val iconImage = ViewFinder.find(id, view) as SmartImageView? ?: break
            id = R.id.bpa
            val pageIndicator = ViewFinder.find(id, view) as PageIndicatorView? ?: break
            id = R.id.bpl
            val avatarPager = ViewFinder.find(id, view) as ViewPager2? ?: break
            id = R.id.bt7
            val cardView = ViewFinder.find(id, view) as ThoughtCardView? ?: break
            id = R.id.duh
            val bottomBar = ViewFinder.find(id, view) as LinearLayout? ?: break
            id = R.id.e_0
            val backIcon = ViewFinder.find(id, view) as TuxIconView? ?: break
            id = R.id.f5q
            val touchLayer = ViewFinder.find(id, view) as FrameLayout? ?: break
            id = R.id.ggz
            val avatarImage = ViewFinder.find(id, view) as SmartImageView? ?: break
            id = R.id.ghc
            val editIcon = ViewFinder.find(id, view) as TuxIconView? ?: break
            id = R.id.ghd
            val inputLayer = ViewFinder.find(id, view) as FrameLayout? ?: break
            id = R.id.ghx
            val previewImage = ViewFinder.find(id, view) as SmartImageView? ?: break
            id = R.id.gjd
            val moreIcon = ViewFinder.find(id, view) as TuxIconView? ?: break
            id = R.id.j_e
            val primaryButton = ViewFinder.find(id, view) as ThoughtButton? ?: break
            id = R.id.jv5
            val backgroundImage = ViewFinder.find(id, view) as SmartImageView? ?: break
            id = R.id.k2j
            val titleText = ViewFinder.find(id, view) as TuxTextView? ?: break
            id = R.id.o18
            val mentionList = ViewFinder.find(id, view) as LinearLayout? ?: break
            id = R.id.oxj
            ViewFinder.find(id, view) ?: break
            id = R.id.sv7
            val confirmIcon = ViewFinder.find(id, view) as TuxIconView? ?: break
            val root = view as FrameLayout
            id = R.id.v6x
            val scrollView = ViewFinder.find(id, view) as ScrollView? ?: break
            id = R.id.xdu
            val backgroundView = ViewFinder.find(id, view) as ThoughtBackgroundView? ?: break
            id = R.id.xdv
            val bubbleEditText = ViewFinder.find(id, view) as ThoughtBubbleEditText? ?: break
            id = R.id.xdy
            val mentionContainer = ViewFinder.find(id, view) as FrameLayout? ?: break
            id = R.id.zhz
            ViewFinder.find(id, view) ?: break
            id = 2131402722
            val secondaryButton = ViewFinder.find(id, view) as ThoughtButton? ?: break

            debugMatchByView = StoryThoughtAvatarCreationBinding(
                root, iconImage, pageIndicator, avatarPager,
                cardView, bottomBar, backIcon, touchLayer, avatarImage,
                editIcon, inputLayer, previewImage, moreIcon, primaryButton, backgroundImage,
                titleText, mentionList, confirmIcon, root, scrollView,
                backgroundView, bubbleEditText, mentionContainer, secondaryButton
            )
            runCatching {
                ViewTreeLifecycleOwner.set(root, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(root, this)
                root.setTag(R.id.view_tree_saved_state_registry_owner, this)
                HostActivityRegistry.register(activity as? HostActivity)
            }
            return root
        } while (false)
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        creationVmLazy?.remove()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        vm.isStarted = true
    }

    override fun onStop() {
        super.onStop()
        vm.isStarted = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AvatarResourceCache.pendingItems.clear()
        CoroutineLauncher.launch(AvatarResourceCache.scopeLazy.value, null, null, ResourcePreloadTask(null), 3)
        val backPressedCallback = CreationBackPressedCallback(this)
        creationVmLazy = backPressedCallback
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
        val binding = debugMatchByView
        var creationId = ""
        if (binding != null) {
            activity?.window?.navigationBarColor = -16777216
            binding.bubbleEditText.maxWidth = MathHelper.roundToInt(Dimens.toPx(vm.layoutConfig.bubbleViewMaxWidthDp))
            binding.bubbleEditText.setEnableDarkMode(false)
            binding.bubbleEditText.setBubbleStyle(BubbleStyle.NORMAL)
            binding.bubbleEditText.setMaxLength(60)

            val publishButton = binding.publishButton
            val publishParams = publishButton.layoutParams as LinearLayout.LayoutParams
            publishParams.height = MathHelper.roundToInt(Dimens.toPx(vm.layoutConfig.bottomButtonHeightDp))
            ViewHooks.setLayoutParams(publishButton, publishParams)

            val avatarButtonView = binding.avatarButton
            val avatarButtonParams = avatarButtonView.layoutParams as LinearLayout.LayoutParams
            avatarButtonParams.height = MathHelper.roundToInt(Dimens.toPx(vm.layoutConfig.bottomButtonHeightDp))
            ViewHooks.setLayoutParams(avatarButtonView, avatarButtonParams)

            binding.titleText.setShadowLayer(Dimens.toPx(1.0f), Dimens.toPx(0.0f), Dimens.toPx(1.0f), 1291845632)
            val contentContainer = binding.contentContainer
            val statusBarHeight = activity?.let { StatusBarUtils.getStatusBarHeight(it) } ?: 0
            contentContainer.setPadding(
                contentContainer.paddingLeft,
                statusBarHeight,
                contentContainer.paddingRight,
                contentContainer.paddingBottom
            )
            val laidOutView = binding.contentContainer
            // Apply the background margin now when already laid out, otherwise after the next layout pass
            if (laidOutView.isLaidOut && !laidOutView.isLayoutRequested) {
                val backgroundView = binding.backgroundView
                val backgroundParams = FrameLayout.LayoutParams(-1, -1)
                backgroundParams.bottomMargin = vm.layoutConfig.backgroundViewMarginBottom()
                LayoutParamsHooks.prepare(backgroundView)
                backgroundView.layoutParams = backgroundParams
            } else {
                laidOutView.addOnLayoutChangeListener(ACListenerS325S0200000_26_I1(this, binding, 2))
            }
            binding.bubbleEditText.initInput()
            val textView: TextView = binding.bubbleEditText
            val inputText = vm.inputText.value
            if (inputText != null && TextChecks.hasText(inputText)) {
                textView.text = inputText
            }
            HandlerHook.viewPost(textView, ARunnableS122S0100000_26_I1(textView, 247))
            textView.addTextChangedListener(BubbleTextWatcher(this))

            val keyboardBinding = debugMatchByView
            if (keyboardBinding != null) {
                activity?.let {
                    KeyboardObserver.observe(
                        it.window, keyboardBinding.inputContainer, AFwS196S0000000_26_I1.`get$arr$`(673),
                        AwS591S0100000_26_I1(this, 93)
                    )
                }
                vm.inputPanelEvent.observe(viewLifecycleOwner, AObserverS185S0200000_26_I1(this, keyboardBinding, 17))
            }

            val pagerBinding = debugMatchByView
            if (pagerBinding != null) {
                val sidePadding = (resources.displayMetrics.widthPixels - MathHelper.roundToInt(Dimens.toPx(160))) / 2
                val pager = pagerBinding.avatarPager
                pager.setPadding(sidePadding, pager.paddingTop, sidePadding, pager.paddingBottom)
                val ctx = context
                if (ctx != null && LayoutDirectionUtils.isRtl(ctx)) {
                    pagerBinding.avatarPager.layoutDirection = 1
                }
                pagerBinding.avatarPager.adapter = AvatarPagerAdapter(this)
                pagerBinding.avatarPager.offscreenPageLimit = 2
                pagerBinding.avatarPager.getChildAt(0).overScrollMode = 2
                val transformerGroup = PageTransformerGroup()
                val pageMargin = MathHelper.roundToInt(Dimens.toPx(4))
                transformerGroup.transformers.add(PageMarginTransformer(pageMargin))
                transformerGroup.transformers.add(ThoughtPageTransformer.instance)
                livePlayer = transformerGroup
                pagerBinding.avatarPager.setPageTransformer(transformerGroup)
                IndicatorMediator(pagerBinding.pageIndicator, pagerBinding.avatarPager, IndicatorTabStrategy.instance, 0).attach()
                pagerBinding.avatarPager.registerOnPageChangeCallback(AvatarPageChangeCallback(this))
            }

            binding.touchArea.setOnTouchListener(ATListenerS363S0100000_26_I1(this, 20))
            ViewHooks.setOnIconClick(binding.closeButton, ACListenerS153S0100000_26_I1(this, 175))
            ViewHooks.setOnImageClick(binding.avatarImage, ACListenerS153S0100000_26_I1(this, 177))
            ViewHooks.setOnTextClick(binding.editAvatarButton, ACListenerS153S0100000_26_I1(this, 178))
            binding.backgroundView.setOnFetchSwitchColorListener(AwS560S0100000_26_I1(this, 583))
            ViewHooks.setOnButtonClick(binding.publishButton, ACListenerS107S0200000_26_I1(this, binding, 71))
            ViewHooks.setOnButtonClick(binding.avatarButton, ACListenerS107S0200000_26_I1(this, binding, 67))
            ViewHooks.setOnIconClick(binding.confirmButton, AbS21S0300000_26_I1(this, textView, binding, 1))
            ViewHooks.setOnEntryClick(binding.privacyEntry, AbS65S0100000_26_I1(this, 58))

            AvatarImageLoader.load(AvatarImageKey.SOCIAL_AVATAR_CREATE_ICON, binding.createIcon)
            binding.bubbleEditText.setOnExceedMaxLength(AwS529S0100000_26_I1(this, 1618))
            if (AvatarEffectSetting.isEnabled()) {
                val avatarButton = binding.avatarButton
                avatarButton.setButtonStartIcon(R.raw.icon_color_ame_effect)
                val tint = ThemeColors.resolveColor(R.attr.a01, binding.avatarButton.context)
                if (tint != null) {
                    avatarButton.backgroundTintList = ColorStateList.valueOf(tint)
                }
            }

            val inputBinding = debugMatchByView
            if (inputBinding != null) {
                if (HolidayQuickInputSetting.isEnabled() &&
                    ExperimentManager.getInstance().getIntValue(31744, 0, "holiday_thoughts_quick_input_single_tap", true) == 1
                ) {
                    ViewHooks.setOnBubbleClick(inputBinding.bubbleEditText, ACListenerS107S0200000_26_I1(this, inputBinding, 69))
                }
                inputBinding.bubbleEditText.setOnEditorActionListener(BubbleEditorActionListener(this, inputBinding))
                inputBinding.bubbleEditText.setEnterPressedListener(AwS422S0200000_26_I1(this, inputBinding, 79))
            }

            if (!vm.hasLoggedShoot) {
                val logBinding = debugMatchByView
                if (logBinding != null) {
                    val params = EventParams()
                    params.put("enter_method", vm.enterMethod)
                    params.putInt(
                        if (logBinding.bubbleEditText.prompt.type != NotePromptType.HOLIDAY &&
                            logBinding.bubbleEditText.prompt.type != NotePromptType.DYNAMIC
                        ) 0 else 1,
                        "has_note_prompt"
                    )
                    params.put("note_prompt_text", logBinding.bubbleEditText.prompt.text)
                    params.putInt(if (vm.hasAvatarPrompt == true) 1 else 0, "has_avatar_prompt")
                    params.putInt(if (vm.tryItOutPosition != null) 1 else 0, "is_avatar_thought_try_it_out")
                    params.put("story_archive_tab_name", vm.storyArchiveTabName)
                    if (vm.tryItOutPosition != null) {
                        params.put("try_it_out_position", vm.tryItOutPosition)
                    }
                    if (RecordMobSetting.isEnabled()) {
                        val recordService = pluggableSpi(IRecordMobService::class.java)
                        if (recordService != null) {
                            val shootCreationId = vm.creativeInfo?.creationId ?: ""
                            val enterFrom = vm.enterFrom ?: ""
                            recordService.onShoot(
                                RecordShootInfo(shootCreationId, "story", enterFrom, null, null, null, null, null, 248),
                                params,
                                null
                            )
                        }
                    } else {
                        params.put("creation_id", vm.creativeInfo?.creationId)
                        params.put("enter_from", vm.enterFrom)
                        params.put("shoot_way", "story")
                        EventLogger.onEvent("shoot", params.map)
                    }
                }
            }
        }

        val observeBinding = debugMatchByView
        if (observeBinding != null) {
            val userService = pluggableSpi(IUserService::class.java)
            if (userService != null) {
                val currentUser = userService.currentUser
                if (currentUser != null) {
                    (vm.avatarLiveData.value as LiveData<*>)
                        .observe(viewLifecycleOwner, AObserverS214S0100000_26_I1(this, observeBinding, 100))
                    val bubbleEditText = observeBinding.bubbleEditText
                    vm.textSegments.observe(viewLifecycleOwner, AObserverS185S0200000_26_I1(bubbleEditText, observeBinding, 15))
                    vm.avatarListState.observe(viewLifecycleOwner, AObserverS185S0200000_26_I1(this, observeBinding, 16))
                    vm.avatarLoading.observe(viewLifecycleOwner, AObserverS214S0100000_26_I1(observeBinding, 104))
                    vm.backgroundModel.observe(
                        viewLifecycleOwner,
                        AObserverS116S0300000_26_I1(currentUser, observeBinding, this, 5)
                    )
                    vm.previewImage.observe(viewLifecycleOwner, AObserverS214S0100000_26_I1(observeBinding, 105))
                    vm.visibility.observe(viewLifecycleOwner, AObserverS185S0200000_26_I1(this, observeBinding, 19))
                    vm.errorEvent.observe(viewLifecycleOwner, AObserverS207S0100000_19_I1(this, 0))
                    vm.publishEnabled.observe(viewLifecycleOwner, AObserverS214S0100000_26_I1(observeBinding, 113))
                    vm.draftEnabled.observe(viewLifecycleOwner, AObserverS214S0100000_26_I1(observeBinding, 109))
                    vm.toastEvent.observe(viewLifecycleOwner, AObserverS214S0100000_26_I1(this, 112))
                    vm.finishEvent.observe(viewLifecycleOwner, AObserverS214S0100000_26_I1(this, 116))
                    vm.generationState.observe(viewLifecycleOwner, AObserverS185S0200000_26_I1(this, observeBinding, 21))
                    vm.generationError.observe(viewLifecycleOwner, AObserverS214S0100000_26_I1(this, 27))
                    vm.generationProgress.observe(viewLifecycleOwner, AObserverS185S0200000_26_I1(this, observeBinding, 22))
                    vm.selectedAvatar.observe(viewLifecycleOwner, AObserverS185S0200000_26_I1(this, observeBinding, 24))
                    vm.publishResult.observe(viewLifecycleOwner, AObserverS214S0100000_26_I1(this, 119))
                    vm.saveDraftResult.observe(viewLifecycleOwner, AObserverS214S0100000_26_I1(this, 120))
                    vm.dialogEvent.observe(viewLifecycleOwner, AObserverS214S0100000_26_I1(this, 99))
                    vm.avatarList.observe(viewLifecycleOwner, AObserverS185S0200000_26_I1(this, observeBinding, 12))
                    vm.bubbleVisible.observe(viewLifecycleOwner, AObserverS214S0100000_26_I1(observeBinding, 101))
                    vm.promptEvent.observe(viewLifecycleOwner, AObserverS185S0200000_26_I1(bubbleEditText, this, 13))
                    vm.privacyPanelEvent.observe(viewLifecycleOwner, AObserverS214S0100000_26_I1(this, 102))
                    if (!vm.isEditingDraft.value!!) {
                        CoroutineLauncher.launch(
                            viewLifecycleOwner.lifecycleScope, null, null,
                            InitialLoadTask(this, observeBinding, null), 3
                        )
                    }
                    vm.mentionEvent.observe(viewLifecycleOwner, AObserverS214S0100000_26_I1(this, 118))
                }
            }
        }

        val recordService = pluggableSpi(IRecordMobService::class.java)
        if (recordService != null) {
            val info = vm.creativeInfo
            if (info != null) {
                val infoCreationId = info.creationId
                if (infoCreationId != null) {
                    creationId = infoCreationId
                }
            }
            val enterInfo = RecordEnterInfo(creationId, "story")
            val params = EventParams()
            params.put("shoot_enter_method", vm.enterMethod)
            params.put("shoot_enter_from", vm.enterFrom)
            params.putInt(1, "is_note")
            params.put("content_type", "text")
            params.put("content_source", "shoot_and_upload")
            params.put("story_archive_tab_name", vm.storyArchiveTabName)
            recordService.onShootEnter(enterInfo, params)
        }

        val mentionBinding = debugMatchByView
        if (MentionSetting.isEnabled() && mentionBinding != null) {
            StoryThoughtMentionManagerImpl(
                mentionBinding.bubbleEditText,
                mentionBinding.mentionListLayout,
                mentionBinding.mentionContainer,
                null,
                vm,
                8
            )
        }
    }
}
