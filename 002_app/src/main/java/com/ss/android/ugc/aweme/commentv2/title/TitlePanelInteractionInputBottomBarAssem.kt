/*
 * Builds the title panel's bottom bar: a comment input and like, comment, favorite and share
 * buttons for the aweme held by the current CommentContextSource. Every handler and count reads
 * that aweme through the `source` getter, which either resolves the context once through a lazy
 * lookup or caches the first registry hit. onViewCreated finds the views and binds view-model
 * properties to them; onPageShow rebinds them each time the page returns and clears the input if
 * the aweme id changed. The assem is registered on EventBus while visible and as an
 * ICommentPageVisibilityProtocol on its host, and handleAction routes ActionResult codes to mix,
 * delete, action-sheet and report flows.
 */
package com.ss.android.ugc.aweme.commentv2.title

import X.AbilityLocator
import X.ActionResult
import X.ActionRouter
import X.AlertDialogShower
import X.AssemClickAction
import X.AssemEventBinder
import X.AssemVMUtils
import X.AwemeDeleteNotifier
import X.AwemeProvider
import X.BackPressHandler
import X.CommentActionConfig
import X.CommentActionHelper
import X.CommentCountSyncProp
import X.CommentEditText
import X.CommentHintBuilder
import X.CommentInputType
import X.CommentListRequest
import X.CommentPanelSettings
import X.CommentServiceProvider
import X.CoverVisibilityHelper
import X.DensityUtils
import X.DiggCountProp
import X.DiggStateFactory
import X.DiggStateProp
import X.DimensionUtils
import X.DislikeEvent
import X.DispatcherProvider
import X.EditTextUtils
import X.EncodedText
import X.FavoriteCountTextProp
import X.FavoriteStateFactory
import X.FavoriteStateProp
import X.FeedDislikeEvent
import X.FeedHost
import X.FragmentFinder
import X.HostResolver
import X.IconButton
import X.JsBroadcastEvent
import X.KeyboardConfig
import X.KeyboardExtra
import X.KeyboardStateV2
import X.KeyboardType
import X.ListUtils
import X.LoginChecker
import X.MixFeedCallback
import X.PageStateProvider
import X.PhotoFeedChecker
import X.ProtocolRegistry
import X.ReplyCommentInfo
import X.ReplyInfoProp
import X.ReplyPopupHelper
import X.ShareCallback
import X.ShareCountTextProp
import X.ShareStateFactory
import X.SharedVMLazy
import X.SharedVMScope
import X.SourceConverter
import X.SourceRegistry
import X.Subscribe
import X.ThemeTextBuilder
import X.TitlePanelCommonParam
import X.ToastBuilder
import X.TuxIconParams
import X.VMArgsFactory
import X.VMBindHook
import X.VMInitHook
import X.VMKeyFactory
import X.VMLazyConfig
import X.VMOwnerConfig
import X.VMReleaseHook
import X.VMScope
import X.ViewExt
import X.ViewPaddingUtils
import Y.AssemClickListener
import Y.InputTouchListener
import Y.VMKeyProvider
import Y.VMOwnerProvider
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.KeyboardVMV2
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.enterFrom
import com.ss.android.ugc.aweme.comment.model.enterMethod
import com.ss.android.ugc.aweme.comment.model.eventType
import com.ss.android.ugc.aweme.comment.model.fromPage
import com.ss.android.ugc.aweme.commentv2.CommentSyncSharedVM
import com.ss.android.ugc.aweme.commentv2.commentpage.ICommentPageContainer
import com.ss.android.ugc.aweme.commentv2.commentpage.ICommentPageVisibilityProtocol
import com.ss.android.ugc.aweme.commentv2.title.vm.TitlePanelBottomBarDiggViewModel
import com.ss.android.ugc.aweme.commentv2.title.vm.TitlePanelBottomBarFavoriteVM
import com.ss.android.ugc.aweme.commentv2.title.vm.TitlePanelBottomBarShareVM
import com.ss.android.ugc.aweme.favorites.service.IFavoriteService
import com.ss.android.ugc.aweme.feed.model.VideoMaskInfo
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mix.services.IMixFeedService
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl
import com.ss.android.ugc.feed.platform.cell.ability.VideoFavoriteAssemAbility
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import kotlin.jvm.internal.Ref
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements ICommentPageVisibilityProtocol so the host can call onPageShow and onPageHide;
 * onParentSet registers it under that protocol.
 */
