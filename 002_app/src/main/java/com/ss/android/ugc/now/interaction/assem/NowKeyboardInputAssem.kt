/*
 * Drives a comment keyboard's input bar: after its layout is created it binds the current user's
 * avatar, styles the mention edit text, and subscribes to view-model events for panels, keyboard,
 * focus and sending. Views are resolved in one of two ways, chosen once by uiLazyMode. In the
 * first, per-view lazies are used. In the second, views are looked up in getContainerView() on
 * first use and kept in fields. The soft keyboard is opened or closed by posting a ViewRunnable to
 * the edit text.
 */
package com.ss.android.ugc.now.interaction.assem

import android.graphics.Typeface
import android.text.Editable
import android.view.View
import android.widget.FrameLayout
import app.callback.ClickListener
import app.callback.ViewRunnable
import app.ui.Ability2
import app.ui.AbilityProvider
import app.ui.AssemEventBinder
import app.ui.AssemScopes
import app.ui.AuthorMapper
import app.ui.AvatarView3
import app.ui.AwemeContext
import app.ui.CommentImageUtils
import app.ui.DispatcherProvider
import app.ui.EditTextEvent
import app.ui.FeatureFlags
import app.ui.InputBarAnimator
import app.ui.InputFocusEvent
import app.ui.InputHideEvent
import app.ui.KeyboardShowEvent
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.Logger
import app.ui.MentionEditText
import app.ui.MultiTextWatcher
import app.ui.PanelHideEvent
import app.ui.PanelProvider
import app.ui.PanelShowEvent
import app.ui.SendEvent
import app.ui.StringBuilderUtils
import app.ui.ViewModelDefaultArgs
import app.ui.ViewModelKeyFactory
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.BaseNowKeyboardInputAssem
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.NowKeyboardVM
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.internal.AwS14S0600000_24_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS589S0100000_24_I1
import kotlin.jvm.internal.AwS599S0100000_34_I1
import online.lihon.tiktok.R

/**
 * Acts as its own ability, so a lookup with the one matching key in provideAbility receives this
 * assem.
 */
class NowKeyboardInputAssem : BaseNowKeyboardInputAssem(), AbilityProvider {
    /**
     * Each view has a Ref and a Cache field. In non-lazy mode a getter fills the Cache from
     * findViewById, then copies it into the Ref, so both end up holding the same view.
     */
    var iconViewRef: TuxIconView? = null
    var userAvatarRef: AvatarView3? = null
    var containerRef: FrameLayout? = null
    var editTextRef: MentionEditText? = null
    var inputBarAnimatorRef: InputBarAnimator? = null
    var userAvatarCache: AvatarView3? = null
    var containerCache: FrameLayout? = null
    var iconViewCache: TuxIconView? = null
    var editTextCache: MentionEditText? = null
    /**
     * Set by setPanelCallback; while it is still null, panelOrDefault falls back to
     * PanelProvider.of(this).
     */
    var panel: AwemeContext? = null
    var draftText: String? = null
    var replyComment: Comment? = null
    var replyTag: String? = null

    // A negative mode resolves views through lazies; otherwise they are looked up and cached on first use.
    val uiLazyMode: Int = FeatureFlags.viewBindMode
    /**
     * Created in every mode, unlike the view lazies below; getViewModel casts its value to
     * NowKeyboardVM.
     */
    val viewModelLazy: LazyValue<*>
    /**
     * The five view lazies are non-null only when uiLazyMode is negative, and each getter
     * dereferences them with !! solely in that branch.
     */
    val userAvatarLazy: LazyValue<*>?
    val containerLazy: LazyValue<*>?
    val iconViewLazy: LazyValue<*>?
    val editTextLazy: LazyValue<*>?
    val editHelperLazy: LazyValue<*>?

