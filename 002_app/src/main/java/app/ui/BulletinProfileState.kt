/*
 * Holds the view state of a bulletin profile screen as one data class, with a default for every
 * property. A fresh instance therefore describes a screen with nothing loaded and an uninitialized
 * channel type. Loaded data and the reopen, close, delete, refresh and update requests are
 * LoadState values that start at EmptyList2.instance. The error message, quit, refresh and comment
 * style override values are ValueHolder5 wrappers that start out holding null. Because it is a
 * data class, it gets value equality and copy, so a changed state can be derived with copy.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.share.BulletinShareModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBarEntrance
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBizResourceEntry
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBoardInfo
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinChannelAccessControl
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinEmbeddedPublishContent
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinHybridResourceResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPublishAction
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinToolkitModel

/**
 * barEntranceFromAccount and barEntranceFromResource are kept as separate nullable entrances, both
 * null by default. subscribeCount and bulletinQuota start at 0, subscribeStatus at INVALID and
 * bulletinChannelType at UNINITIALIZED, so readers must tell these starting values apart from
 * loaded ones. showCommentToast and downloadToastResource are themselves nullable and default to
 * null. The other ValueHolder5 properties instead default to a holder of null.
 */
data class BulletinProfileState(
    val bulletinInfo: LoadState<BulletinBoardInfo> = EmptyList2.instance,
    val viewerIdentity: LoadState<IdentityType> = EmptyList2.instance,
    val subscribeStatus: SubscribeStatus2 = SubscribeStatus2.INVALID,
    val shareModel: BulletinShareModel? = null,
    val quickPostSetting: List<BulletinPublishAction>? = null,
    val plusPostSetting: List<BulletinPublishAction>? = null,
    val subscribeCount: Long = 0L,
    val bulletinChannelType: BulletinChannelType = BulletinChannelType.UNINITIALIZED,
    val channelAccessControl: BulletinChannelAccessControl? = null,
    val reopenRequest: LoadState<Boolean> = EmptyList2.instance,
    val closeRequest: LoadState<Boolean> = EmptyList2.instance,
    val deleteRequest: LoadState<Boolean> = EmptyList2.instance,
    val requestErrorMessage: ValueHolder5<String?> = ValueHolder5(null),
    val quitBulletinEvent: ValueHolder5<Boolean?> = ValueHolder5(null),
    val functionSettingList: List<ListItem2> = emptyList(),
    val refreshEvent: ValueHolder5<Boolean?> = ValueHolder5(null),
    val refreshStatus: LoadState<String> = EmptyList2.instance,
    val barEntranceFromAccount: BulletinBarEntrance? = null,
    val barEntranceFromResource: BulletinBarEntrance? = null,
    val bulletinQuota: Long = 0L,
    val bulletinResourceEntry: List<BulletinBizResourceEntry>? = null,
    val embeddedPublishContent: BulletinEmbeddedPublishContent? = null,
    val toolKitOrders: List<BulletinToolkitModel>? = null,
    val resourceInfos: LoadState<BulletinHybridResourceResponse> = EmptyList2.instance,
    val updateCommentValueEvent: LoadState<Boolean> = EmptyList2.instance,
    val updateDownloadValueEvent: LoadState<Boolean> = EmptyList2.instance,
    val updateReceivePatsValueEvent: LoadState<Boolean> = EmptyList2.instance,
    val showCommentToast: ValueHolder5<Boolean>? = null,
    val downloadToastResource: ValueHolder5<DownloadToastResource>? = null,
    val accountInfoUpdateReady: Boolean = false,
    val downloadStatus: LoadState<Unit> = EmptyList2.instance,
    val commentStyleOverrideEvent: ValueHolder5<Boolean?> = ValueHolder5(null)
) : ViewState
