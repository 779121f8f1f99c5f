package com.ss.android.ugc.aweme.commentv2.title

import shared.AbilityLookup
import shared.AccountService
import shared.ActivityChecks
import shared.AppContextHolder
import shared.AssemInitMode
import shared.AvatarHierarchy
import shared.AvatarImageView
import shared.AwemeAdUtil
import shared.CommentRelationUtil
import shared.CommentSource
import shared.CommentSourceConverter
import shared.ContextDensity
import shared.CoroutineJob
import shared.DarkModeUtil
import shared.DensityUtil
import shared.DescLayoutBuilder
import shared.DescTextView
import shared.DpSizes
import shared.EventBusUtil
import shared.FollowButtonConfigBuilder
import shared.FollowButtonMode
import shared.FollowButtonView
import shared.FollowClickInterceptor
import app.ui.FragmentFinder
import shared.ImageLoader
import shared.ImageOptions
import shared.LazyValue
import shared.Lazies
import shared.LiveStatusManager
import shared.MentionEventTypes
import shared.MentionLiveListener
import shared.MentionParams
import shared.MentionStatusCallback
import shared.NameTextBinder
import shared.PanelComment
import shared.PanelEvent
import shared.ProfileEnterFrom
import shared.ProfileMobLogger
import shared.ProfileRouter
import shared.Rounding
import shared.SourceLookup
import shared.StateSubscriber
import shared.SubscriptionHandle
import shared.TextCheck
import shared.ThemeAttrs
import shared.ThreadPools
import shared.TimeFormatter
import shared.TitleClickAction
import shared.TitlePanelDescProps
import shared.TitlePanelStyle
import shared.TranslationDelegate
import shared.TranslationState
import shared.TranslationStateCollector
import shared.TranslationStatus
import shared.UnitExt
import app.ui.UrlModelConverter
import shared.UserNameUtil
import shared.VerifyBadgeUtil
import shared.ViewExt
import shared.ViewSpacing
import Y.ACListenerS153S0100000_26_I1
import Y.ACListenerS160S0100000_33_I1
import Y.ARunnableS77S0200000_26_I1
import android.os.Looper
import android.text.TextDirectionHeuristics
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.eventType
import com.ss.android.ugc.aweme.feed.assem.desc.TranslationDelegateAbility
import com.ss.android.ugc.aweme.feed.assem.desc.VideoDescVM
import com.ss.android.ugc.aweme.feed.model.isTextMoreAd
import com.ss.android.ugc.aweme.feed.model.isTextMoreAdV2
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.profile.model.User
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.Future
import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AFwS175S0000000_14_I1
import kotlin.jvm.internal.AFwS196S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS591S0100000_26_I1
import online.lihon.tiktok.R

class TitlePanelDescAssem : UISlotAssem() {
    @JvmField var commentModel: PanelComment? = null
    @JvmField var mentionManager: LiveStatusManager? = null
    @JvmField var contextSource: CommentContextSource? = null
    @JvmField var videoDescVM: VideoDescVM? = null
    @JvmField var translationDelegate: TranslationDelegate? = null
    @JvmField var lifecycleTag: AvatarImageView? = null
    @JvmField var titleView: TuxTextView? = null
    @JvmField var moreTextView: DescTextView? = null
    @JvmField var touchView: FollowButtonView? = null
    @JvmField var timeView: TuxTextView? = null
    @JvmField var followContainer: LinearLayout? = null
    @JvmField var hintView: TuxTextView? = null
    @JvmField var user: User? = null
    @JvmField var darkMode: Boolean = false
    @JvmField var startText: CharSequence? = null
    @JvmField var hintText: CharSequence? = null
    @JvmField var hasMentionHint: Boolean = false
    @JvmField var subscriptionHandle: SubscriptionHandle? = null
    @JvmField var mentionTracker: MentionLiveListener? = null
    @JvmField var autoCutJob: CoroutineJob? = null
    @JvmField var lastText: CharSequence? = null
    @JvmField var postFuture: Future<*>? = null

    // Below zero, dependencies are resolved through the lazy holders instead of the cached fields.
    @JvmField val lifecycleHelper: Int = AssemInitMode.value

    @JvmField val avatarSize: Int = DensityUtil.dp2px(32.0F).toInt()

