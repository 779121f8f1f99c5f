/*
 * Connects the comment input field to a mention panel and keeps the two in step. onViewCreated
 * takes the edit text from the keyboard edit ability, attaches mention listeners, subscribes
 * fields to view-model state and builds the panel last. Panel callbacks flow into mentionUser,
 * removeMention or onGroupSelected, which edit the field's text, enforce a length limit, insert
 * mention spans and send tracking events. The keyboard and group-chat abilities come from lazies
 * when apiComponent is negative; otherwise they are looked up on demand and cached in fields.
 * darkTextColors and debugScoreView stay null until onViewCreated runs, and onDestroy clears
 * debugScoreView, so every use checks them for null.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor

import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AbilityLookupConfig
import app.ui.AbilityScopeOwner
import app.ui.AbilityScopes
import app.ui.AssemHostUtils
import app.ui.AssemViewModelProvider
import app.ui.AttrResolver
import app.ui.AuthorIdSetting
import app.ui.AuthorUtils
import app.ui.CommentEditText
import app.ui.CommentPanelEvent
import app.ui.CommentTracker
import app.ui.CommentUtils
import app.ui.ContextSourceDelegate
import app.ui.DefaultMode
import app.ui.DismissEvent
import app.ui.DispatcherProvider
import app.ui.DslBuilder
import app.ui.DslBuilderHolder
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.FeatureLookup
import app.ui.FragmentFinder
import app.ui.FragmentScopeUtils
import app.ui.HintConfig
import app.ui.HostActivity
import app.ui.InputLimitConfig
import app.ui.KeyboardAbilityFinder
import app.ui.KeyboardPanel
import app.ui.ListController
import app.ui.MentionEvent
import app.ui.MentionInfo
import app.ui.MentionPanelFactory
import app.ui.MentionSpanDeleteListener
import app.ui.MentionTextUtils
import app.ui.MentionTextWatcher
import app.ui.NameFormatter
import app.ui.PanelStoreFlags
import app.ui.ParamBuilder
import app.ui.ProtocolRegistry
import app.ui.SelectEvent
import app.ui.SubscribeHelper
import app.ui.TakoEvent
import app.ui.TakoServiceProvider
import app.ui.ThemeFlags
import app.ui.ToastBuilder
import app.ui.VMFactoryArgs
import app.ui.VMStateHolder
import app.ui.ViewEvent
import app.ui.ViewPostTask

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.CommentKeyboardScope
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.groupchat.ICommentGroupChatAssemAbility
import com.ss.android.ugc.aweme.comment.model.CommentCommonModel
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.enterFrom
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.CommentAtTakoInfo
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.tako.commentloading.ITakoCommentLoadingService

import kotlin.reflect.KClass

import online.lihon.tiktok.R

class CommentMentionAssem : UIContentAssem(), IKeyboardProtocol,
    ICommentMentionAssemAbility, ListController, AbilityScopeOwner {
    /**
     * Resolves the comment context source for this assem; commentContextSource calls it on every
     * access and does not cache the result here.
     */
    val debugMatcherView: ContextSourceDelegate = ContextSourceDelegate()
    /**
     * Holds the view model; it is created on the first read of vm, using the factory arguments
     * captured in init.
     */
    val debugMatchByView: Lazy<KeyboardVMV2>
    // negative: abilities are resolved lazily, otherwise looked up and cached on demand
    val apiComponent: Int = AbilityLookupConfig.mode
    /**
     * Non-null exactly when apiComponent is negative. keyboardAbility's non-null assertion relies
     * on that pairing.
     */
    val adData: Lazy<IKeyboardV2Ability?>?
    val buildFlag: CommentMentionAssem = this
    /**
     * Written by the MentionEvent subscription in onViewCreated.
     */
    @JvmField var aimeRepository: Boolean = false
    /**
     * Written by the ViewEvent subscription, which passes no dispatcher.
     */
    @JvmField var pendingFlag: Boolean = false
    /**
     * Non-null exactly when apiComponent is negative. The non-null assertion in onGroupSelected
     * depends on this.
     */
    val creationVmLazy: Lazy<ICommentGroupChatAssemAbility?>? = if (apiComponent >= 0) null else lazy {
        KeyboardAbilityFinder.findGroupChatAbility(AbilityLocator.getHost(this))
    }
    @JvmField var mentionEnabled: Boolean = false
    @JvmField var delegatedProperties: Int = 0
    @JvmField var lifecycleHelper: Int = 0
    /**
     * Caches the group-chat ability for the non-lazy mode, filled on the first successful lookup
     * in onGroupSelected.
     */
    @JvmField var editStickerScene: ICommentGroupChatAssemAbility? = null
    /**
     * Set to true by panel event 2 and reset to false by setMentionEnabled.
     */
    @JvmField var isRefine: Boolean = false
    /**
     * True while either the SelectEvent value or the DismissEvent value is true.
     */
    @JvmField var FLAG_BITS: Boolean = false
    /**
     * Only updated when the context source is not a limited one, because the TakoEvent
     * subscription is skipped otherwise.
     */
    @JvmField var mentionPanelLocked: Boolean = false
    @JvmField var emptyCallbacks: String = ""
    /**
     * Caches the keyboard ability for the non-lazy mode. A null lookup result is stored as null,
     * so the next access looks it up again.
     */
    @JvmField var changeAvatarApi: IKeyboardV2Ability? = null
    /**
     * The comment field taken from the edit ability in onViewCreated. Every text edit in this
     * class goes through it.
     */
    @JvmField var darkTextColors: CommentEditText? = null
    /**
     * The mention panel, built at the end of onViewCreated and dropped in onDestroy.
     */
    @JvmField var debugScoreView: KeyboardPanel? = null

    /**
     * The class, builder and holder are captured once here so that the lazy below can build the
     * view model on its first use.
     */
    init {
        val vmClass: KClass<KeyboardVMV2> = KeyboardVMV2::class
        val eventConfig: DslBuilder = DslBuilderHolder.defaultBuilder
        val factoryArgs: VMFactoryArgs = VMFactoryArgs(vmClass)
        val stateHolder: VMStateHolder = VMStateHolder()

        debugMatchByView = lazy {
            AssemViewModelProvider.provide(this, vmClass, eventConfig, factoryArgs, stateHolder, null)
        }
        mentionEnabled = true
        emptyCallbacks = ""
        delegatedProperties = -1
        adData = if (apiComponent >= 0) null else lazy {
            AbilityLocator.locate(AbilityLocator.getHost(this), IKeyboardV2Ability::class.java, null)
        }
    }

    val vm: KeyboardVMV2 get() = debugMatchByView.value

    val commentContextSource: CommentContextSource?
        get() = debugMatcherView.resolve(this)

    /**
     * When apiComponent is negative, the ability comes from the lazy. Otherwise the cached field
     * is returned, or the ability is located on the host and stored for later calls.
     */
    val keyboardAbility: IKeyboardV2Ability?
        get() {
            if (apiComponent < 0) {
                return adData!!.value
            }
            var ability: IKeyboardV2Ability? = changeAvatarApi
            if (ability == null) {
                ability = AbilityLocator.locate(AbilityLocator.getHost(this),
                        IKeyboardV2Ability::class.java, null)
                changeAvatarApi = ability
            }
            return ability
        }

    /**
     * Passes the flag to the panel if it exists. The view model's panel visibility is set to false
     * whatever the argument.
     */
    fun updatePanel(visible: Boolean) {
        debugScoreView?.setPanelShown(visible)
        vm.setPanelVisible(false)
    }

    override fun updateMaxInputLimit(limit: Int) {
    }

    /**
     * Replaces the typed query before the cursor with a formatted mention of user. It returns true
     * only when the edit text accepts the insertion. The text is deleted first, the length limit
     * is checked next, and the insertion and tracking event come last. For example, with the
     * cursor at 6 and a query of "jo", characters 4 to 6 are removed.
     */
    fun mentionUser(position: Int, user: User, atText: String, isQuick: Boolean): Boolean {
        val editText: CommentEditText = darkTextColors ?: return false
        var eventType: String? = null
        val editable: Editable? = EditTextUtils.getText(editText,
            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaKbbdaD49xe/0lWmck1vanN0SfY25hH5gUcEME/B/iQQ75hZhZaVW1D8XkvfSCWGmFY7BCSkB1RzCfQg7GErDSPCKLrfcJnG5bK+cW4uwnsZSDHScGhawEpZID06C8rbB0bmWzg4ytv0qEgY9g/6G9sK8GKlh2leEdkxFp7DtJXcB8s/hSdIyLS4yeNxjiQ==",
                null))
        val selectionStart: Int = editText.selectionStart
        var query: String? = MentionTextUtils.getMentionQuery(selectionStart,
            EditTextUtils.getText(editText,
                EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaKbbdaD49xe/0lWmck1vanN0SfY25hH5gUcEME/B/iQQ75hZhZaVW1D8XkvfSCWGmFY7BCSkB1RzCfQg7GErDSPCKLrfcJnG5bK+cW4uwnsZSDHScGhawEpZID06C8rbB0bmWzg4ytv0qEgY9g/6G9sK8GKlh2leEdkxFp7DtJXcB8s/hSdIyLS4yeNxjiQ==",
                    null)), false)
        // A null or empty query becomes "", so the delete below removes nothing and the tracking
        // call gets a non-null query.
        if (query == null || query.length == 0) {
            query = ""
        }
        // If the editable is null, nothing is removed, but the mention still goes ahead.
        editable?.delete(selectionStart - query.length, selectionStart)
        // Only users whose isVerifiedTako equals 1 are reported to the tako loading service, and
        // only when that service is available.
        if (user.isVerifiedTako == 1) {
            val takoService: ITakoCommentLoadingService? = TakoServiceProvider.getService()
            takoService?.onMentionUser(user)
        }
        val source: CommentContextSource? = commentContextSource
        if (source != null) {
            val commonModel: CommentCommonModel? = source.commonModel
            if (commonModel != null) {
                eventType = commonModel.eventType
            }
        }
        // eventType stays null unless the context source has a common model, and it is passed
        // through to the name formatting.
        val formatMentionName: String = NameFormatter.formatMentionName(user, eventType, true, false)
        // the hint config limit applies unless the source is a limited one
        val exceedsLimit: Boolean
        val limitSource: CommentContextSource? = commentContextSource
        // Worked example: a field of 95 characters, a formatted name of 10 characters and a limit
        // of 100 give 105 > 100, so the mention is rejected. Without an edit text, the limit never
        // rejects.
        if (HintConfig.isEnabled() && (limitSource == null || !CommentUtils.isLimitedSource(limitSource))) {
            val view: TextView? = darkTextColors
            exceedsLimit = if (view != null) {
                commentContextSource?.aweme()?.authorUid
                view.length() + formatMentionName.length > HintConfig.getConfig().maxInputLimit
            } else {
                false
            }
        } else {
            val view: TextView? = darkTextColors
            exceedsLimit = if (view != null) {
                commentContextSource?.aweme()?.authorUid
                view.length() + formatMentionName.length > InputLimitConfig.currentLimit()
            } else {
                false
            }
        }
        // On rejection the query deleted earlier stays deleted. A toast is shown only if a
        // fragment hosts the field, and the panel is told the user's uid was refused.
        if (exceedsLimit) {
            val fragment: Fragment? = FragmentFinder.findFragment(editText)
            if (fragment != null) {
                val toast: ToastBuilder = ToastBuilder(fragment)
                toast.setMessageRes(2131828861)
                toast.show()
            }
            debugScoreView?.onMentionRejected(user.uid)
            return false
        }
        val uid: String? = user.uid
        val secUid: String? = user.secUid
        val currentEditText: CommentEditText? = darkTextColors
        // isQuick is mapped to insert mode 1 or 0. The mention is tracked only after a successful
        // insertion, with the quick flag as "1" or "0".
        if (currentEditText != null && currentEditText.insertMention(if (isQuick) 1 else 0, formatMentionName, uid, secUid)) {
            val trackSource: CommentContextSource? = commentContextSource
            val quickFlag: String = if (isQuick) "1" else "0"
            val metricsMap: Map<String, String> = mapOf(Pair("is_include_quick_mention", quickFlag))
            CommentTracker.trackMention(query, atText, user, position, trackSource, metricsMap, null)
            return true
        }
        // If insertion fails, a different toast message is shown, again only when a hosting
        // fragment is found.
        if (editText.context != null) {
            val fragment: Fragment? = FragmentFinder.findFragment(editText)
            if (fragment != null) {
                val toast: ToastBuilder = ToastBuilder(fragment)
                toast.setMessageRes(2131826686)
                toast.show()
            }
        }
        return false
    }

    override fun getMentionLimit(): Int {
        return 0
    }

    /**
     * Deletes the first mention whose userId matches the user's uid, together with one trailing
     * space when there is one. The span helper is refreshed before the offsets are read and again
     * after the delete. A null or empty uid, or no matching struct, leaves the text unchanged.
     */
    override fun removeMention(user: User) {
        val editText: CommentEditText? = darkTextColors
        if (editText != null) {
            val target: String? = user.uid
            val mentionExtraStructList: ArrayList<TextExtraStruct>? = editText.mentionExtraStructList
            if (mentionExtraStructList != null && target != null && target.length != 0) {
                editText.spanHelper?.refresh()
                var found: TextExtraStruct? = null
                for (item in mentionExtraStructList) {
                    if (TextUtils.equals(target, item.userId)) {
                        found = item
                        break
                    }
                }
                if (found != null) {
                    // Worked example: a mention spanning 3 to 8 in a 12-character text with a
                    // space at index 8 gives next = 9 and deletes 3 to 9. The check next <= length
                    // keeps the read at index end within the text.
                    val end: Int = found.end
                    val next: Int = end + 1
                    // also remove the space that follows the mention
                    val deleteEnd: Int = if (next <= EditTextUtils.getEditableText(editText,
                            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaNbrAbTQoxKWZkWGIlFrPhITkr1TmevM/VDe1qNn28EB9dWxzVohwSni/Gehsuvw3+n+kh7tpR4dmfgjI4XhB6uWs76k=",
                                null)).length && ' ' == EditTextUtils.getEditableText(editText,
                            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaNbrAbTQoxKWZkWGIlFrPhITkr1TmevM/VDe1qNn28EB9dWxzVohwSni/Gehsuvw3+n+kh7tpR4dmfgjI4XhB6uWs76k=",
                                null))[end]) next else end
                    EditTextUtils.getEditableText(editText,
                        EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaNbrAbTQoxKWZkWGIlFrPhITkr1TmevM/VDe1qNn28EB9dWxzVohwSni/Gehsuvw3+n+kh7tpR4dmfgjI4XhB6uWs76k=",
                            null)).delete(found.start, deleteEnd)
                }
                editText.spanHelper?.refresh()
            }
        }
        // The mention list is hidden in every case, even when there is no edit text or no matching
        // mention.
        vm.setState { copy(isMentionListShown = false) }
    }

    /**
     * Quick-mode insertion with position -1 and empty at-text. The Boolean result of mentionUser
     * is not used.
     */
    override fun onMentionUserAdded(user: User) {
        debugScoreView?.updateSelectedUser(user)
        mentionUser(-1, user, "", true)
        vm.setState { copy(isMentionListShown = false) }
    }

    override fun onMentionClosed() {
    }

    override fun onMentionUserRemoved(user: User) {
        debugScoreView?.updateSelectedUser(user)
    }

    override fun isMentionPanelShowing(): Boolean {
        val panel: KeyboardPanel? = debugScoreView
        return panel != null && panel.isShowing()
    }

    /**
     * Event 0 shows the panel only if it is not already showing and the feature value is non-zero.
     * Events 1 and 2 do the same work, except that 2 also sets isRefine. Any other value does
     * nothing in the switch, but the view post below runs for every event.
     */
    override fun onPanelEvent(event: Int) {
        when (event) {
            0 -> {
                if (!isMentionPanelShowing() && FeatureLookup.lazyValue.value != 0) {
                    debugScoreView?.show()
                    vm.setPanelVisible(true)
                }
            }
            1 -> {
                updatePanel(true)
                keyboardAbility?.onKeyboardShow()
            }
            2 -> {
                isRefine = true
                updatePanel(true)
                keyboardAbility?.onKeyboardShow()
            }
        }
        HandlerHook.viewPost(LJJIZ(), ViewPostTask)
    }

    /**
     * A null chat type or group type is sent as "". enter_from and the owner account type may be
     * sent as null.
     */
    override fun onGroupShown(conversationId: String, mentionInfo: MentionInfo) {
        var chatType: String? = mentionInfo.chatType
        var groupType: String = ""
        if (chatType == null) {
            chatType = ""
        }
        val infoGroupType: String? = mentionInfo.groupType
        if (infoGroupType != null) {
            groupType = infoGroupType
        }
        val source: CommentContextSource? = commentContextSource
        val groupOwnerAccountType: String? = mentionInfo.groupOwnerAccountType
        val enterFrom: String? = source?.commonModel?.enterFrom
        val params: ParamBuilder = ParamBuilder()
        params.putEncoded("enter_from", enterFrom)
        params.putEncoded("enter_method", "comment_mention")
        params.putEncoded("conversation_id", conversationId)
        params.putEncoded("chat_type", chatType)
        params.putEncoded("group_type", groupType)
        params.putEncoded("group_owner_account_type", groupOwnerAccountType)
        CommentTracker.sendEvent(params, "ttsocial_mention_group_show")
    }

    override fun onKeyboardHidden() {
    }

    /**
     * atType is passed as mentionUser's position, and query is passed as the at-text. keyword is
     * not used.
     */
    override fun onMentionSelected(
        user: User,
        showForLoad: Boolean,
        query: String,
        keyword: String,
        atType: Int
    ) {
        if (showForLoad) {
            updatePanel(true)
            keyboardAbility?.onKeyboardShow()
        }
        mentionUser(atType, user, query, false)
        vm.setState { copy(isMentionListShown = false) }
    }

    /**
     * Reports the same condition as isMentionPanelShowing: whether a panel exists and is showing.
     */
    override fun isMentionEnabled(): Boolean {
        val panel: KeyboardPanel? = debugScoreView
        return panel != null && panel.isShowing()
    }

    override fun getCreationId(): String? {
        return null
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * Reverses bindAbilities, using the same scope, instance and ability type.
     */
    override fun unbindAbilities(host: AbilityHost) {
        AbilityScopes.forScopes(host, arrayOf<Class<*>>(CommentKeyboardScope::class.java)).unbindAbility(buildFlag,
            ICommentMentionAssemAbility::class.java)
    }

    /**
     * After the panel reference is cleared, the null-safe panel calls in the other callbacks do
     * nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        debugScoreView = null
    }

    /**
     * The mention ability is registered on the parent fragment's host only when a parent fragment
     * is found.
     */
    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
        val parent: Fragment? = AssemHostUtils.findParentFragment(this)
        if (parent != null) {
            AbilityLocator.registerAbility(FragmentScopeUtils.resolveHost(parent, null),
                this,
                ICommentMentionAssemAbility::class.java,
                null,
                null)
        }
    }

    /**
     * The order matters. The keyboard protocol is registered first, then the edit text is
     * attached, then the subscriptions are made, and the panel is created last, so debugScoreView
     * is null until this method finishes.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val host: AbilityHost = AbilityLocator.getHost(this)
        ProtocolRegistry.register(host,
            IKeyboardProtocol::class.java,
            listOf<IKeyboardProtocol>(this))
        val editAbility: IKeyboardEditAbility? = KeyboardAbilityFinder.findEditAbility(AbilityLocator.getHost(this))
        val editText: CommentEditText? = editAbility?.getEditText()
        darkTextColors = editText
        if (editText != null) {
            editText.addTextChangedListener(MentionTextWatcher(this, editText))
            val highlightColor: Int? = AttrResolver.resolve(R.attr.br, editText.context)
            if (highlightColor != null) {
                editText.highlightColor = highlightColor
            }
            editText.setOnMentionSpanDeleteListener(MentionSpanDeleteListener(this))
            val viewHighlightColor: Int? = AttrResolver.resolve(R.attr.br, view.context)
            if (viewHighlightColor != null) {
                editText.highlightColor = viewHighlightColor
            }
        }
        // Each subscription copies one Boolean from view-model state into a field. The trailing
        // numbers and dispatchers differ between them and are passed through unchanged.
        SubscribeHelper.subscribe(this,
            vm,
            MentionEvent,
            DispatcherProvider.getDispatcher(),
            { value: Boolean -> aimeRepository = value },
            4)
        selectSubscribe(vm,
            SelectEvent,
            DismissEvent,
            DispatcherProvider.getDispatcher(),
            null) { first: Boolean, second: Boolean -> FLAG_BITS = first || second }
        SubscribeHelper.subscribe(this,
            vm,
            ViewEvent,
            null,
            { value: Boolean -> pendingFlag = value },
            6)
        // The tako subscription is skipped for limited sources.
        if (!CommentUtils.isLimitedSource(commentContextSource)) {
            SubscribeHelper.subscribe(this,
                vm,
                TakoEvent,
                DispatcherProvider.getDispatcher(),
                { value: Boolean -> mentionPanelLocked = value },
                4)
        }
        // These extra parameters go to the panel factory. A null showTakoAccount is converted by
        // toString into the text "null".
        val map: HashMap<String, String> = HashMap<String, String>()
        val source: CommentContextSource? = commentContextSource
        if (source != null) {
            val sourceAweme: Aweme? = source.aweme()
            if (sourceAweme != null && sourceAweme.commentAtTakoInfo != null) {
                val takoInfo: CommentAtTakoInfo? = commentContextSource?.aweme()?.commentAtTakoInfo
                val showTakoAccount: Int? = takoInfo?.showTakoAccount
                map.put("can_show_tako_account", showTakoAccount.toString())
            }
        }
        val authorSource: CommentContextSource? = commentContextSource
        // authorId is added only when the setting value is 1 and the author uid passes the
        // validity check. A null uid is stored as "".
        val addAuthorId: Boolean = if (AuthorIdSetting.lazyValue.value == 1) {
            AuthorUtils.isValidAuthor(authorSource?.aweme()?.authorUid)
        } else {
            false
        }
        if (addAuthorId) {
            map.put("authorId", commentContextSource?.aweme()?.authorUid ?: "")
        }
        val enterFromValue: String = commentContextSource?.enterFrom() ?: ""
        // The default mode is passed only when the dark theme is enabled and the panel store flag
        // is off. Otherwise the factory receives null.
        debugScoreView = MentionPanelFactory.create(enterFromValue,
            map,
            this,
            this,
            if (ThemeFlags.DARK_ENABLED && !PanelStoreFlags.enabled) DefaultMode else null)
    }

    /**
     * Nothing happens when show is false or when no host activity is found.
     */
    override fun showToast(message: String, show: Boolean) {
        if (show) {
            val toastContext: HostActivity? = AssemHostUtils.findActivity(this)
            if (toastContext != null) {
                val toast: ToastBuilder = ToastBuilder(toastContext)
                toast.setMessage(message)
                toast.show()
            }
        }
    }

    override fun onKeyboardShown() {
    }

    override fun onKeyboardReset() {
    }

    /**
     * Binds this assem as the mention ability in CommentKeyboardScope, and unbindAbilities
     * reverses it.
     */
    override fun bindAbilities(host: AbilityHost) {
        AbilityScopes.forScopes(host, arrayOf<Class<*>>(CommentKeyboardScope::class.java)).bindAbility(buildFlag,
            ICommentMentionAssemAbility::class.java)
    }

    /**
     * Resets isRefine, sets the panel visibility and tells the keyboard ability to show.
     */
    override fun setMentionEnabled(enabled: Boolean) {
        isRefine = false
        updatePanel(enabled)
        keyboardAbility?.onKeyboardShow()
    }

    override fun onGroupSelected(conversationId: String, groupId: String, mentionInfo: MentionInfo?) {
        updatePanel(true)
        keyboardAbility?.onKeyboardShow()
        val editText: CommentEditText? = darkTextColors
        var groupType: String = ""
        var enterFrom: String? = null
        if (editText != null) {
            val editable: Editable? = EditTextUtils.getText(editText,
                EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iZaKbbdaD49xe/0lWmck1vanN0SfY25hH5gUcEME/B/iQQ75hZhZaVW1D8XkvfSCWGmFYXKKCkbxDjIfS87GUP8EYgm3U+/bDxZRv1eRPzcip+e7tLk",
                    null))
            if (editable != null) {
                val selectionStart: Int = editText.selectionStart
                val query: String? = MentionTextUtils.getMentionQuery(selectionStart, editable, false)
                val queryStart: Int = selectionStart - (query ?: "").length
                // The bounds check skips the delete when the query is longer than the text before
                // the cursor.
                if (queryStart >= 0 && queryStart <= editable.length) {
                    if (queryStart > 0) {
                        val atIndex: Int = queryStart - 1
                        // drop the leading '@' together with the query
                        if (editable[atIndex] == '@') {
                            editable.delete(atIndex, selectionStart)
                        } else {
                            editable.delete(queryStart, selectionStart)
                        }
                    } else {
                        editable.delete(queryStart, selectionStart)
                    }
                }
            }
        }
        // A conversation id that does not parse as a Long skips both the group selection and the
        // click event, although the query text has already been removed.
        val conversationLongId: Long? = conversationId.toLongOrNull()
        if (conversationLongId != null) {
            val longValue: Long = conversationLongId
            // Uses the same two lookup modes as keyboardAbility: the lazy when apiComponent is
            // negative, otherwise the cached field or a fresh lookup stored into editStickerScene.
            if (apiComponent < 0) {
                creationVmLazy!!.value?.selectGroup(groupId, longValue,
                    CommentPanelEvent.CLICK_COMMENT_PANEL_MENTION_AND_SELECT_GROUP)
            } else {
                val cached: ICommentGroupChatAssemAbility? = editStickerScene
                if (cached != null) {
                    cached.selectGroup(groupId, longValue,
                        CommentPanelEvent.CLICK_COMMENT_PANEL_MENTION_AND_SELECT_GROUP)
                } else {
                    val groupChatAbility: ICommentGroupChatAssemAbility? =
                        KeyboardAbilityFinder.findGroupChatAbility(AbilityLocator.getHost(this))
                    editStickerScene = groupChatAbility
                    groupChatAbility?.selectGroup(groupId, longValue,
                        CommentPanelEvent.CLICK_COMMENT_PANEL_MENTION_AND_SELECT_GROUP)
                }
            }
            val chatType: String = mentionInfo?.chatType ?: ""
            if (mentionInfo != null) {
                val infoGroupType: String? = mentionInfo.groupType
                if (infoGroupType != null) {
                    groupType = infoGroupType
                }
            }
            val source: CommentContextSource? = commentContextSource
            val groupOwnerAccountType: String? = mentionInfo?.groupOwnerAccountType
            if (source != null) {
                val commonModel: CommentCommonModel? = source.commonModel
                if (commonModel != null) {
                    enterFrom = commonModel.enterFrom
                }
            }
            val params: ParamBuilder = ParamBuilder()
            params.putEncoded("enter_from", enterFrom)
            params.putEncoded("enter_method", "comment_mention")
            params.putEncoded("conversation_id", conversationId)
            params.putEncoded("chat_type", chatType)
            params.putEncoded("group_type", groupType)
            params.putEncoded("group_owner_account_type", groupOwnerAccountType)
            CommentTracker.sendEvent(params, "ttsocial_mention_group_click")
        }
    }
}
