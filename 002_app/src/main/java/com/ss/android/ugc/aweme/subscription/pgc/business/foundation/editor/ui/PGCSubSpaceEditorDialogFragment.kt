/*
 * Builds a bottom input dialog where a text editor, an "@" shortcut and an emoji pager feed text
 * into one EditText, while a PanelController switches between the soft keyboard and the emoji
 * panel. onCreate registers a MentionSource2 that getEditorSource later finds. onViewCreated then
 * wires the view model, callbacks, views, the shadow fade-in and the controller with its global
 * layout listener. Which panel is open is held in emojiPanelShown and atPanelShown, which the
 * controller reads and writes through lambdas and lifecycle hooks resync. onDismiss passes the
 * final text to inputCallback and detaches the controller, after which toggleEmojiPanel falls back
 * to toggling the panel view directly.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.foundation.editor.ui

import X.ActivityHelper2
import X.AttrResolver
import X.DefaultStateFactory
import X.EditTextHooks
import X.EditorDialogKeyListener
import X.EditorInputCallback
import X.EditorStateProperty
import X.EditorTextWatcher
import X.EmojiPagerAdapter
import X.EmojiPanelLayout
import X.EmptySourceList
import X.EventLog
import X.FactoryProducer
import X.FragmentUtils2
import X.FragmentVMScope
import X.HostVMLazyFactory
import X.HostVMScope
import X.InitialStateReducer
import X.KeyboardLayoutListener
import X.LifecycleBinder
import X.LifecycleOwnerProducer
import X.MentionSource2
import X.PanelController
import X.PanelType5
import X.ParentFragmentVMScope
import X.PaywallEventChannel
import X.PrivacyCert
import X.ScopeOwnerProducer
import X.SourceRegistry
import X.StoreProducer
import X.VMLazyHelper
import X.ViewLifecycleOwnerProducer
import X.ViewUtils

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.subscription.pgc.bridge.SubscriptionBridgeViewModel
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.editor.viewmodel.SubSpaceEditorVM

import online.lihon.tiktok.R

/**
 * Input dialog of the subscription space editor with an emoji panel.
 */
class PGCSubSpaceEditorDialogFragment : PGCSubEmojiInputDialogFragment() {

    /**
     * Bound from R.id.h5f in onViewCreated; it receives every insertion and refocus and is read
     * again on dismiss to commit the text.
     */
    @JvmField
    var inputText: EditText? = null

    /**
     * Cache for getEditorSource; stays null until a lookup finds a registered source.
     */
    @JvmField
    var editorSource: MentionSource2? = null

    /**
     * Receives the committed text on dismiss and becomes the view model's editorListener; it only
     * takes effect if set before onViewCreated runs.
     */
    @JvmField
    var inputCallback: EditorInputCallback? = null

    @JvmField
    var bridgeViewModel: SubscriptionBridgeViewModel? = null

    @JvmField
    var emojiButton: View? = null

    /**
     * Copied onto the editor source in onViewCreated, so it must be set before the view is
     * created.
     */
    @JvmField
    var keepEmojiOpen = false

    /**
     * A value of 1 opens the emoji panel when the view is created; any other value just focuses
     * the editor.
     */
    @JvmField
    var openMode = 0

    /**
     * Panel view that toggleEmojiPanel shows or hides itself when no panelController exists.
     */
    @JvmField
    var emojiPanelView: View? = null

    /**
     * Built in onViewCreated only when both emoji root views exist; onDismiss removes its layout
     * listener and then sets this to null.
     */
    @JvmField
    var panelController: PanelController? = null

    @JvmField
    var emojiPanel: EmojiPanelLayout? = null

    /**
     * Pager that hosts the emoji panel; ensurePagerReady gives it an adapter at most once.
     */
    @JvmField
    var debugScoreView: ViewPager? = null

    /**
     * Together with atPanelShown, records which panel is open. The controller's change lambda sets
     * both from a single type, so after that call at most one of them is true.
     */
    @JvmField
    var emojiPanelShown = false

    @JvmField
    var atPanelShown = false

    @JvmField
    var clearButton: View? = null

