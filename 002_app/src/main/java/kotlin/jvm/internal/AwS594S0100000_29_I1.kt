/*
 * Packs many two-argument callbacks into one Function2 type. A constructor stores one captured
 * object in target along with a case number in index. Later, invoke passes both call arguments and
 * this instance to the matching static body in the companion. Each body reads target back by
 * casting it to the type its case expects, so the constructor used and the index given must agree,
 * or invoke fails with a cast error. The handled cases trim picked items to free slots, write a
 * compilation title line, show or hide a recommendation list, answer a coupon bridge call, run a
 * shopping search and register an adapter observer.
 */
package kotlin.jvm.internal

import android.content.Context
import android.view.View
import app.ui.AbConfigJsbHandler
import app.ui.AdapterObserver
import app.ui.AlbumBinder
import app.ui.AlbumController
import app.ui.AlbumTarget
import app.ui.BotPageController
import app.ui.BridgeCallbacks
import app.ui.CameraBinder
import app.ui.CameraController
import app.ui.CameraPreviewTarget
import app.ui.CameraRenderer
import app.ui.CameraTarget
import app.ui.ChatInputTarget
import app.ui.ChatListBinder
import app.ui.ChatListRenderer
import app.ui.ChatListTarget
import app.ui.ComposerState
import app.ui.ConversationEventHub
import app.ui.CouponModel
import app.ui.CreateInterstitialAdBridge
import app.ui.CreateRewardAdBridge
import app.ui.EntranceRewardHandler
import app.ui.ExposureBridge
import app.ui.FeedBubbleBinder
import app.ui.FeedBubbleController
import app.ui.FeedBubbleRenderer
import app.ui.FeedBubbleTarget
import app.ui.GetDramaInfoHandler
import app.ui.IMContext
import app.ui.InterstitialAdBridge
import app.ui.InterstitialAdShowHandler
import app.ui.JSBShoppingImpl
import app.ui.JsbEventSender
import app.ui.LambdaBase
import app.ui.ListState3
import kotlin.jvm.internal.ListUtils
import app.ui.LiveReactionBinder
import app.ui.LiveReactionController
import app.ui.LiveReactionRenderer
import app.ui.LiveReactionTarget
import app.ui.LoadRewardedVideoAdHandler
import app.ui.MentionInsertHelper
import app.ui.MessageListController
import app.ui.ModelFactory
import app.ui.PollTarget
import app.ui.PowerListView
import app.ui.ProductSearchController
import app.ui.ProfileBinder
import app.ui.ProfileController
import app.ui.ProfileTarget
import app.ui.ReplyTarget
import app.ui.RepostShareController
import app.ui.RewardClaimHandler
import app.ui.RewardStatusHandler
import app.ui.RewardedVideoAdShowHandler
import app.ui.ShareEntryController
import app.ui.SheetLauncher
import app.ui.StringBuilderUtils
import app.ui.TextBuilder
import app.ui.VideoCanvasRouter
import app.ui.ViewUtils
import app.ui.XBridgeCallbackUtil
import com.bytedance.pipo.stellar.base.fragment.StellarFragment
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.search.vision.guide.view.ECPhotoSearchBubbleAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.ai.canvas.composer.BaseCreationFragment
import com.ss.android.ugc.aweme.im.ai.canvas.lui.AiLuiConversationAssem
import com.ss.android.ugc.aweme.im.ai.canvas.lui.AiLuiCreationFragment
import com.ss.android.ugc.aweme.im.ai.canvas.preview.AiCanvasResultPreviewVM
import com.ss.android.ugc.aweme.im.ai.canvas.preview.assem.AiCanvasResultPagerAssem
import com.ss.android.ugc.aweme.im.chatroom.common.titlebar.SingleTitleBarCenterAssem
import com.ss.android.ugc.aweme.im.message.content.ShareCompilationContent
import com.ss.android.ugc.aweme.im.sdk.chat.data.dto.QuotedMessageInfo
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quickinteraction.fragment.BaseQuickChatRoomFragment
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.DetailFeedReplyMessageFragment
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.assem.camera.FeedDMCameraAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.alphavideo.ChatRoomAlphaVideoAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.alphavideo.StreakAlphaVideoAssem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.QuickLiveReactionVideoAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.ui.DetailMediaGridContentAssem
import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.fragment.EditShareSelectFragment
import com.ss.android.ugc.aweme.im.smartreply.impl.creation.IMBotCreateGuideAssem
import com.ss.android.ugc.aweme.im.smartreply.impl.creation.IMBotCreateProgressAssem
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.SharePanelSocialAvatarRootAssem
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniDramaFragment
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment
import com.ss.android.ugc.aweme.minis.page.main.functions.notification.MinisNotificationSubscriptionAssem
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.CCDCAddCardAssem
import com.ss.android.ugc.aweme.poll.result.GroupPollResultListAssem
import com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui.BaseTakoFloatingButtonAssem
import com.ss.android.ugc.aweme.setting.page.authmanager.AuthAppInfoListFragment
import com.ss.android.ugc.aweme.socialavatar.mixstudio.share.MixStudioShareDMAssem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.BottomInputAssemV2
import com.ss.android.ugc.aweme.upvote.detail.repostshare.RepostActionCell
import com.ss.android.ugc.aweme.upvote.detail.repostshare.RepostChannelShareCell
import com.ss.android.ugc.aweme.upvote.detail.repostshare.RepostSharePanel
import com.ss.android.ugc.aweme.vibefeed.feed.interact.msg.VibeMessageListAssem
import com.ss.android.ugc.profile.business.ur.longpress.LongPressAwemeFragment
import java.lang.ref.WeakReference
import kotlin.math.max
import online.lihon.tiktok.R
import org.json.JSONObject

