package com.ss.android.ugc.aweme.inbox.bulletin.comment.powercell

import app.ui.AbilityHost
import app.ui.ActionGate
import app.ui.ActionState
import app.ui.ActionStateProperty
import app.ui.ActionUtils
import app.ui.AssemContextProvider
import app.ui.AttrResolver
import app.ui.BackgroundCache
import app.ui.BadgeClickListener
import app.ui.CachedViewModelFactory
import app.ui.CellConfig
import app.ui.ClassRefs
import app.ui.CommentChecker
import app.ui.CommentEntrySource
import app.ui.CommentItem
import app.ui.CoroutineLauncher
import app.ui.DefaultStateFactory
import app.ui.DiggCoroutine
import app.ui.DiggEventLogger
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.ExpandableTextView
import app.ui.GradientDrawableBuilder
import app.ui.IconDrawableBuilder
import app.ui.ImageLoader
import app.ui.ImageTarget
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListItem
import app.ui.LoadingState
import app.ui.NumberFormatter
import app.ui.PartialUpdate
import app.ui.RtlUtils
import app.ui.SchedulerProvider
import app.ui.ScopeChecker
import app.ui.ScopeLink
import app.ui.ScopeProvider
import app.ui.ScopedViewModelOwner
import app.ui.StringChecks
import app.ui.TextLayoutListener
import app.ui.TimeFormatter
import app.ui.ToastBuilder
import app.ui.UrlModelConverter
import app.ui.ValueHolder
import app.ui.ViewHooks
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import app.ui.ability.AbilityHosts
import app.ui.click.ClickListenerAdapter
import app.ui.lambda.ScaleAnimatorListener
import app.ui.lambda.TouchListener
import app.ui.lambda.ViewModelInitializer
import app.ui.lambda.ViewModelInitializer2
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentActionViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentListViewModel
import com.ss.android.ugc.aweme.profile.model.User
import java.util.ArrayList
import java.util.Arrays
import kotlin.jvm.internal.AFwS135S0000000_15_I1
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import online.lihon.tiktok.R

open class BulletinCommentSheetCell : PowerCell<ListItem>(), ScopedViewModelOwner, ScopeProvider {
    @JvmField var cellViewModelStore: ViewModelStore? = null
    @JvmField var countScaleAnimator: AnimatorSet? = null
    @JvmField var likeScaleAnimator: AnimatorSet? = null
    @JvmField var likeAnimator: AnimatorSet? = null
    @JvmField var unlikeAnimator: AnimatorSet? = null
    @JvmField var touchHandled: Boolean = false
    @JvmField var touchCancelled: Boolean = false
    @JvmField var cachedFactory: CachedViewModelFactory? = null
    @JvmField var cachedAbilityHost: AbilityHost? = null
    @JvmField var scopeLink: ScopeLink? = null
    @JvmField val cellMode: Int = CellConfig.mode
    @JvmField val altLabelType: Int
    @JvmField val conditionalLazy: LazyValue<*>?
    @JvmField val storeOwnerLazy: LazyValue<*>
    @JvmField val viewModel: ViewModelLazy2<*>
    @JvmField val secondaryLazy: LazyValue<*>

    init {
        altLabelType = 8
        conditionalLazy = if (cellMode < 0) LazyFactory.create(AFwS135S0000000_15_I1.`get$arr$`(111)) else null
        storeOwnerLazy = LazyFactory.create(AwS518S0100000_15_I1(this, 496))
        ClassRefs.of(BulletinCommentListViewModel::class.java)
        AFwS177S0000000_15_I1.`get$arr$`(211)
        ViewModelOwnerProvider.provide(this)
        AssemContextProvider.provide(this)
        val actionClass = ClassRefs.of(BulletinCommentActionViewModel::class.java)
        val argsFactory = AFwS177S0000000_15_I1.`get$arr$`(212)
        viewModel = ViewModelLazy2(
            actionClass, null, DefaultStateFactory(), ViewModelOwnerProvider.provide(this),
            AssemContextProvider.provide(this), argsFactory, null, null, null
        )
        secondaryLazy = LazyFactory.create(AwS518S0100000_15_I1(this, 495))
    }

    final override fun provideAbilityHost(): AbilityHost = AbilityHosts.of(this)

    final override fun provideViewModelStoreOwner(): ViewModelStoreOwner =
        storeOwnerLazy.getValue() as ViewModelStoreOwner

