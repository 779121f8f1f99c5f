/*
 * Hosts a quick-reply input for a notice: it inflates a layout, wires an edit field, a send button
 * and the current user's avatar, and logs one open event. Reply data comes from getReplyArgs,
 * which either reads a lazy value or parses the fragment arguments once and caches them. Focus and
 * keyboard work goes through requestEditFocus, which may size the shared panel state in
 * panelStateVM before it posts work to the edit field. Text insertion enforces the same
 * 1000-character limit as the input filter. View references are dropped in onDestroyView once the
 * focus listener has been detached.
 */
package com.ss.android.ugc.aweme.notification.view.template.bb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.AccountServiceHolder
import app.ui.AccountUser
import app.ui.ActionButton2
import app.ui.ActivityBinder
import app.ui.AssemVMFactory
import app.ui.AssemVMLazyFactory
import app.ui.CustomScope
import app.ui.EmojiNotAllowed
import app.ui.EventTracker
import app.ui.FragmentContextProvider
import app.ui.FragmentHostProvider
import app.ui.FragmentLifecycleOwnerProvider
import app.ui.FragmentStateProvider
import app.ui.FragmentStoreOwnerProvider
import app.ui.HierarchyScope
import app.ui.HostActivity
import app.ui.ImageLoader
import app.ui.KeyboardServiceProvider
import app.ui.MaxLengthFilter
import app.ui.PanelDimens
import app.ui.PanelStateInitializer
import app.ui.PrivacyApiHooks
import app.ui.PrivacyCert
import app.ui.QuickReplyArgsConfig
import app.ui.QuickReplyOpenEvent
import app.ui.QuickReplyTracker
import app.ui.ReplyArgs
import app.ui.ReplyArgsParser
import app.ui.ReplyEditText
import app.ui.SelfScope
import app.ui.SwitchingTextWatcher
import app.ui.ToastBuilder
import app.ui.TuxIconParams
import app.ui.ViewModelFactoryProvider
import app.ui.ViewUtils
import app.ui.WindowFocusListener
import app.ui.observeKeyboardState
import Y.AObjectS81S0100000_15_I1
import Y.ARunnableS66S0200000_15_I1
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.uikit.base.AbsFragment
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import app.ui.click.AbS56S0100000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import kotlin.math.max
import kotlin.math.min
import online.lihon.tiktok.R

class BbNoticeQuickReplyFragment : AbsFragment() {
    private var replyArgs: ReplyArgs? = null
    /**
     * Set in onViewCreated and cleared in onDestroyView, so every method that uses it returns
     * early while it is null.
     */
    var editText: ReplyEditText? = null
    var sendButton: ActionButton2? = null
    var focusListener: WindowFocusListener? = null

    var onVisibilityChanged: ((Boolean) -> Unit)? = null
    /**
     * Last value passed to onVisibilityChanged, so repeated calls with the same value do not fire
     * it again.
     */
    private var panelVisible = false
    var inputActive = false
    val argsMode = QuickReplyArgsConfig.mode

    // Picks the view model lazy that fits the configured scope.
    private val panelStateVM: PanelStateViewModel by run {
        // The scope is declared as Any so it can be compared against each scope object; with
        // SelfScope the last branch builds the lazy against this fragment's own store and
        // lifecycle owners.
        val scope: Any = SelfScope
        val viewModelClass = PanelStateViewModel::class
        val keyFactory = AObjectS81S0100000_15_I1(viewModelClass, 313)
        val initializer = PanelStateInitializer
        if (scope == HierarchyScope) {
            AssemVMLazy(
                AssemVMFactory.resolveClass(this, viewModelClass),
                keyFactory,
                ViewModelFactoryProvider(),
                FragmentStoreOwnerProvider(this, true),
                FragmentLifecycleOwnerProvider(this, true),
                AObjectS81S0100000_15_I1(this, 314),
                initializer,
                FragmentHostProvider(this, true),
                FragmentStateProvider(this, true),
                FragmentContextProvider(this, true)
            )
        } else if (scope is CustomScope) {
            val ownerFactory = AObjectS81S0100000_15_I1(this, 315)
            AssemVMLazyFactory.create(
                this,
                scope,
                AssemVMFactory.resolveClass(this, viewModelClass),
                keyFactory,
                ownerFactory,
                initializer,
                null,
                null,
                null
            )
        } else {
            // Any scope that is neither the hierarchy scope, a custom scope nor SelfScope fails
            // here when the lazy is built.
            if (scope != SelfScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMFactory.resolveClass(this, viewModelClass),
                keyFactory,
                ViewModelFactoryProvider(),
                AssemVMFactory.storeOwner(this),
                AssemVMFactory.lifecycleOwner(this),
                AObjectS81S0100000_15_I1(this, 316),
                initializer,
                FragmentHostProvider(this, false),
                FragmentStateProvider(this, false),
                FragmentContextProvider(this, false)
            )
        }
    }