    @JvmField val lazyMentionManager: LazyValue<*>? = if (lifecycleHelper < 0) {
        Lazies.lazyOf(AFwS149S0000000_26_I1.`get$arr$`(90))
    } else {
        null
    }

    @JvmField var mentionNames: Set<String> = emptySet()

    @JvmField val mentionUids: MutableSet<String> = LinkedHashSet()

    @JvmField val mentionOffsets: MutableMap<String, Long> = LinkedHashMap()

    @JvmField val lazyVideoDescVM: LazyValue<*>? = if (lifecycleHelper < 0) {
        Lazies.lazyOf(AwS529S0100000_26_I1(this, 123))
    } else {
        null
    }

    @JvmField val maxWidth: Int = Math.max(
        0,
        UnitExt.screenWidth(AppContextHolder.getContext()) - Rounding.roundToInt(UnitExt.dp(32))
    )

    @JvmField val textStyle: DescLayoutBuilder = DescLayoutBuilder().apply {
        params.textDirection = TextDirectionHeuristics.LOCALE
        setTextSize(41)
        setTextColor(ThemeAttrs.resolveColor(R.attr.a2a, AppContextHolder.getContext()) ?: 0)
        params.width = maxWidth
        setLineHeight(Rounding.roundToInt(UnitExt.dp(21)))
    }

    @JvmField val lazyTranslationDelegate: LazyValue<*>? = if (lifecycleHelper < 0) {
        Lazies.lazyOf(AwS529S0100000_26_I1(this, 122))
    } else {
        null
    }

    @JvmField val lazyContextSource: LazyValue<*>? = if (lifecycleHelper < 0) {
        Lazies.lazyOf(AwS529S0100000_26_I1(this, 120))
    } else {
        null
    }

    @JvmField val lazyCommentModel: LazyValue<*>? = if (lifecycleHelper < 0) {
        Lazies.lazyOf(AwS529S0100000_26_I1(this, 121))
    } else {
        null
    }

    @JvmField val handler = BPEAHandler(Looper.getMainLooper())

    fun clearMentions() {
        val currentMentionTracker = mentionTracker
        if (mentionNames.isEmpty() && currentMentionTracker == null) {
            return
        }
        if (currentMentionTracker != null) {
            val mentionManager = getMentionManager()
            if (mentionManager != null) {
                mentionManager.removeListener(currentMentionTracker, "mention")
            }
        }
        mentionNames = emptySet()
        mentionUids.clear()
        mentionOffsets.clear()
        mentionTracker = null
    }

    fun getVideoDescVM(): VideoDescVM? {
        if (lifecycleHelper < 0) {
            return lazyVideoDescVM!!.value as VideoDescVM?
        }
        var vm = videoDescVM
        if (vm == null) {
            vm = AbilityLookup.findAbility(
                AbilityLookup.scopeOf(this),
                TranslationDelegateAbility::class.java,
                null
            )?.videoDescVM()
            videoDescVM = vm
        }
        return vm
    }

    fun getContextSource(): CommentContextSource? {
        if (lifecycleHelper < 0) {
            return lazyContextSource!!.value as CommentContextSource?
        }
        var source = contextSource
        if (source == null) {
            source = SourceLookup.findSource(
                AbilityLookup.scopeOf(this),
                "source_default_key",
                CommentContextSource::class.java,
                null
            )?.source as CommentContextSource?
            if (source == null) {
                val sourceHolder = SourceLookup.findSource(
                    AbilityLookup.scopeOf(this),
                    "source_default_key",
                    CommentSource::class.java,
                    null
                )
                source = (sourceHolder?.source as CommentSource?)?.let { CommentSourceConverter.toContextSource(it) }
            }
            contextSource = source
        }
        return source
    }

    fun getCommentModel(): PanelComment? {
        if (lifecycleHelper < 0) {
            return lazyCommentModel!!.value as PanelComment?
        }
        var model = commentModel
        if (model == null) {
            model = getContextSource()?.let { CommentSourceConverter.toComment(it) }
            commentModel = model
        }
        return model
    }

