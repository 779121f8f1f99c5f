/*
 * Implements the host share feature by forwarding each call to one of several collaborators: the
 * internal share API from InternalShareServiceFactory, the IM share panel helper from
 * IMSharePanelHolder, pluggable SPI services, the panel helper and share config on AwemeResolver,
 * and static factories. Many panel-related methods first require both the panel helper and its
 * shareService to be non-null and otherwise return quietly, doing nothing.
 * buildCommentSharePackage copies the fields of a comment message into the Bundle extras of a new
 * CommentSharePackage. fetchShareableContacts reads the class's only mutable state: a client that
 * is either resolved lazily or cached after first use, chosen by a flag read at construction.
 */
package com.ss.android.ugc.aweme.im.saas.host.impl.feature.share

import app.ui.AppContextHolder10
import app.ui.AwemeResolver
import helpers.ChannelConfig
import helpers.ChatMessage2
import helpers.ClientFactory
import app.ui.CommentServiceProvider
import helpers.CommonUtils
import app.ui.DraggableDialog
import helpers.EmptyShareContent
import helpers.FeatureFlags
import helpers.HostActivity
import app.ui.IMShareOpenServiceHolder
import app.ui.IMSharePanelHolder
import app.ui.InternalShareServiceFactory
import helpers.JsonParser
import helpers.LazyFactory
import helpers.LazyValue
import app.ui.ShareApiClient
import app.ui.ShareCallbackFactory
import helpers.ShareCallbackWrapper0
import helpers.ShareCallbackWrapper1
import helpers.ShareChannelFactory
import helpers.ShareCompleteEvent
import app.ui.ShareContentFactory
import helpers.ShareListener
import helpers.ShareListener1
import app.ui.SharePackageBuilder
import helpers.SharePackageIdType
import app.ui.SharePanelConfig2
import helpers.SharePanelHelper
import helpers.ShareUrlBuilder
import helpers.SheetItem
import helpers.SheetState
import app.ui.TabRoute

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View

import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.message.content.CommentContent
import com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.analytics.IEventTrackingService
import com.ss.android.ugc.aweme.im.saas.host.api.feature.share.ShareFeature
import com.ss.android.ugc.aweme.im.sdk.common.controller.analytics.IMAnalyticsUtil
import com.ss.android.ugc.aweme.internalshare.api.service.IExternalCreateGroupService
import com.ss.android.ugc.aweme.share.GroupSharePackage
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.share.improve.pkg.CommentSharePackage
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.governance.eventbus.IEvent

import java.util.ArrayList

/**
 * [ShareFeature] implementation that forwards each call to the share panel,
 * internal share and external group services.
 */
class ShareFeatureImpl : ShareFeature {

    /**
     * Comparing the nullable result with true makes a missing service count as disabled, so this
     * returns false instead of throwing.
     */
    override fun isShareEnabled(): Boolean =
        IMShareOpenServiceHolder.service.value?.isShareEnabled() == true

    override fun getShareChannelConfig(): ChannelConfig = ChannelConfig()

    override fun getCopyLinkChannel(): CopyStreakLinkChannel = CopyStreakLinkChannel()

    /**
     * Keeps only the sorted panel items whose idType matches the group id type, then returns their
     * gid values as strings in the same order.
     */
    override fun getShareChannelNames(): List<String> =
        InternalShareServiceFactory.getApi().getShareService()
            .sortedSharePanelItems(null)
            .filter {
                it.idType == SharePackageIdType.SHARE_PANEL_ID_TYPE_GROUP.value
            }
            .map { it.gid.toString() }

    /**
     * Items without a uid are dropped by mapNotNull, so the result can be shorter than the panel
     * list. The remaining uids keep the panel's sorted order.
     */
    override fun getInternalShareSortedUids(): List<Long> =
        InternalShareServiceFactory.getApi().getShareService()
            .sortedSharePanelItems(null)
            .mapNotNull { it.uid }

    override fun isShareContact(bag: ChatMessage2): Boolean =
        InternalShareServiceFactory.getApi().getShareService().isShareableContact(bag)

    override fun isShareTypeSupported(shareType: Int): Boolean =
        AwemeResolver.shareConfig.isShareTypeSupported(shareType)

    /**
     * The panel helper and its shareService must both be present before the factory is called. If
     * either is missing, the contacts are silently not shared.
     */
    override fun shareToContacts(list: List<ChatMessage2>) {
        val helper = IMSharePanelHolder.findService() ?: return
        helper.shareService ?: return
        ShareContentFactory.shareContent(list)
    }

    override fun shareToContact(bag: ChatMessage2) {
        val helper = IMSharePanelHolder.findService() ?: return
        helper.shareService ?: return
        ShareContentFactory.newInstance(bag)
    }

