/*
 * Singleton that collects context and stage timings for the add-group-member flow and sends them
 * as analytics events. A session begins either through startSession or through the onStart
 * callback, whose handleStart clears the stage map, marks READY_TO_CREATE_PANEL, stores labels
 * derived from the conversation id and sends a start event. Stage callbacks write marks into the
 * shared stayDurations map through StageHelper, and reportPanelShow and reportAddMemberResult read
 * them later. All state lives in this one object, so starting a session overwrites the previous
 * session's labels and marks.
 */
package app.ui

object GroupMemberTracker : GroupMemberTrackerListener {
    /**
     * Stage marks written by StageHelper.markStage through stayDurationMap(); the
     * READY_TO_CREATE_PANEL entry is read as a millisecond start time when computing
     * stay_duration.
     */
    private val stayDurations = mutableMapOf<StageType, Long>()
    /**
     * Supplies chat_type, group_type and from_source to every sendEvent2 call; replaced by
     * startSession or handleStart, so earlier events carry the default SessionState values.
     */
    private var sessionState = SessionState()
    private var isFirst = true
    /**
     * Comma-joined tab names from the last handleStart, or empty if reading them threw; added to
     * the panel-show event only when non-empty.
     */
    private var tabList = ""

    private val reporter = GroupEventParams()

    /**
     * Sets up a session from a conversation id alone; unlike handleStart it marks no stage and
     * sends no start event.
     */
    fun startSession(conversationId: String, fromSource: String) {
        sessionState = SessionState(
            chatType = GroupTypeUtils.getChatType(conversationId),
            groupType = GroupTypeUtils.getGroupTypeById(conversationId),
            fromSource = fromSource
        )
        isFirst = true
        stayDurations.clear()
    }

    /**
     * total_duration in reportAddMemberResult is measured from this value and is sent only while
     * it is positive.
     */
    fun recordStartTime() {
        sessionState.startTime = System.currentTimeMillis()
    }

    /**
     * The session labels are added after the caller's map, so on a key clash chat_type, group_type
     * and from_source replace the caller's values.
     */
    fun sendEvent2(event: String, map: Map<String, String?>) {
        analytics().sendEvent(event, map + mapOf(
            "chat_type" to sessionState.chatType,
            "group_type" to sessionState.groupType,
            "from_source" to sessionState.fromSource
        ))
    }

    /**
     * Example: with startTime 1000 and now 4500, total_duration is 3500. error_code is added only
     * for a non-null, non-zero code, and success_member_num and stay_duration only when the status
     * is SUCCESS.
     */
    fun reportAddMemberResult(params: AddMemberResultParams) {
        val map = mutableMapOf(
            "member_num" to params.memberNum.toString(),
            "network_duration" to params.networkDuration.toString(),
            "process_duration" to params.processDuration.toString(),
            "result_status" to params.resultStatus.value.toString(),
            "is_first" to isFirst.toFlagString()
        )

        if (params.memberType.isNotEmpty()) {
            map["member_type"] = params.memberType
        }

        if (params.resultStatus == ResultStatus.SUCCESS) {
            map["success_member_num"] = params.successMemberNum.toString()
        }

        if (sessionState.startTime > 0) {
            map["total_duration"] = (System.currentTimeMillis() - sessionState.startTime).toString()
        }

        if (params.errorCode != null && params.errorCode != 0) {
            map["error_code"] = params.errorCode.toString()
        }

        stayDurations[StageType.READY_TO_CREATE_PANEL]?.let { first ->
            if (params.resultStatus == ResultStatus.SUCCESS) {
                map["stay_duration"] = (System.currentTimeMillis() - first).toString()
            }
        }

        sendEvent2("add_group_member_result", map)
    }

    /** Override: add tabList to panel show event */
    override fun reportPanelShow() {
        // Base parameters come from StageHelper, which reads this tracker's stage map.
        val base = StageHelper.reportParams(this)
        val map = base.toMutableMap()
        if (tabList.isNotEmpty()) map["tab_list"] = tabList
        sendEvent2("add_group_member_panel_show", map)
    }

    // -------------------------------------------------------------
    // GroupMemberTrackerListener callbacks
    // -------------------------------------------------------------
    override fun stayDurationMap(): MutableMap<StageType, Long> = stayDurations

    override fun onReadyToLoadData() {
        StageHelper.markStage(this, StageType.READY_TO_LOAD_DATA)
    }

    override fun onReadyToRenderData() {
        StageHelper.markStage(this, StageType.READY_TO_RENDER_DATA)
    }

    override fun onFinishRenderData() {
        StageHelper.markStage(this, StageType.FINISH_RENDER_DATA)
    }

    override fun onFinishCreatePanel() {
        StageHelper.markStage(this, StageType.FINISH_CREATE_PANEL)
    }

    override fun onFinishLoadData() {
        StageHelper.markStage(this, StageType.FINISH_LOAD_DATA)
    }

    override fun onStart(selector: SelectorProtocol, metaData: SessionArgs?) {
        handleStart(selector)
    }

    override fun onDestroy() { /* no-op */ }

    // -------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------

    private fun handleStart(selector: SelectorProtocol) {
        // Clearing first means stay_duration is measured from this start, not from an earlier
        // session. A selector of any other type returns after the stage mark, keeping the old
        // session and sending no start event.
        stayDurationMap().clear()
        StageHelper.markStage(this, StageType.READY_TO_CREATE_PANEL)

        val model: SessionState = when (selector) {
            is GroupSelectorV2 -> {
                val convId = selector.currentProgress.conversationId
                SessionState(
                    chatType = GroupTypeUtils.getChatType(convId),
                    groupType = GroupTypeUtils.getGroupTypeById(convId),
                    fromSource = selector.currentProgress.fromSource
                )
            }
            is GroupSelectorV1 -> {
                val convId = selector.currentProgress.conversationIdV1
                SessionState(
                    chatType = GroupTypeUtils.getChatType(convId),
                    groupType = GroupTypeUtils.getGroupTypeById(convId),
                    fromSource = selector.currentProgress.fromSource
                )
            }
            else -> return
        }
        sessionState = model
        isFirst = true

        // Any exception while reading the tab names leaves tabList empty instead of stopping the
        // start event.
        tabList = try {
            selector.tabs().names().joinToString(",") { it.toString() }
        } catch (ex: Exception) {
            ""
        }

        sendEvent2("add_group_member_start", mapOf())
    }

    /**
     * 群聊拉人 IMSDK吐点
     */
    fun reportGroupChatAddMember(
        convId: String?,
        sendResult: SendResult?,
        errorCode: Int?
    ) {
        // Nothing is sent if either the conversation id or the send result is null.
        convId ?: return
        sendResult ?: return
        val eventMap = reporter.buildParams(errorCode.orZero(), convId, sendResult.params())
            .toMutableMap()
        // Only an errorCode of exactly 0 adds is_success, with the value "0"; a null code is
        // passed to buildParams as 0 but does not add this key.
        if (errorCode == 0) {
            eventMap["is_success"] = "0"
        }
        analytics().sendEvent("imsdk_group_chat_add_member", eventMap)
    }
}