class TitlePanelInteractionInputBottomBarAssem : UISlotAssem(), AwemeProvider, ICommentPageVisibilityProtocol {

    /**
     * Memo for the `source` getter when sourceMode is not negative. A null lookup result is not
     * remembered, so the registry is searched again on the next read until it finds something.
     * Once set, it is never refreshed.
     */
    var cachedSource: CommentContextSource? = null
    /**
     * View references below are assigned in onViewCreated from findViewById and may stay null;
     * every use goes through a safe call.
     */
    var commentInput: CommentEditText? = null
    var diggContainer: LinearLayout? = null
    var diggIcon: IconButton? = null
    var diggCountText: TuxTextView? = null
    var commentContainer: LinearLayout? = null
    var commentCountText: TuxTextView? = null
    var favoriteContainer: LinearLayout? = null
    var favoriteCountText: TuxTextView? = null
    var favoriteIcon: IconButton? = null
    var shareContainer: LinearLayout? = null
    var shareCountText: TuxTextView? = null
    var dialogPresenter: AlertDialogShower? = null
    /**
     * Built in onViewCreated with the fragment's activity, which may be null at that point.
     */
    var actionHelper: CommentActionHelper? = null
    /**
     * Mirrors the keyboard view model's reply info through the ReplyInfoProp binding, and is
     * passed as the comment argument when the full-page input dialog opens.
     */
    var currentComment: Comment? = null
    /**
     * Aweme id seen at view creation; onPageShow compares it with the current source's aid to
     * decide whether to clear the input.
     */
    var currentAid: String? = null
    /**
     * Read once at construction, so the branch the `source` getter takes is fixed for the life of
     * this assem.
     */
    val sourceMode = CommentPanelSettings.sourceMode

    // A negative mode resolves the source once through a lazy lookup instead of the cached one.
    val sourceLazy: Lazy<CommentContextSource?>? = if (sourceMode < 0) lazy {
        SourceRegistry.findSource(
            AbilityLocator.hostOf(this),
            "source_default_key",
            CommentContextSource::class.java,
            null
        )?.source
    } else null

    /**
     * Plain Lazy with the default scope; the view model is looked up on the first `.value`, and
     * onViewCreated's later reads reuse that instance.
     */
    val keyboardVM: Lazy<KeyboardVMV2> = run {
        val vmClass = KeyboardVMV2::class
        val scope = VMScope.DEFAULT
        val keyFactory = VMKeyFactory(vmClass)
        val argsFactory = VMArgsFactory()
        lazy { AssemVMUtils.findViewModel(this, vmClass, scope, keyFactory, argsFactory, null) }
    }

    /**
     * Delegated view model assembled from a key provider, a state factory, lifecycle and store
     * owners, and init, bind and release hooks. bindLazy ties the lazy to its owner before the
     * first read.
     */
    val diggVM: TitlePanelBottomBarDiggViewModel by run {
        val vmClass = TitlePanelBottomBarDiggViewModel::class
        val keyProvider = VMKeyProvider(vmClass, 158)
        val stateFactory = DiggStateFactory.INSTANCE
        val ownerProvider = AssemVMUtils.keyOwner(this, vmClass)
        val vmLazy = AssemVMLazy(
            ownerProvider,
            keyProvider,
            VMLazyConfig(),
            AssemVMUtils.lifecycleOwner(this),
            AssemVMUtils.storeOwner(this),
            VMOwnerProvider(this, 22),
            stateFactory,
            VMInitHook(this),
            VMBindHook(this),
            VMReleaseHook(this)
        )
        AssemVMUtils.bindLazy(this, ownerProvider, vmLazy)
        vmLazy
    }

    /**
     * Shared view model; changes to its CommentCountSyncProp make the bar re-read the comment
     * count.
     */
    val commentSyncVM: SharedVMLazy<CommentSyncSharedVM> = run {
        val vmClass = CommentSyncSharedVM::class
        val argsAcceptor = { it: Any? -> it }
        val ownerFactory = { this }
        val ownerConfig = VMOwnerConfig(this, true, true)
        val releaseHook = VMReleaseHook(this)
        SharedVMLazy(
            vmClass,
            null,
            VMLazyConfig(),
            AssemVMUtils.lifecycleOwner(this),
            SharedVMScope.of(this),
            argsAcceptor,
            ownerFactory,
            ownerConfig,
            releaseHook
        )
    }

