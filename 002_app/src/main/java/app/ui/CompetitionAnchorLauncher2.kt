/*
 * Drives the anchor-side start of a competition or match. It fetches prepare data, checks the gift
 * permission and punishment state of the co-hosting anchors, and shows guide, mode-choice and
 * inviter dialogs. A typical path starts in showModeGuideDialog, which shows at most one guide
 * dialog or skips straight on. The guide's invite click, or the skip, runs requestMatchPrepare
 * with a callback into handlePrepareResult. That method routes through checkMatchPermission and
 * startMatchFlow, or goes directly to openChooseMode and presentChooseModeDialog. The instance
 * keeps the open dialogs, the violation request and a preparing flag, so repeated calls reuse or
 * replace visible dialogs instead of stacking them; clearDialogs resets most of that state.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.live.liveinteract.match.remote.api.LinkBattleApi
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog
import com.bytedance.android.live.liveinteract.multimatch.event.MatchPermissionData
import com.bytedance.android.live.liveinteract.multimatch.remote.api.MultiMatchApi
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostIcyClashMatchSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveMatchTakeStageOptExtraSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveMatchTakeStageOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchBeansSettings
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchInviterPanelGuideSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.match.MultiMatchPrepareResponse
import com.bytedance.ies.sdk.widgets.LiveWidget

/**
 * 对抗主播侧发起入口。
 *
 * 负责：
 * - prepare 拉取
 * - 校验礼物权限
 * - 弹出模式选择弹窗和引导弹窗
 */
class CompetitionAnchorLauncher2 {
    /**
     * Disposed and reset to null by clearDialogs; no other method shown here touches it.
     */
    var matchDisposable: Disposable3? = null
    /**
     * Holds the pending violation lookup started by checkMatchPermission. A still-active lookup is
     * disposed before a new one replaces it, so only the latest lookup's callbacks run;
     * clearDialogs disposes it too.
     */
    var violationDisposable: Disposable3? = null
    /**
     * Re-entry guard for requestMatchPrepare. It is set true when a prepare starts and reset to
     * false by a network error or by clearDialogs. While it is true, further prepare calls return
     * without invoking either callback.
     */
    var preparing: Boolean = false
    /**
     * Last two-match inviter dialog; showTwoMatchInviteDialog checks its visibility and type so a
     * second copy is not stacked. clearDialogs leaves this field alone.
     */
    var twoMatchInviteDialog: LinkDialog? = null
    /**
     * Last mode-choice dialog; presentChooseModeDialog reuses a visible one, and cancelChooseMode
     * checks its visibility before toasting.
     */
    var chooseModeDialog: LinkDialog? = null
    /**
     * Last guide dialog shown by showModeGuideDialog or showTakeStageGuide; while it is visible,
     * showModeGuideDialog does nothing further.
     */
    var guideDialog: LinkDialog? = null
    /**
     * The response that checkMatchPermission reads, regardless of the response arguments passed
     * along the flow. When this field is null, the check lets the flow continue as unpunished.
     */
    var prepareResponse: MultiMatchPrepareResponse? = null

    /** 取消准备中的弹窗和请求 */
    fun clearDialogs() {
        // Each dialog is dismissed before its field is nulled, so the dialog closes and the
        // launcher no longer points at it. preparing is cleared so a later requestMatchPrepare can
        // start again.
        guideDialog?.dismiss()
        guideDialog = null
        chooseModeDialog?.dismiss()
        chooseModeDialog = null
        violationDisposable?.dispose()
        violationDisposable = null
        matchDisposable?.dispose()
        matchDisposable = null
        preparing = false
    }

    /**
     * Toasts only when the user dismissed a dialog that was actually showing; a programmatic
     * cancel, or an already hidden dialog, dismisses silently. The field keeps its reference
     * afterwards, so later checks rely on isVisible.
     */
    fun cancelChooseMode(isFromUserOperation: Boolean) {
        if (isFromUserOperation && chooseModeDialog?.isVisible.isTrue()) {
            ToastUtils.show(2131855156)
        }
        chooseModeDialog?.dismiss()
    }