/**
 * Two-argument lambdas merged into one class: [index] picks the body, [target] holds the captured value.
 */
open class AwS594S0100000_29_I1 : LambdaBase, Function2<Any?, Any?, Any?> {

    /**
     * Selects which companion body invoke runs. Only 0, 1, 10, 100, 101 and 102 are handled; any
     * other value makes invoke throw IllegalStateException through error. It is fixed at
     * construction.
     */
    @JvmField
    val index: Int

    /**
     * Captured object that each body casts back to its own type: MentionInsertHelper for 0,
     * ShareCompilationContent (null allowed) for 1, PowerListView for 10, CompletionBlock for 100,
     * JSBShoppingImpl for 101 and View for 102. As a public var it can be swapped after
     * construction, and its type is only checked when invoke runs.
     */
    @JvmField
    var target: Any?

    constructor(albumBinder: AlbumBinder, index: Int) : super(2) {
        // Every constructor repeats these two assignments. The parameter type only decides which
        // overload is chosen, and no constructor checks that index fits the type being stored.
        this.index = index
        target = albumBinder
    }

    constructor(albumTarget: AlbumTarget, index: Int) : super(2) {
        this.index = index
        target = albumTarget
    }

    constructor(cameraController: CameraController, index: Int) : super(2) {
        this.index = index
        target = cameraController
    }

    constructor(cameraPreviewTarget: CameraPreviewTarget, index: Int) : super(2) {
        this.index = index
        target = cameraPreviewTarget
    }

    constructor(cameraRenderer: CameraRenderer, index: Int) : super(2) {
        this.index = index
        target = cameraRenderer
    }

    constructor(cameraTarget: CameraTarget, index: Int) : super(2) {
        this.index = index
        target = cameraTarget
    }

    constructor(chatInputTarget: ChatInputTarget, index: Int) : super(2) {
        this.index = index
        target = chatInputTarget
    }

    constructor(chatListBinder: ChatListBinder, index: Int) : super(2) {
        this.index = index
        target = chatListBinder
    }

