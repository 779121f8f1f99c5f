/*
 * Defines the operations a bulletin profile view model reaches through its operator, which callers
 * cast to this interface. Most calls are suspend functions that return either a raw response bean
 * or a LoadState wrapper. updateMute and fetchBulletinCards instead deliver results through
 * callback objects and return a Disposable3 handle. The non-suspend cache and get methods come in
 * matching pairs for board info and board update info.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountCheckResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountEditResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountInfoResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBoardInfo
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBoardUpdateInfo
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCloseResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinHybridResourceResponse
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinSetting
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinSettingList
import com.ss.android.ugc.aweme.notification.api.EventExtra
import kotlin.jvm.internal.AwS111S0201000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1

interface BulletinAccountService : ApiService {
    /**
     * May return null. updatePageBarEntrance treats null the same as a non-zero statusCode and
     * skips the state update. type takes an AccountLoadType value, such as
     * ACCOUNT_INFO_LOAD_BAR_ENTRANCE.type.
     */
    suspend fun fetchAccountInfo(type: Int, userId: Long, sessionId: String, traceId: String): BulletinAccountInfoResponse?

    /** 校验公告账号。 */
    suspend fun checkAccount(accountId: String): BulletinAccountCheckResponse

    /** 查询通知 setting 列表。 */
    suspend fun fetchSettings(accountId: String): BulletinSettingList
    suspend fun closeBulletin(userId: Long): BulletinCloseResponse
    suspend fun updateShowMuteStatus(showMuteStatus: Boolean): LoadState<Unit>
    suspend fun loadAccountEdit(userId: Long): BulletinAccountEditResponse

    /** 提交通知 setting 列表。 */
    suspend fun updateSettings(accountId: String, settings: List<BulletinSetting>): LoadState<Unit>
    suspend fun updateMuteStatus(showMuteStatueString: Boolean): LoadState<Unit>

    /**
     * 编辑公告账号信息。
     *
     * @param userId 登录用户ID
     * @param boardInfo 看板信息
     * @param title 标题
     * @param sessionId 业务会话ID
     * @param traceId 业务链路ID
     */
    suspend fun submitBoardUpdate(
        userId: Long,
        boardInfo: BulletinBoardUpdateInfo,
        title: String,
        sessionId: String,
        traceId: String,
    ): BulletinAccountEditResponse

    suspend fun reloadAccountEdit(userId: Long): BulletinAccountEditResponse
    /**
     * Unlike submitBoardUpdate and reloadAccountEdit, this wraps the edit response in LoadState,
     * so callers branch on the state type rather than reading the response directly.
     */
    suspend fun editBoard(boardUpdateInfo: BulletinBoardUpdateInfo): LoadState<BulletinAccountEditResponse>

    fun getBoardUpdateInfo(): BulletinBoardUpdateInfo

    /**
     * Synchronous. It pairs with getBoardInfo, just as cacheBoardUpdateInfo pairs with
     * getBoardUpdateInfo.
     */
    fun cacheBoardInfo(boardInfo: BulletinBoardInfo)

    fun cacheBoardUpdateInfo(updateInfo: BulletinBoardUpdateInfo)

    fun getBoardInfo(userId: Long): BulletinBoardInfo
    /**
     * initHybridResource treats an ErrorResult from this call as a failed inspiration_card load.
     */
    suspend fun fetchHybridResource(userId: Long): LoadState<BulletinHybridResourceResponse>
    /**
     * Results arrive through callback or errorCallback rather than a return value. The returned
     * Disposable3 is the request handle for the caller to keep.
     */
    fun updateMute(
        type: Int,
        boardId: String,
        muteStatus: Int,
        callback: BulletinRequestCallback,
        errorCallback: AwS518S0100000_15_I1,
    ): Disposable3
    /**
     * boardId is a String here. reportBulletinEvent passes userId.toString() as this value.
     */
    suspend fun reportEvent(boardId: String, activityType: ActivitySkinType, bubbleEventAction: BubbleEventAction, eventExtra: List<EventExtra>)
    /**
     * Here boardId is an Int, unlike the String boardId taken by updateMute and reportEvent.
     */
    fun fetchBulletinCards(boardId: Int, successCallback: AwS111S0201000_15_I1, errorCallback: AwS518S0100000_15_I1): Disposable3
}