    /**
     * Routes a start request by the anchor's current mode. In take-the-stage or catch-bean mode
     * the combined inviter dialog comes first, and the given matchType is replaced by UNKNOWN.
     * Otherwise, when a prepare response exists or the extra option setting is on, choose-mode
     * opens only after checkMatchPermission passes, and a punished result does nothing. When
     * neither condition holds, only the playbook flag is touched.
     */
    fun startMatchFlow(request: MatchRequest, matchType: MatchType, response: MultiMatchPrepareResponse?, users: List<CoHostUser>) {
        request.applyPlaybookMatch()
        if (ServiceLocator.anchorStateService().currentMode().isTakeTheStage || ServiceLocator.anchorStateService().currentMode().isCatchBean) {
            // 补位或捕豆时先弹邀请者聚合弹窗
            showCombinedInviterDialog(request, MatchType.UNKNOWN, response, users)
        } else if (response != null || LiveMatchTakeStageOptExtraSetting.isEnable()) {
            checkMatchPermission(request.challengeeWidget, {
                openChooseMode(request, matchType, response, users)
            }, {})
        }
    }

    /**
     * Decides whether the current prepare state allows a match and calls one of the two actions,
     * either at once or when the violation lookup finishes. The checks run in order: a null
     * prepareResponse passes; any anchor lacking gift permission fails with a toast; otherwise a
     * non-zero punishedAnchor triggers a network lookup.
     */
    fun checkMatchPermission(widget: LiveWidget?, unPunishedAction: () -> Unit, punishedAction: () -> Unit) {
        val finalResponse = prepareResponse ?: run {
            Logger.e(TAG, "checkMatchPermission, return by response == null")
            unPunishedAction()
            return
        }
        val currentUserId = widget?.provideDataChannel().currentRoom()?.ownerUserId
        val userIds = mutableListOf<Long>()
        // Both the no-permission state and the unknown state count as missing permission, so an
        // anchor whose state could not be resolved also blocks the match. A null map adds nothing.
        finalResponse.anchorsPermission?.entries?.forEach {
            if (it.value == GiftPermissionState.NoGiftPermission.state || it.value == GiftPermissionState.UnknownType.state) {
                userIds.add(it.key)
            }
        }

        // Example: permissions {11: NoGiftPermission state, 12: any other state} give userIds [11]
        // and take the toast branch. A map with no such states gives an empty list and moves on to
        // the punishment check.
        if (userIds.size <= 0) {
            // Zero means no punished anchor is recorded, so the flow continues without a network
            // call.
            if (finalResponse.punishedAnchor == 0L) {
                unPunishedAction()
            } else {
                // A successful lookup treats the anchor as punished and calls punishedAction. A
                // failed lookup calls unPunishedAction, so an error lets the flow continue.
                val violationCallback: (isPunished: Boolean) -> Unit = { isPunished ->
                    if (isPunished) punishedAction() else unPunishedAction()
                }
                // An earlier lookup still running is cancelled, so its late result cannot fire an
                // outdated action.
                if (violationDisposable?.isDisposed == false) {
                    violationDisposable?.dispose()
                }
                // Falls back to a new Room when the widget or its room channel value is missing,
                // so the request is still sent.
                val violationRoom = widget?.dataChannel?.get(RoomChannel::class.java) as Room? ?: Room()
                val punishedAnchor = finalResponse.punishedAnchor
                // 被罚主播是否为当前房主决定违规类型
                val violationType = if (punishedAnchor == violationRoom.ownerUserId) 17 else 18
                violationDisposable = ApiFactory.create(LinkBattleApi::class.java)
                    .requestViolation(violationType, violationRoom.id, punishedAnchor)
                    .compose(ResponseMapper())
                    .subscribe({ violationCallback(true) }, { violationCallback(false) }, {})
                // Logged as soon as the lookup is sent, before its result is known, so this error
                // is recorded even if the lookup later fails.
                MatchEventLogger().logError(MatchErrorReason.IN_PUNISHED.reason,
                    punishedAnchorId = punishedAnchor.toString())
            }
        } else {
            // Names come from the local co-host list; an id in userIds with no matching co-host is
            // left out of the toast.
            val localCoHostUsers = ServiceLocator.multiMatchService().coHostUsers(true)
            var useIndex = 0
            val result = StringBuilder()
            userIds.forEachIndexed { _, userId ->
                val oneUserId = localCoHostUsers.find { it.userId == userId }
                if (oneUserId != null) {
                    // useIndex counts the names already appended, not loop positions, so a skipped
                    // id never leaves a leading or doubled separator. Example: ids [5, 9, 12] with
                    // 9 unknown locally give "A, C".
                    if (useIndex != 0) {
                        result.append(", ")
                    }
                    result.append(UserNameFormatter.format(oneUserId.userInfo?.nickname, oneUserId.userInfo?.displayId))
                    useIndex++
                }
            }
            // The toast and the log fire even when no id matched and result is empty, and the flow
            // then stops through punishedAction.
            ToastUtils.showFormatted(2131844363, result)
            MatchEventLogger().logError(
                MatchErrorReason.NO_GIFT_PERMISSION.reason,
                userIds = result.toString()
            )
            punishedAction()
        }
    }