    constructor(chatListRenderer: ChatListRenderer, index: Int) : super(2) {
        this.index = index
        target = chatListRenderer
    }

    constructor(conversationEventHub: ConversationEventHub, index: Int) : super(2) {
        this.index = index
        target = conversationEventHub
    }

    constructor(feedBubbleBinder: FeedBubbleBinder, index: Int) : super(2) {
        this.index = index
        target = feedBubbleBinder
    }

    constructor(feedBubbleController: FeedBubbleController, index: Int) : super(2) {
        this.index = index
        target = feedBubbleController
    }

    constructor(feedBubbleRenderer: FeedBubbleRenderer, index: Int) : super(2) {
        this.index = index
        target = feedBubbleRenderer
    }

    constructor(feedBubbleTarget: FeedBubbleTarget, index: Int) : super(2) {
        this.index = index
        target = feedBubbleTarget
    }

    constructor(imContext: IMContext, index: Int) : super(2) {
        this.index = index
        target = imContext
    }

    constructor(liveReactionBinder: LiveReactionBinder, index: Int) : super(2) {
        this.index = index
        target = liveReactionBinder
    }

    constructor(liveReactionController: LiveReactionController, index: Int) : super(2) {
        this.index = index
        target = liveReactionController
    }

    constructor(liveReactionRenderer: LiveReactionRenderer, index: Int) : super(2) {
        this.index = index
        target = liveReactionRenderer
    }

    constructor(liveReactionTarget: LiveReactionTarget, index: Int) : super(2) {
        this.index = index
        target = liveReactionTarget
    }

    constructor(modelFactory: ModelFactory, index: Int) : super(2) {
        this.index = index
        target = modelFactory
    }

    constructor(pollTarget: PollTarget, index: Int) : super(2) {
        this.index = index
        target = pollTarget
    }

    constructor(productSearchController: ProductSearchController, index: Int) : super(2) {
        this.index = index
        target = productSearchController
    }

    /**
     * Use this overload with index 101, whose body calls searchWithParams on a JSBShoppingImpl
     * target.
     */
    constructor(shoppingImpl: JSBShoppingImpl, index: Int) : super(2) {
        this.index = index
        target = shoppingImpl
    }

    constructor(abConfigJsbHandler: AbConfigJsbHandler, index: Int) : super(2) {
        this.index = index
        target = abConfigJsbHandler
    }

    constructor(createInterstitialAdBridge: CreateInterstitialAdBridge, index: Int) : super(2) {
        this.index = index
        target = createInterstitialAdBridge
    }

    constructor(createRewardAdBridge: CreateRewardAdBridge, index: Int) : super(2) {
        this.index = index
        target = createRewardAdBridge
    }

    constructor(entranceRewardHandler: EntranceRewardHandler, index: Int) : super(2) {
        this.index = index
        target = entranceRewardHandler
    }

    constructor(exposureBridge: ExposureBridge, index: Int) : super(2) {
        this.index = index
        target = exposureBridge
    }

    constructor(getDramaInfoHandler: GetDramaInfoHandler, index: Int) : super(2) {
        this.index = index
        target = getDramaInfoHandler
    }

    constructor(interstitialAdBridge: InterstitialAdBridge, index: Int) : super(2) {
        this.index = index
        target = interstitialAdBridge
    }

    constructor(interstitialAdShowHandler: InterstitialAdShowHandler, index: Int) : super(2) {
        this.index = index
        target = interstitialAdShowHandler
    }

    constructor(jsbEventSender: JsbEventSender, index: Int) : super(2) {
        this.index = index
        target = jsbEventSender
    }

    constructor(loadRewardedVideoAdHandler: LoadRewardedVideoAdHandler, index: Int) : super(2) {
        this.index = index
        target = loadRewardedVideoAdHandler
    }