    /**
     * Built the same way as diggVM, with the favorite state factory; updateFavoriteCount writes
     * the aweme and count text into it.
     */
    val favoriteVM: TitlePanelBottomBarFavoriteVM by run {
        val vmClass = TitlePanelBottomBarFavoriteVM::class
        val keyProvider = VMKeyProvider(vmClass, 159)
        val stateFactory = FavoriteStateFactory.INSTANCE
        val ownerProvider = AssemVMUtils.keyOwner(this, vmClass)
        val vmLazy = AssemVMLazy(
            ownerProvider,
            keyProvider,
            VMLazyConfig(),
            AssemVMUtils.lifecycleOwner(this),
            AssemVMUtils.storeOwner(this),
            VMOwnerProvider(this, 23),
            stateFactory,
            VMInitHook(this),
            VMBindHook(this),
            VMReleaseHook(this)
        )
        AssemVMUtils.bindLazy(this, ownerProvider, vmLazy)
        vmLazy
    }

    /**
     * Built the same way as diggVM; its aweme is set in onViewCreated and again in onPageShow.
     */
    val shareVM: TitlePanelBottomBarShareVM by run {
        val vmClass = TitlePanelBottomBarShareVM::class
        val keyProvider = VMKeyProvider(vmClass, 160)
        val stateFactory = ShareStateFactory.INSTANCE
        val ownerProvider = AssemVMUtils.keyOwner(this, vmClass)
        val vmLazy = AssemVMLazy(
            ownerProvider,
            keyProvider,
            VMLazyConfig(),
            AssemVMUtils.lifecycleOwner(this),
            AssemVMUtils.storeOwner(this),
            VMOwnerProvider(this, 24),
            stateFactory,
            VMInitHook(this),
            VMBindHook(this),
            VMReleaseHook(this)
        )
        AssemVMUtils.bindLazy(this, ownerProvider, vmLazy)
        vmLazy
    }

    val initialized = AtomicBoolean(false)

    /**
     * Pixel value used as both width and height of every digg and favorite icon.
     */
    val iconColor: Int = DimensionUtils.toPx(DensityUtils.toPx(22))

    /**
     * Stops at the first blocking step: a block toast, then (outside the popup path) the login
     * check. When ReplyPopupHelper is enabled, it shows the photo comment popup instead of the
     * input dialog. Nothing happens on that path if no activity can be found.
     */
    fun showCommentDialog() {
        if (showBlockToastIfNeeded()) return
        if (ReplyPopupHelper.isEnabled()) {
            val activity = FragmentFinder.findFragment(this)?.activity
            if (activity != null) {
                // Kotlin's toString on a null Int gives the text "null", so a missing source or
                // aweme sends "null" as the event type rather than failing.
                val eventType = source?.aweme()?.awemeType.toString()
                ReplyPopupHelper.show(
                    activity,
                    "photo_cmt_popup",
                    eventType,
                    source?.aweme()?.aid,
                    null
                )
            }
        } else {
            val activity = FragmentFinder.findFragment(this)?.activity
            val aweme = source?.commonModel?.aweme
            val eventType = "click_type_comment"
            val extra = source?.commonModel?.enterFrom
            // A true result from the login check aborts before the dialog is built.
            if (LoginChecker.check(activity, aweme, extra, eventType, source)) {
                return
            }
            val commentService = CommentServiceProvider.get()
            val activity2 = FragmentFinder.findFragment(this)?.activity
            val fragment = FragmentFinder.findFragment(this)
            val aweme2 = source?.aweme()
            val comment = currentComment
            val enterFrom = source?.commonModel?.enterFrom
            val enterMethod = source?.commonModel?.enterMethod
            // All boolean flags are off, posting uses the full-page mode with a text keyboard, and
            // the extra carries empty strings and nulls.
            val config = KeyboardConfig(
                false,
                false,
                false,
                false,
                false,
                false,
                CommentInputType.POST_MODE_FULL_PAGE,
                0,
                KeyboardType.TEXT,
                false,
                KeyboardExtra(
                    "",
                    null,
                    null,
                    0,
                    KeyboardType.TEXT,
                    "",
                    null,
                    "",
                    null,
                    ""
                ),
                false
            )
            // The dialog may come back null; in that case no dismiss hook is attached and the
            // count is not refreshed.
            val dialog = commentService.showCommentInputDialog(
                activity2,
                fragment,
                aweme2,
                comment,
                enterFrom,
                enterMethod,
                null,
                config,
                source
            )
            if (dialog != null) {
                // After the dialog closes, the count is re-read from the aweme's statistics so the
                // bar reflects any comment that was posted.
                dialog.setOnDismiss {
                    updateCommentCount()
                }
                dialog.setOnShow {
                }
            }
        }
    }