    /**
     * Loads prepare data for the current channel, from the cached store when it has data and
     * otherwise from the network. The data goes to preparedAction through the wrapper objects, and
     * a network failure goes to error. An invalid channel or a prepare already running returns
     * without calling either callback.
     */
    fun requestMatchPrepare(
        widget: LiveWidget?,
        preparedAction: (channelId: Long, response: MultiMatchPrepareResponse?) -> Unit,
        error: (throwable: Throwable) -> Unit
    ) {
        val channelId: Long = ServiceLocator.multiMatchService().channelId
        // A zero channel id is logged and dropped before preparing is set, so it does not block
        // later calls.
        if (channelId == 0L) {
            Logger.e(TAG, "requestMatchPrepareApi, prepare api error channel id is empty")
            MatchEventLogger().logError(
                MatchErrorReason.PREPARE_CHANNEL_ID_INVALID.reason
            )
            return
        }
        if (preparing) {
            Logger.i(TAG, "requestMatchPrepareApi, prepare isPreparingProcessing = true")
            return
        }
        // Set before either branch, so a second call during the cached load or the network request
        // is ignored.
        preparing = true

        // Cached data skips the network request and the prepare_request stage log.
        if (MatchPrepareDataManager.hasPrepareData()) {
            MatchPrepareDataManager.tryLoadPrepareData("requestMatchPrepareApi", PrepareDataCallback(this, preparedAction, error))
            // Loading is switched off right after the load is started, not when it completes; the
            // network branch below does the same.
            LoadingController.setLoading(false)
            return
        }

        MatchEventLogger().logStage("prepare_request")
        // A separate logger instance is handed to the response consumer, distinct from the one
        // that logged the stage.
        val eventLog = MatchEventLogger()
        // The subscription is tied to the widget through bindTo, and its Disposable is not stored
        // in matchDisposable, so clearDialogs does not cancel it.
        ApiFactory.create(MultiMatchApi::class.java).prepareMultiMatchPb(channelId).compose(ResponseMapper())
            .bindTo(LifecycleBinder.bind(widget))
            .subscribe(PrepareResponseConsumer(this, eventLog, widget, preparedAction), {
                // preparing is reset before error runs, so the error handler may start a new
                // prepare.
                preparing = false
                error.invoke(it)
            })
        LoadingController.setLoading(false)
    }

    /**
     * Opens the mode-choice dialog with the request's entrance and source, preselecting matchType.
     * The start click is delegated to OpenChooseModeCallback, which receives this launcher, the
     * users and the response.
     */
    fun openChooseMode(request: MatchRequest,
                       matchType: MatchType, response: MultiMatchPrepareResponse?, users: List<CoHostUser>) {
        Logger.i(TAG, "open choose mode , matchType = $matchType")
        presentChooseModeDialog(request.challengeeWidget, request.matchEntrance,
            prepare = OpenChooseModeCallback(request, matchType, this, users, response),
            onDismiss = {}, response = response, selectedMatchType = matchType, matchSource = request.matchSource)
    }

    /**
     * Without a challengee widget no guide is shown and guideDialog keeps its old value.
     * initialTime becomes the dialog state's initial timestamp; the callers in this class pass 2
     * for the extra guide and 0 for the regular one.
     */
    fun showTakeStageGuide(request: MatchRequest, initialTime: Long, openPanelAction: (matchType: MatchType?) -> Unit) {
        val widget = request.challengeeWidget ?: return
        val dialog = LinkDialog(widget).apply {
            dialogType = DialogType4.TAKE_THE_STAGE_GUIDE
            dialogState = TimestampState2().apply {
                this.initialTimestamp = initialTime
                this.actionWithRematch = openPanelAction
            }
        }
        // Stored before showing, so a repeated showModeGuideDialog sees it as visible and
        // clearDialogs can dismiss it.
        guideDialog = dialog
        DialogShowHelper.show(widget.dataChannel, dialog, TAG_DIALOG)
    }