    override fun getShareUserId(user: IMUser): String =
        InternalShareServiceFactory.getApi().getShareSender().getShareUserId(user, "")

    /**
     * If no panel helper is found, the source is never recorded. Otherwise initConfig runs before
     * the source is stored.
     */
    override fun setShareSource(source: String) {
        val helper = IMSharePanelHolder.findService() ?: return
        helper.initConfig()
        ShareCallbackFactory.setShareSource(source)
    }

    override fun setShareEnabled(z: Boolean) {
        InternalShareServiceFactory.getApi().getShareService().setShareEnabled(z)
    }

    /**
     * Passes a null listener for the given scene, whereas setShareCallback and setShareListener
     * register wrapped listeners for the same scene.
     */
    override fun onShareChannelSelected(shareScene: Int) {
        InternalShareServiceFactory.getApi().getShareService().setShareListener(
            null, shareScene, null
        )
    }

    /**
     * Reads every field from the comment content first, then fills the builder and the package
     * extras. The builder's itemId and identifier both come from the comment id. Null ids, names
     * and text are stored as empty strings so that their keys are always present.
     */
    override fun buildCommentSharePackage(content: CommentContent): CommentSharePackage {
        val awemeId = content.getAwemeId()
        val coverUrl = content.getCoverUrl()
        val awemeType = content.getAwemeType()
        val commentId = content.getCommentId()
        val comment = content.getComment()
        val authorName = content.getAuthorName()
        val authorId = content.getAuthorId()
        val replyUserName = content.getReplyUserName()
        val replyUserId = content.getReplyUserId()
        val avatarUrl = content.getAvatarUrl()
        val subComment = content.isSubComment()
        val replyWithVideo = content.isReplyWithVideo()
        val likeCount = content.getLikeCount()
        val replyCount = content.getReplyCount()
        val imageList = content.getImageList()
        val replyWithVideoCover = content.getReplyWithVideoCover()
        val replyWithVideoAwemeId = content.getReplyWithVideoAwemeId()
        val messageType = CommentServiceProvider.comment()
            .getMessageType(content)
        val richTextInfos = content.getRichTextInfos()

        val builder = SharePackageBuilder()
        builder.itemType = "comment"
        builder.itemId = commentId ?: ""
        builder.identifier = commentId ?: ""
        builder.title = comment ?: ""
        builder.description = ""
        val sharePackage = CommentSharePackage(builder)
        val extras = sharePackage.extras
        CommonUtils.putStringExtra("aweme_id", awemeId ?: "", extras)
        CommonUtils.putStringExtra("comment_text", comment ?: "", extras)
        // Rich text infos are stored only when the list is non-null and non-empty. They are copied
        // into a java.util.ArrayList, which is Serializable, so the Bundle can hold them.
        if (richTextInfos != null && !richTextInfos.isEmpty()) {
            CommonUtils.putSerializableExtra(extras, "comment_rich_text_infos", ArrayList(richTextInfos))
        }
        CommonUtils.putStringExtra("comment_id", commentId ?: "", extras)
        CommonUtils.putStringExtra("comment_author_name", authorName ?: "", extras)
        CommonUtils.putStringExtra("comment_author_id", authorId ?: "", extras)
        CommonUtils.putStringExtra("comment_reply_user_name", replyUserName ?: "", extras)
        CommonUtils.putStringExtra("comment_reply_user_id", replyUserId ?: "", extras)
        // Cover and avatar values are stored as serializable extras, not strings, so readers must
        // fetch them with the matching serializable getter.
        CommonUtils.putSerializableExtra(extras, "video_cover", coverUrl)
        CommonUtils.putSerializableExtra(extras, "comment_author_avatar_url", avatarUrl)
        extras.putInt("aweme_type", awemeType)
        extras.putBoolean("comment_is_sub_comment", subComment)
        extras.putBoolean("comment_is_reply_with_video", replyWithVideo)
        // A null image list counts as empty. For example, two images give true, while one image or
        // none give false.
        extras.putBoolean("comment_is_multi_photo", (imageList ?: emptyList()).size > 1)
        CommonUtils.putSerializableExtra(extras, "comment_reply_video_cover", replyWithVideoCover)
        // Unlike the earlier string extras, the reply aweme id is passed through without an
        // empty-string fallback.
        CommonUtils.putStringExtra("comment_reply_aweme_id", replyWithVideoAwemeId, extras)
        extras.putInt("comment_likes", likeCount)
        // Likes are stored as an Int and replies as a Long. A reader using the wrong typed getter
        // will not get the stored value.
        extras.putLong("comment_replies", replyCount)
        // The image list is also stored in full as a JSON string, alongside the multi-photo flag
        // derived above.
        CommonUtils.putStringExtra("comment_images", JsonParser.toJson(imageList), extras)
        CommonUtils.putStringExtra("comment_message_type", messageType, extras)
        return sharePackage
    }