    /**
     * Returns true only when a toast was actually shown. That needs both a fragment and a
     * non-empty message; callers treat true as "do not open the input". Example: comments open and
     * author commentSetting 0 give an empty message, so the result is false.
     */
    fun showBlockToastIfNeeded(): Boolean {
        val commentService = CommentServiceProvider.get()
        val errorMsg: CharSequence?
        if (!commentService.isCommentClosed(source?.aweme()) && source?.aweme()?.isCmtSwt != true) {
            val aweme3 = source.aweme()
            errorMsg = if (aweme3?.author?.commentSetting == 1 &&
                !PhotoFeedChecker.canComment(source.aweme())
            ) {
                contentView.context.getString(2131829541)
            } else {
                ""
            }
        } else {
            // Closed branch: a list request flagged as closed is passed to ThemeTextBuilder to
            // produce the toast text. With no aweme the message stays empty, so no toast is shown.
            val builder = CommentListRequest(source?.aweme()?.aid)
            builder.setCommentClose(true)
            val aweme5 = source?.aweme()
            errorMsg = if (aweme5 != null) {
                ThemeTextBuilder.build(contentView.context, aweme5, builder)
            } else {
                ""
            }
        }

        val fragment = FragmentFinder.findFragment(this)
        if (fragment != null && !TextUtils.isEmpty(errorMsg)) {
            ToastBuilder(fragment).apply {
                setText(errorMsg)
                setDuration(3000L)
                show()
            }
            return true
        }
        return false
    }

    /**
     * Resolution order is the lazy lookup in negative mode, then cachedSource, then the registered
     * CommentContextSource, then a TitlePanelCommonParam converted by SourceConverter. Example: if
     * both lookups return nothing on the first read, the result is null, cachedSource stays null,
     * and the next read searches again.
     */
    val source: CommentContextSource?
        get() {
            if (sourceMode < 0) {
                return sourceLazy?.value
            }
            return cachedSource ?: run {
                // Falls back to the title panel parameters when no comment source is registered.
                val result = SourceRegistry.findSource(
                    AbilityLocator.hostOf(this),
                    "source_default_key",
                    CommentContextSource::class.java,
                    null
                )?.source ?: SourceRegistry.findSource(
                    AbilityLocator.hostOf(this),
                    "source_default_key",
                    TitlePanelCommonParam::class.java,
                    null
                )?.source?.let {
                    SourceConverter.convert(it)
                }
                cachedSource = result
                result
            }
        }

    override fun getLayoutId(): Int =
        R.layout.a51