    fun getTranslationDelegate(): TranslationDelegate? {
        if (lifecycleHelper < 0) {
            return lazyTranslationDelegate!!.value as TranslationDelegate?
        }
        var delegate = translationDelegate
        if (delegate == null) {
            delegate = AbilityLookup.findAbility(
                AbilityLookup.scopeOf(this),
                TranslationDelegateAbility::class.java,
                null
            )?.translationDelegate()
            translationDelegate = delegate
        }
        return delegate
    }

    fun getMentionManager(): LiveStatusManager? {
        if (lifecycleHelper < 0) {
            return lazyMentionManager!!.value as LiveStatusManager?
        }
        var manager = mentionManager
        if (manager == null) {
            manager = ILiveOuterService::class.java.pluggableSpi()?.getLiveStatusManager()
            mentionManager = manager
        }
        return manager
    }

    override fun getLayoutId(): Int = R.layout.a50

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        lifecycleTag = getContentView().findViewById(R.id.blf)
        titleView = getContentView().findViewById(R.id.title)
        moreTextView = getContentView().findViewById(R.id.ej4)
        touchView = getContentView().findViewById(R.id.iwl)
        timeView = getContentView().findViewById(R.id.ej6)
        followContainer = getContentView().findViewById(R.id.psa)
        hintView = getContentView().findViewById(R.id.eoh)

        lifecycleTag?.let {
            (it.hierarchy as AvatarHierarchy?)?.apply {
                roundingParams?.let { roundingParams ->
                    roundingParams.setBorderWidth(DpSizes.toPx(0.5))
                    val assemContext = this@TitlePanelDescAssem.context
                    val colorValue = if (assemContext != null) ThemeAttrs.resolveColor(R.attr.ns, assemContext) else null
                    roundingParams.borderColor = colorValue ?: 0
                }
            }
        }