    constructor(rewardClaimHandler: RewardClaimHandler, index: Int) : super(2) {
        this.index = index
        target = rewardClaimHandler
    }

    constructor(rewardStatusHandler: RewardStatusHandler, index: Int) : super(2) {
        this.index = index
        target = rewardStatusHandler
    }

    constructor(rewardedVideoAdShowHandler: RewardedVideoAdShowHandler, index: Int) : super(2) {
        this.index = index
        target = rewardedVideoAdShowHandler
    }

    constructor(profileBinder: ProfileBinder, index: Int) : super(2) {
        this.index = index
        target = profileBinder
    }

    constructor(profileController: ProfileController, index: Int) : super(2) {
        this.index = index
        target = profileController
    }

    constructor(profileTarget: ProfileTarget, index: Int) : super(2) {
        this.index = index
        target = profileTarget
    }

    constructor(replyTarget: ReplyTarget, index: Int) : super(2) {
        this.index = index
        target = replyTarget
    }

    constructor(sheetLauncher: SheetLauncher, index: Int) : super(2) {
        this.index = index
        target = sheetLauncher
    }

    /**
     * Use this overload with index 0, the only body that reads a MentionInsertHelper from target.
     */
    constructor(mentionInsertHelper: MentionInsertHelper, index: Int) : super(2) {
        this.index = index
        target = mentionInsertHelper
    }

    constructor(albumController: AlbumController, index: Int) : super(2) {
        this.index = index
        target = albumController
    }

    constructor(cameraBinder: CameraBinder, index: Int) : super(2) {
        this.index = index
        target = cameraBinder
    }

    constructor(chatListTarget: ChatListTarget, index: Int) : super(2) {
        this.index = index
        target = chatListTarget
    }

    constructor(shareEntryController: ShareEntryController, index: Int) : super(2) {
        this.index = index
        target = shareEntryController
    }

    constructor(videoCanvasRouter: VideoCanvasRouter, index: Int) : super(2) {
        this.index = index
        target = videoCanvasRouter
    }

    constructor(messageListController: MessageListController, index: Int) : super(2) {
        this.index = index
        target = messageListController
    }

    constructor(botPageController: BotPageController, index: Int) : super(2) {
        this.index = index
        target = botPageController
    }

    constructor(repostShareController: RepostShareController, index: Int) : super(2) {
        this.index = index
        target = repostShareController
    }

    /**
     * Use this overload with index 102, which reads target as a View and passes it to each
     * AdapterObserver it creates.
     */
    constructor(view: View, index: Int) : super(2) {
        this.index = index
        target = view
    }

    constructor(fragment: StellarFragment, index: Int) : super(2) {
        this.index = index
        target = fragment
    }

    /**
     * Use this overload with index 100. Because generic types are erased, that body's cast to
     * CompletionBlock<CouponModel> only checks that target is some CompletionBlock.
     */
    constructor(block: CompletionBlock<*>, index: Int) : super(2) {
        this.index = index
        target = block
    }

    constructor(iconView: TuxIconView, index: Int) : super(2) {
        this.index = index
        target = iconView
    }

    constructor(assem: ECPhotoSearchBubbleAssem, index: Int) : super(2) {
        this.index = index
        target = assem
    }

    constructor(aweme: Aweme, index: Int) : super(2) {
        this.index = index
        target = aweme
    }

    constructor(fragment: BaseCreationFragment, index: Int) : super(2) {
        this.index = index
        target = fragment
    }

    constructor(assem: AiLuiConversationAssem, index: Int) : super(2) {
        this.index = index
        target = assem
    }

    constructor(fragment: AiLuiCreationFragment, index: Int) : super(2) {
        this.index = index
        target = fragment
    }

    constructor(vm: AiCanvasResultPreviewVM, index: Int) : super(2) {
        this.index = index
        target = vm
    }

    constructor(assem: AiCanvasResultPagerAssem, index: Int) : super(2) {
        this.index = index
        target = assem
    }

