/*
 * Builds a bottom action bar inside a UI slot and keeps its contents and visibility in step with a
 * host of type T and three view models. onViewCreated finds the container and subscribes to the
 * fragment, speech and photo-display view models. refreshContent inflates the bar layout once,
 * hooks a scroll listener, then fills the scroll row from pendingViews or hides the bar when that
 * list is empty. bindHost either paints a default background and drops the animator, or builds an
 * AnswerListAnimator over pendingViews. updateVisibility picks VISIBLE or GONE from the host state
 * and three flags.
 */
package com.ss.android.ugc.aweme.tako.botpage.actionbar

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.AbilityLocator
import app.ui.ActionIdEncoder
import app.ui.ActiveStateHolder
import app.ui.AnswerItem
import app.ui.AnswerListAnimator
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.ChatCallback2
import app.ui.DefaultVMScope
import app.ui.FragmentViewModelInit
import app.ui.IsTalkingStateProperty
import app.ui.ListenerRegistry
import app.ui.PhotoDisplayStateProperty
import app.ui.PhotoViewModelInit
import app.ui.ScrollChangeListener
import app.ui.SpeechViewModelInit
import app.ui.SubscribeHelper
import app.ui.VMStoreProviders
import app.ui.ViewUtils
import app.ui.VisibilityMonitor
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tako.botpage.bottombox.vm.TakoPhotoDisplayViewModel
import com.ss.android.ugc.aweme.tako.botpage.bottombox.vm.TakoSpeechViewModel
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import com.ss.android.ugc.aweme.tako.vm.TakoFragmentViewModel
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import kotlin.jvm.internal.AwS598S0100000_33_I1
import app.callbacks.DelayedUpdateRunnable
import app.callbacks.ViewLayoutChangeListener
import app.callbacks.ViewModelKeyLambda
import online.lihon.tiktok.R

abstract class TakoBottomBarAssem<T : ActiveStateHolder> : UISlotAssem() {

    @JvmField
    val speechViewModelLazy: AssemVMLazy

    @JvmField
    val photoDisplayViewModelLazy: AssemVMLazy

    @JvmField
    val fragmentViewModelLazy: AssemVMLazy

    @JvmField
    var containerLayout: FrameLayout? = null

    @JvmField
    var host: T? = null

    @JvmField
    var bottomBarView: ChatCallback2? = null

    @JvmField
    var scrollContentLayout: LinearLayout? = null

    @JvmField
    var answerAnimator: AnswerListAnimator<T>? = null

    /**
     * Item views shown in the scroll row; this same list object is also handed to
     * AnswerListAnimator in bindHost.
     */
    @JvmField
    val pendingViews: MutableList<AnswerItem<T>> = ArrayList()

    @JvmField
    val scrollListener: ScrollChangeListener

    /**
     * Either suppress flag forces the bar to GONE whenever the host is missing or inactive.
     */
    @JvmField
    var suppressHide = false

    @JvmField
    var suppressShow = false

    /**
     * Set before the container is checked, so a call made while containerLayout is still null uses
     * up the only inflation attempt.
     */
    @Volatile
    @JvmField
    var inflated = false

    /**
     * Used only when the host is inactive and neither suppress flag is set; true gives GONE, false
     * gives VISIBLE.
     */
    @JvmField
    var keepHidden = false

    init {
        val scope = DefaultVMScope.INSTANCE
        val speechClass = TakoSpeechViewModel::class
        val storeProvider = VMStoreProviders.DEFAULT
        val speechKey = ViewModelKeyLambda(speechClass, 112)
        val speechInit = SpeechViewModelInit.INSTANCE
        // Each view model is obtained lazily through AssemVMFactory under its default key, sharing
        // the same scope and store provider.
        this.speechViewModelLazy = AssemVMFactory.create(this, AssemVMFactory.defaultKey(this, speechClass), scope, storeProvider, speechKey, speechInit, null, true)
        val photoClass = TakoPhotoDisplayViewModel::class
        val photoKey = ViewModelKeyLambda(photoClass, 113)
        val photoInit = PhotoViewModelInit.INSTANCE
        this.photoDisplayViewModelLazy = AssemVMFactory.create(this, AssemVMFactory.defaultKey(this, photoClass), scope, storeProvider, photoKey, photoInit, null, true)
        val fragmentClass = TakoFragmentViewModel::class
        val fragmentKey = ViewModelKeyLambda(fragmentClass, 114)
        val fragmentInit = FragmentViewModelInit.INSTANCE
        this.fragmentViewModelLazy = AssemVMFactory.create(this, AssemVMFactory.defaultKey(this, fragmentClass), scope, storeProvider, fragmentKey, fragmentInit, null, true)
        // A single listener instance is kept so the same object is both added to the observer and
        // registered.
        this.scrollListener = ScrollChangeListener(this)
    }