    /**
     * Order matters: the aid baseline and input come first, then the digg, comment, favorite and
     * share sections. Each section binds its view model properties before pushing the initial
     * aweme or count, so the first values reach the views.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The guard prevents double registration, since onPageShow registers too and may run while
        // already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val commentContextSource = source
        val aweme = if (commentContextSource != null) {
            commentContextSource.aweme()
        } else {
            null
        }
        val aid = aweme?.aid
        // This baseline is what onPageShow compares against to detect that the bar now shows a
        // different aweme.
        currentAid = aid
        val editText = view.findViewById<CommentEditText>(R.id.lej)
        commentInput = editText
        if (editText != null) {
            val commentContextSource2 = source
            val aweme2 = commentContextSource2?.aweme()
            if (aweme2 != null) {
                val context = editText.context
                val commentContextSource3 = source
                // The hint is composed from the keyboard view model: the reply target's comment,
                // whether the image-comment list has items, whether media is attached, and whether
                // the audio-comment list has items. It is only set when an aweme exists.
                val hint = (keyboardVM.value.state as KeyboardStateV2).replyInfo?.comment
                val list = keyboardVM.value.getImageComments()
                val isEmpty = list?.isEmpty() == false
                val isFromFixedHintScene = keyboardVM.value.getAttachedMedia() != null
                val aitContacts = keyboardVM.value.getAudioComments()
                val hasAitContacts = aitContacts?.isNotEmpty() == true
                editText.setHint(
                    CommentHintBuilder
                        .build(context, commentContextSource3, hint, isEmpty, false, isFromFixedHintScene, hasAitContacts, false)
                )
            }
            // The field is left unfocused after layout, and its touches are handled by
            // InputTouchListener rather than the default focus behavior.
            editText.clearFocus()
            editText.setOnTouchListener(InputTouchListener(editText, 0))
        }
        commentInput?.let {
            ViewExt.setClickAction(AssemClickAction(this, 2), it)
        }
        diggContainer = view.findViewById(R.id.g6a)
        diggIcon = view.findViewById(R.id.g68)
        diggCountText = view.findViewById(R.id.g6m)
        // The active and inactive icon sets are paired with the icon's isSelected flag, which the
        // DiggStateProp binding below toggles.
        diggIcon?.setActiveIcon(TuxIconParams().apply {
            iconRes = R.raw.icon_3pt_heart_filled
            tintColorAttr = R.attr.a0r
            width = iconColor
            height = iconColor
        })
        diggIcon?.setInActiveIcon(TuxIconParams().apply {
            iconRes = R.raw.icon_3pt_heart
            tintColorAttr = R.attr.a2a
            width = iconColor
            height = iconColor
        })
        diggContainer?.let {
            ViewExt.setClickListener(it, AssemClickListener(this, 5))
        }
        // Uses a null dispatcher, unlike the comment-sync binding, which is pinned to the main
        // dispatcher.
        AssemEventBinder.bind(
            this,
            diggVM,
            DiggCountProp.INSTANCE,
            null,
            { count: String? -> diggCountText?.text = count },
            6
        )
        AssemEventBinder.bind(
            this,
            diggVM,
            DiggStateProp.INSTANCE,
            null,
            { isDigg: Boolean -> diggIcon?.isSelected = isDigg },
            6
        )
        // Gives the digg view model the aweme whose like count and state it publishes; onPageShow
        // repeats this for the page's current aweme.
        diggVM.bindAweme(source?.aweme())
        commentContainer = view.findViewById(R.id.eip)
        commentCountText = view.findViewById(R.id.enn)
        view.findViewById<View>(R.id.ejy)
        commentContainer?.let {
            ViewExt.setClickListener(it, AssemClickListener(this, 4))
        }
        actionHelper = CommentActionHelper(FragmentFinder.findFragment(this)?.activity).apply {
            setConfig(CommentActionConfig())
        }
        // Sets the count once before the sync binding exists. The binding then re-runs
        // updateCommentCount on the main dispatcher for every CommentCountSyncProp change,
        // ignoring the value it carries.
        updateCommentCount()
        AssemEventBinder.bind(
            this,
            commentSyncVM.value,
            CommentCountSyncProp.INSTANCE,
            DispatcherProvider.main(),
            { _: Any? -> updateCommentCount() },
            4
        )
        // Keeps currentComment equal to the keyboard's reply target, or null when reply info is
        // cleared.
        AssemEventBinder.bind(
            this,
            keyboardVM.value,
            ReplyInfoProp.INSTANCE,
            null,
            { info: ReplyCommentInfo? -> currentComment = info?.comment },
            6
        )
        favoriteContainer = view.findViewById(R.id.i60)
        favoriteCountText = view.findViewById(R.id.i6x)
        favoriteIcon = view.findViewById(R.id.i6e)
        favoriteIcon?.setActiveIcon(TuxIconParams().apply {
            iconRes = R.raw.icon_3pt_bookmark_fill
            tintColorAttr = R.attr.oa
            width = iconColor
            height = iconColor
        })
        favoriteIcon?.setInActiveIcon(TuxIconParams().apply {
            iconRes = R.raw.icon_3pt_bookmark
            tintColorAttr = R.attr.a2a
            width = iconColor
            height = iconColor
        })
        favoriteContainer?.let {
            ViewExt.setClickListener(it, AssemClickListener(this, 6))
        }
        // When the favorite service reports collect sync disabled, the favorite container is set
        // to View.GONE (8). Its bindings and updateFavoriteCount still run.
        if (!ServiceManager.get().getService(IFavoriteService::class.java).isCollectSyncEnabled) {
            favoriteContainer?.let {
                ViewExt.setVisibility(8, it)
            }
        }
        AssemEventBinder.bind(
            this,
            favoriteVM,
            FavoriteCountTextProp.INSTANCE,
            null,
            { text: String? -> favoriteCountText?.text = text },
            6
        )
        AssemEventBinder.bind(
            this,
            favoriteVM,
            FavoriteStateProp.INSTANCE,
            null,
            { isCollected: Boolean -> favoriteIcon?.isSelected = isCollected },
            6
        )
        // Called after both favorite bindings so the first count text and state reach the views.
        updateFavoriteCount()
        shareContainer = view.findViewById(R.id.w2y)
        shareCountText = view.findViewById(R.id.w5l)
        view.findViewById<View>(R.id.w3h)
        shareContainer?.let {
            ViewExt.setClickAction(AssemClickAction(this, 6), it)
        }
        AssemEventBinder.bind(
            this,
            shareVM,
            ShareCountTextProp.INSTANCE,
            null,
            { text: String? -> shareCountText?.text = text },
            6
        )
        val vm = shareVM
        val shareAweme = source?.aweme()
        // The share view model receives the aweme twice, as a field and as a copy inside its
        // state.
        vm.aweme = shareAweme
        vm.setState { state -> state.copy(aweme = shareAweme) }
    }

    /**
     * A null aweme shows "0". An aweme without statistics leaves the text unchanged. Otherwise the
     * count is formatted by ViewPaddingUtils.
     */
    fun updateCommentCount() {
        if (source?.aweme() != null) {
            val stats = source?.aweme()?.statistics
            if (stats != null) {
                commentCountText?.text = ViewPaddingUtils.formatCount(stats.commentCount)
            }
        } else {
            commentCountText?.text = "0"
        }
    }