    /**
     * Resolves SubSpaceEditorVM lazily, keyed by this fragment and the class name, with arguments
     * as initial input. The scope object picks the path: a parent-fragment scope uses producers
     * created with true, a host scope goes through HostVMLazyFactory, the fragment scope uses this
     * fragment's own store and factory, and any other scope throws.
     */
    val vm: SubSpaceEditorVM by run {
        val scope: Any = FragmentVMScope
        val vmClass = SubSpaceEditorVM::class
        val keyFactory = { vmClass.java.name }
        val stateReducer = InitialStateReducer.INSTANCE
        if (scope == ParentFragmentVMScope) {
            AssemVMLazy(
                VMLazyHelper.viewModelKey(this, vmClass),
                keyFactory,
                DefaultStateFactory(),
                StoreProducer(this, true),
                FactoryProducer(this, true),
                { arguments },
                stateReducer,
                LifecycleOwnerProducer(this, true),
                ViewLifecycleOwnerProducer(this, true),
                ScopeOwnerProducer(this, true),
            )
        } else if (scope is HostVMScope) {
            HostVMLazyFactory.create(
                this,
                scope,
                VMLazyHelper.viewModelKey(this, vmClass),
                keyFactory,
                { arguments },
                stateReducer,
                null,
                null,
                null,
            )
        } else {
            if (scope != FragmentVMScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                VMLazyHelper.viewModelKey(this, vmClass),
                keyFactory,
                DefaultStateFactory(),
                VMLazyHelper.storeProducer(this),
                VMLazyHelper.factoryProducer(this),
                { arguments },
                stateReducer,
                LifecycleOwnerProducer(this, false),
                ViewLifecycleOwnerProducer(this, false),
                ScopeOwnerProducer(this, false),
            )
        }
    }

