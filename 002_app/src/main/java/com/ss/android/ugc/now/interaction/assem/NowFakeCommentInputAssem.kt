/*
 * Shows a comment bar that looks like an input field but never takes typing itself; taps on it
 * open the real keyboard fragment. onViewCreated binds the current user's avatar and makes the
 * field unfocusable. It then subscribes to the shared keyboard view model, so the field mirrors
 * that state's text and hint and records the reply comment. showKeyboardFragment makes sure a
 * full-screen container is attached to the activity's content view, then either reuses or replaces
 * the keyboard fragment in it. Feed parameters come from setFeedParams when set, otherwise from
 * the holder's aweme context.
 */
package com.ss.android.ugc.now.interaction.assem

import app.ui.AbilityLocator
import app.ui.Ability
import app.ui.AbilityProvider
import app.ui.AssemContextUtils
import app.ui.AssemVMFactory
import app.ui.AuthorMapper
import app.ui.AvatarView
import app.ui.AwemeContext
import app.ui.AwemeHolderUtils
import app.ui.BackPressHandler
import app.ui.DefaultVMArgsProvider
import app.ui.DefaultVMKeyFactory
import app.ui.DefaultVMScope
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.FragmentFinder
import app.ui.InputBarAnimator
import app.ui.KeyboardInputParams
import app.ui.LogUtils
import app.ui.ParentVMScope
import app.ui.SessionTimingHolder
import app.ui.SoftInputTarget
import app.ui.SubscriptionOptions
import app.ui.ViewUtils
import app.ui.subscribe

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.NowKeyboardFragment
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.NowKeyboardState
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.NowKeyboardVM
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.FeedCommonService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper

import online.lihon.tiktok.R

/**
 * Acts as its own ability provider, returning itself for one token so other components can reach
 * this input through AbilityLocator.
 */