        if (TitlePanelStyle.enabled) {
            lifecycleTag?.let { tagView: View ->
                val layoutParams = tagView.layoutParams as LinearLayout.LayoutParams
                layoutParams.width = Rounding.roundToInt(UnitExt.dp(24))
                layoutParams.height = Rounding.roundToInt(UnitExt.dp(24))
                layoutParams.gravity = Gravity.CENTER_VERTICAL
            }

            followContainer?.let { container: LinearLayout ->
                ViewSpacing.updateSpacing(
                    container,
                    null,
                    Rounding.roundToInt(UnitExt.dp(0)),
                    Rounding.roundToInt(UnitExt.dp(50)),
                    null,
                    false,
                    25
                )
                container.layoutParams?.apply {
                    height = Rounding.roundToInt(UnitExt.dp(44))
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }

            moreTextView?.let { moreView: DescTextView ->
                ViewSpacing.updateSpacing(
                    moreView,
                    null,
                    Rounding.roundToInt(UnitExt.dp(0)),
                    null,
                    null,
                    false,
                    29
                )
            }
        }

        val commentContextSource = this@TitlePanelDescAssem.getContextSource()
        val aweme = commentContextSource?.aweme()
        if ((aweme != null && aweme.isTextMoreAd()) ||
            (aweme != null && aweme.isTextMoreAdV2())
        ) {
            moreTextView?.let { moreTextView ->
                ViewExt.setThrottledClickListener(
                    moreTextView,
                    ACListenerS160S0100000_33_I1(
                        this@TitlePanelDescAssem,
                        21
                    )
                )
            }
        }

        titleView?.let {
            ViewExt.setDebouncedClickListener(TitleClickAction(this, 10), it)
        }

        lifecycleTag?.let {
            ViewExt.setDebouncedClickListener(TitleClickAction(this, 11), it)
        }
        darkMode = contentView.context?.let { DarkModeUtil.isDarkMode(it) } ?: false
        getVideoDescVM()?.let { videoDescVM ->
            subscriptionHandle = StateSubscriber.selectSubscribe(
                this,
                videoDescVM,
                TitlePanelDescProps.TRANSLATION_STATE,
                null,
                AwS591S0100000_26_I1(this, 11),
                6
            )
        }

        user = this.getCommentModel()?.user
        AccountService.ensureInitialized()
        val curUser = AccountService.instance.userService().curUser
        if (curUser.uid == user?.uid) {
            user = curUser
        }

        user?.let { headerUser ->
            val avatarBuilder = ImageLoader.load(
                UrlModelConverter.convert(headerUser.avatarThumb)
            )
            avatarBuilder.setResizeSize(ContextDensity.dp2px(32.0F, contentView.context))
            avatarBuilder.setOptions(ImageOptions.of(100))
            avatarBuilder.width = avatarSize
            avatarBuilder.height = avatarSize
            avatarBuilder.autoPlay = false
            avatarBuilder.into(lifecycleTag)
            ViewExt.submit(avatarBuilder)

            titleView?.let { nameView ->
                val processedName = UserNameUtil.getDisplayName(
                    headerUser,
                    getCommentModel()?.mobParams?.eventType,
                    true,
                    true
                )
                val namePrimaryColor = ThemeAttrs.resolveColor(R.attr.a2d, contentView.context) ?: 0
                val fallbackColor = ThemeAttrs.resolveColor(R.attr.a2a, contentView.context) ?: -0x1000000
                NameTextBinder.bind(namePrimaryColor, fallbackColor, nameView, processedName)
            }
            VerifyBadgeUtil.bindVerify(
                contentView.context,
                headerUser.customVerify,
                headerUser.enterpriseVerifyReason,
                titleView
            )
        }

        val headerUser = this.user

        val contextSource = this.getContextSource()
        val adAweme = contextSource?.aweme()
        if ((adAweme != null && adAweme.isTextMoreAd()) ||
            (adAweme != null && adAweme.isTextMoreAdV2())
        ) {
            val ctxSource = this.getContextSource()
            val ad1 = ctxSource?.aweme()
            if (ctxSource != null && ad1 != null && AwemeAdUtil.shouldHideFollow(ad1)) {
                touchView?.let { touchView ->
                    ViewExt.setVisibility(
                        touchView,
                        8
                    )
                }
            } else {
                touchView?.let { touchView ->
                    ViewExt.setVisibility(
                        touchView,
                        0
                    )
                }
            }
        }

        headerUser?.let { userToSet ->
            touchView?.let { tv ->
                val configBuilder = FollowButtonConfigBuilder(userToSet)
                configBuilder.mode = FollowButtonMode.NORMAL
                configBuilder.owner = this
                configBuilder.followByClick = true
                configBuilder.widthMap = mapOf(
                    false to 62,
                    true to 62,
                )
                tv.bind(configBuilder.build())
            }
            touchView?.setFollowClickInterceptor(FollowClickInterceptor(this, null))
        }

        val source = getContextSource()
        val ad0 = source?.aweme()
        if (ad0 != null) {
            timeView?.text = TimeFormatter.format(ad0.createTime * 1000L)
        } else {
            timeView?.text = ""
        }

        if (getTranslationDelegate()?.currentState() != null) {
            autoCutJob = lifecycleScope.launchWhenStarted(TranslationStateCollector(this, null))
        } else {
            bindHintState(null)
        }

        val ctxSource4 = getContextSource()
        var eventType: String? = null
        if (ctxSource4 != null) {
            eventType = ctxSource4.commonModel?.eventType
        }
        if (!MentionEventTypes.isSupported(eventType)) return

        val vm0 = this.getVideoDescVM()
        vm0?.mentionController?.let { handle ->
            handle.enabled = true
        }

        val source0 = getContextSource()
        val ad = source0?.aweme()
        if (ad == null) {
            return
        }

        val mentionNames = ad.originalClientText
            ?.textExtra
            ?.let {
                it.asSequence()
                    .filter { struct -> struct.type == 0 }
                    .map { it.userId }
                    .toSet()
            }
            ?: emptySet()

        if (mentionNames.isEmpty()) {
            clearMentions()
        } else {
            val currentManagerForMention = this.getMentionManager() ?: return
            if (mentionNames == this.mentionNames && mentionTracker != null) return

            clearMentions()
            this.mentionNames = mentionNames
            currentManagerForMention.observeUsers(mentionNames.toList(), MentionStatusCallback(this))
            val tracker = MentionLiveListener(this)
            mentionTracker = tracker
            currentManagerForMention.addListener(
                tracker,
                "mention"
            )
            currentManagerForMention.requestStatus(
                5,
                "mention",
                mentionNames.toList(),
                true
            )
        }
    }