    constructor(assem: SingleTitleBarCenterAssem, index: Int) : super(2) {
        this.index = index
        target = assem
    }

    /**
     * Use this overload with index 1, which reads the content back with a nullable cast, so a null
     * target there still produces a title line.
     */
    constructor(content: ShareCompilationContent, index: Int) : super(2) {
        this.index = index
        target = content
    }

    constructor(info: QuotedMessageInfo.QuotedCommentTemplateInfo, index: Int) : super(2) {
        this.index = index
        target = info
    }

    constructor(fragment: BaseQuickChatRoomFragment, index: Int) : super(2) {
        this.index = index
        target = fragment
    }

    constructor(fragment: DetailFeedReplyMessageFragment, index: Int) : super(2) {
        this.index = index
        target = fragment
    }

    constructor(assem: FeedDMCameraAssem, index: Int) : super(2) {
        this.index = index
        target = assem
    }

    constructor(assem: ChatRoomAlphaVideoAssem, index: Int) : super(2) {
        this.index = index
        target = assem
    }

    constructor(assem: StreakAlphaVideoAssem, index: Int) : super(2) {
        this.index = index
        target = assem
    }

    constructor(assem: QuickLiveReactionVideoAssem, index: Int) : super(2) {
        this.index = index
        target = assem
    }

    constructor(assem: DetailMediaGridContentAssem, index: Int) : super(2) {
        this.index = index
        target = assem
    }

    constructor(fragment: EditShareSelectFragment, index: Int) : super(2) {
        this.index = index
        target = fragment
    }

    constructor(assem: IMBotCreateGuideAssem, index: Int) : super(2) {
        this.index = index
        target = assem
    }

    constructor(assem: IMBotCreateProgressAssem, index: Int) : super(2) {
        this.index = index
        target = assem
    }

    constructor(assem: SharePanelSocialAvatarRootAssem, index: Int) : super(2) {
        this.index = index
        target = assem
    }

    constructor(fragment: MiniDramaFragment, index: Int) : super(2) {
        this.index = index
        target = fragment
    }

    constructor(fragment: MiniGameFragment, index: Int) : super(2) {
        this.index = index
        target = fragment
    }

    constructor(assem: MinisNotificationSubscriptionAssem, index: Int) : super(2) {
        this.index = index
        target = assem
    }

    constructor(assem: CCDCAddCardAssem, index: Int) : super(2) {
        this.index = index
        target = assem
    }

    constructor(assem: GroupPollResultListAssem, index: Int) : super(2) {
        this.index = index
        target = assem
    }

    constructor(assem: BaseTakoFloatingButtonAssem, index: Int) : super(2) {
        this.index = index
        target = assem
    }

    constructor(fragment: AuthAppInfoListFragment, index: Int) : super(2) {
        this.index = index
        target = fragment
    }

    constructor(assem: MixStudioShareDMAssem, index: Int) : super(2) {
        this.index = index
        target = assem
    }

    constructor(assem: BottomInputAssemV2, index: Int) : super(2) {
        this.index = index
        target = assem
    }

    constructor(cell: RepostActionCell, index: Int) : super(2) {
        this.index = index
        target = cell
    }

    constructor(cell: RepostChannelShareCell, index: Int) : super(2) {
        this.index = index
        target = cell
    }

    constructor(panel: RepostSharePanel, index: Int) : super(2) {
        this.index = index
        target = panel
    }

    constructor(fragment: LongPressAwemeFragment, index: Int) : super(2) {
        this.index = index
        target = fragment
    }

    // The text argument is not stored; only the list view is captured.
    constructor(text: String, listView: PowerListView, index: Int) : super(2) {
        // Index 10 needs target to be the PowerListView kept here.
        this.index = index
        target = listView
    }