    /**
     * Finds the MentionSource2 that onCreate registered under the same host and key, and caches
     * it; a null result is not cached, so the next call looks it up again.
     */
    fun getEditorSource(): MentionSource2? {
        if (editorSource == null) {
            editorSource = SourceRegistry.find(
                FragmentUtils2.getSourceHost(this, null),
                "source_default_key",
                MentionSource2::class.java,
                null,
            )?.source
        }
        return editorSource
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which reads this source back through getEditorSource
        // using the same host and key.
        SourceRegistry.register(
            FragmentUtils2.getSourceHost(
                this,
                null,
            ),
            MentionSource2(),
            MentionSource2::class.java,
            "source_default_key",
        )
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View = ViewUtils.inflate(
        inflater,
        R.layout.fmb,
        container,
        false,
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // ADJUST_RESIZE shrinks the window above the keyboard so the input stays visible, and
        // STATE_VISIBLE asks for the keyboard when the dialog appears.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.setOnKeyListener(EditorDialogKeyListener(this))
        // Tags the decor view with this fragment, so code that holds only the window's views can
        // reach it.
        dialog.window?.decorView?.setTag(R.id.tux_business_dialog_fragment, this)
        ActivityHelper2.setupDialog(dialog)
        return dialog
    }

    override fun onDismiss(di: DialogInterface) {
        // The text is read through EditTextHooks with a PrivacyCert; it is null when the editor
        // was never bound.
        val text = inputText?.let {
            EditTextHooks.getText(
                it,
                PrivacyCert(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPm9YYzNzjswHj2F3VAulxUa0OAqDFRqxwzyTj883OIPvjFpOJd3pSl8Mx0/7F/+CBOfytm1fNSZdJRUsFtkWyBabBJkHw1ePxd1Z/FO10upDge6rXR8SsZECmJc0zByixQ4e7JKIrcGRpoo3zPnEmWYD/r5EQQYg4GrRYUg",
                    null,
                ),
            )
        }
        // The callback gets null when there is no editor, otherwise the current text as a String,
        // even if it is empty.
        inputCallback?.onTextCommitted(text?.toString())
        inputText?.removeTextChangedListener(vm.textWatcher)
        val controller = panelController
        if (controller != null) {
            val listener = controller.layoutListener
            if (listener != null) {
                // Removal errors are swallowed so that dismissal always reaches super.onDismiss.
                try {
                    ViewUtils.removeOnGlobalLayoutListener(controller.rootView.viewTreeObserver, listener)
                } catch (e: Throwable) {
                    // Failure to detach is ignored.
                }
            }
            controller.layoutListener = null
        }
        // With the controller gone, later toggles use the plain view path and the lifecycle sync
        // methods return early.
        panelController = null
        super.onDismiss(di)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The source host must be set before sourceFlow is used; an empty list is swapped for
        // EmptySourceList.
        vm.sourceHost = FragmentUtils2.getSourceHost(this, null)
        if (vm.sourceFlow.value.isEmpty()) {
            vm.sourceFlow.value = EmptySourceList
        }

        vm.editorListener = inputCallback
        getEditorSource()?.keepEmojiOpen = keepEmojiOpen
        // The callback also becomes the base class's editorCallback, which PanelController
        // receives below, and attachEditor gives it this dialog.
        inputCallback?.let {
            editorCallback = it
            it.attachEditor(this)
        }

        activity?.let {
            bridgeViewModel = ViewModelProvider(it).get(SubscriptionBridgeViewModel::class.java)
        }
        // Each change of the editor state property reruns ensurePagerReady. If it fires before the
        // pager is bound below, the call returns early and the later direct call does the setup.
        vm.selectSubscribe(EditorStateProperty.INSTANCE) { fetchOrFixEmojiPanel() }

        emojiButton = view.findViewById(R.id.vth)
        inputText = view.findViewById(R.id.h5f)
        emojiPanelView = view.findViewById(R.id.hdu)
        clearButton = view.findViewById(R.id.qf_)
        val viewShadow = view.findViewById<View>(R.id.qfb)
        debugScoreView = view.findViewById(R.id.lf_)

        view.findViewById<View>(R.id.hdd)?.let {
            // Inserts a literal "@" at the cursor rather than opening a separate panel.
            ViewUtils.bindClickListener(View.OnClickListener { insertAtPanelAsInput() }, it)
        }

        // Runs once the pager view is bound, so the adapter and emoji panel exist before any
        // toggle.
        ensurePagerReady()

        // Restores text the listener kept and puts the cursor at its end; for example, a
        // 5-character pending text sets the selection to 5.
        val pendingText = vm.editorListener?.pendingText()
        if (pendingText != null && pendingText.isNotEmpty()) {
            inputText?.setText(pendingText)
            inputText?.setSelection(pendingText.length)
        }

        emojiButton?.let {
            ViewUtils.bindClickListener(View.OnClickListener { toggleEmojiPanel() }, it)
        }

        inputText?.addTextChangedListener(EditorTextWatcher(this))

        clearButton?.let {
            ViewUtils.bindClickListener(View.OnClickListener {
                // Clears the editor and posts a focus request so typing can continue straight
                // away.
                inputText?.setText("")
                refocusText(inputText)
            }, it)
        }

        // Touching the editor closes an open emoji panel; returning false lets the EditText still
        // handle the touch and place the cursor.
        inputText?.setOnTouchListener { _, _ ->
            if (emojiPanelShown) {
                toggleEmojiPanel()
            }
            false
        }

        viewShadow?.let {
            ViewUtils.bindClickListener(View.OnClickListener { dismissOnClick() }, it)
        }

        val currentInput = inputText
        val currentText = currentInput?.let {
            EditTextHooks.getText(
                it,
                PrivacyCert(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPm9YYzNzjswHj2F3VAulxUa0OAqDFRqxwzyTj883OIPvjFpOJd3pSl8Mx0/7F/+CBOfytm1fNSZdJRUsFtkWyBabBJkHw1ePxd1Z/FO10uvDiqniHBwTij8yW/onbAIX9fJ+UJDp2CnUxQh8eMumg==",
                    null,
                ),
            )
        }
        // Sets the emoji button's initial visibility from the text present now: restored pending
        // text shows it and an empty editor hides it.
        if (currentText != null && currentText.length != 0) {
            emojiButton?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        } else {
            emojiButton?.let { ViewUtils.setVisibility(View.GONE, it) }
        }

        val shadowView = view.findViewById<View>(R.id.view_shadow)
        // The shadow starts fully transparent and takes the theme colour fci, or black when the
        // attribute or context is missing. It then fades to 0.5 alpha over 200 ms.
        ViewUtils.setAlpha(shadowView, 0f)
        val context = this.context
        val color = if (context != null) {
            AttrResolver.resolveColor(R.attr.fci, context)
                ?: Color.BLACK
        } else {
            Color.BLACK
        }

        shadowView.setBackgroundColor(color)
        val shadowViewAnimation = ObjectAnimator.ofFloat(
            shadowView,
            View.ALPHA,
            0f,
            0.5f,
        )
            .apply {
                duration = 200
            }

        ViewUtils.startAnimator(shadowViewAnimation)

        val emojiRoot = view.findViewById<View>(R.id.f16)
        val emojiPanel = emojiRoot?.let { view.findViewById<View>(R.id.lb4) }

        // The controller is built only when both the emoji root and the panel are present;
        // otherwise panelController stays null and toggling uses the fallback path.
        if (emojiRoot != null && emojiPanel != null) {
            val jBtn = view.findViewById<View>(R.id.lb5)
            // Any earlier controller's listener is detached first, so a recreated view does not
            // leave a second listener on the old tree.
            val oldController = panelController
            if (oldController != null) {
                val listener = oldController.layoutListener
                if (listener != null) {
                    try {
                        ViewUtils.removeOnGlobalLayoutListener(oldController.rootView.viewTreeObserver, listener)
                    } catch (e: Throwable) {
                        // Failure to detach is ignored.
                    }
                }
                oldController.layoutListener = null
            }
            val window = dialog?.window
            // The first lambda reports the open panel from the flags, EMOJI winning over AT. The
            // second rewrites both flags from one type, and the third refocuses the editor.
            val controller = PanelController(
                emojiRoot,
                window,
                emojiPanel,
                jBtn,
                editorCallback,
                inputText,
                {
                    when {
                        emojiPanelShown -> PanelType5.EMOJI
                        atPanelShown -> PanelType5.AT
                        else -> PanelType5.NONE
                    }
                },
                { type ->
                    emojiPanelShown = type == PanelType5.EMOJI
                    atPanelShown = type == PanelType5.AT
                },
                { _ -> refocusText(inputText) },
            )
            // Uses the window's decor view, or emojiRoot when there is no window. The listener is
            // stored on the controller so onDismiss or a rebuild can remove it.
            val decorView = window?.decorView ?: emojiRoot
            val listener = KeyboardLayoutListener(decorView, controller, 8)
            controller.layoutListener = listener
            ViewUtils.addOnGlobalLayoutListener(emojiRoot.viewTreeObserver, listener)
            panelController = controller
        }

        ViewUtils.bindClickListener(View.OnClickListener { dismissOnClick() }, shadowView)

        // ---------- bind lifecycle ----------
        LifecycleBinder.bind(this, block = { updateAtPanel() })
        // firstShowDone lives in the companion, so this extra ensurePagerReady binding is added
        // only for the first dialog shown in the process.
        if (!Companion.firstShowDone) {
            Companion.firstShowDone = true
            LifecycleBinder.bind(this, block = { ensurePagerReady() })
        }
        // Keeps emojiPanelShown in step with the controller's currentType whenever the bound
        // lifecycle callback runs.
        LifecycleBinder.bind(this, block = { syncEmojiPanel() })

        when (openMode) {
            1 -> {
                if (!emojiPanelShown) {
                    toggleEmojiPanel()
                }
            }

            else -> refocusText(inputText)
        }
    }

    private fun dismissOnClick() {
        // The isAdded check keeps dismiss from being called on a fragment that is no longer
        // attached.
        if (isAdded) {
            dismiss()
        }
    }

    private fun insertAtPanelAsInput() {
        val editor = inputText ?: return
        // Inserts at the cursor; selectionStart is -1 when there is no selection, and
        // coerceAtLeast(0) then inserts at the start. With the cursor at 3 in "abcd", the result
        // is "abc@d".
        editor.text?.insert(editor.selectionStart.coerceAtLeast(0), "@")
    }

    private fun insertEmoji(emoji: String) {
        val editor = inputText ?: return
        // Same cursor rule as the "@" insert; the emoji string goes in whole at the selection
        // start.
        editor.text?.insert(editor.selectionStart.coerceAtLeast(0), emoji)
    }

    private fun fetchOrFixEmojiPanel() {
        ensurePagerReady()
    }

    private fun updateAtPanel() {
        val controller = panelController ?: return
        // Copies the controller's current type into the flag and does nothing once the controller
        // has been cleared.
        atPanelShown = controller.currentType == PanelType5.AT
    }

    private fun syncEmojiPanel() {
        val controller = panelController ?: return
        emojiPanelShown = controller.currentType == PanelType5.EMOJI
    }

    /**
     * Without a controller, this flips the emoji flag directly. Showing makes the panel view
     * visible and hides the keyboard, and hiding makes it GONE and refocuses the editor. The
     * result is logged as a show or hide event with the panel's height, or 0 before layout.
     */
    fun toggleEmojiPanel() {
        val h = panelController
        val input = inputText

        if (h == null) {
            val panelView = emojiPanelView ?: return
            ensurePagerReady()

            emojiPanelShown = !emojiPanelShown
            if (emojiPanelShown) {
                ViewUtils.setVisibility(View.VISIBLE, panelView)
                if (input != null) {
                    val imm =
                        input.context.getSystemService(InputMethodManager::class.java)
                    imm?.hideSoftInputFromWindow(input.windowToken, 0)
                }
            } else {
                ViewUtils.setVisibility(View.GONE, panelView)
                refocusText(input)
            }

            val kbH = if (panelView.height > 0) panelView.height else 0

            val event = EventLog(
                action = if (emojiPanelShown) "emoji_panel_show" else "emoji_panel_hide",
                kbHeight = kbH,
            )

            if (bridgeViewModel != null) {
                PaywallEventChannel.postEvent(event)
            } else {
                PaywallEventChannel.postEvent(event)
            }
            return
        }

        // Derives the current panel from the flags with the same priority as the controller's
        // provider lambda.
        val current = when {
            emojiPanelShown -> PanelType5.EMOJI
            atPanelShown -> PanelType5.AT
            else -> PanelType5.NONE
        }

        val target = PanelType5.EMOJI

        when {
            current == target -> {
                // Emoji is already open, so it is closed and the editor refocused, which lets the
                // keyboard return.
                h.hidePanel()
                refocusText(input)
            }

            target == PanelType5.NONE -> {
                h.hidePanel()
                return
            }

            else -> {
                // Prefers the controller's provider over its stored currentType. If the controller
                // already reports EMOJI and no hide is pending, the panel is closed and the
                // keyboard reopened. Otherwise the switch to emoji goes ahead.
                val lastType = h.currentTypeProvider?.invoke() ?: h.currentType
                val sameTypeAsLast = lastType == target
                val wasPendingHide = h.pendingHide

                if (sameTypeAsLast && !wasPendingHide) {
                    h.hidePanel()

                    val imm = h.rootView.context.getSystemService(InputMethodManager::class.java)

                    val editor: View = h.editText ?: (h.rootView.findFocus() ?: h.rootView)
                    if (editor is EditText) {
                        // Turns keyboard-on-focus back on, then posts showSoftInput so it runs
                        // after the current message has been handled.
                        editor.showSoftInputOnFocus = true
                    }

                    HandlerHook.viewPost(editor) {
                        imm?.showSoftInput(editor, InputMethodManager.SHOW_IMPLICIT)
                    }

                } else {
                    val editor: EditText? = h.editText
                    if (editor != null) {
                        // Keeps focus in the editor, so the cursor stays, without the keyboard
                        // appearing while the emoji panel is showing.
                        editor.showSoftInputOnFocus = false
                        editor.requestFocus()
                    }

                    val imm = h.rootView.context.getSystemService(InputMethodManager::class.java)

                    val hideTarget: View = h.editText ?: (h.rootView.findFocus() ?: h.rootView)
                    // Falls back to the root view's token when the chosen view is not attached; if
                    // both are null the hide is skipped.
                    val token = hideTarget.windowToken ?: h.rootView.windowToken

                    if (token != null) {
                        imm?.hideSoftInputFromWindow(token, 0)
                    }

                    // currentType is set before onTypeChanged runs, so a listener that reads it
                    // sees EMOJI.
                    h.currentType = target
                    h.onTypeChanged?.invoke(target)
                }
            }
        }
    }

    fun ensurePagerReady() {
        val pager = debugScoreView ?: return

        // The method is idempotent: an existing adapter, even one set elsewhere, marks the pager
        // ready without building a second panel.
        if (pagerReady || pager.adapter != null) {
            pagerReady = true
            return
        }

        val panel = EmojiPanelLayout(pager.context).apply {
            // A tapped emoji goes straight to insertEmoji at the editor's cursor.
            setOnEmojiClickListener { emoji -> insertEmoji(emoji) }
        }
        emojiPanel = panel

        val adapter = EmojiPagerAdapter(panel)
        pager.adapter = adapter

        // Emoji loading waits until the view lifecycle is at least STARTED and reads the
        // emojiPanel field when it runs.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            emojiPanel?.loadEmojis()
        }

        pagerReady = true
    }

    /**
     * Set once the pager has an adapter, so later calls return at once.
     */
    @JvmField
    var pagerReady = false

    companion object {
        @JvmField
        var firstShowDone = false
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY5KzwwOiw8PSY8Jms8Lix9KjA/ICE2OzZiLyHELIOSAmJiEtPSY8JmspLSYnJzdiPCZ9GAIPGjoxGzUtKioWLCw4Jj0XISQgJigVOiQrJCo9PA=="

        @JvmStatic
        fun refocusText(editor: EditText?) {
            if (editor == null) return
            HandlerHook.viewPost(editor) {
                editor.setFocusable(true)
                editor.isFocusableInTouchMode = true
                editor.requestFocus()
            }
        }
    }
}