    override fun removeShareContact(bag: ChatMessage2) {
        val helper = IMSharePanelHolder.findService() ?: return
        helper.shareService ?: return
        ShareContentFactory.deleteShareContent(bag)
    }

    /**
     * Only the group copy-link channel is reported as supported. Every other SheetItem gives
     * false.
     */
    override fun isShareSupported(channel: SheetItem): Boolean =
        channel is CopyGroupLinkChannel

    /**
     * The is-check smart-casts the event so its fields can be read. Putting the literal first
     * keeps the comparisons null-safe, and both the platform and the page type must equal "group".
     */
    override fun canHandleShareEvent(event: IEvent): Boolean =
        event is ShareCompleteEvent
                && "group" == event.sharePlatform
                && "group" == event.pageType

    /**
     * When the external create-group SPI is not available, the package is dropped without any
     * error.
     */
    override fun shareWithPackage(context: Context, sharePackage: BaseSharePackage) {
        val svc = pluggableSpi(IExternalCreateGroupService::class.java)
            ?: return
        svc.sendSharePackageForGroup(context, sharePackage)
    }

    override fun createGroupWithParams(
        eventType: String,
        params: Map<String, String>
    ) {
        val svc = pluggableSpi(IExternalCreateGroupService::class.java)
            ?: return
        svc.createGroupWithParams(eventType, params)
    }

    /**
     * The safe call makes this a no-op when the panel SPI cannot be resolved.
     */
    override fun shareWithPanel(activity: Activity, sp: SharePackage) {
        pluggableSpi(SharePanelHelper::class.java)
            ?.shareWithPanel(activity, sp)
    }

    /**
     * Forwards to the panel helper with both trailing flags set to false.
     */
    override fun onShareCompleted(activity: HostActivity, config: SharePanelConfig2) {
        AwemeResolver.panelHelper.passSharePanelShown(
            activity,
            config,
            false,
            false
        )
    }

    /**
     * Uses the same helper and shareService guard as the other panel calls, so the screen is not
     * launched when either is missing.
     */
    override fun launchShareScreen(context: Context, bundle: Bundle) {
        val helper = IMSharePanelHolder.findService() ?: return
        helper.shareService ?: return
        ShareContentFactory.launchShareScreenWithPanel(context, bundle)
    }

    /**
     * The listener is wrapped together with this instance before it is registered for the scene.
     * Registering for the same scene again goes to the same service call.
     */
    override fun setShareCallback(shareScene: Int, listener: ShareListener) {
        InternalShareServiceFactory.getApi().getShareService().setShareListener(
            null,
            shareScene,
            ShareCallbackWrapper1(listener, this@ShareFeatureImpl)
        )
    }

    /**
     * Does the same thing as showShareChannels: it shows the panel with the flag set to true.
     */
    override fun showShareDialog(config: SharePanelConfig2, activity: Activity) {
        AwemeResolver.panelHelper.showSharePanel(config, activity, true)
    }

    /**
     * Returns false when the helper or its service is missing. Otherwise it returns the service's
     * answer for this view and bean.
     */
    override fun onShareItemClick(view: View, bean: ChatMessage2): Boolean {
        val helper = IMSharePanelHolder.findService() ?: return false
        val svc = helper.shareService ?: return false
        return svc.pass(view, bean)
    }

    /**
     * The group panel is requested with a fixed list of positional arguments. The returned dialog
     * may be null, and it is shown through showSafely only when present.
     */
    override fun shareGroupPackage(activity: HostActivity, sp: GroupSharePackage) {
        val helper = IMSharePanelHolder.findService() ?: return
        val svc = helper.shareService ?: return
        val dialog = svc.showIMSharePanelInGroup(
            activity, sp, null, null, false,
            null, false, null, false, true,
            false, false, null, false, false,
            false, null
        )
        dialog?.let { CommonUtils.showSafely(it) }
    }

    /**
     * The force-convert type is set from the item's shareType before the sheet is built.
     * showShareSheet builds the same sheet without setting it.
     */
    override fun createShareSheet(activity: Activity, item: SheetState): TuxSheet {
        AwemeResolver.shareConfig.setForceConvertType(item.shareType)
        return ShareDependServiceImpl.getShareDependService()
            .unifyShareFactory(activity, item, null)
    }

    override fun showShareChannels(config: SharePanelConfig2, activity: Activity) {
        AwemeResolver.panelHelper.showSharePanel(config, activity, true)
    }