    /**
     * Shows at most one first-time guide dialog, then lets the user continue to prepare and mode
     * choice. The guides are checked in a fixed priority. The first guide whose counter is still
     * zero or less is shown, its counter is raised by one, the showing is reported, and the method
     * returns. When an early skip applies or no guide qualifies, prepare starts at once with the
     * UNKNOWN type.
     */
    fun showModeGuideDialog(
        request: MatchRequest,
        users: List<CoHostUser>,
    ) {
        Logger.i(TAG, "go to new arch")

        //更新guide路径
        val currentState = ServiceLocator.matchStateService().battleState(false)
        val combatStatus = ServiceLocator.anchorStateService().competitionStatus(false)
        if (request.isSupportRunnerUp) {
            // Requests that support runner-up take their path from invitationType: 6 selects the
            // individual guide path, and any other value selects the PK guide path.
            ServiceLocator.eventSessionService().session().updateGuidePath(
                if (request.invitationType == 6) GuideType.INDIVIDUAL_GUIDE.value else GuideType.PK_GUIDE.value
            )
        } else {
            // Otherwise the entrance becomes the guide path only when it is non-empty and neither
            // the battle state nor the competition status is INVITED, so an anchor answering an
            // invitation keeps the earlier path.
            request.matchEntrance?.let {
                if (it.isNotEmpty() && currentState != BattleState.INVITED &&
                    combatStatus != CompetitionStatus.INVITED) {
                    ServiceLocator.eventSessionService().session().updateGuidePath(it)
                }
            }
        }

        // Shared continuation used by every guide's invite click and every skip path. startTime is
        // taken when the action runs, so the logged duration covers prepare and result handling
        // but not the time the guide was on screen. Prepare errors are ignored here.
        val showMatchRematchGuideAction: (matchType: MatchType?) -> Unit = { matchType ->
            val startTime = SystemClock.uptimeMillis()
            requestMatchPrepare(request.challengeeWidget, { _, response ->
                handlePrepareResult(request, users, response, matchType ?: MatchType.UNKNOWN, startTime, true)
            }, {})
        }

        // A visible guide means a flow is already waiting on the user. Returning here does not
        // start prepare, although the guide path above has already been updated.
        if (guideDialog?.isVisible == true) {
            return
        }

        // Requests with config skip every guide and go straight to prepare.
        if (request.config != null) {
            Logger.i(TAG, "showModeGuideDialogIfNeed, disable for competitionInitAction")
            showMatchRematchGuideAction.invoke(MatchType.UNKNOWN)
            return
        }

        // Global cap across the guides: once the inviter panel guide count reaches the configured
        // maximum, no guide is shown.
        if (LiveSettings5.inviterPanelGuideCount.get() >= LiveMatchInviterPanelGuideSetting.maxCount) {
            showMatchRematchGuideAction.invoke(MatchType.UNKNOWN)
            return
        }

        // For the pk_icon entrance, a pending AI commentary guide takes precedence, and the mode
        // guides are skipped while its count is below 1.
        if (request.matchEntrance == "pk_icon") {
            val showAiCommentaryDialogOnFragmentViewed =
                AiCommentaryUtils.isEnabled() && LiveSettings5.aiCommentaryGuideCount.get() < 1
            if (showAiCommentaryDialogOnFragmentViewed) {
                // AI 解说引导弹窗在页面展示时弹出
                Logger.i(TAG, "showModeGuideDialogIfNeed, showing AI commentary guide dialog once fragment shows")
                showMatchRematchGuideAction.invoke(MatchType.UNKNOWN)
                return
            }
        }

        // When the stored last-guide room equals the current room, all guides are skipped.
        if (FlagStore.lastGuideRoomId.get() == CurrentRoomHelper.roomId()) {
            showMatchRematchGuideAction.invoke(MatchType.UNKNOWN)
            return
        }

        // First priority is the icy clash guide. It needs the match button, the setting, and no
        // earlier showing for this entrance.
        if (canShowMatchButton(request) &&
            LiveCoHostIcyClashMatchSetting.isEnable() &&
            !GuideShownChecker.hasShown(CompetitionType.MATCH_1V1, request.matchEntrance)
        ) {
            val guideFlag = LiveSettings5.icyClashGuideCount
            // Each guide has its own counter and shows only while that counter is zero or less.
            // The counter goes up after showing, so each guide appears once.
            if (guideFlag.get() <= 0) {
                // This local list shadows the users parameter, and the type comes from the service
                // list. Example: 2 co-hosts give MATCH_TYPE_1V1, and 3 give MATCH_TYPE_INDIVIDUAL.
                val users = ServiceLocator.multiMatchService().coHostUsers(true)
                val matchType = if (users.size == 2) MatchType.MATCH_TYPE_1V1 else MatchType.MATCH_TYPE_INDIVIDUAL
                request.challengeeWidget?.let { widget ->
                    widget.dataChannel?.let { dataChannel ->
                        val clashMode = ClashMode.ICY_CLASH
                        val dialog = LinkDialog(widget).apply {
                            dialogType = DialogType4.TYPE_MATCH_MODE_GUIDE
                            dialogState = MatchStatusState().apply {
                                // The invite click runs the shared continuation with this guide's
                                // match type, so the prepare result opens choose mode preselected
                                // to that type.
                                onInviteClick = showMatchRematchGuideAction
                                this.matchType = matchType
                                this.clashMode = clashMode
                            }
                        }
                        guideDialog = dialog

                        DialogShowHelper.show(dataChannel, dialog, TAG_DIALOG)
                    }
                }
                guideFlag.set(guideFlag.get() + 1)
                MatchEventReporter.onGuideShown()
                return
            }
        }

        // Second priority is the extra take-the-stage guide, with initial timestamp 2 and its own
        // counter, separate from the regular guide's counter.
        if (!GuideShownChecker.hasShown(CompetitionType.TAKE_THE_STAGE, request.matchEntrance)) {
            val guideFlag = FlagStore.takeStageExtraGuideCount
            if (guideFlag.get() <= 0) {
                showTakeStageGuide(request, 2, showMatchRematchGuideAction)
                guideFlag.set(guideFlag.get() + 1)
                MatchEventReporter.onGuideShown()
                return
            }
        }

        // Third priority is the 1vN guide, which needs at least three co-hosts.
        if (canShowMatchButton(request) &&
            ServiceLocator.multiMatchService().coHostUsers(true).size >= 3 &&
            !GuideShownChecker.hasShown(CompetitionType.MATCH_1VN, request.matchEntrance)
        ) {
            val guideFlag = MatchGuideConfig.match1vNGuideCount
            if (guideFlag.get() <= 0) {
                val users = ServiceLocator.multiMatchService().coHostUsers(true)
                if (users.size >= 3) {
                    val matchType = MatchType.MATCH_TYPE_1VN
                    request.challengeeWidget?.let { widget ->
                        widget.dataChannel?.let { dataChannel ->
                            val clashMode = ClashMode.NONE
                            val dialog = LinkDialog(widget).apply {
                                dialogType = DialogType4.TYPE_MATCH_MODE_GUIDE
                                dialogState = MatchStatusState().apply {
                                    onInviteClick = showMatchRematchGuideAction
                                    this.matchType = matchType
                                    this.clashMode = clashMode
                                }
                            }
                            guideDialog = dialog

                            DialogShowHelper.show(dataChannel, dialog, TAG_DIALOG)
                        }
                    }
                    guideFlag.set(guideFlag.get() + 1)
                    MatchEventReporter.onGuideShown()
                    return
                } else {
                    Logger.i(TAG, "tryShow1vNMatchGuideDialog, new 1vN is not enable")
                }
            }
        }

        // Fourth priority is the catch beans guide, shown only with exactly two co-hosts and the
        // anchor setting on.
        val users = ServiceLocator.multiMatchService().coHostUsers(true)
        if (users.size == 2) {
            if (!LiveMatchBeansSettings.isAnchorEnabled()) {
                Logger.i(TAG, "tryShowCatchBeansMatchGuideDialog, Catch Beans is not enabled")
            } else if (!GuideShownChecker.hasShown(CompetitionType.CATCH_BEANS, request.matchEntrance)) {
                val guideFlag = LiveSettings5.catchBeansGuideCount
                if (guideFlag.get() <= 0) {
                    request.challengeeWidget?.let {
                        val dialog = LinkDialog(it).apply {
                            dialogType = DialogType4.CATCH_BEANS_MODE_GUIDE
                            dialogState = CountState().apply {
                                this.onInviteClick = showMatchRematchGuideAction
                                // The countdown shown comes from the request's default for catch
                                // beans.
                                this.countdownSec = request.defaultCountdownSecsForCatchBeans
                            }
                        }
                        guideDialog = dialog
                        DialogShowHelper.show(it.dataChannel, dialog, TAG_DIALOG)
                    }
                    guideFlag.set(guideFlag.get() + 1)
                    MatchEventReporter.onGuideShown()
                    return
                }
            }
        }

        // Fifth priority is the regular take-the-stage guide, with initial timestamp 0 and a
        // counter separate from the extra guide's.
        if (!GuideShownChecker.hasShown(CompetitionType.TAKE_THE_STAGE, request.matchEntrance)) {
            val guideFlag = FlagStore.takeStageGuideCount
            if (guideFlag.get() <= 0) {
                showTakeStageGuide(request, 0, showMatchRematchGuideAction)
                guideFlag.set(guideFlag.get() + 1)
                MatchEventReporter.onGuideShown()
                return
            }
        }

        // Last priority is the plain 1v1 match guide, with ClashMode.NONE.
        if (canShowMatchButton(request) &&
            !GuideShownChecker.hasShown(CompetitionType.MATCH_1V1, request.matchEntrance)
        ) {
            val guideFlag = MatchGuideConfig.match1v1GuideCount
            if (guideFlag.get() <= 0) {
                val users = ServiceLocator.multiMatchService().coHostUsers(true)
                val matchType = if (users.size == 2) MatchType.MATCH_TYPE_1V1 else MatchType.MATCH_TYPE_INDIVIDUAL
                request.challengeeWidget?.let { widget ->
                    widget.dataChannel?.let { dataChannel ->
                        val clashMode = ClashMode.NONE
                        val dialog = LinkDialog(widget).apply {
                            dialogType = DialogType4.TYPE_MATCH_MODE_GUIDE
                            dialogState = MatchStatusState().apply {
                                onInviteClick = showMatchRematchGuideAction
                                this.matchType = matchType
                                this.clashMode = clashMode
                            }
                        }
                        guideDialog = dialog

                        DialogShowHelper.show(dataChannel, dialog, TAG_DIALOG)
                    }
                }
                guideFlag.set(guideFlag.get() + 1)
                MatchEventReporter.onGuideShown()
                return
            }
        }
        // No guide qualified, so prepare starts directly without a preselected type.
        showMatchRematchGuideAction.invoke(MatchType.UNKNOWN)
    }