    /**
     * The WeakReference object itself becomes target, not the object it refers to.
     */
    constructor(reference: WeakReference<*>, index: Int) : super(2) {
        this.index = index
        target = reference
    }

    /**
     * Both function overloads store the function object itself; none of the handled invoke cases
     * calls it.
     */
    constructor(function: Function1<*, *>, index: Int) : super(2) {
        this.index = index
        target = function
    }

    constructor(function: Function2<*, *, *>, index: Int) : super(2) {
        this.index = index
        target = function
    }

    /**
     * Forwards both arguments unchanged, together with this instance, to the body chosen by index.
     * For example, an instance built with index 10 ignores first and reads only second. Cases 0,
     * 1, 10, 100 and 102 return Unit, while 101 returns whatever searchWithParams returns.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (index) {
        0 -> checkSlots(this, first, second)
        1 -> buildTitleBlock(this, first, second)
        10 -> invokeMentionBarAssem(this, first, second)
        100 -> applyCoupon(this, first, second)
        101 -> searchWithParams(this, first, second)
        102 -> registerObserver(this, first, second)
        else -> error("unknown index $index")
    }

    companion object {

        /**
         * Trims the picked items to the maximum and to the free slots, tells the user when some were
         * dropped, and submits what is left.
         */
        @JvmStatic
        fun checkSlots(lambda: AwS594S0100000_29_I1, p1: Any?, p2: Any?): Any? {
            // Both casts are non-null, so a null or wrongly typed argument throws here, before the
            // helper is consulted.
            val slots = p1 as List<*>
            val source = p2 as View
            val action = lambda.target as MentionInsertHelper
            // When the helper refuses selection, nothing is trimmed, no toast is shown and the
            // adapter keeps its current list.
            if (!action.canSelect()) {
                return Unit
            }
            // Items are cut first to the helper's maximum and then to the free slots. For example,
            // with five picks, a maximum of three and two free slots, take leaves three in clamped
            // and two in finalList.
            val clamped = ListUtils.take(slots, action.getMaxCount())
            // getRemainingSlots receives the size after clamping, so the maximum is applied before
            // the free-slot limit.
            val remaining = action.getRemainingSlots(clamped.size)
            val finalList = ListUtils.take(clamped, remaining)
            // when runs only the first matching branch, so at most one toast appears, and the
            // free-slot message takes priority over the maximum message. In the five/three/two
            // example the first branch fires even though the maximum also removed items.
            when {
                finalList.size < clamped.size -> {
                    // The source view supplies the context for the message and is also passed to
                    // showToast.
                    MentionInsertHelper.showToast(source, source.context.getString(R.string.n_8))
                }

                // This branch is reached only when the free slots removed nothing but the maximum
                // did, for example five picks, a maximum of three and three or more free slots.
                clamped.size < slots.size -> {
                    // The count shown is the adapter's selected count minus the pending count. max
                    // keeps it at zero or above; for example, 2 selected and 4 pending gives -2,
                    // which is shown as 0.
                    val imageCount = action.adapter.selectedCount - action.getPendingCount()
                    val trimmed = max(imageCount, 0)
                    // The trimmed count both chooses the plural form and fills the message's
                    // format argument.
                    val msg = source.context.resources.getQuantityString(R.plurals.kd, trimmed, trimmed)
                    MentionInsertHelper.showToast(source, msg)
                }
            }
            // An empty result is not submitted, so the adapter keeps whatever list it already had.
            if (finalList.isNotEmpty()) {
                action.adapter.submitList(finalList)
            }
            return Unit
        }