class NowFakeCommentInputAssem : UISlotAssem(), IFakeKeyboardInputAssemAbility,
    AbilityProvider {
    override fun provideAbility(token: String): Ability? {
        // only the fake keyboard input ability is provided, matched by the key's hash
        return if (token.hashCode() != -430695812) null else this
    }

    override fun getLayoutId(): Int = R.layout.a3z

    override fun onParentSet() {
        // Registers with the locator only once a parent exists, so lookups through provideAbility
        // cannot resolve before attachment.
        AbilityLocator.bind(this)
    }

    /**
     * Looked up lazily in ParentVMScope with a class-derived key, on first access rather than at
     * construction.
     */
    val keyboardVM: NowKeyboardVM by lazy {
        AssemVMFactory.get(
            this,
            NowKeyboardVM::class,
            ParentVMScope,
            DefaultVMKeyFactory(NowKeyboardVM::class),
            DefaultVMArgsProvider(),
            null
        )
    }

    private val commentListVM: CommentListVM by AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, CommentListVM::class),
        DefaultVMScope,
        ParentVMScope,
        { CommentListVM::class.java.name },
        { },
        null,
        true
    )

    /**
     * Built on first use around containerView, so it must not be read before the view is created.
     */
    val keyboardHelper by lazy {
        InputBarAnimator(containerView)
    }

    /**
     * These as-casts throw if containerView is still null or the id is absent, so the views must
     * only be read from onViewCreated onward.
     */
    private val avatarView by lazy {
        containerView?.findViewById<AvatarView>(R.id.ek8) as AvatarView
    }
    private val containerLayout by lazy {
        containerView?.findViewById<FrameLayout>(R.id.emx) as FrameLayout
    }
    val iconView: View by lazy {
        containerView?.findViewById<TuxIconView>(R.id.lw8) as TuxIconView
    }
    val inputView: SoftInputTarget by lazy {
        containerView?.findViewById<SoftInputTarget>(R.id.ejc) as SoftInputTarget
    }

    /**
     * Replaced at the end of onViewCreated by the attached aweme's id, and stays "0" when there is
     * no aweme.
     */
    private var aid = "0"

    /**
     * Latest values copied from keyboard state and from the text watcher below.
     */
    private var commentText: String? = null
    private var comment: Comment? = null
    private var lastText: String? = null

    override fun onViewCreated(contentView: View) {
        val avatar = AuthorMapper.toAvatar(
            ServiceManager.get().getService(IAccountService::class.java).userService().curUser
        )
        if (avatar != null) {
            avatarView.bind(avatar, clickable = false)
        }
        ViewUtils.setVisibility(0, iconView)
        // With focus disabled and TYPE_NULL, a tap cannot raise the system keyboard on this field.
        // The click listener opens the keyboard fragment instead.
        inputView.isFocusable = false
        inputView.isFocusableInTouchMode = false
        inputView.inputType = InputType.TYPE_NULL
        inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Stores each edit, including the ones made by the text subscription below,
                // because setText also triggers the watcher.
                lastText = s?.toString()
            }
        })
        // Returning false leaves the touch unconsumed, so normal click handling still runs and
        // reaches the click listener.
        inputView.setOnTouchListener { _, _ ->
            false
        }
        inputView.setOnClickListener {
            showKeyboardFragment(null)
        }
        // This subscription has no uniqueOnly option, so each emission of text rewrites the field.
        // The uniqueOnly subscriptions below fire only when their value changes.
        subscribe(keyboardVM, NowKeyboardState::text) {
            inputView.setText(it)
        }
        subscribe(keyboardVM, NowKeyboardState::commentText, SubscriptionOptions.uniqueOnly()) {
            commentText = it
        }
        subscribe(keyboardVM, NowKeyboardState::keyboardVisible, SubscriptionOptions.uniqueOnly()) {
            // When the keyboard closes, focus is dropped from the field. An opening keyboard
            // changes nothing here.
            if (!it) {
                inputView.clearFocus()
            }
        }
        subscribe(keyboardVM, NowKeyboardState::replyComment, SubscriptionOptions.uniqueOnly()) {
            comment = it
        }
        subscribe(keyboardVM, NowKeyboardState::hintText) {
            inputView.hint = it
        }
        ViewUtils.setOnThrottledClick({
            showKeyboardFragment(null)
        }, iconView)

        // The position is computed once, at view creation. For example, an enterFrom of
        // "from_music" or null gives -1, and taps on the container then do nothing. Any other
        // source asks FeedCommonService for the aweme's feed position.
        val enterFrom = resolveFeedParams().mobHierarchyData?.enterFrom
        val position = if (enterFrom != null && enterFrom != "from_music") {
            ServiceManager.get().getService(FeedCommonService::class.java)
                .getFeedPosition(AssemContextUtils.getActivity(this), resolveFeedParams()?.aweme)
        } else {
            -1
        }

        ViewUtils.setOnClick(containerLayout) {
            if (position >= 0) {
                showKeyboardFragment(null)
            }
        }

        aid = resolveFeedParams().aweme?.aid ?: "0"
    }

    /**
     * An explicitly set context takes precedence over the holder lookup in resolveFeedParams.
     */
    override fun setFeedParams(feedParams: AwemeContext) {
        this.feedParams = feedParams
    }

    private var feedParams: AwemeContext? = null

    fun resolveFeedParams(): AwemeContext = feedParams ?: AwemeHolderUtils.getAwemeContext(this)

    /**
     * Does nothing when the input is not inside a fragment attached to an activity. When params
     * are given, their entityText is replaced by text wrapped from the input view before the
     * fragment receives them.
     */
    fun showKeyboardFragment(params: KeyboardInputParams?) {
        val activity = FragmentFinder.findFragment(inputView)?.activity ?: return
        LogUtils.i("xjccccc", "showKeyboardFragment click input ")
        var fullscreenContainerView: View? = null
        if (params != null) {
            params.entityText = EditTextUtils.wrap(
                inputView,
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3Y2ayk6aP6tcZ7NyDus9jTyrBoGO/cwE6YTV5n/OmDjrvAAoCjN3YtMHsVnRMYY/v8COuNdqMZ2jzSlY0UoFaVYo5bjwmABXZQEVEBEVfH2Q0Vbmzf3KROYqAJvdeKsDgnoMRcmVTDbFb1fWKcJVF/GaKV6kIPRZNDe2LGxgMFBdUUgX7ptSLdfUGDvCzqT0/T+qd5skZJG",
                    null
                )
            )
        }
        val pnsPageId = NowKeyboardFragment._pnsPageId
        val currentFeedParams = resolveFeedParams()
        val currentTimeMillis = System.currentTimeMillis()
        val timing = SessionTimingHolder.timing
        // Zero means unset, so only the first show of a session records its start time.
        if (timing.inputShowStart == 0L) {
            timing.inputShowStart = currentTimeMillis
        }

        // With SAF enabled and a BackPressHandler activity, a dedicated root is used. Otherwise
        // the standard content view is used.
        val decorView = activity.findViewById<ViewGroup>(
            if (SAFHelper.isEnabled() && activity is BackPressHandler) R.id.v1p
            else android.R.id.content
        )
        var isFullScreenContainerViewExist = false
        var index = -1
        decorView?.let {
            // Scans every child. If several children carry the container id, the last one wins.
            for (i in 0 until it.childCount) {
                val childView = it.getChildAt(i)
                val id = childView?.id ?: 0
                if (id == R.id.q7r) {
                    index = i
                    fullscreenContainerView = childView
                    isFullScreenContainerViewExist = true
                }
            }
        }

        // move an existing fullscreen container back to the top of the view stack
        if (isFullScreenContainerViewExist && decorView != null) {
            // Removing and re-adding the view puts it last among the children, so it is drawn
            // above its siblings.
            ViewUtils.removeViewAt(index, decorView)
            decorView.addView(fullscreenContainerView)
        }

        // SOFT_INPUT_ADJUST_NOTHING
        activity.window?.setSoftInputMode(48)

        // The fragment is reused only if the tagged fragment is a NowKeyboardFragment and the
        // container view still exists. Otherwise a fresh container and fragment are built.
        val manager = activity.supportFragmentManager
        val fragment = manager.findFragmentByTag("NowKeyboardFragment")
        val existingContainerView = activity.findViewById<View>(R.id.q7r)
        if (fragment !is NowKeyboardFragment || existingContainerView == null) {
            // remove a fragment left over from a previous show
            if (fragment != null) {
                manager.beginTransaction()?.run {
                    remove(fragment)
                    // commitAllowingStateLoss lets the transaction commit even after the activity
                    // has saved its state, without throwing.
                    commitAllowingStateLoss()
                }
            }
            if (existingContainerView == null) {
                val container = FrameLayout(activity)
                container.id = R.id.q7r
                // Passing -1 for both sizes is MATCH_PARENT, so the container fills the root.
                decorView?.addView(container, ViewGroup.LayoutParams(-1, -1))
            }

            val instance = NowKeyboardFragment()
            instance.setFeedParams(currentFeedParams)
            instance.inputParams = params

            manager.beginTransaction()?.run {
                add(R.id.q7r, instance, "NowKeyboardFragment")
                commitAllowingStateLoss()
            }
            // show is called in the same pass in which the add transaction is committed.
            instance.show()
            return
        }

        // On the reuse path, the existing fragment is refreshed with the current feed context and
        // params before it is shown again.
        fragment.setFeedParams(currentFeedParams)
        fragment.inputParams = params
        fragment.show()
    }
}