    /**
     * Continues after prepare through a fixed order of cases, and the first case that matches
     * returns. preparedTime is an uptime value in milliseconds, and isPathOne is only passed on to
     * the log.
     */
    fun handlePrepareResult(
        request: MatchRequest,
        users: List<CoHostUser>,
        response: MultiMatchPrepareResponse?,
        matchType: MatchType,
        preparedTime: Long,
        isPathOne: Boolean
    ) {
        // Catch-bean capsule guide with exactly two users and a countdown of 7: after the
        // permission check, the choose-mode dialog opens preset to 1v1.
        if (users.size == 2 && request.matchEntrance == "catch_bean_capsule_guide"
            && request.defaultCountdownSecsForCatchBeans == 7) {
            checkMatchPermission(request.challengeeWidget, {
                openChooseMode(request, MatchType.MATCH_TYPE_1V1, response, users)
            }, {})
            return
        }

        // With config and at least two users, the request goes through startMatchFlow after the
        // permission check. With config but fewer users, it falls through to the general path.
        request.config?.let {
            if (users.size >= 2) {
                checkMatchPermission(request.challengeeWidget, {
                    startMatchFlow(request, MatchType.MATCH_TYPE_1V1, response, users)
                }, {})
                return
            }
        }

        request.applyPlaybookMatch()
        // A caller type other than UNKNOWN wins. For full_screen with UNKNOWN passed, the
        // request's own type is used, except that 2V2 with exactly three users becomes 1VN.
        // Example: a 2V2 request with 3 users gives MATCH_TYPE_1VN, while 4 users keep
        // MATCH_TYPE_2V2.
        openChooseMode(request, if (matchType == MatchType.UNKNOWN && request.matchType != MatchType.UNKNOWN
            && request.matchEntrance == "full_screen") {
            when (request.matchType) {
                MatchType.MATCH_TYPE_2V2 -> if (users.size == 3) MatchType.MATCH_TYPE_1VN else MatchType.MATCH_TYPE_2V2
                else -> request.matchType
            }
        } else matchType, response, users)
        // Only this final path logs the prepare duration; the two early returns above log nothing.
        MatchEventLogger().logPrepareResult(SystemClock.uptimeMillis() - preparedTime,
            ServiceLocator.eventSessionService().session().guidePath(),
            isPathOne)
    }