        /** Sets the title line: a fixed label, a bullet and the shared compilation's title. */
        @JvmStatic
        fun buildTitleBlock(lambda: AwS594S0100000_29_I1, p1: Any?, p2: Any?): Any? {
            // Both casts are non-null, so each argument must be present and of the expected type.
            val textBuilder = p1 as TextBuilder
            val context = p2 as Context
            // The builder comes from obtain and goes to release once it is complete. The value
            // release returns is what setText receives.
            val builder = StringBuilderUtils.obtain().append(context.getString(R.string.ov0))
                .append(" \u2022 ")
            // The cast is nullable, so a null target passes here, and content?.title then hands
            // null to append instead of throwing.
            val content = lambda.target as ShareCompilationContent?
            textBuilder.setText(StringBuilderUtils.release(builder.append(content?.title)))
            return Unit
        }

        /** Shows the list only when it has items and is not collapsed, then hands it the items. */
        @JvmStatic
        fun invokeMentionBarAssem(lambda: AwS594S0100000_29_I1, p1: Any?, p2: Any?): Any? {
            // Only the second argument is read; the first is never cast or used.
            val state = p2 as ComposerState
            val view = lambda.target as PowerListView
            // Either an empty recommendation list or a collapsed composer hides the view and
            // returns before any items are passed to it.
            if (state.recommendations.isEmpty() || state.collapsed) {
                ViewUtils.setVisibility(8, view)
                return Unit
            }
            // Visibility is set before the items are replaced. If the view has no state, the safe
            // call skips the replacement but the view stays visible.
            ViewUtils.setVisibility(0, view)
            // The list's items are replaced wholesale with the current recommendations, with null
            // passed as the second argument.
            view.state?.replaceItems(state.recommendations, null)
            return Unit
        }

        @JvmStatic
        fun applyCoupon(lambda: AwS594S0100000_29_I1, p1: Any?, p2: Any?): Any? {
            // A null or non-Boolean first argument throws here; the discount argument may be null.
            val isSuccess = p1 as Boolean
            val couponDiscount = p2 as String?
            val model: XBaseModel = BridgeCallbacks.createModel(CouponModel::class.java, null)
            val block = lambda.target as CompletionBlock<CouponModel>
            (model as CouponModel).setSuccess(isSuccess)
            // A null discount is replaced with an empty string, so the setter is never given null.
            model.setCouponDiscount(couponDiscount ?: "")
            // Both fields are set before the callback, so the block receives a fully filled model.
            XBridgeCallbackUtil.callback(block, model)
            return Unit
        }

        @JvmStatic
        fun searchWithParams(lambda: AwS594S0100000_29_I1, params: Any?, callbackId: Any?): Any? {
            // The first argument must be a JSONObject and the second a Number. searchWithParams
            // takes them in the reverse order, number first.
            val json = params as JSONObject
            val number = callbackId as Number
            // Unlike the other bodies, this one returns the search call's result to the caller of
            // invoke.
            return (lambda.target as JSBShoppingImpl).searchWithParams(number, json)
        }

        /** Watches the message list's adapter unless the state reports an empty item list. */
        @JvmStatic
        fun registerObserver(lambda: AwS594S0100000_29_I1, p1: Any?, p2: Any?): Any? {
            // Both casts are non-null, so a missing assem or state throws before any check.
            val vibeMessageListAssem = p1 as VibeMessageListAssem
            val newMsgTipState = p2 as ListState3
            val items = newMsgTipState.items
            // Registration is skipped only when items is non-null and empty; a null list still
            // registers. For example, a list of size 0 skips, while a list of size 3 or null
            // proceeds.
            if (items == null || !items.isEmpty()) {
                val recyclerView = vibeMessageListAssem.recyclerView
                // A missing RecyclerView or a missing adapter ends the call without registering
                // anything.
                if (recyclerView != null) {
                    val adapter = recyclerView.adapter
                    if (adapter != null) {
                        val callback = lambda.target as View
                        // Each call that passes these checks adds a new observer, built from the
                        // assem and the target View. Nothing here removes earlier observers.
                        val observer = AdapterObserver(vibeMessageListAssem, callback)
                        adapter.registerAdapterDataObserver(observer)
                    }
                }
            }
            return Unit
        }
    }
}