    override fun onDestroy() {
        val vm = getVideoDescVM()
        vm?.mentionController?.let {
            it.showing = false
            it.enabled = false
        }
        clearMentions()
        subscriptionHandle?.dispose()
        subscriptionHandle = null
        autoCutJob?.cancel(null)
        autoCutJob = null
        postFuture?.cancel(true)
        postFuture = null
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun bindHintState(hintState: TranslationState?) {
        hintView?.let { ViewExt.applyVisibility(it, 0) }
        val state = hintState?.status
        if (state != null) {
            when (state) {
                TranslationStatus.SHOWING_TRANSLATION -> {
                    setHintText(2131848797)
                    hintView?.let { ViewExt.setClickListener(it, ACListenerS153S0100000_26_I1(this, 2)) }
                    if (TextCheck.isNotEmpty(startText)) {
                        postText(startText, needUpdate = false)
                    }
                    return
                }

                TranslationStatus.LOADING -> {
                    hintView?.let { ViewExt.setClickListener(it, null) }
                    return
                }

                TranslationStatus.SHOWING_ORIGINAL -> {
                    setHintText(R.string.tze)
                    hintView?.let { ViewExt.setClickListener(it, ACListenerS153S0100000_26_I1(this, 3)) }
                    if (TextCheck.isNotEmpty(hintText)) {
                        postText(hintText, needUpdate = false)
                    }
                    return
                }

                // Falls through to clearing the hint below.
                TranslationStatus.HIDDEN -> {
                }
            }
        }
        setHintText(null)
        hintView?.let { ViewExt.setClickListener(it, null) }
    }

    fun postText(text: CharSequence?, needUpdate: Boolean) {
        if (needUpdate || lastText != text) {
            lastText = text
            postFuture?.cancel(true)
            postFuture =
                ThreadPools.getDefaultExecutor()
                    .submit(ARunnableS77S0200000_26_I1(text, this, 16))
        }
    }

    fun applyMention(uid: String?): Boolean {
        if (mentionUids.isEmpty()) return false
        val controller = getVideoDescVM()?.mentionController ?: return false
        val params = buildMentionParams(uid) ?: return false
        return controller.handleMention(params, true, false)
    }

    fun buildMentionParams(userId: String?): MentionParams? {
        var userId = userId
        val contextSource = getContextSource() ?: return null
        val aweme = contextSource.aweme() ?: return null
        val aid = aweme.aid ?: return null
        val commonModel = getContextSource()?.commonModel ?: return null
        val eventType = commonModel.eventType ?: return null
        val authorUid = aweme.author?.uid ?: return null
        if (userId == null) {
            userId = mentionNames.firstOrNull(mentionUids::contains)
                ?: mentionUids.firstOrNull() ?: return null
        }
        val offset = mentionOffsets[userId]
        return MentionParams(
            aid,
            authorUid,
            eventType,
            userId,
            offset?.takeIf { it > 0 }?.toString() ?: ""
        )
    }

    fun setHintText(textId: Int?) {
        hintView?.setText(textId?.let { contentView.context.getString(it) ?: "" } ?: "")
    }

    fun openUserProfile(user: User?, where: String?) {
        val comment = this.getCommentModel()
        if (user == null || TextUtils.isEmpty(user.uid)) {
            return
        }

        ProfileRouter.openProfile(
            user,
            contentView.context,
            getContextSource()?.commonModel?.eventType,
            null,
            where,
            ProfileEnterFrom.RELATION_LABEL,
            null,
            null,
            null,
            null,
            32652
        )
        val awemeIsFamiliar = if (comment != null) {
            val commentModel = this.getContextSource()
            val awemeModel = commentModel?.aweme()
            CommentRelationUtil.isRelated(
                comment,
                awemeModel,
                commentModel?.eventType()
            )
        } else {
            null
        }
        val contextSource = getContextSource()
        ProfileMobLogger.logEnterProfile(
            user,
            contextSource,
            awemeIsFamiliar ?: false,
            where,
            comment?.cid,
            null
        )
        EventBusUtil.post(PanelEvent(36))
        val contentViewContext = contentView.context
        if (contentViewContext != null) {
            if (ActivityChecks.shouldFinishHost(contentViewContext)) {
                val fragment = FragmentFinder.findFragment(contentView)
                fragment?.activity?.finish()
            }
        }
    }
}
