/*
 * Builds and binds the header of a post detail page. inflateView adds the layout to the host's
 * detail root and stores it as the host's secondary root, which every other view lookup here
 * reads, so it must run first. setupView then sizes the top guide and binds a lazily inflated
 * anchor row holding the author avatar, nickname, follow button and, under an experiment, a music
 * line. onResult switches the whole header between hidden and shown. The class is also its own
 * lifecycle owner and subscription receiver: its lifecycle is the constructor's detailLifecycle,
 * and each subscribe overload is forwarded to SubscribeDelegates.
 */
package app.ui

import Y.ACListenerS107S0200000_26_I1
import Y.ACListenerS153S0100000_26_I1
import Y.ARunnableS122S0100000_26_I1
import Y.ARunnableS77S0200000_26_I1

import android.content.Context
import android.os.MessageQueue
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.experiment.ExploreDetailComponentOptExperiment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.model.PostModeDetailParams
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton

import online.lihon.tiktok.R

/**
 * The host supplies the aweme, params, context, fragment and root views that every method reads.
 * detailLifecycle is what getLifecycle returns.
 */
open class AwemeDetailHeaderComponent(
    @JvmField val host: PostModeDetailDelegate,
    @JvmField val detailLifecycle: Lifecycle
) : BooleanCallback5, SubscribeAware {

    /**
     * Holds null until bindAnchor finds the inflated anchor row. Once set, later bindAnchor calls
     * return at once, so the row is bound only once.
     */
    @JvmField
    var anchorView: View? = null

    /**
     * A true value hides the header and false shows it, using Android's 8 (GONE) and 0 (VISIBLE).
     * The anchor gets both a visibility and an alpha change. The close icon's tint and the k2n
     * background (0 is transparent) change with it. The call does nothing before inflateView has
     * set secondaryRoot.
     */
    override fun onResult(z: Boolean) {
        val view = host.secondaryRoot ?: return

        anchorView?.let { ViewHooks.setVisibility(if (z) 8 else 0, it) }
        anchorView?.let { ViewHooks.setAlpha(it, if (z) 0f else 1f) }
        view.findViewById<View>(R.id.z8o)?.let { ViewHooks.setVisibility(if (z) 8 else 0, it) }
        view.findViewById<TuxIconView>(R.id.bsh)?.setTintColorRes(if (z) R.attr.er else R.attr.a2a)
        view.findViewById<View>(R.id.k2n)?.setBackgroundColor(if (z) 0 else ThemeColorUtils.getColorFromAttr(R.attr.a04, view.context))
        ViewHooks.setVisibility(if (z) 8 else 0, view)
    }

    /**
     * inflateView inflates whatever this returns, so a subclass can override it to supply another
     * layout.
     */
    open fun getLayoutRes(): Int = R.layout.ehe

    /**
     * The ViewStub is inflated on the first call only. After inflation the stub id no longer
     * resolves, so the t1w lookup finds the inflated row.
     */
    open fun bindAnchor() {
        if (anchorView != null) {
            return
        }

        host.secondaryRoot?.findViewById<ViewStub>(R.id.t1x)?.let { ViewHooks.inflate(it) }
        anchorView = host.secondaryRoot?.findViewById(R.id.t1w)
        // The author and music views are bound first. The anchor's layout params are then changed
        // so that it ends at the start of mhi.
        bindAuthorAndMusic()
        (anchorView?.getLayoutParams() as? ConstraintLayoutParams)?.let { layoutParams ->
            layoutParams.endToStart = R.id.mhi
            // A value of -1 clears the endToEnd constraint so it does not compete with the new
            // endToStart one.
            layoutParams.endToEnd = -1
        }
    }

    /**
     * Returns early, leaving the views as they were, when the host has no aweme or the aweme has
     * no author.
     */
    open fun bindAuthorAndMusic() {
        val aweme = host.aweme ?: return
        val user: User = aweme.getAuthor() ?: return

        // Only views that can act as an image target receive the avatar.
        val avatarView = anchorView?.findViewById<SmartImageView>(R.id.k1_)?.takeIf { it is ImageTarget }

        // The avatar container is fixed at 44dp wide by 40dp high.
        anchorView?.findViewById<View>(R.id.k19)?.also { avatarContainer ->
            ViewSizeUtils.setHeight(PxConverter.dpToPx(DpUnit.dp(40)), avatarContainer)
            ViewSizeUtils.setWidth(PxConverter.dpToPx(DpUnit.dp(44)), avatarContainer)
        }
        // When the music anchor experiment is on, the name wraps its content (-2) with start
        // gravity. Otherwise it keeps a fixed 44dp width with vertically centred gravity (16).
        anchorView?.findViewById<TextView>(R.id.k2w)?.also { nameView ->
            val eventType = host.params?.eventType
            if (ExploreDetailComponentOptExperiment.musicAnchorChange(eventType)) {
                ViewSizeUtils.setWidth(-2, nameView)
                nameView.gravity = 8388611
            } else {
                ViewSizeUtils.setWidth(PxConverter.dpToPx(DpUnit.dp(44)), nameView)
                nameView.gravity = 16
            }
        }
        anchorView?.let { ViewPaddingUtils.setPaddingTop(0, it) }
        // The avatar thumbnail is requested at size bucket 100, decoded to a 28dp square and
        // circle-cropped. avatarView is null when the view is not an ImageTarget.
        ImageLoader.load(ImageUrlConverter.convert(user.getAvatarThumb())).also { loader ->
            loader.setSize(ImageSizes.toSize(100))
            val width = DensityUtils.dpToPx(28f, host.getHostContext()).toInt()
            val height = DensityUtils.dpToPx(28f, host.getHostContext()).toInt()
            loader.targetWidth = width
            loader.targetHeight = height
            loader.circleCrop = true
            loader.into(avatarView)
            loader.start()
        }

        // The nickname is set and then the verify label is bound on the same TextView.
        anchorView?.findViewById<TuxTextView>(R.id.k2w)?.also { nameView ->
            nameView.text = user.getNickname()
            bindVerifyLabel(nameView)
        }
        anchorView?.findViewById<TextView>(R.id.k2w)?.also { nameView ->
            nameView.text = user.getNickname()
        }
        anchorView?.findViewById<RelationButton>(R.id.u6e)?.also { followButton ->
            FeedViewUtils.bindFollowButton(followButton, user, host)
        }
        // Both the avatar and the name use the same listener class. Each gets a different integer
        // tag.
        anchorView?.findViewById<AvatarView3>(R.id.k1_)?.also { avatar ->
            ViewHooks.setAvatarClickListener(avatar, ACListenerS153S0100000_26_I1(this, 108))
        }

        anchorView?.findViewById<TuxTextView>(R.id.k2w)?.also { nameView ->
            ViewHooks.setNameClickListener(nameView, ACListenerS153S0100000_26_I1(this, 109))
        }

        // The music line is managed only under this experiment. Otherwise the music container and
        // header height are left untouched.
        val eventType = host.params?.eventType
        if (ExploreDetailComponentOptExperiment.musicAnchorChange(eventType)) {
            val currentAweme = host.aweme ?: return
            // Outside the homepage explore entry, the music line is hidden and the container
            // shrinks to 44dp.
            if (PostModeFullPageNavigator.getEntrySource(host.params) != "homepage_explore") {
                anchorView?.findViewById<View>(R.id.sl0)?.let { ViewHooks.setVisibility(8, it) }
                updateContainerHeight(false)
            } else {
                // If either music view is missing, binding stops without changing the container
                // height.
                val musicContainer = anchorView?.findViewById<View>(R.id.sl0) ?: return
                val musicText = anchorView?.findViewById<TextView>(R.id.sl2) ?: return
                val music: Music? = currentAweme.getMusic()
                val author: User? = currentAweme.getAuthor()
                val context: Context = host.getHostContext()
                // A missing Resources instance leaves the music title empty.
                val title: String? = if (music != null) {
                    // A PGC mixed title wins when it is non-empty. Otherwise, with an empty author
                    // name the bare music name is used. With an empty owner id, the name and
                    // author are formatted together, or a fallback string is used when both are
                    // empty. Example: a name of "S", an author of "A" and an empty owner id give
                    // string 2131838912 formatted with "S" and "A".
                    if (music.getMatchedPGCSoundInfo() != null && !TextUtils.isEmpty(music.getMatchedPGCSoundInfo().getMixedTitle())) {
                        music.getMatchedPGCSoundInfo().getMixedTitle()
                    } else if (TextUtils.isEmpty(music.getAuthorName())) {
                        music.getMusicName()
                    } else if (TextUtils.isEmpty(music.getOwnerId())) {
                        if (TextUtils.isEmpty(music.getMusicName()) && TextUtils.isEmpty(music.getAuthorName())) {
                            context.resources?.getString(2131840199)
                        } else {
                            context.resources?.getString(2131838912, music.getMusicName(), music.getAuthorName())
                        }
                    } else {
                        val combinedTitle = context.resources?.getString(2131838912, music.getMusicName(), music.getAuthorName())
                        // For music with an owner id but no name, the owner handle is shown after
                        // the mqm label. An empty handle becomes "".
                        if (TextUtils.isEmpty(music.getMusicName())) {
                            context.resources?.getString(
                                2131838911,
                                context.resources?.getString(R.string.mqm),
                                if (TextUtils.isEmpty(music.getOwnerHandle())) "" else music.getOwnerHandle()
                            )
                        } else {
                            combinedTitle
                        }
                    }
                } else {
                    // With no music object, the author's display name is used, or the fallback
                    // string when it is empty or there is no author.
                    val authorName = if (author == null) "" else AuthorUtils.getDisplayName(author)
                    if (TextUtils.isEmpty(authorName)) {
                        context.resources?.getString(2131840199)
                    } else {
                        context.resources?.getString(2131838911, context.resources?.getString(R.string.mqm), authorName)
                    }
                }
                val content = title ?: ""
                // The line is shown only when the title is non-empty and isAnchorAvailable passes.
                // The header then grows to 56dp and the container gets a click listener bound to
                // this aweme. The return skips the hide path below.
                if (content.isNotEmpty() && isAnchorAvailable(currentAweme)) {
                    musicText.text = content
                    ViewHooks.setVisibility(0, musicContainer)
                    updateContainerHeight(true)
                    ViewHooks.setViewClickListener(ACListenerS107S0200000_26_I1(this, currentAweme, 28), musicContainer)
                    return
                }
                // Reached for an empty title or an unavailable anchor: hides the line and restores
                // the 44dp height.
                anchorView?.findViewById<View>(R.id.sl0)?.let { ViewHooks.setVisibility(8, it) }
                updateContainerHeight(false)
            }
        }
    }

    /**
     * The view is inflated without attaching and then added by hand. The cast requires the
     * layout's root to be a ViewGroup.
     */
    fun inflateView() {
        val view = LayoutInflaterUtils.inflate(host.getHostContext(), getLayoutRes(), host.detailRoot, false)
        host.detailRoot?.addView(view)
        host.secondaryRoot = view as ViewGroup
        val params: PostModeDetailParams? = host.params
        // On the quick-show path only the top guide and hidden state are applied now. The
        // remaining setup is posted to the view's message queue, so the first frame appears
        // sooner.
        if (params != null && params.quickShowDelayInitView) {
            view.findViewById<View>(R.id.x73)?.also { topGuide ->
                topGuide.layoutParams?.height = FeedViewUtils.getContentTopOffset(host.activity)
                topGuide.requestLayout()
            }
            onResult(AwemeDisplayUtils.isDetailHidden(host.aweme))
            HandlerHook.viewPost(view, ARunnableS77S0200000_26_I1(this, view, 52))
            return
        }
        // Without quick show, setup runs synchronously.
        setupView(view)
    }

    /**
     * The top guide is sized to the content top offset, and the close icon gets a click listener
     * with tag 110.
     */
    fun setupView(view: View) {
        view.findViewById<View>(R.id.x73)?.also { topGuide ->
            topGuide.layoutParams?.height = FeedViewUtils.getContentTopOffset(host.activity)
        }
        view.findViewById<View>(R.id.x73)?.invalidate()
        view.findViewById<TuxIconView>(R.id.bsh)?.let { closeIcon ->
            ViewHooks.setIconClickListener(closeIcon, ACListenerS153S0100000_26_I1(this, 110))
        }

        // On a full page the search card is shown immediately. Otherwise its runnable waits for an
        // idle main looper.
        if (PostModeFullPageNavigator.isFullPage(host.params)) {
            trackMusicImpression()
        } else {
            // Deferred until the main looper is idle.
            val runnable = ARunnableS122S0100000_26_I1(this, 133)
            val queue: MessageQueue = MainThreadExecutor.getMainHandler().looper.queue
            ViewHooks.addIdleHandler(IdleRunnableHandler(runnable), queue)
        }
        // bindAnchor must come before onResult so that anchorView exists when its visibility and
        // alpha are set.
        bindAnchor()
        onResult(AwemeDisplayUtils.isDetailHidden(host.aweme))
    }

    /**
     * Does nothing unless the aweme, the fragment and the fragment's view all exist, so it is a
     * no-op before the fragment has created its view. It passes the entry source, tab name and
     * shared tab position to showSearchCard.
     */
    fun trackMusicImpression() {
        if (host.aweme == null) {
            return
        }
        val fragment: Fragment = host.fragment ?: return
        val view = fragment.view ?: return
        val aweme = host.aweme
        val entrySource = PostModeFullPageNavigator.getEntrySource(host.params)
        val params: PostModeDetailParams? = host.params
        val tabPosition = host.sharedViewModel.getTabPosition()

        SearchServiceProxy.showSearchCard(fragment, view, aweme, entrySource, params?.tabName, tabPosition)
    }

    /**
     * A true value targets 56dp (music line shown) and false targets 44dp. If the height already
     * matches, the method returns and no layout pass is requested.
     */
    fun updateContainerHeight(z: Boolean) {
        val view = host.secondaryRoot ?: return
        val container = view.findViewById<View>(R.id.k29) ?: return
        val targetHeight = if (z) {
            PxConverter.dpToPx(DpUnit.dp(56))
        } else {
            PxConverter.dpToPx(DpUnit.dp(44))
        }
        val layoutParams = container.getLayoutParams()
        if (layoutParams != null && layoutParams.height == targetHeight) {
            return
        }
        val newLayoutParams = container.getLayoutParams()
        newLayoutParams.height = targetHeight
        ViewHooks.setLayoutParams(container, newLayoutParams)
        container.requestLayout()
    }

    /**
     * Both verify values are null when the aweme or its author is missing.
     */
    fun bindVerifyLabel(textView: TuxTextView) {
        VerifyBadgeBinder.bindVerify(
            host.getHostContext(),
            host.aweme?.getAuthor()?.getCustomVerify(),
            host.aweme?.getAuthor()?.getEnterpriseVerifyReason(),
            textView
        )
    }

    /**
     * The component answers as its own lifecycle owner, owner holder, receiver and receiver
     * holder. There is no host lifecycle owner or host view-model receiver, and uniqueOnly
     * defaults to true. Subscriptions therefore follow detailLifecycle.
     */
    final override fun getActualLifecycleOwner(): LifecycleOwner = this

    final override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    final override fun getActualReceiver(): SubscribeReceiver = this

    final override fun getActualReceiverHolder(): ReceiverHolder<SubscribeReceiver> = this

    final override fun getHostLifecycleOwner(): LifecycleOwner? = null

    final override fun getLifecycle(): Lifecycle = detailLifecycle

    final override fun getOwnLifecycleOwner(): LifecycleOwner = this

    final override fun getReceiverForHostVM(): SubscribeReceiver? = null

    final override fun getUniqueOnlyDefault(): Boolean = true

    /**
     * Each selectSubscribe overload forwards unchanged to the SubscribeDelegates helper for its
     * arity, with this as the receiver.
     */
    final override fun <S : UiState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        prop5: StateProperty<S, out E>,
        config: SubscriptionConfig<StateTuple5<A, B, C, D, E>>,
        onError: Function1<Throwable, Unit>?,
        subscriber: Callback6<in SubscribeReceiver, in A, in B, in C, in D, in E, Unit>
    ): SubscriptionHandle {
        return SubscribeDelegates.selectSubscribe5(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)
    }

    final override fun <S : UiState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        config: SubscriptionConfig<StateTuple4<A, B, C, D>>,
        onError: Function1<Throwable, Unit>?,
        subscriber: Callback5<in SubscribeReceiver, in A, in B, in C, in D, Unit>
    ): SubscriptionHandle {
        return SubscribeDelegates.selectSubscribe4(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)
    }

    final override fun <S : UiState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        config: SubscriptionConfig<StateTuple3<A, B, C>>,
        onError: Function1<Throwable, Unit>?,
        subscriber: Callback4<in SubscribeReceiver, in A, in B, in C, Unit>
    ): SubscriptionHandle {
        return SubscribeDelegates.selectSubscribe3(this, model, prop1, prop2, prop3, config, onError, subscriber)
    }

    final override fun <S : UiState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        config: SubscriptionConfig<StateTuple2<A, B>>,
        onError: Function1<Throwable, Unit>?,
        subscriber: Callback3<in SubscribeReceiver, in A, in B, Unit>
    ): SubscriptionHandle {
        // The two-property helper takes its arguments in a different order: model before receiver,
        // and both properties last.
        return SubscribeDelegates.selectSubscribe2(model, this, config, onError, subscriber, prop1, prop2)
    }

    final override fun <S : UiState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: SubscriptionConfig<StateTuple1<A>>,
        onError: Function1<Throwable, Unit>?,
        subscriber: Function2<SubscribeReceiver, A, Unit>
    ): SubscriptionHandle {
        return SubscribeDelegates.selectSubscribe1(this, model, prop1, config, onError, subscriber)
    }

    /**
     * Same as the one-property overload, but goes through the async delegate.
     */
    final override fun <S : UiState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: SubscriptionConfig<StateTuple1<A>>,
        onError: Function1<Throwable, Unit>?,
        subscriber: Function2<SubscribeReceiver, A, Unit>
    ): SubscriptionHandle {
        return SubscribeDelegates.selectSubscribeOnAsync(this, model, prop1, config, onError, subscriber)
    }

    final override fun <S : UiState> subscribe(
        model: AssemViewModel<S>,
        config: SubscriptionConfig<S>,
        onError: Function1<Throwable, Unit>?,
        subscriber: Function2<SubscribeReceiver, S, Unit>
    ): SubscriptionHandle {
        return SubscribeDelegates.subscribe(this, model, config, onError, subscriber)
    }

    companion object {
        /**
         * All four checks must hold. A photo-mode post without music, a hidden or unplayable
         * aweme, or a missing music object each returns false, and the music line then stays
         * hidden.
         */
        @JvmStatic
        fun isAnchorAvailable(aweme: Aweme): Boolean {
            return !PhotoModeImageUtils.isPhotoModeWithoutMusic(aweme) &&
                !AwemeDisplayUtils.isAwemeHidden(aweme) &&
                aweme.isCanPlay() &&
                aweme.getMusic() != null
        }
    }
}
