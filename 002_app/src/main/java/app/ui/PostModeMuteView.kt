/*
 * Shows and handles the speaker icon that mutes or unmutes a post-mode item, and keeps it in step
 * with the page view model's mute state. Construction does all the wiring. It may restore a stored
 * mute choice, then either hides the icon for text-background material or styles it, sets its
 * click handler and observes muteLiveData. It may also observe speakerLiveData. updateSpeakerIcon
 * picks the icon, size and background for both states. The subscribe overloads only forward to
 * SubscribeHelper with this view as receiver.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import online.lihon.tiktok.R

open class PostModeMuteView(
    context: Context,
    @JvmField val model: PostModeDetailDelegate,
    @JvmField val playerManager: PlayerManager
) : ConstraintLayout(context), ViewModelHost {

    override val ownLifecycleOwner: LifecycleOwner
        get() {
            actualLifecycleOwner
            return this
        }

    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val uniqueOnlyDefault: Boolean
        get() = true

    /**
     * Observers that pass this view as owner, such as the two LiveData observers in init, follow
     * this delegate-supplied lifecycle.
     */
    override val lifecycle: Lifecycle
        get() = model.obtainLifecycle()

    override val receiverForHostVM: ActualReceiver?
        get() = null

    override val actualReceiver: ActualReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<ActualReceiver>
        get() = this

    val postModeModel: PostModeDetailDelegate
        get() = model

    /**
     * Every step here runs once, at construction; later changes to eventType, the aweme or the
     * flags do not rewire the icon.
     */
    init {
        // On the explore page with FeatureToggle13 on, a stored MusicPrefs value overrides the
        // mute state and clears userToggledMute; a null read leaves both untouched.
        if (isHomepageExplore() && FeatureToggle13.isEnabled()) {
            MusicPrefs.read()?.let {
                model.pageViewModel.apply {
                    userToggledMute = false
                    applyMuteState(it)
                }
            }
        }

        // getIconView is open and is called during construction, so an override runs before the
        // subclass's own fields are initialised and must not rely on them.
        val iconView = getIconView()
        val aweme = model.aweme
        // Text-background material only gets its icon hidden: it gets no margin, click handler,
        // initial icon, mute observer or speaker observer.
        if (aweme != null && aweme.isTextBackgroundMaterial()) {
            if (iconView != null) {
                ViewHooks.setVisibility(iconView, 8)
            }
        } else {
            if (iconView != null) {
                ViewHooks.setVisibility(iconView, 0)
            }
            val params = (iconView?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                bottomMargin = RoundUtils.round(DpUtils.toPx(12))
            }
            if (iconView != null) {
                ViewHooks.setLayoutParams(iconView, params)
                ViewHooks.setScaleX(iconView, if (isRtl()) -1f else 1f)
            }

            // The listener hands each touch to the view's own onTouchEvent and returns its result,
            // so the view's normal handling decides consumption.
            if (PostModeTouchGate.isEnabled()) {
                iconView?.setOnTouchListener { v, event ->
                    v.onTouchEvent(event)
                }
            }
            if (iconView != null) {
                // A click toggles mute only when the item is muted or isSilent is true. For
                // example, isMuted=true leads to applyMuteState(false). isMuted=false with sound
                // shows the tip and stays unmuted. isMuted=false on a silent item leads to
                // applyMuteState(true).
                ViewHooks.setOnClickListener(iconView) { clicked ->
                    val hideMusic = AwemeDisplayUtils.isSilent(model.aweme)
                    if (!model.pageViewModel.isMuted && !hideMusic) {
                        showTip(
                            clicked,
                            context.getString(2131834445)
                        )
                        return@setOnClickListener
                    }
                    model.pageViewModel.applyMuteState(!model.pageViewModel.isMuted)
                }
            }

            // The first icon is the crossed speaker whenever the item is muted or silent.
            val hideMusic = AwemeDisplayUtils.isSilent(model.aweme)
            if (!model.pageViewModel.isMuted && !hideMusic) {
                if (iconView != null) {
                    updateSpeakerIcon(iconView, false)
                }
            } else if (iconView != null) {
                updateSpeakerIcon(iconView, true)
            }
            // Later updates follow muteLiveData alone: isSilent is not consulted, and a null value
            // gives the plain speaker.
            model.pageViewModel.muteLiveData.observe(this) {
                if (iconView != null) {
                    updateSpeakerIcon(iconView, it == true)
                }
            }

            // Under the same condition that makes updateSpeakerIcon apply the 16 dp size and
            // rounded background, a redraw using isMuted alone is handed to HandlerHook.viewPost.
            if (isHomepageExplore() && ConfigValueE.lazyValue.value && iconView != null) {
                HandlerHook.viewPost(iconView) {
                    updateSpeakerIcon(iconView, model.pageViewModel.isMuted)
                }
            }
        }

        // The speaker observer is added only if isSpeakerEnabled holds at construction, which
        // requires the item to be muted then; it is not removed after unmuting.
        if (isSpeakerEnabled()) {
            model.pageViewModel.speakerLiveData.observe(this) {
                model.onSpeakerStateChanged(it)
            }
        }
    }

    open fun getIconView(): TuxIconView? {
        return model.findIconView()
    }

    /**
     * These overrides are final, so subclasses cannot change how subscriptions bind this view as
     * receiver.
     */
    final override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        config: SubscribeConfig2<S>,
        onError: ((Throwable) -> Unit)?,
        callback: (ActualReceiver, S) -> Unit
    ): Subscription2 {
        return SubscribeHelper.subscribe(this, model, config, onError, callback)
    }

    /**
     * The helper overloads take receiver and model in different positions; this one passes the
     * model first, so keep each call matched to its overload.
     */
    final override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        selector1: StateSelector<S, A>,
        selector2: StateSelector<S, B>,
        config: SubscribeConfig2<Pair2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        callback: (ActualReceiver, A, B) -> Unit
    ): Subscription2 {
        return SubscribeHelper.selectSubscribe(
            model, this, config, onError, callback, selector1, selector2
        )
    }

    final override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        selector1: StateSelector<S, A>,
        selector2: StateSelector<S, B>,
        selector3: StateSelector<S, C>,
        config: SubscribeConfig2<Triple2<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        callback: (ActualReceiver, A, B, C) -> Unit
    ): Subscription2 {
        return SubscribeHelper.selectSubscribe(
            this, model, selector1, selector2, selector3, config, onError, callback
        )
    }

    final override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        selector1: StateSelector<S, A>,
        selector2: StateSelector<S, B>,
        selector3: StateSelector<S, C>,
        selector4: StateSelector<S, D>,
        config: SubscribeConfig2<Tuple4<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        callback: (ActualReceiver, A, B, C, D) -> Unit
    ): Subscription2 {
        return SubscribeHelper.selectSubscribe(
            this,
            model,
            selector1,
            selector2,
            selector3,
            selector4,
            config,
            onError,
            callback
        )
    }

    final override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        selector1: StateSelector<S, A>,
        selector2: StateSelector<S, B>,
        selector3: StateSelector<S, C>,
        selector4: StateSelector<S, D>,
        selector5: StateSelector<S, E>,
        config: SubscribeConfig2<Tuple52<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        callback: (ActualReceiver, A, B, C, D, E) -> Unit
    ): Subscription2 {
        return SubscribeHelper.selectSubscribe(
            this,
            model,
            selector1,
            selector2,
            selector3,
            selector4,
            selector5,
            config,
            onError,
            callback
        )
    }

    final override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        selector: StateSelector<S, A>,
        config: SubscribeConfig2<AsyncValue<A>>,
        onError: ((Throwable) -> Unit)?,
        callback: (ActualReceiver, A) -> Unit
    ): Subscription2 {
        return SubscribeHelper.selectSubscribeOnAsync(
            this, model, selector, config, onError, callback
        )
    }

    final override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        selector: StateSelector<S, A>,
        config: SubscribeConfig2<AsyncValue<A>>,
        onError: ((Throwable) -> Unit)?,
        callback: (ActualReceiver, A) -> Unit
    ): Subscription2 {
        return SubscribeHelper.selectSubscribe(
            this,
            model,
            selector,
            config,
            onError,
            callback
        )
    }

    /**
     * On a silent item a fixed toast message replaces text. Otherwise text shows only when
     * fullPageViewModel exists and its curItemPosition equals this position. For example, 3 and 3
     * shows it, while 4 and 3 shows nothing. A null fullPageViewModel also shows nothing.
     */
    fun showTip(anchorView: View, text: String) {

        if (AwemeDisplayUtils.isSilent(model.aweme)) {
            ToastBuilder(anchorView).apply {
                setMessage(2131840966)
                show()
            }
            return
        }

        model.fullPageViewModel?.let { fullPageViewModel ->
            SubscribeHelper.withState(fullPageViewModel) { state ->
                if (state.curItemPosition == postModeModel.position) {
                    ToastBuilder(anchorView).apply {
                        setMessage(text)
                        show()
                    }
                }
            }
        }
    }

    /**
     * Each check can veto. PostModeFullView instances, a false PostModeToggle value, other pages,
     * text-background material and an unmuted item all return false. The toggle value is cast, so
     * a non-Boolean throws.
     */
    fun isSpeakerEnabled(): Boolean {
        if (this is PostModeFullView) {
            return false
        }
        if (!(PostModeToggle.lazyValue.value as Boolean)) {
            return false
        }
        if (!this.isHomepageExplore()) {
            return false
        }
        if (model.aweme?.isTextBackgroundMaterial() == true) {
            return false
        }
        if (!model.pageViewModel.isMuted) {
            return false
        }
        return true
    }

    /**
     * isEnable true draws the crossed speaker and false the plain one; anchorView must be an icon
     * view or the cast fails.
     */
    fun updateSpeakerIcon(anchorView: View, isEnable: Boolean) {
        val iconView = anchorView as TuxIconView
        val hasForceBackground =
            isHomepageExplore() && ConfigValueE.lazyValue.value

        if (isEnable) {
            iconView.setTuxIcon(TuxIconParams().apply {
                iconRes = R.raw.icon_speaker_x_mark_fill_ltr
                tintColorAttr = R.attr.er
                if (hasForceBackground) {
                    iconWidth = RoundUtils.round(DpUtils.toPx(16))
                    iconHeight = RoundUtils.round(DpUtils.toPx(16))
                }
            })
        } else {
            iconView.setTuxIcon(TuxIconParams().apply {
                iconRes = R.raw.icon_speaker_2_fill_ltr
                tintColorAttr = R.attr.er
                if (hasForceBackground) {
                    iconWidth = RoundUtils.round(DpUtils.toPx(16))
                    iconHeight = RoundUtils.round(DpUtils.toPx(16))
                }
            })
            // This runs on every unmuted redraw, so start and onSpeakerUnmuted can be called many
            // times for one watcher.
            if (model.shouldWatchVolume()) {
                // The shared watcher keeps the context of whichever call created it, while start
                // receives the current host context.
                val hostContext = model.requireContext()
                // The volume watcher is shared and created on first use.
                if (VolumeWatcherHolder.instance == null) {
                    VolumeWatcherHolder.instance = VolumeWatcher(hostContext)
                }
                VolumeWatcherHolder.instance?.start(hostContext)
                model.onSpeakerUnmuted()
            }
        }

        // The forced background is a shape with a 16 dp corner radius in the zx colour attribute;
        // otherwise the d0i drawable replaces any earlier shape.
        if (hasForceBackground) {
            iconView.background = GradientDrawableBuilder().apply {
                colorAttr = R.attr.zx
                cornerRadius = DpUtils.toPx(16)
            }.build(iconView.context)
        } else {
            iconView.setBackgroundResource(R.drawable.d0i)
        }
    }

    /**
     * A null params or any other eventType gives false; the string match is case-sensitive.
     */
    fun isHomepageExplore(): Boolean {
        return model.params?.eventType == "homepage_explore"
    }

    companion object {
        const val MODE_DEFAULT = 0
    }
}