    final override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(BulletinFragmentScope::class.java))
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val base = super.getDefaultViewModelProviderFactory()
        val cached = cachedFactory
        if (cached != null) return cached

        synchronized(this) {
            val current = cachedFactory
            if (current == null) {
                val created = CachedViewModelFactory(
                    arrayOf<Any>(
                        BulletinCommentListViewModel::class.java, ViewModelInitializer(this, 8),
                        BulletinCommentActionViewModel::class.java, ViewModelInitializer2(this, 439)
                    ),
                    base
                )
                cachedFactory = created
                return created
            }
            return current
        }
    }

    final override fun onItemViewCreated() {
        super.onItemViewCreated()

        val actionViewModel = viewModel.getValue() as BulletinCommentActionViewModel
        val scheduler = SchedulerProvider.defaultScheduler()
        actionViewModel.asyncSubscribe(
            ActionStateProperty.ACTION, this, scheduler, AwS549S0100000_15_I1(this, 701), null,
            AFwS177S0000000_15_I1.`get$arr$`(598)
        )

        val likeScale = itemView.findViewById<View>(R.id.m_v)
        if (likeScale != null) {
            val countScale = itemView.findViewById<View>(R.id.m34)
            if (countScale != null) {
                // Press feedback for the unliked icon
                val likeAnimatorSet = AnimatorSet().apply {
                    setDuration(100L)
                    interpolator = LinearInterpolator()
                    play(ObjectAnimator.ofFloat(countScale, "scaleX", 1f, 0.8f))
                        .with(ObjectAnimator.ofFloat(countScale, "scaleY", 1f, 0.8f))
                }

                likeScaleAnimator = likeAnimatorSet
                likeAnimatorSet.addListener(ScaleAnimatorListener(this, 0))

                // Press feedback for the liked icon
                val unlikeAnimatorSet = AnimatorSet().apply {
                    setDuration(100L)
                    interpolator = LinearInterpolator()
                    play(ObjectAnimator.ofFloat(likeScale, "scaleX", 1f, 0.8f))
                        .with(ObjectAnimator.ofFloat(likeScale, "scaleY", 1f, 0.8f))
                }

                countScaleAnimator = unlikeAnimatorSet
                unlikeAnimatorSet.addListener(ScaleAnimatorListener(this, 1))

                // Cross-fade from the liked icon back to the unliked one
                val unlikeSet = AnimatorSet().apply {
                    play(ObjectAnimator.ofFloat(countScale, "alpha", 0f, 1f).apply {
                        setDuration(100L); interpolator = LinearInterpolator()
                    })
                        .with(ObjectAnimator.ofFloat(countScale, "scaleX", 0.8f, 1f).apply {
                            setDuration(200L); interpolator = PathInterpolator(0.25f, 0f, 0.25f, 1f)
                        })
                        .with(ObjectAnimator.ofFloat(countScale, "scaleY", 0.8f, 1f).apply {
                            setDuration(200L); interpolator = PathInterpolator(0.25f, 0f, 0.25f, 1f)
                        })
                        .with(ObjectAnimator.ofFloat(likeScale, "alpha", 1f, 0f).apply {
                            setDuration(100L); interpolator = LinearInterpolator()
                        })
                        .with(ObjectAnimator.ofFloat(likeScale, "scaleX", 0.8f, 1f).apply {
                            setDuration(200L); interpolator = PathInterpolator(0.25f, 0f, 0.25f, 1f)
                        })
                        .with(ObjectAnimator.ofFloat(likeScale, "scaleY", 0.8f, 1f).apply {
                            setDuration(200L); interpolator = PathInterpolator(0.25f, 0f, 0.25f, 1f)
                        })
                }

                unlikeAnimator = unlikeSet
                unlikeSet.addListener(ScaleAnimatorListener(this, 2))

                // Bounce the liked icon in while the unliked one fades out
                val likeAnimator = AnimatorSet().apply {
                    play(ObjectAnimator.ofFloat(likeScale, "scaleY", 0f, 1f).apply {
                        setDuration(300L); interpolator = PathInterpolator(0.34f, 1.56f, 0.64f, 1f)
                    })
                        .with(ObjectAnimator.ofFloat(likeScale, "scaleX", 0f, 1f).apply {
                            setDuration(300L); interpolator = PathInterpolator(0.34f, 1.56f, 0.64f, 1f)
                        })
                        .with(ObjectAnimator.ofFloat(likeScale, "alpha", 0f, 1f).apply { setDuration(0L) })
                        .with(ObjectAnimator.ofFloat(countScale, "alpha", 1f, 0f).apply {
                            setDuration(100L); interpolator = LinearInterpolator()
                        })
                        .after(AnimatorSet().apply {
                            play(ObjectAnimator.ofFloat(countScale, "scaleX", 1f, 1f).apply { setDuration(0L) })
                                .with(ObjectAnimator.ofFloat(countScale, "scaleY", 1f, 1f).apply { setDuration(0L) })
                        })
                }

                this.likeAnimator = likeAnimator
                likeAnimator.addListener(ScaleAnimatorListener(this, 3))

                itemView.findViewById<View>(R.id.nbp)?.let {
                    ViewUtils.setClickListener(BadgeClickListener(), it)
                }
            }
        }

        val touchState = ValueHolder<Any>()
        itemView.setOnTouchListener(TouchListener(touchState, this, 2))

        itemView.findViewById<View>(R.id.blf)?.let { ActionUtils.expandTouchArea(it, DpConverter.dp(36)) }

        arrayOf(R.id.title, R.id.emq, R.id.emo, R.id.nbp)
            .forEach { itemView.findViewById<View>(it)?.let { v -> ActionUtils.setTouchDelegate(v, null) } }

        val userClick = AwS549S0100000_15_I1(this, 702)
        itemView.findViewById<View>(R.id.blf)?.let {
            ViewUtils.setClickListener(ClickListenerAdapter(userClick, 28, 42), it)
        }
        itemView.findViewById<View>(R.id.title)?.let {
            ViewUtils.setClickListener(ClickListenerAdapter(userClick, 29, 42), it)
        }
        itemView.findViewById<View>(R.id.emq)?.let {
            ViewUtils.setClickListener(ClickListenerAdapter(this, 30, 42), it)
        }
        itemView.findViewById<View>(R.id.emo)?.let {
            ViewUtils.setClickListener(ClickListenerAdapter(this, 27, 42), it)
        }
        itemView.findViewById<View>(R.id.tgi)?.let {
            ViewUtils.setClickListener(ClickListenerAdapter(this, 26, 42), it)
        }

        ViewHooks.attach(itemView, AwS549S0100000_15_I1(this, 700))
    }

    fun onDiggClick() {
        if (((viewModel.getValue() as AssemViewModel<*>).getState_2() as ActionState).currentAction is LoadingState) return
        itemView.context
        val enabled = try {
            ActionGate.INSTANCE.isEnabled()
        } catch (e: Exception) {
            false
        }
        if (!enabled) {
            resetIconScale()
            val toast = ToastBuilder(itemView)
            toast.setMessage(2131839086)
            toast.show()
            return
        }

        val item = getItem() as CommentItem?
        if (item != null && !item.allowReply) {
            resetIconScale()
            val toast = ToastBuilder(itemView)
            toast.setMessage(2131828265)
            toast.show()
            return
        }

        val current = getItem() as CommentItem? ?: return
        val isLike = !current.comment.isUserDigged
        val diggCount = current.comment.diggCount + if (isLike) 1 else -1
        val isAuthorDigged = if (current.isAuthor) isLike else current.comment.isAuthorDigged
        if (isLike) likeAnimator?.start() else unlikeAnimator?.start()
        bindDigg(isLike, diggCount, isAuthorDigged, current.diggState)

        val actionViewModel = viewModel.getValue() as BulletinCommentActionViewModel
        val context: Context = itemView.context
        // 1 = digg, 2 = undigg
        val action = if (isLike) 1 else 2
        actionViewModel.setState(AFwS177S0000000_15_I1.`get$arr$`(640))
        val userDigged = if (current.comment.isUserDigged) 1 else 0
        val authorDigged = current.comment.isAuthorDigged
        val diggType = if (action == 1) 1 else 0
        val logAuthorDigged = if (actionViewModel.isAuthor) diggType == 1 else authorDigged
        val cid = current.comment.cid
        DiggEventLogger.INSTANCE.logDigg(
            diggType, actionViewModel.awemeId.toString(), actionViewModel.authorId.toString(),
            cid ?: "", "comment_panel", logAuthorDigged
        )
        CoroutineLauncher.launch(
            actionViewModel.viewModelScope, DispatcherProvider.dispatcher, null,
            DiggCoroutine(action, actionViewModel, current, userDigged, authorDigged, context, null), 2
        )
    }

    final override fun onBindItemView(item: ListItem) {
        val binding = item as CommentItem
        val dp12 = DimenUtils.toPx(DpConverter.dp(12))
        val dp56 = DimenUtils.toPx(DpConverter.dp(56))
        if (CommentChecker.isRepliedComment(binding.comment)) {
            if (RtlUtils.isRtl(itemView.context)) {
                itemView.findViewById<View>(R.id.f1e)?.apply {
                    setPadding(dp12, dp12, dp56, dp12)
                }
            } else {
                itemView.findViewById<View>(R.id.f1e)?.apply {
                    setPadding(dp56, dp12, dp12, dp12)
                }
            }
        } else {
            itemView.findViewById<View>(R.id.f1e)?.apply {
                setPadding(dp12, dp12, dp12, dp12)
            }
        }

        bindAvatar(binding.comment.user)
        bindReplyInfo(binding.comment)
        bindText(binding.comment.text)
        bindTime(binding.comment.createTime, binding.diggState)
        val state = binding.diggState
        itemView.findViewById<TuxTextView>(R.id.emo)?.let {
            ViewUtils.setVisibility(it, if (state == CommentEntrySource.FAIL) View.GONE else View.VISIBLE)
        }
        bindDigg(binding.comment.isUserDigged, binding.comment.diggCount,
            binding.comment.isAuthorDigged, binding.diggState
        )
        bindStatus(binding.diggState)

        if (binding.needsAnimation) {
            binding.needsAnimation = false
            BackgroundCache.start(itemView)
        } else {
            BackgroundCache.animators.remove(itemView)?.cancel()
        }
    }

    final override fun onBindItemView(item: ListItem, payloads: List<Any>) {
        val binding = item as CommentItem
        val update = payloads.getOrNull(0) as? PartialUpdate ?: return
        if (update.avatar) bindAvatar(binding.comment.user)
        if (update.reply) bindReplyInfo(binding.comment)
        if (update.text) bindText(binding.comment.text)
        if (update.time) bindTime(binding.comment.createTime, binding.diggState)
        if (update.digg) {
            bindDigg(binding.comment.isUserDigged, binding.comment.diggCount,
                binding.comment.isAuthorDigged, binding.diggState
            )
        }
        if (update.status) {
            bindTime(binding.comment.createTime, binding.diggState)
            val state = binding.diggState
            itemView.findViewById<TuxTextView>(R.id.emo)?.let {
                ViewUtils.setVisibility(it, if (state == CommentEntrySource.FAIL) View.GONE else View.VISIBLE)
            }
            bindDigg(binding.comment.isUserDigged, binding.comment.diggCount,
                binding.comment.isAuthorDigged, binding.diggState
            )
            bindStatus(binding.diggState)
        }
    }

    final override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        itemView.findViewById<ExpandableTextView>(R.id.f4d)?.let {
            val layoutParams = it.layoutParams
            layoutParams.height = -2
            ViewUtils.setLayoutParams(it, layoutParams)
            it.layoutListener?.let { d -> ViewUtils.removeOnPreDrawListener(it.viewTreeObserver, d) }
            it.layoutListener = TextLayoutListener(it, 0)
            ViewUtils.addOnPreDrawListener(it.viewTreeObserver, it.layoutListener)
        }
    }

    final override fun onViewDetachedFromWindow() {
        itemView.findViewById<ExpandableTextView>(R.id.f4d)?.apply {
            layoutListener?.also { ViewUtils.removeOnPreDrawListener(viewTreeObserver, it) }
            layoutListener = null
            globalLayoutListener?.also { ViewUtils.removeOnGlobalLayoutListener(viewTreeObserver, it) }
            globalLayoutListener = null
        }
        BackgroundCache.animators.remove(itemView)?.cancel()
        super.onViewDetachedFromWindow()
    }

    final override fun getLayoutId(): Int = R.layout.a6n

    final override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(BulletinFragmentScope::class.java)
        return list
    }

    fun bindStatus(state: CommentEntrySource) {
        itemView.findViewById<TuxTextView>(R.id.tgi)?.apply {
            when (state) {
                CommentEntrySource.START, CommentEntrySource.SUCCESS,
                CommentEntrySource.DEFAULT, CommentEntrySource.RETHINK_REMOVE ->
                    ViewUtils.setVisibility(this, View.GONE)
                CommentEntrySource.FAIL -> {
                    ViewUtils.setVisibility(this, View.VISIBLE)
                    setTextColor(AttrResolver.resolveColor(R.attr.a0r, itemView.context) ?: 0)
                    setText(2131829578)
                }
            }
        }
    }

    fun resetIconScale() {
        itemView.findViewById<View>(R.id.m_v)?.apply { animate().scaleX(1f).scaleY(1f).setDuration(100).start() }
        itemView.findViewById<View>(R.id.m34)?.apply { animate().scaleX(1f).scaleY(1f).setDuration(100).start() }
    }

    fun bindTime(create: Int?, state: CommentEntrySource?) {
        itemView.findViewById<TuxTextView>(R.id.enw)?.apply {
            ViewUtils.setVisibility(this, if (state == CommentEntrySource.FAIL) View.GONE else View.VISIBLE)
            setText(
                TimeFormatter.format(
                    if (state == CommentEntrySource.START) System.currentTimeMillis()
                    else if (create != null) create * 1000L else 0L,
                    itemView.context
                )
            )
        }
    }

    fun bindAvatar(user: User?) {
        val request = ImageLoader.load(UrlModelConverter.convert(user?.avatarThumb))
        val avatarWidth = DimenUtils.toPx(DpConverter.dp(36))
        val avatarHeight = DimenUtils.toPx(DpConverter.dp(36))
        request.width = avatarWidth
        request.height = avatarHeight
        val placeholder = IconDrawableBuilder()
        placeholder.iconRes = R.raw.icon_color_default_avatar
        request.placeholder(placeholder.build(itemView.context))
        val error = IconDrawableBuilder()
        error.iconRes = R.raw.icon_color_default_avatar
        request.error(error.build(itemView.context))
        request.into(itemView.findViewById<View>(R.id.blf) as ImageTarget?)
        request.circleCrop = true
        request.display()
        itemView.findViewById<TextView>(R.id.title)?.apply { setText(user?.nickname ?: "") }
    }

    fun bindText(text: String?) {
        itemView.findViewById<ExpandableTextView>(R.id.f4d)?.apply {
            setExpandAction(context.resources.getString(2131825402))
            setOriginalText(text ?: "")
        }
    }

    fun bindDigg(
        digged: Boolean?, count: Int?,
        authorDigged: Boolean?, state: CommentEntrySource?
    ) {
        val heartContainer = itemView.findViewById<RelativeLayout>(R.id.ncj)
        val emptyIcon = itemView.findViewById<TuxIconView>(R.id.m_v)
        val filledIcon = itemView.findViewById<TuxIconView>(R.id.m34)
        val digCountText = itemView.findViewById<TuxTextView>(R.id.tv_like_count)

        if (state != CommentEntrySource.START && state != CommentEntrySource.FAIL)
            heartContainer?.let { ViewUtils.setLayoutVisibility(it, View.VISIBLE) }
        else
            heartContainer?.let { ViewUtils.setLayoutVisibility(it, View.GONE) }

        if (digged == true) {
            filledIcon?.let { v -> ViewUtils.setAlpha(v, 0f) }
            emptyIcon?.let { v -> ViewUtils.setAlpha(v, 1f) }
        } else {
            filledIcon?.let { v -> ViewUtils.setAlpha(v, 1f) }
            emptyIcon?.let { v -> ViewUtils.setAlpha(v, 0f) }
        }

        digCountText?.apply {
            ViewUtils.setVisibility(this, if (count == 0) View.GONE else View.VISIBLE)
            val v = if (digged == true) Math.max(count ?: 0, 1) else (count ?: 0)
            setText(NumberFormatter.format(v))
            setTextColorRes(
                if (digged == true) R.attr.a2j else R.attr.a2d
            )
        }

        if (authorDigged == true && state != CommentEntrySource.START && state != CommentEntrySource.FAIL) {
            itemView.findViewById<FrameLayout>(R.id.nbp)?.let {
                ViewUtils.setFrameVisibility(View.VISIBLE, it)
            }
            val item = getItem() as CommentItem?
            val request = ImageLoader.load(UrlModelConverter.convert(item?.avatarUrl))
            val badgeWidth = DimenUtils.toPx(DpConverter.dp(16))
            val badgeHeight = DimenUtils.toPx(DpConverter.dp(16))
            request.width = badgeWidth
            request.height = badgeHeight
            val placeholder = GradientDrawableBuilder()
            placeholder.cornerRadius = DpConverter.dp(36)
            placeholder.colorAttr = R.attr.bv
            request.placeholder(placeholder.build(itemView.context))
            val error = IconDrawableBuilder()
            error.iconRes = R.raw.icon_color_default_avatar
            request.error(error.build(itemView.context))
            request.into(itemView.findViewById<View>(R.id.nbo) as ImageTarget?)
            request.display()

            val drawable = AttrResolver.resolveDrawable(R.attr.a2t, itemView.context)
            if (drawable != null) {
                itemView.findViewById<TuxIconView>(R.id.nbr)?.setImageDrawable(drawable)
            }
        } else {
            itemView.findViewById<FrameLayout>(R.id.nbp)?.let {
                ViewUtils.setFrameVisibility(View.GONE, it)
            }
        }
        heartContainer?.setOnTouchListener(TouchListener(this, digged, 1))
    }

    fun bindReplyInfo(comment: Comment) {
        if (StringChecks.isNotEmpty(comment.replyToNickName) &&
            StringChecks.isNotEmpty(comment.replyToReplyCommentId) &&
            comment.replyToReplyCommentId != "0"
        ) {
            itemView.findViewById<TuxIconView>(R.id.emp)?.let {
                ViewUtils.setIconVisibility(it, View.VISIBLE)
            }
            itemView.findViewById<TuxTextView>(R.id.emq)?.apply {
                ViewUtils.setVisibility(this, View.VISIBLE)
                text = comment.replyToNickName
            }
            itemView.findViewById<TuxTextView>(R.id.ene)?.let { ViewUtils.setVisibility(it, View.GONE) }
            itemView.findViewById<TuxTextView>(R.id.en8)?.let { ViewUtils.setVisibility(it, View.GONE) }
        } else if (comment.labelType == 1) {
            itemView.findViewById<TuxTextView>(R.id.ene)?.apply {
                setTextColorRes(R.attr.a2l); text = comment.labelText
                ViewUtils.setVisibility(this, View.VISIBLE)
            }
            itemView.findViewById<TuxTextView>(R.id.en8)?.apply {
                val resString = resources?.getString(2131829520) ?: ""
                text = ViewUtils.format(resString, Arrays.copyOf(arrayOf<Any>(""), 1))
                ViewUtils.setVisibility(this, View.VISIBLE)
            }
            itemView.findViewById<TuxIconView>(R.id.emp)?.let {
                ViewUtils.setIconVisibility(it, View.GONE)
            }
            itemView.findViewById<TuxTextView>(R.id.emq)?.let {
                ViewUtils.setVisibility(it, View.GONE)
            }
        } else if (comment.labelType == altLabelType) {
            itemView.findViewById<TuxTextView>(R.id.ene)?.apply {
                setTextColorRes(R.attr.a2d); text = comment.labelText
                ViewUtils.setVisibility(this, View.VISIBLE)
            }
            itemView.findViewById<TuxTextView>(R.id.en8)?.apply {
                val resString = resources?.getString(2131829520) ?: ""
                text = ViewUtils.format(resString, Arrays.copyOf(arrayOf<Any>(""), 1))
                ViewUtils.setVisibility(this, View.VISIBLE)
            }
            itemView.findViewById<TuxIconView>(R.id.emp)?.let {
                ViewUtils.setIconVisibility(it, View.GONE)
            }
            itemView.findViewById<TuxTextView>(R.id.emq)?.let {
                ViewUtils.setVisibility(it, View.GONE)
            }
        } else {
            itemView.findViewById<TuxTextView>(R.id.ene)?.let { ViewUtils.setVisibility(it, View.GONE) }
            itemView.findViewById<TuxTextView>(R.id.en8)?.let { ViewUtils.setVisibility(it, View.GONE) }
            itemView.findViewById<TuxIconView>(R.id.emp)?.let {
                ViewUtils.setIconVisibility(it, View.GONE)
            }
            itemView.findViewById<TuxTextView>(R.id.emq)?.let {
                ViewUtils.setVisibility(it, View.GONE)
            }
        }
    }

    companion object { const val DEFAULT_ZERO = 0 }
}