    init {
        val vmClass = NowKeyboardVM::class
        val scope = AssemScopes.DEFAULT
        val keyFactory = ViewModelKeyFactory(vmClass)
        val defaultArgs = ViewModelDefaultArgs()
        // Keyed by the NowKeyboardVM class, the default assem scope and a key factory for that
        // class, so getViewModel resolves the view model with these arguments on first access.
        viewModelLazy = LazyFactory.create(AwS14S0600000_24_I1(this, vmClass, scope, keyFactory, defaultArgs, null, 62))
        userAvatarLazy = if (uiLazyMode < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 877)) else null
        containerLazy = if (uiLazyMode < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 878)) else null
        iconViewLazy = if (uiLazyMode < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 876)) else null
        editTextLazy = if (uiLazyMode < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 875)) else null
        editHelperLazy = if (uiLazyMode < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 874)) else null
    }

    override fun setPanelCallback(callback: AwemeContext) {
        panel = callback
    }

    /**
     * Replaces the edit text's content with the given Editable and asks for a new layout pass so
     * the view is measured again; with no edit text both calls do nothing.
     */
    override fun onInputTextChanged(editable: Editable?) {
        getEditText()?.text = editable
        getEditText()?.requestLayout()
    }

    /**
     * In non-lazy mode the animator is built on the first call around whatever getContainerView()
     * returns at that moment, and the same instance is reused afterwards.
     */
    fun getInputBarAnimator(): InputBarAnimator? {
        if (uiLazyMode < 0) {
            return editHelperLazy!!.value as InputBarAnimator?
        }
        var animator = inputBarAnimatorRef
        if (animator == null) {
            animator = InputBarAnimator(getContainerView())
            inputBarAnimatorRef = animator
        }
        return animator
    }

    fun getEditText(): MentionEditText? {
        if (uiLazyMode < 0) {
            return editTextLazy!!.value as MentionEditText?
        }
        // A null lookup result is not remembered, so a later call searches the container again
        // until the view is found.
        var editText = editTextRef
        if (editText == null) {
            var cachedView = editTextCache
            if (cachedView == null) {
                cachedView = getContainerView()?.findViewById(R.id.ejc)
                editTextCache = cachedView
            }
            editText = cachedView
            editTextRef = editText
        }
        return editText
    }

    /**
     * Hiding the panel means hiding the soft keyboard, which openSoftInput(false) posts with no
     * delay.
     */
    override fun hidePanel() {
        openSoftInput(false)
    }

    fun panelOrDefault(): AwemeContext? {
        val current = panel
        return current ?: PanelProvider.of(this)
    }

    fun getIconView(): View? {
        if (uiLazyMode < 0) {
            return iconViewLazy!!.value as View?
        }
        var iconView = iconViewRef
        if (iconView == null) {
            var cachedView = iconViewCache
            if (cachedView == null) {
                cachedView = getContainerView()?.findViewById(R.id.lw8)
                iconViewCache = cachedView
            }
            iconView = cachedView
            iconViewRef = iconView
        }
        return iconView
    }

    /**
     * The avatar is bound only when the current user maps to a non-null model. The edit text is
     * then used with !!, so the layout must contain it or this method throws.
     */
    override fun onViewCreated(contentView: View) {
        val avatarModel = AuthorMapper.map(ServiceManager.get().getService(IAccountService::class.java).userService().curUser)
        if (avatarModel != null) {
            val userAvatar: AvatarView3?
            if (uiLazyMode < 0) {
                userAvatar = userAvatarLazy!!.value as AvatarView3?
            } else {
                var avatarView = userAvatarRef
                if (avatarView == null) {
                    var cachedView = userAvatarCache
                    if (cachedView == null) {
                        cachedView = getContainerView()?.findViewById(R.id.ek8)
                        userAvatarCache = cachedView
                    }
                    avatarView = cachedView
                    userAvatarRef = avatarView
                }
                userAvatar = avatarView
            }
            AvatarView3.bind(userAvatar, avatarModel, false, null, null, false, false, null, null, false, null, 1006)
        }
        ViewUtils.setVisibility(View.VISIBLE, getIconView())
        getEditText()!!.setMentionTextColor(CommentImageUtils.getColor(R.attr.a2a, R.color.da, getEditText()!!.context))
        getEditText()!!.setMentionTextTypeface(Typeface.BOLD)
        // Registers a MultiTextWatcher that is bound to this assem and reacts to each edit of the
        // input text.
        getEditText()!!.addTextChangedListener(MultiTextWatcher(this, 4))
        StringBuilderUtils.log(StringBuilderUtils.obtain().append("TAGc  panelType  ").append(getViewModel()))

        // Seven events are subscribed. KeyboardShow, InputFocus, InputHide and PanelHide pass a
        // dispatcher from DispatcherProvider, while PanelShow, EditText and Send pass null.
        AssemEventBinder.subscribe(this, getViewModel(), PanelShowEvent.INSTANCE, null, AwS599S0100000_34_I1(this, 93), 6)
        AssemEventBinder.subscribe(this, getViewModel(), KeyboardShowEvent.INSTANCE, DispatcherProvider.provide(), AwS589S0100000_24_I1(this, 210), 4)
        AssemEventBinder.subscribe(this, getViewModel(), InputFocusEvent.INSTANCE, DispatcherProvider.provide(), AwS599S0100000_34_I1(this, 78), 4)
        AssemEventBinder.subscribe(this, getViewModel(), InputHideEvent.INSTANCE, DispatcherProvider.provide(), AwS599S0100000_34_I1(this, 84), 4)
        AssemEventBinder.subscribe(this, getViewModel(), EditTextEvent.INSTANCE, null, AwS599S0100000_34_I1(this, 86), 6)
        AssemEventBinder.subscribe(this, getViewModel(), SendEvent.INSTANCE, null, AwS599S0100000_34_I1(this, 87), 6)
        AssemEventBinder.subscribe(this, getViewModel(), PanelHideEvent.INSTANCE, DispatcherProvider.provide(), AwS599S0100000_34_I1(this, 89), 4)

        // The container is resolved inline with the same two-mode pattern as the getters.
        val container: FrameLayout?
        if (uiLazyMode < 0) {
            container = containerLazy!!.value as FrameLayout?
        } else {
            var containerView = containerRef
            if (containerView == null) {
                var cachedView = containerCache
                if (cachedView == null) {
                    cachedView = getContainerView()?.findViewById(R.id.emx)
                    containerCache = cachedView
                }
                containerView = cachedView
                containerRef = containerView
            }
            container = containerView
        }
        // Touches anywhere on the container and clicks on the icon are routed to ClickListener
        // instances bound to this assem.
        ViewUtils.bindTouchListener(container, ClickListener(this, 124))
        val iconView = getIconView()
        ViewUtils.bindClickListener(ClickListener(this, 125), iconView)
    }

    override fun provideAbility(key: String): Ability2? {
        // Only the one ability key with this hash is served by this assem.
        if (key.hashCode() != -1684082298) {
            return null
        }
        return this
    }

    /**
     * The first call triggers creation of the view model through viewModelLazy; later calls return
     * the same value.
     */
    fun getViewModel(): NowKeyboardVM {
        return viewModelLazy.value as NowKeyboardVM
    }

    /**
     * Posts the work to the edit text instead of running it directly. Showing uses a 30 ms delay
     * and hiding uses 0 ms. For example, openSoftInput(true) runs the ViewRunnable with show=true
     * about 30 ms later.
     */
    fun openSoftInput(show: Boolean) {
        Logger.log("CommentInputAssem", "openSoftInput  $show")
        val editText = getEditText()
        val delay = if (show) 30L else 0L
        HandlerHook.viewPostDelay(editText, ViewRunnable(this, editText, show, 1), delay)
    }

    override fun getLayoutId(): Int {
        return R.layout.a3z
    }

    //请求输入框获取焦点
    fun requestEditFocus() {
        // Both focusable flags are set first because requestFocus returns false for a view that
        // cannot take focus.
        getEditText()!!.setFocusableInTouchMode(true)
        getEditText()!!.setFocusable(true)
        val reqFocusRes = getEditText()?.requestFocus()
        // The diagnostic lists visibility, enabled and both focusable flags only when requestFocus
        // did not return true; on success the message is empty.
        val msg =
            if (reqFocusRes != true) "input request edit focus failed, visible=${getEditText()?.visibility}, enable=${getEditText()?.isEnabled}, focusable=${getEditText()?.isFocusable}, focusableInTouch=${getEditText()?.isFocusableInTouchMode}" else ""
        Logger.log(
            "CommentInputAssem",
            "BaseKeyboardPanel: reqFocusRes=$reqFocusRes  msg===> $msg"
        )
    }

}
