package com.ss.android.ugc.aweme.mention.assem

import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.CharacterStyle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldVM
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.common.viewmodel.MentionPanelStateViewModel
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility
import com.ss.android.ugc.aweme.im.edittext.TextWatcherViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.draft.MessageDraftVM
import com.ss.android.ugc.aweme.im.viewmodel.InputPanelSizeViewModel
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.aweme.mention.IMentionPanelFactory
import com.ss.android.ugc.aweme.mention.ability.ChatRoomMentionInputAbility
import com.ss.android.ugc.aweme.mention.ability.ChatRoomMentionPanelAbility
import common.Ability
import common.AbilityManager
import app.ui.AbilityProvider
import common.AssemInjectInitializer
import common.AssemInjectLazy
import common.AssemViewModels
import common.AttrResolver
import app.ui.ChatContext
import common.CoroutineLauncher
import common.DefaultVMScope
import app.ui.DimenUtils
import common.FragmentFinder
import common.InputFieldVMInit
import common.InputPanelSizeProperty
import common.InputPanelSizeVMInit
import common.LayoutPreloader
import common.Lazies
import common.LazyValue
import common.Maps
import app.ui.MentionEventTracker
import common.MentionPanelConfig
import common.MentionPanelController
import common.MentionPanelMode
import common.MentionPanelRequest
import common.MentionPanelState
import common.MentionPanelStateVMInit
import app.ui.MentionPanelWallpaperController
import common.MentionSpan
import common.MessageDraftVMInit
import common.PanelHeightCollector
import common.PanelStateVMInit
import common.PanelTypeCollector
import common.PxConverter
import common.ScopeLocator
import app.ui.SubscribeHelper
import common.TextWatcherVMInit
import common.VMStateFactories
import generated.KClassLambda
import kotlin.jvm.internal.AFwS154S0000000_29_I1
import kotlin.jvm.internal.AwS532S0100000_29_I1
import kotlin.jvm.internal.AwS563S0100000_29_I1
import kotlin.jvm.internal.AwS579S0100000_14_I1
import theme.ThemeAttrs

/**
 * mention panel related assem for chatroom
 */