    /**
     * A null context falls back to the application context, so the dialog listener always receives
     * a non-null context.
     */
    override fun openShareLink(context: Context?, link: String) {
        DraggableDialog().setShareServiceListener(
            link,
            context ?: AppContextHolder10.getAppContext().applicationContext,
            ShareChannelFactory.getMoreShareChannel(),
            null
        )
    }

    /**
     * Entries that are not IMUser are discarded before the guard runs. For example, a list holding
     * two IMUsers and one other contact shares to the two users only.
     */
    override fun shareGroupToContacts(sp: GroupSharePackage, items: List<*>) {
        val ims = items.filterIsInstance<IMUser>()
        val helper = IMSharePanelHolder.findService() ?: return
        helper.shareService ?: return
        ShareContentFactory.shareContent(
            ims,
            sp,
            IMAnalyticsUtil.INSTANCE.getIMSharePanelEventTracker()
        )
    }

    override fun setShareListener(shareScene: Int, listener: ShareListener1) {
        InternalShareServiceFactory.getApi().getShareService().setShareListener(
            null,
            shareScene,
            ShareCallbackWrapper0(listener, this@ShareFeatureImpl)
        )
    }

    /**
     * The sheet returned by the factory is discarded here, unlike in createShareSheet, which
     * returns it.
     */
    override fun showShareSheet(activity: Activity, item: SheetState) {
        ShareDependServiceImpl.getShareDependService()
            .unifyShareFactory(activity, item, null)
    }

    override fun buildShareUrl(channel: SheetItem, url: String, text: String): String =
        ShareUrlBuilder.buildShareUrl(channel, url, text)

    /**
     * The package is always built with the same fixed scene values; only the context, aweme and
     * share type vary.
     */
    override fun buildAwemeSharePackage(
        context: Context,
        aweme: Aweme,
        shareType: String
    ): SharePackage = AwemeResolver.panelHelper.buildPackageByShareType(
        7000,
        context,
        aweme,
        "chat",
        shareType,
        "share_post"
    )

    /**
     * Note the argument order: mode is moved to fourth place, and a null is passed last.
     */
    override fun buildShareText(mode: Int, title: String, url: String, text: String): String =
        EmptyShareContent.generateShareStruct(title, url, text, mode, null)

    override fun shareToChannel(
        activity: Activity,
        placeName: String,
        route: TabRoute,
        title: String,
        text: String
    ) = AwemeResolver.panelHelper.highItemShareForMusicExplore(
        activity, placeName, route, title, text
    )

    override fun sendSharePackage(
        sp: SharePackage,
        contact: IMContact,
        conversationId: Long,
        eventTrackingService: IEventTrackingService?,
        shareScene: Int
    ) = InternalShareServiceFactory.getApi().getShareSender().sendSharePackage(
        sp, contact, conversationId, eventTrackingService, shareScene
    )

    /**
     * Passing sharedContacts through filterIsInstance keeps only IMContact entries, while a null
     * list stays null. A missing client or a null result both come back as an empty list.
     */
    override suspend fun fetchShareableContacts(
        needFilter: Boolean,
        needT3Profile: Boolean,
        onlyIm: Boolean,
        page: Int,
        hasShare: Boolean,
        isShareCommand: Boolean,
        sharedContacts: List<BaseContact>?,
        isFromAio: Boolean
    ): List<BaseContact> {
        // A negative mode resolves the service through the lazy holder;
        // otherwise it is looked up once and cached.
        val client: ShareApiClient? = if (clientMode < 0) {
            // The lazy value is cast to a nullable client, so a null from the factory leads to the
            // empty-list result below.
            clientLazy?.value as ShareApiClient?
        } else {
            // The first call stores the looked-up service in cachedClient, and later calls reuse
            // it without asking the factory again.
            cachedClient ?: InternalShareServiceFactory.getApi().getShareService().also {
                cachedClient = it
            }
        }
        return client?.loadShareableIMContacts(
            0,
            needFilter,
            needT3Profile,
            onlyIm,
            page,
            hasShare,
            isShareCommand,
            sharedContacts?.filterIsInstance<IMContact>(),
            isFromAio
        ) ?: emptyList()
    }

    // Share service cached after the first lookup when clientMode is not negative.
    var cachedClient: ShareApiClient? = null

    /**
     * Read once when the instance is created. It must stay declared before clientLazy, because
     * property initializers run in order; if clientLazy came first it would read the default 0 and
     * never create the lazy holder.
     */
    val clientMode: Int = FeatureFlags.send

    // Lazy holder for the share service, only created when clientMode is negative.
    val clientLazy: LazyValue<ShareApiClient?>? =
        if (clientMode < 0) LazyFactory.newLazy(
            ClientFactory()
        ) else null
}
