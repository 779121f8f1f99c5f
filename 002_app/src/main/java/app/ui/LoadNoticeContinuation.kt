/*
 * Loads the recharge panel notice and decides whether to show it. The repository response is
 * stored first. A notice with a positive maxViewCount must then pass NoticeFrequencyChecker, which
 * reads per-user view counts from FeatureToggles2.actionSheetSource and last view times from
 * FeatureToggles2.searchVM. A notice with neither title nor content is cleared. Once a notice is
 * shown, its count and time are written back and avatarView.adapter is called.
 */
package app.ui

import com.bytedance.android.live.walletclean.presentation.assem.header.viewmodel.RechargePanelHeaderViewModel
import com.bytedance.android.livesdk.userservice.UserService

// 加载消息公告
private suspend fun RechargePanelHeaderViewModel.loadNotice(data: RechargePanelHeaderParams) {
    // If the request throws or returns null, the function returns early and leaves
    // noticeDisplayData as it was.
    val model = runCatching {
        repository.execute(resolveHeader(data))
    }.getOrNull() ?: return

    setState {
        copy(rechargeNoticeResponse = model)
    }

    // A response without a notice clears any notice shown earlier.
    val notice = model.notice ?: run {
        setState { copy(noticeDisplayData = null) }
        return
    }

    // 检查频率限制
    val shouldShow = if (notice.maxViewCount <= 0) {
        // A maxViewCount of zero or below means there is no cap, so the notice is always shown.
        true
    } else {
        val noticeId = notice.id
        // A capped notice without an id cannot be counted, so it is hidden.
        if (noticeId == null) {
            false
        } else {
            val user = UserService.getInstance().user()
            // Without a logged-in user the key falls back to "0".
            val userId = (user?.currentUserId ?: 0L).toString()
            val viewedMap = FeatureToggles2.actionSheetSource
                .get()[userId] ?: emptyMap()
            // Counts are stored as Double, so 2.0 becomes 2 when it is passed to the checker.
            val viewCount = viewedMap[noticeId] ?: 0.0
            val timeMap = FeatureToggles2.searchVM.get() ?: HashMap<String, Long>()
            // The time map is keyed only by notice id and is shared by all users.
            val lastTime = timeMap[noticeId] ?: 0L

            val checkResult = NoticeFrequencyChecker.check(
                NoticeFrequencyParams(
                    viewCount = viewCount.toLong(),
                    maxViewCount = notice.maxViewCount,
                    lastViewTimeMs = lastTime,
                    dayLimit = notice.dayLimit
                )
            )
            checkResult.allowed
        }
    }

    if (!shouldShow) {
        setState { copy(noticeDisplayData = null) }
        return
    }

    // 过滤空内容
    val hasTitle = notice.title.isNullOrEmpty().not()
    val hasContent = notice.content.isNullOrEmpty().not()

    // Either a non-empty title or non-empty content is enough to build the display data.
    val displayData = if (hasTitle || hasContent) {
        NoticeDisplayData(
            id = notice.id,
            title = notice.title,
            content = notice.content,
            schema = notice.schemaText,
            schemaUrl = notice.schemaUrl,
            closable = notice.closable,
            isInfoIcon = notice.isInfoIcon,
            autoLogin = notice.autoLogin?.let { autoLogin ->
                NoticeAutoLoginModel(
                    startUrl = autoLogin.startUrl,
                    targetUrl = autoLogin.targetUrl,
                    state = autoLogin.state
                )
            },
            linkExternalBrowser = notice.linkExternalBrowser
        )
    } else {
        null
    }

    if (displayData == null) {
        setState { copy(noticeDisplayData = null) }
        return
    }

    setState { copy(noticeDisplayData = displayData) }

    // 记录展示次数
    if (notice.maxViewCount > 0 && notice.id != null) {
        // A view is recorded only after the notice is put into state, so only shown notices are
        // counted.
        val user = UserService.getInstance().user()
        val userId = (user?.currentUserId ?: 0L).toString()
        val viewTimes = FeatureToggles2.actionSheetSource
        val userMap = viewTimes.get()[userId] ?: HashMap<String, Double>()
        // For example, a stored 1.0 becomes 2.0.
        userMap[notice.id] = (userMap[notice.id] ?: 0.0) + 1
        // The updated user map is put back into the store's map before save() persists it.
        viewTimes.get()[userId] = userMap
        viewTimes.save()

        FeatureToggles2.searchVM.save(
            (FeatureToggles2.searchVM.get() ?: HashMap())
                .apply { put(notice.id, System.currentTimeMillis()) }
        )
    }

    // The early returns above skip this line whenever no notice is displayed.
    avatarView.adapter(data.chargeReason, notice.id)
}