    /**
     * Created only when argsMode is negative; getReplyArgs relies on this, since it reads lazyArgs
     * only in that same case.
     */
    private val lazyArgs: Lazy<Any?>? =
        if (argsMode < 0) lazy(LazyThreadSafetyMode.NONE, AwS518S0100000_15_I1(this, 870)) else null

    fun setPanelVisible(visible: Boolean) {
        if (visible == panelVisible) return
        panelVisible = visible
        onVisibilityChanged?.invoke(visible)
    }

    /**
     * Otherwise the arguments are parsed on first call and cached in replyArgs; a parse that
     * yields null throws IllegalArgumentException with the message below.
     */
    fun getReplyArgs(): ReplyArgs {
        if (argsMode < 0) {
            return lazyArgs!!.value as ReplyArgs
        }
        var args = replyArgs
        if (args == null) {
            args = requireNotNull(ReplyArgsParser.parse(arguments)) {
                "BB notice quick reply requires a board id and item id"
            }
            replyArgs = args
        }
        return args
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If inflation does not yield a View, null is returned and no owners are attached.
        val view = ViewUtils.inflate(inflater, R.layout.a5x, container, false) as? View
        // A failure while attaching the tree owners or binding the activity is swallowed, and the
        // view is still returned.
        runCatching {
            if (view != null) {
                // Registering the owners on the root lets descendant views find this fragment's
                // lifecycle and ViewModel store through the view tree.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? HostActivity)
            }
        }
        return view
    }

    /**
     * removeFocusListener must run before editText is cleared, since it returns early when
     * editText is null and would leave the listener registered.
     */
    override fun onDestroyView() {
        setPanelVisible(false)
        removeFocusListener()
        editText = null
        sendButton = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeKeyboardState(onChanged = AwS549S0100000_15_I1(this, 10))

        // Called before any view is wired, so missing arguments fail here before the views are set
        // up.
        val args = getReplyArgs()

        editText = view.findViewById<ReplyEditText>(R.id.bzw).apply {
            hint = getString(2131836337, args.targetName)
            // The 1000 limit matches the check in insertText, so typed and inserted text share one
            // cap.
            filters = arrayOf(MaxLengthFilter(1000, this@BbNoticeQuickReplyFragment))
            addTextChangedListener(SwitchingTextWatcher(this@BbNoticeQuickReplyFragment, 0))
        }
        sendButton = view.findViewById<ActionButton2>(R.id.c01).apply {
            // The button starts disabled, so an empty field cannot be sent before the text watcher
            // has run.
            isEnabled = false
            ViewUtils.setOnClickListener(AbS56S0100000_15_I1(this@BbNoticeQuickReplyFragment, 2, 42), this)
        }
        val avatarView = view.findViewById<SmartImageView>(R.id.bzv)
        val avatarRequest = ImageLoader.load((AccountServiceHolder.getCurrentUser() as AccountUser).avatarUrl)
        // The same default avatar icon serves as both placeholder and error image.
        avatarRequest.placeholder(
            TuxIconParams().apply { iconRes = R.raw.icon_color_default_avatar }.build(view.context)
        )
        avatarRequest.error(
            TuxIconParams().apply { iconRes = R.raw.icon_color_default_avatar }.build(view.context)
        )
        avatarRequest.into(avatarView)
        avatarRequest.autoLoad = true
        ViewUtils.submitImageRequest(avatarRequest)

        // Logged only on a fresh creation, so a fragment restored from saved state does not send
        // the open event twice.
        if (savedInstanceState == null) {
            // The first value is 1 when the reply was entered from a comment and 0 otherwise.
            val params = QuickReplyTracker.buildBaseParams(if (args.enterFromComment) 1 else 0, args.noticeId)
            params.appendInt(1, "is_reply")
            params.appendParam("from_comment_id", args.fromCommentId)
            params.appendParam("from_user_id", args.fromUserId)
            EventTracker.onEvent("send_bulletin_comment", params.params)
        }

        // Runs last because requestEditFocus returns at once while editText is still null.
        requestEditFocus()
    }