    /**
     * 补位或捕豆时展示邀请者聚合弹窗
     */
    fun showCombinedInviterDialog(request: MatchRequest, matchType: MatchType, response: MultiMatchPrepareResponse?, users: List<CoHostUser>) {
        // Any combined dialog already showing under this tag is dismissed first, so only one is
        // open.
        if (CombinedInviterHelper.isShowing(TAG_COMBINED_DIALOG)) {
            CombinedInviterHelper.dismiss(TAG_COMBINED_DIALOG)
        }
        (request.challengeeWidget as? MatchBaseWidget)?.let { widget ->
            val viewModel = widget.getViewModel(CoHostViewModel::class.java)
            // Only a MatchBaseWidget hosts this dialog; for other widgets nothing happens. When
            // called from startMatchFlow, the type set here is UNKNOWN.
            viewModel.setMatchType(matchType)
            // The rematch action opens the two-match inviter dialog with the same request and
            // response.
            val actionWithRematch = {
                showTwoMatchInviteDialog(request, response)
            }
            CombinedInviterHelper.show(widget.dataChannel, InviteDialogFactory.create(widget,
                InviteParams { },
                {
                    // Starting from this dialog re-enters startMatchFlow, which routes again by
                    // the anchor's current mode.
                    startMatchFlow(request, matchType, response, users)
                }, {}, {}, {}, {}, actionWithRematch, false, null, InviteScene.INVITE
            ))
        }
    }