class ChatRoomMentionPanelAssem : UIContentAssem(), TextWatcher,
    ChatRoomMentionPanelAbility, AbilityProvider {

    private val inputFieldVM: InputFieldVM by run {
        val modelClass = InputFieldVM::class
        AssemViewModels.create(
            this, AssemViewModels.ownerOf(this, modelClass), DefaultVMScope.INSTANCE, VMStateFactories.DEFAULT,
            KClassLambda(modelClass, 244), InputFieldVMInit.INSTANCE, null, true
        )
    }

    private val inputPanelSizeViewModel: InputPanelSizeViewModel by run {
        val modelClass = InputPanelSizeViewModel::class
        AssemViewModels.create(
            this, AssemViewModels.ownerOf(this, modelClass), DefaultVMScope.INSTANCE, VMStateFactories.DEFAULT,
            KClassLambda(modelClass, 245), InputPanelSizeVMInit.INSTANCE, null, true
        )
    }

    private val mentionPanelStateViewModel: MentionPanelStateViewModel by run {
        val modelClass = MentionPanelStateViewModel::class
        AssemViewModels.create(
            this, AssemViewModels.ownerOf(this, modelClass), DefaultVMScope.INSTANCE, VMStateFactories.DEFAULT,
            KClassLambda(modelClass, 246), MentionPanelStateVMInit.INSTANCE, null, true
        )
    }

    private val panelStateViewModel: PanelStateViewModel by run {
        val modelClass = PanelStateViewModel::class
        AssemViewModels.create(
            this, AssemViewModels.ownerOf(this, modelClass), DefaultVMScope.INSTANCE, VMStateFactories.DEFAULT,
            KClassLambda(modelClass, 247), PanelStateVMInit.INSTANCE, null, true
        )
    }

    private val textWatcherViewModel: TextWatcherViewModel by run {
        val modelClass = TextWatcherViewModel::class
        AssemViewModels.create(
            this, AssemViewModels.ownerOf(this, modelClass), DefaultVMScope.INSTANCE, VMStateFactories.DEFAULT,
            KClassLambda(modelClass, 248), TextWatcherVMInit.INSTANCE, null, true
        )
    }

    private val draftVM: MessageDraftVM by run {
        val modelClass = MessageDraftVM::class
        AssemViewModels.create(
            this, AssemViewModels.ownerOf(this, modelClass), DefaultVMScope.INSTANCE, VMStateFactories.DEFAULT,
            KClassLambda(modelClass, 243), MessageDraftVMInit.INSTANCE, null, true
        )
    }

    val chatContext: AssemInjectLazy<ChatContext> =
        AssemInjectLazy(checkSupervisorPrepared(), AssemInjectInitializer(this, ChatContext::class.java, null))

    val mentionPanelFactory: LazyValue<*> = Lazies.of(AFwS154S0000000_29_I1.`get$arr$`(256))
    val panelStateValue: LazyValue<*> = Lazies.of(AwS532S0100000_29_I1(this, 791))

    var mentionPanel: MentionPanelController? = null

    var wallpaperController: MentionPanelWallpaperController? = null

    // not assigned here; the wallpaper controller is only created once it is set
    var wallpaperContainer: ViewGroup? = null

    var pendingMentionCheck: Boolean = false

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        LayoutPreloader.preload(online.lihon.tiktok.R.layout.ct3, getContext_2())
        SubscribeHelper.subscribe(
            this, inputPanelSizeViewModel, InputPanelSizeProperty.INSTANCE, null,
            AwS579S0100000_14_I1(this, 7), 6
        )
        CoroutineLauncher.launch(lifecycleScope, null, null, PanelTypeCollector(this, null), 3)
        CoroutineLauncher.launch(lifecycleScope, null, null, PanelHeightCollector(this, null), 3)
        textWatcherViewModel.addTextWatcher(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        wallpaperController?.let {
            it.job?.LIZ(null)
            it.job = null
            it.animator?.cancel()
            it.animator = null
            it.animator = null
            it.initialized = false
            it.active = false
        }
        wallpaperController = null
        textWatcherViewModel.removeTextWatcher(this)
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityManager.register(this)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s != null && s.length != 0 && count > 0 && before < s.length && s[start + count - 1] == '@'
            && draftVM.inputEnabled.value as Boolean && canMention()
        ) {
            ensureMentionPanel()
            mentionPanel?.show()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (s !is SpannableStringBuilder || count <= 0 || after < 0) {
            pendingMentionCheck = false
            return
        }
        val editable = s
        val end = start + count
        // get mention spans between start and end,and remove them
        val mentionSpans = editable.getSpans(start, end, MentionSpan::class.java)
        if (mentionSpans.isNullOrEmpty().not()) {
            mentionSpans.forEach { span ->
                span.uid?.let {
                    mentionPanel?.setRecentlySelected(it, span.isBatchMention)
                }
                editable.removeSpan(span)
            }
            //set flag indicate current operation is a mention remove
            pendingMentionCheck = true
        }
        // get character styles which may affect mention span text show,and remove them
        val effectStyles = editable.getSpans(start, end, CharacterStyle::class.java)
        if (effectStyles.isNullOrEmpty().not()) {
            effectStyles.forEach { editable.removeSpan(it) }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        mentionPanel?.run {
            val action = AbilityManager.findAbility(
                AbilityManager.abilityScope(this@ChatRoomMentionPanelAssem),
                ChatRoomMentionInputAbility::class.java,
                null
            )?.queryMentionInput()
            action?.mentionPickResult?.let {
                updateQuery(it)
            }
            if (action != null && action.shouldShowPanel && (pendingMentionCheck && !isShowing() || !pendingMentionCheck)) {
                // after a mention remove, only start the panel when it is not shown yet
                mentionPanel?.startMention(AwS532S0100000_29_I1(this@ChatRoomMentionPanelAssem, 790))
            }
            pendingMentionCheck = false
        }
    }

    override fun onMentionText(text: String) {
        ensureMentionPanel()
        mentionPanel?.handleText(text)
    }

    override fun onMentionIds(ids: List<String>) {
        ensureMentionPanel()
        mentionPanel?.handleIds(ids)
    }

    fun ensureMentionPanel() {
        synchronized(this) {
            if (mentionPanel == null) {
                val backgroundColor = AttrResolver.resolveInt(online.lihon.tiktok.R.attr.a04, LJJIZ().context) ?: 0
                val fragment = FragmentFinder.findFragment(this)
                val panel = if (fragment != null) {
                    val factory = mentionPanelFactory.value as IMentionPanelFactory
                    val containerView = LJJIZ()
                    val panelState = panelStateValue.value as MentionPanelState
                    val conversationId = chatContext.value.sessionInfo.getConversationId()
                    val config = MentionPanelConfig(
                        MentionPanelMode.VIEW_STUB, false, false, false, backgroundColor,
                        PxConverter.toPx(DimenUtils.dp(16 as Number)), PxConverter.toPx(DimenUtils.dp(4 as Number)),
                        30
                    )
                    val commonParamsMap = Maps.mutableOf(Pair("enter_from", "chat"), Pair("enter_method", "keyword"))
                    commonParamsMap.putAll(MentionEventTracker.commonParams(chatContext.value.sessionInfo.getConversationId()))
                    val onSpanCreated = AwS563S0100000_29_I1(this, 155)
                    factory.create(
                        containerView,
                        fragment,
                        panelState,
                        MentionPanelRequest(conversationId, config, commonParamsMap, onSpanCreated)
                    )
                } else {
                    null
                }
                mentionPanel = panel
                initWallpaperController(backgroundColor)
                return
            }
        }
    }

    override fun provideAbility(abilityName: String): Ability? {
        // only the mention panel ability is provided here
        if (abilityName.hashCode() != 41217937) {
            return null
        }
        return this
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    fun initWallpaperController(backgroundColor: Int) {
        val container = wallpaperContainer ?: return
        val fragment = FragmentFinder.findFragment(this) ?: return
        val scope = ScopeLocator.findScope(AbilityManager.abilityScope(this), ChatRoomScope::class.java)
        val ability = scope?.getAbility(IChatWallpaperAbility::class.java)
        val wallpaperAbility = (ability as? IChatWallpaperAbility) ?: return
        if (wallpaperController != null) return
        val controller = MentionPanelWallpaperController(container, fragment, wallpaperAbility, backgroundColor)
        if (!controller.initialized) {
            controller.initialized = true
            controller.emptyView = container.findViewById(online.lihon.tiktok.R.id.or3)
            controller.recyclerView = container.findViewById<RecyclerView>(online.lihon.tiktok.R.id.ovy)
            val activity = fragment.activity
            if (activity != null) {
                controller.primaryColor = ThemeAttrs.resolveColor(online.lihon.tiktok.R.attr.pe, activity)
                controller.secondaryColor = ThemeAttrs.resolveColor(online.lihon.tiktok.R.attr.zv, activity)
                controller.currentColor = controller.primaryColor
                controller.backgroundColor = backgroundColor
                // rounded top corners only
                val drawable = GradientDrawable()
                drawable.setShape(0)
                drawable.setCornerRadii(
                    floatArrayOf(
                        DimenUtils.dp(8), DimenUtils.dp(8), DimenUtils.dp(8), DimenUtils.dp(8),
                        0.0f, 0.0f, 0.0f, 0.0f
                    )
                )
                drawable.setColor(backgroundColor)
                controller.backgroundDrawable = drawable
                val listView: View? = controller.recyclerView
                listView?.background = drawable
            }
        }
        wallpaperController = controller
    }
}