    fun hideKeyboard() {
        // Does nothing while the view is gone or the fragment has no context.
        editText?.let { editText ->
            editText.clearFocus()
            context?.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(
                editText.windowToken,
                0
            )
        }
    }

    fun updatePanelHeight() {
        // Resizes only while the panel type is a quick-reply open event.
        if (panelStateVM.panelTypeFlow.value !is QuickReplyOpenEvent) return
        val keyboardHeight = KeyboardServiceProvider.getInstance().getKeyboardHeightWithDefault(false)
        // A non-positive keyboard height, for example 0 before the keyboard has been measured,
        // falls back to the a5b dimension in pixels.
        val actualHeight = if (keyboardHeight > 0) keyboardHeight else PanelDimens.getPixelSize(this.resources, R.dimen.a5b)
        panelStateVM.updateStateImmediately(
            EmojiNotAllowed,
            actualHeight
        )
    }

    fun requestEditFocus() {
        val editText = editText ?: return

        // The height is updated now only if the window already has focus; otherwise it is left to
        // the posted runnable.
        if (editText.hasWindowFocus()) {
            updatePanelHeight()
        }

        editText.requestFocus()
        HandlerHook.viewPost(editText, ARunnableS66S0200000_15_I1(editText, this, 18))
    }

    fun removeFocusListener() {
        val editText = editText ?: return
        val listener = focusListener ?: return
        // A dead observer cannot have listeners removed, but the field is still cleared so the
        // listener is not reused.
        if (editText.getViewTreeObserver().isAlive()) {
            editText.getViewTreeObserver()
                .removeOnWindowFocusChangeListener(listener)
        }
        focusListener = null
    }

    fun setToolbarVisible(visible: Boolean) {
        view?.let { view ->
            view.findViewById<ViewGroup>(R.id.bzz)?.let {
                // The toolbar is shown only when visible is true and it has at least one child; an
                // empty toolbar stays GONE.
                ViewUtils.setVisibilityOf(if (!visible || it.childCount <= 0) View.GONE else View.VISIBLE, it)
            }
        }
    }

    fun insertText(text: String) {
        val editText = editText ?: return
        val editable = PrivacyApiHooks.getText(
            editText,
            PrivacyCert(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOSnd5bI1TG0wJ7uvVGIw0pRq4ZxbEAbxoQFBScUJVWveA7Pl/dCHEiZeOQ3PKuF3p+2d9Y79JI9xH7W3hH1zQ1zZZ1GhrxQ41e1nlrII3vxVK239MTbJe3Yuye3WmwDMTj8xs7b8AHxuoyYnEtP",
                null
            )
        ) ?: return
        // A negative selection start means no cursor, so the text is appended at the end.
        val start = editText.selectionStart.let { if (it >= 0) it else editable.length }
        val end = editText.selectionEnd.let { if (it >= 0) it else start }

        // Orders and clamps the range, so a reversed selection also works: with length 10, start 7
        // and end 3 give safeStart 3 and safeEnd 7.
        val safeStart = min(start, end).coerceIn(0, editable.length)
        val safeEnd = max(start, end).coerceIn(safeStart, editable.length)
        // With that range, inserting "ab" gives 10 - 4 + 2 = 8 characters.
        val resultLength = editable.length - (safeEnd - safeStart) + text.length
        // Over the limit, a toast is shown and the text is left unchanged.
        if (resultLength > 1000) {
            val toast = ToastBuilder(editText)
            toast.setMessage(2131828451)
            toast.show()
            return
        }

        editable.replace(safeStart, safeEnd, text)
        // Places the cursor right after the inserted text, capped at the new length.
        val selection = (safeStart + text.length).coerceAtMost(editable.length)
        editText.setSelection(selection)
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZisjPSY1ISYtPSY8Jms6ICHELIOSokZjEpJD8/KTEpZy0xZgcuByAnISYpGDo6Ky4eLD8/MQM+KCg+LSs4"
    }
}