    // 双人匹配邀请弹窗
    fun showTwoMatchInviteDialog(request: MatchRequest?, response: MultiMatchPrepareResponse?) {
        // A visible inviter of the same type is kept and the call returns. A visible dialog of
        // another type is dismissed and replaced, and a hidden stale reference is simply
        // overwritten.
        twoMatchInviteDialog?.let {
            if (it.isVisible) {
                if (it.dialogType == DialogType4.TYPE_TWO_MATCH_INVITER) {
                    return
                }
                it.dismiss()
            }
        }
        (request?.challengeeWidget as? MatchBaseWidget)?.let { widget ->
            val startTime = System.currentTimeMillis()
            // The host widget is passed twice, and a missing rule guide URL becomes an empty
            // string.
            val dialog = DialogFactory2.createTwoMatchInviteDialog(
                widget, widget,
                response?.ruleGuideUrl ?: "",
                GiftModeManager.currentGiftMode(),
                onClose = {},
                autoDismiss = false,
                reportLog = "pk_icon_1v1_not_available",
                matchSource = request?.matchSource
            )
            DialogShowHelper.show(widget.dataChannel, dialog, TAG_DIALOG_TWO_INVITE)
            // Assigned after show. The dismiss listener only logs, so the field still points at a
            // dismissed dialog, and visibility decides reuse.
            twoMatchInviteDialog = dialog
            dialog.setOnDismissListener {
                Logger.i(TAG, "TwoMatchInviteDialog dismiss")
            }
            // Wall-clock time spent creating and showing the dialog, reported with the click-icon
            // entry type.
            val duration = System.currentTimeMillis() - startTime
            MatchReporter.reportInviteDialogShow(MatchEntryType.CLICKICON, null, duration)
        }
    }

    /**
     * Shows the competition mode-choice dialog unless one is already visible, in which case it
     * only logs. Without a widget data channel nothing is shown and chooseModeDialog stays
     * unchanged.
     */
    fun presentChooseModeDialog(
        widget: LiveWidget?,
        matchEntrance: String?,
        selectType: CompetitionType? = null,
        prepare: StartGameCallback,
        onDismiss: () -> Unit,
        response: MultiMatchPrepareResponse?,
        selectedMatchType: MatchType = MatchType.UNKNOWN,
        matchSource: MatchSource? = null
    ) {
        val fragment = chooseModeDialog
        if (fragment != null && fragment.dialogType == DialogType4.COMPETITION_MODE_CHOOSE_FRAGMENT && fragment.isVisible) {
            Logger.i(TAG, "present Choose Mode view, selectType = $selectedMatchType")
            return
        }

        // A visible dialog that is not the mode-choice type is closed before being replaced.
        chooseModeDialog?.takeIf { it.isVisible }?.dismiss()

        // True only when a concrete match type is preselected; UNKNOWN leaves the choice to the
        // user.
        val hasSelectedType = selectedMatchType != MatchType.UNKNOWN
        if (widget?.dataChannel != null) {
            Logger.i(TAG, "prepare create competition mode choose dialog")
            // Start clicks go through StartGameClickListener, which gets this launcher and the
            // prepare callback.
            val onStartGameClick = StartGameClickListener(this, prepare)
            val onDialogDismiss = { onDismiss.invoke() }
            val hasPrepareResponse = response != null
            val dialog = LinkDialog(widget).apply {
                dialogType = DialogType4.COMPETITION_MODE_CHOOSE_FRAGMENT
                dialogState = InviteDialogState().apply {
                    this.onStartClick = onStartGameClick
                    this.onDismiss = onDialogDismiss
                    this.onClose = {}
                    this.matchType = selectedMatchType
                    this.hasSelectedType = hasSelectedType
                    this.hasPrepareResponse = hasPrepareResponse
                    this.matchSource = matchSource
                    this.entranceName = matchEntrance
                    this.selectType = selectType
                    this.extraParams = null
                }
            }
            chooseModeDialog = dialog
            // onDismiss is wired both into the dialog state and into the dialog's dismiss
            // listener.
            dialog.setOnDismissListener { onDismiss.invoke() }
            DialogShowHelper.show(widget.dataChannel, dialog, TAG_DIALOG)
        }
    }