    fun refreshContent() {
        // The bar layout is inflated into the container only once.
        if (!this.inflated) {
            this.inflated = true
            val container = this.containerLayout
            if (container != null) {
                val inflated = ViewUtils.inflate(ViewUtils.layoutInflaterFor(container.context), R.layout.fqu, null, false)
                if (inflated != null) {
                    container.addView(inflated)
                    val chatView = inflated.findViewById<ChatCallback2>(R.id.y9l)
                    bottomBarView = chatView
                    if (chatView != null) {
                        val observer = chatView.viewTreeObserver
                        if (observer != null) {
                            val listener = scrollListener
                            observer.addOnScrollChangedListener(listener)
                            ListenerRegistry.register(observer, listener, ViewTreeObserver.OnScrollChangedListener::class.java)
                        }
                    }
                    scrollContentLayout = inflated.findViewById<LinearLayout>(R.id.y9k)
                }
            }
        }
        val content: ViewGroup? = scrollContentLayout
        // A null scroll row unboxes to zero children, so clearing is skipped rather than failing.
        if (ActionIdEncoder.unboxOrZero(content?.childCount) > 0) {
            val layout = scrollContentLayout
            if (layout != null) {
                ViewUtils.clearChildren(layout)
            }
        }
        if (!this.pendingViews.isEmpty()) {
            // Visibility is settled without the delayed entrance before the items are appended.
            updateVisibility(false)
            for (element in this.pendingViews) {
                val target: ViewGroup? = scrollContentLayout
                // Each item is cast to View, so any entry that is not a View throws
                // ClassCastException here.
                target?.addView(element as View)
            }
        } else {
            val view: View? = bottomBarView
            if (view != null) {
                val visibility = view.visibility
                // 8 is View.GONE; the monitor gets both the old and new visibility.
                view.visibility = 8
                VisibilityMonitor.onVisibilityChanged(visibility, 8, view)
            }
        }
        val chatView = bottomBarView
        if (chatView != null) {
            // Posted after either branch whenever the bar view exists.
            HandlerHook.viewPost(chatView, DelayedUpdateRunnable(this, 40))
        }
    }

    fun bindHost(host: T?) {
        val chatView = bottomBarView
        if (chatView != null) {
            // If the bar has not been laid out yet, or a layout is pending, a layout-change
            // listener is registered and binding stops here.
            if (!chatView.isLaidOut || chatView.isLayoutRequested) {
                chatView.addOnLayoutChangeListener(ViewLayoutChangeListener(host, this, chatView, 2))
                return
            }
            // A null host counts as inactive.
            val binding = host != null && host.isActive()
            if (!binding) {
                val c = AttrResolver.resolveColor(R.attr.a0_, chatView.context)
                // An unresolved attribute falls back to 0, giving a transparent background.
                val defaultColor = c ?: 0
                chatView.background = ColorDrawable(defaultColor)
                answerAnimator = null
                return
            }
            chatView.background = ColorDrawable(0)
            // The ability may be absent, in which case the animator gets a null list view.
            val ability: TakoChatUIAbility? = AbilityLocator.find(AbilityLocator.contextOf(this), TakoChatUIAbility::class.java, null)
            val animator = AnswerListAnimator<T>(ability?.getPowerListView(), chatView, this.pendingViews)
            answerAnimator = animator
            animator.bind(host)
        }
    }

    /**
     * Example: host null, suppressShow false, suppressHide false, keepHidden true gives GONE; an
     * active host gives VISIBLE whatever the flags.
     */
    fun updateVisibility(playDelayedEntrance: Boolean) {
        val t = this.host
        if (t != null && t.isActive()) {
            val view: View? = bottomBarView
            if (view != null && view.visibility != 0) {
                ViewUtils.setViewVisibility(0, view)
            }
            // The delayed runnable is posted only after the bar is made visible.
            if (playDelayedEntrance) {
                val chatView = bottomBarView
                if (chatView != null) {
                    HandlerHook.viewPost(chatView, DelayedUpdateRunnable(this, 133))
                }
            }
        } else if (!this.suppressShow && !this.suppressHide) {
            if (this.keepHidden) {
                val view: View? = bottomBarView
                if (view != null && view.visibility != 8) {
                    ViewUtils.setViewVisibility(8, view)
                    return
                }
            } else {
                val view: View? = bottomBarView
                if (view != null && view.visibility != 0) {
                    ViewUtils.setViewVisibility(0, view)
                }
                if (playDelayedEntrance) {
                    val chatView = bottomBarView
                    if (chatView != null) {
                        HandlerHook.viewPost(chatView, DelayedUpdateRunnable(this, 133))
                        return
                    }
                }
            }
        } else {
            val view: View? = bottomBarView
            if (view != null && view.visibility != 8) {
                ViewUtils.setViewVisibility(8, view)
                return
            }
        }
    }

    final override fun onDestroy() {
        // The parent teardown runs first, then the extra cleanup lambda.
        super.onDestroy()
        val cleanup = AwS536S0100000_33_I1(this, 389)
        try {
            cleanup.invoke()
        } catch (e: Exception) {
            // Failures during teardown are ignored.
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // refreshContent relies on this container, so it must run after this assignment to inflate
        // anything.
        containerLayout = view.findViewById<FrameLayout>(R.id.yai)
        val fragmentViewModel = fragmentViewModelLazy.value as TakoFragmentViewModel
        fragmentViewModel.observeChecked(AwS567S0100000_33_I1(this, 723))
        // The talking state and the photo-display state each drive a separate lambda.
        SubscribeHelper.subscribe(this, speechViewModelLazy.value, IsTalkingStateProperty.INSTANCE, null, AwS598S0100000_33_I1(this, 202), 6)
        SubscribeHelper.subscribe(this, photoDisplayViewModelLazy.value, PhotoDisplayStateProperty.INSTANCE, null, AwS598S0100000_33_I1(this, 200), 6)
    }

    final override fun getLayoutId(): Int {
        return R.layout.fr4
    }
}