    /**
     * Registers this assem as the host's visibility protocol and removes it when the fragment's
     * view lifecycle reaches ON_DESTROY. Without a fragment, no observer is added.
     */
    override fun onParentSet() {
        super.onParentSet()
        val host = AbilityLocator.hostOf(this)
        val lifecycleOwner = FragmentFinder.findFragment(this)?.viewLifecycleOwner
        ProtocolRegistry.register(
            host,
            ICommentPageVisibilityProtocol::class.java,
            listOf<ICommentPageVisibilityProtocol>(this)
        )
        // The observer removes the registration on the view lifecycle's ON_DESTROY event; every
        // other event is ignored.
        lifecycleOwner?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(
                p0: LifecycleOwner,
                p1: Lifecycle.Event,
            ) {
                if (p1 == Lifecycle.Event.ON_DESTROY) {
                    ProtocolRegistry.unregister(
                        host,
                        ICommentPageVisibilityProtocol::class.java,
                        this@TitlePanelInteractionInputBottomBarAssem
                    )
                }
            }
        })
    }

    /**
     * Looks for a live favorite count by walking activity, current fragment, feed fragment, list
     * host, view pager ability, current page and VideoFavoriteAssemAbility. Any missing link
     * leaves that count null. The stored count is then chosen and published to favoriteVM; with a
     * null aweme only vm.aweme is cleared.
     */
    fun updateFavoriteCount() {
        val activity = FragmentFinder.findFragment(this)?.activity
        val handler = activity as? BackPressHandler
        val curFragment = handler?.getCurFragment()
        val feedHost = curFragment as? FeedHost
        val feed = feedHost?.getFeedFragment()
        val owner = feed?.let { ListUtils.findHost(it) }
        val favoriteHost = owner?.let {
            AbilityLocator.findAbility(
                it,
                IViewPagerComponentAbility::class.java,
                null
            )
        }
        val favAbility = favoriteHost?.getCurrentPage()?.let {
            HostResolver.resolve(it)
        }
        val favoriteHostImpl = favAbility?.let {
            AbilityLocator.findAbility(
                it,
                VideoFavoriteAssemAbility::class.java,
                null
            )
        }
        val favoriteCount = favoriteHostImpl?.getFavoriteCount()
        val vm = favoriteVM
        val aweme = source?.aweme()
        vm.aweme = aweme
        if (aweme != null) {
            val cachedAweme = ServiceManager.get()
                .getService(IAwemeService::class.java)
                .getAwemeById(aweme.aid ?: "")
            val collectCount = if (cachedAweme == null) {
                aweme.statistics?.collectCount ?: 0L
            } else {
                cachedAweme.statistics?.collectCount ?: 0L
            }
            // Precedence: cached statistics, then the live ability count if present, then a clamp
            // to zero. Example: cached 12 and live 15 store 15; a live value of -1 is clamped to 0
            // and displays "0".
            vm.updateCollectCount(collectCount)
            if (favoriteCount != null) {
                vm.updateCollectCount(favoriteCount)
            }
            if (vm.collectCount < 0L) {
                vm.updateCollectCount(0L)
            }
            // Text shows the formatted count only when it is positive and CoverVisibilityHelper
            // reports the cover not visible; otherwise it is "0".
            val displayText = if (vm.collectCount > 0L && !CoverVisibilityHelper.isCoverVisible(aweme)) {
                ViewPaddingUtils.formatCount(vm.collectCount)
            } else {
                "0"
            }
            // One state copy carries both the aweme and the display text.
            vm.setState { state -> state.copy(aweme = aweme, countText = displayText) }
        }
    }

    /**
     * Runs each time the page is shown. It re-registers on EventBus, which onPageHide left, and
     * refreshes the digg, comment, favorite and share sections from the current source.
     */
    override fun onPageShow() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val currentAid = currentAid
        val sourceAid = source?.aweme()?.aid
        // currentAid is not reassigned here, so the comparison is always against the aid recorded
        // in onViewCreated.
        if (currentAid != sourceAid) {
            val input = commentInput
            if (input != null) {
                // Clears the editable text obtained from the input, so text typed for the previous
                // aweme does not remain.
                EditTextUtils.getEditableText(
                    input,
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLL0iYCcP3QYyUw0qWOl3iJlGTasUDZoUid3F/5rTXoERxjiwO73zZN76VMc8JgxY1aUvWxp6GU4RzNwdDxwNzsfSI1",
                        null
                    )
                )?.clear()
            }
        }
        diggVM.bindAweme(source?.aweme())
        updateCommentCount()
        updateFavoriteCount()
        shareVM.apply {
            val aweme = source?.aweme()
            this.aweme = aweme
            setState { state -> state.copy(aweme = aweme) }
        }
    }

    override fun onPagePause() {
    }

    /**
     * Pairs with the registrations in onViewCreated and onPageShow; while hidden, no EventBus
     * subscriber below receives events.
     */
    override fun onPageHide() {
        EventBus.getDefault().unregister(this)
    }

    override fun onLifecycleNoop() {
    }

    override fun onPageResume() {
    }

    /**
     * A null ActionResult is ignored; codes without a branch do nothing.
     */
    override fun handleAction(event: Any?) {
        val xc = event as ActionResult?
        if (xc == null) return
        when (xc.code) {
            56 -> {
                // Opens the mix panel with a ShareCallback, but only when an activity is
                // available. Missing enter values become empty strings.
                val callback = ShareCallback(this)
                val it = FragmentFinder.findFragment(this)?.activity
                if (it != null) {
                    val mixService = ServiceManager.get().getService(IMixFeedService::class.java)
                    val aweme = source?.aweme()
                    val enterFrom = source?.enterFrom() ?: ""
                    val enterMethod = source?.enterMethod() ?: ""
                    mixService.showMixPanel(
                        it,
                        aweme,
                        callback,
                        enterFrom,
                        enterMethod
                    )
                }
            }
            55 -> {
                // The enter values are boxed in ObjectRefs and handed to MixFeedCallback together
                // with this assem.
                val enterFrom = Ref.ObjectRef<String>()
                enterFrom.element = source?.enterFrom() ?: ""
                val enterMethod = Ref.ObjectRef<String>()
                enterMethod.element = source?.enterMethod() ?: ""
                val service = ServiceManager.get().getService(IMixFeedService::class.java)
                service.requestMixInfo(MixFeedCallback(this, enterFrom, enterMethod))
            }
            // Marks the host comment page title as "video_delete", opens the action sheet for this
            // result, and notifies deletion by aid, which may be null.
            2 -> {
                AbilityLocator.hostOf(this)?.let { host ->
                    AbilityLocator.findAbility(
                        host,
                        ICommentPageContainer::class.java,
                        null
                    )?.setPageTitle("video_delete")
                }
                val activity = FragmentFinder.findFragment(this)?.activity
                ActionRouter.openActionSheet(activity, xc)
                AwemeDeleteNotifier.onAwemeDeleted(source?.aweme()?.aid)
            }
            // Reports the aweme through ShareDependServiceImpl, using the event type as both event
            // and refer type. Nothing happens without an aweme.
            1 -> {
                val aweme = source?.aweme()
                if (aweme != null) {
                    val service = ShareDependServiceImpl.getInstance()
                    val eventType = source?.eventType() ?: ""
                    val context = contentView.context
                    val text = xc.text ?: ""
                    val referType = source?.eventType() ?: ""
                    val fromPage = source?.fromPage() ?: ""
                    service.report(
                        aweme,
                        eventType,
                        context,
                        text,
                        referType,
                        "",
                        fromPage,
                        0,
                        null,
                        PageStateProvider.get(contentView.context).aid
                    )
                }
            }
            else -> Unit
        }
    }

    override val _assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem: Boolean
        get() = false

    /**
     * Priority 1 with POSTING delivery runs this on the posting thread ahead of default-priority
     * subscribers. Cancelling delivery of code 78 then stops those subscribers from receiving it;
     * EventBus allows cancelling only from POSTING handlers.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun onVideoEvent(xc: ActionResult?) {
        if (xc != null && xc.code == 78) {
            EventBus.getDefault().cancelEventDelivery(xc)
        }
    }

    /**
     * A dislike event retitles the host comment page "not_interested" when a host and container
     * are found.
     */
    @Subscribe
    fun onAwemeDeleteEvent(yh: DislikeEvent) {
        val host = AbilityLocator.hostOf(this)
        if (host != null) {
            val ability = AbilityLocator.findAbility(
                host,
                ICommentPageContainer::class.java,
                null
            )
            ability?.setPageTitle("not_interested")
        }
    }

    /**
     * Same retitling as the dislike handler, triggered by the feed-level dislike event.
     */
    @Subscribe
    fun onFeedDislikeEventEvent(feedEvent: FeedDislikeEvent) {
        val host = AbilityLocator.hostOf(this)
        if (host != null) {
            val ability = AbilityLocator.findAbility(
                host,
                ICommentPageContainer::class.java,
                null
            )
            ability?.setPageTitle("not_interested")
        }
    }

    /**
     * Delivered on the main thread. Only the "videoReportSuccess" event name is acted on; a
     * JSONException from reading the payload is swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJsBroadCastEvent(event: JsBroadcastEvent) {
        try {
            if (TextUtils.equals("videoReportSuccess", JSONObjectProtectorUtils.getString(event.payload, "eventName"))) {
                val objectId = JSONObjectProtectorUtils.getString(
                    JSONObjectProtectorUtils.getJSONObject(event.payload, "data"),
                    "object_id"
                )
                val aweme = source?.aweme()
                val aid = aweme?.aid
                // The mask is applied only when the payload's object_id equals the current aweme's
                // aid. The page title changes to "report" whenever the event name matches, even if
                // the ids differ.
                if (TextUtils.equals(aid, objectId)) {
                    if (aweme != null) {
                        val text = context?.getString(2131847858) ?: ""
                        val maskText = context?.getString(2131847856) ?: ""
                        val jumpText = context?.getString(2131847857) ?: ""
                        // Builds the report mask from three string resources; a null context
                        // leaves each text empty.
                        aweme.setReportMaskInfo(
                            VideoMaskInfo(
                                true,
                                1,
                                1,
                                null,
                                null,
                                text,
                                maskText,
                                jumpText,
                                null
                            )
                        )
                    }
                    // Pushes the updated aweme to IAwemeService so other readers of that aweme see
                    // the report mask.
                    ServiceManager.get().getService(IAwemeService::class.java)
                        .updateAweme(aweme)
                }
                val host = AbilityLocator.hostOf(this)
                if (host != null) {
                    AbilityLocator.findAbility(
                        host,
                        ICommentPageContainer::class.java,
                        null
                    )?.setPageTitle("report")
                }
            }
        } catch (e: JSONException) {
        }
    }

}