    companion object {
        const val INITIAL_STATE = 0
        private const val TAG = "CompetitionAnchorLauncher"
        /**
         * Tag shared by the guide dialogs and the mode-choice dialog when they are shown through
         * DialogShowHelper.
         */
        private const val TAG_DIALOG = "TAG_CompetitionAnchorLauncher_DIALOG"
        private const val TAG_DIALOG_TWO_INVITE = "TwoMatchInviteDialog"
        /**
         * Tag for the combined inviter dialog, used both to check for and to dismiss the existing
         * one.
         */
        private const val TAG_COMBINED_DIALOG = "match_combined_inviter_dialog"

        @JvmStatic
        fun MatchRequest.applyPlaybookMatch() {
            // Only the playbook_match entrance touches the flag. The flag becomes true only when a
            // current match command exists and reports playbook, and false otherwise; other
            // entrances leave it as it was.
            if (this.matchEntrance == "playbook_match") {
                val multiMatchCommand = ServiceLocator.matchStateService().matchCommand(false)
                MatchFlagSetter.setPlaybookMatch(multiMatchCommand?.isPlaybook() == true)
            }
        }

        @JvmStatic
        fun canShowMatchButton(request: MatchRequest): Boolean {
            // With the button optimisation off, the button is always allowed. With it on, the
            // MatchPermissionData value in the widget's data channel decides, and the inner return
            // leaves the function directly.
            return if (LiveMatchTakeStageOptSetting.isEnableOptMatchButton()) {
                return (request.challengeeWidget?.dataChannel?.get(MatchPermissionData::class.java) as Boolean?).isTrue()
            } else {
                true
            }
        }

        @JvmStatic
        fun shouldDispatchMessage(invitationType: Int, isMatchMsg: Boolean): Boolean {
            // Team pair (2) and rematch guide (6) invitations are always dispatched, whatever is
            // in progress.
            val isTeamPairInvitation = invitationType == 2
            val isRematchGuideInvitation = !isTeamPairInvitation && invitationType == 6
            if (!isTeamPairInvitation && !isRematchGuideInvitation) {
                // Match messages are blocked while a competition with a positive id exists. Other
                // messages are blocked while a match with a positive id is in a battle state from
                // INVITED to DRAW inclusive. Example: type 1 as a match message with competition
                // id 42 gives false, while type 2 in the same state gives true.
                if (isMatchMsg) {
                    val competitionInfo = ServiceLocator.anchorStateService().competitionInfo(false)
                    if (competitionInfo != null && competitionInfo.competitionId > 0L) {
                        Logger.e(TAG, "shouldDispatchMessage, isMatchMsg=$isMatchMsg, return false by competition isInProcess=true")
                        return false
                    }
                } else {
                    val multiMatchCommand = ServiceLocator.matchStateService().matchCommand(false)
                    if (multiMatchCommand != null && multiMatchCommand.matchId() > 0L &&
                        ServiceLocator.matchStateService().battleState(false) >= BattleState.INVITED &&
                        ServiceLocator.matchStateService().battleState(false) <= BattleState.DRAW
                    ) {
                        Logger.e(TAG, "shouldDispatchMessage, isMatchMsg=$isMatchMsg, return false by match isInProcess=true")
                        return false
                    }
                }
                return true
            }
            Logger.e(TAG, "shouldDispatchMessage, isMatchMsg=$isMatchMsg, return true as isTeamPairInvitation=$isTeamPairInvitation, isRematchGuideInvitation=$isRematchGuideInvitation")
            return true
        }
    }
}
