package com.ss.android.ugc.aweme.pcs.course.coursedetailpage.viewmodel

import app.ui.AbilityHost
import app.ui.CourseDetailState
import app.ui.CourseDetailViewState
import app.ui.CourseVideosSource
import app.ui.CoroutineLauncher
import app.ui.EventBuilderFactory
import app.ui.EventFactory
import app.ui.EventType
import app.ui.PurchaseFlag
import app.ui.PurchaseFlowCoroutine
import app.ui.PurchasedStatus
import app.ui.ResourceUtils
import app.ui.ServiceLocator
import app.ui.SourceRegistry
import android.content.Context
import com.bytedance.android.livesdk.chatroom.api.SMBCourseVideo
import com.bytedance.android.livesdk.livesetting.wallet.CanRechargeSetting
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.provider.impl.GScope
import kotlin.jvm.internal.AFwS159S0000000_34_I1
import kotlin.jvm.internal.AFwS209S0000000_34_I1
import kotlin.jvm.internal.AwS568S0100000_34_I1
import kotlin.jvm.internal.AwS58S1000000_34_I1
import online.lihon.tiktok.R
import webcast.api.smb.GetSMBCourseDetailResponse

/**
 * 直播课详情页 ViewModel。
 */
class PcsCourseDetailVM : AssemViewModel<CourseDetailViewState>() {

    var dataCenter: AbilityHost? = null

    var cachedPageInfo: CourseDetailState? = null
    val pageInfo: CourseDetailState?
        get() {
            if (cachedPageInfo == null) {
                cachedPageInfo = dataCenter
                    ?.let {
                        SourceRegistry.find(
                            it, "source_default_key",
                            CourseDetailState::class.java,
                            null,
                        )
                    }?.source as CourseDetailState?
            }
            return cachedPageInfo
        }

    override fun defaultState(): CourseDetailViewState = CourseDetailViewState(0)

    fun saveCourseVideos(videos: List<SMBCourseVideo>) {
        SourceRegistry.register(
            GScope.LL,
            CourseVideosSource(
                videos,
                pageInfo?.anchorId,
                pageInfo?.courseId,
            ),
            CourseVideosSource::class.java,
            "source_default_key",
        )
    }

    fun updateBlockReason(flag: PurchaseFlag?, data: GetSMBCourseDetailResponse.Data?) {

        val reason = data?.blockPurchaseReason ?: ""

        val canPurchase = flag == null || flag.canPurchase

        if (shouldShowBlockReason(reason, canPurchase)) {
            // 充值相关
            val tips = if (!CanRechargeSetting.value) {
                ResourceUtils.getFormattedString(
                    R.string.pcs_plus_unbale_pay_tips,
                    18
                )
            } else if (reason.isNotEmpty()) {
                reason
            } else {
                ResourceUtils.getString(R.string.pcs_course_unbale_pay)
            }
            setState(AwS58S1000000_34_I1(tips, 5))
        }

    }

    fun startPurchaseFlow(context: Context) {
        setState(AFwS209S0000000_34_I1.`get$arr$`(123))

        val abilityCallback = AwS568S0100000_34_I1(this, 182)
        val purchaseConfig = AFwS159S0000000_34_I1.`get$arr$`(212)
        val purchaseCallback = AwS568S0100000_34_I1(this, 183)
        val errorHandler = AwS568S0100000_34_I1(this, 184)
        val completeCallback = AwS568S0100000_34_I1(this, 185)

        val purchaseMode: Int = if (pageInfo?.discounted == true) 3 else 2

        CoroutineLauncher.launch(
            assemVMScope,
            null,
            null,
            PurchaseFlowCoroutine(
                context,
                this,
                purchaseMode,
                purchaseConfig,
                completeCallback,
                purchaseCallback,
                abilityCallback,
                errorHandler,
                null,
            ),
            3,
        )
    }

    companion object {
        @JvmStatic
        fun shouldShowBlockReason(
            reason: String,
            shouldShow: Boolean,
        ): Boolean {
            return reason.length > 0 ||
                !shouldShow ||
                !CanRechargeSetting.value ||
                ServiceLocator.get(IHostAppContext::class.java).isCoin
        }

        @JvmStatic
        fun reportCoursePageEvent(
            vm: PcsCourseDetailVM,
            actionType: String,
            action: String? = null,
            enterId: Long? = null,
            isExempted: Boolean = false,
        ) {
            val purchased = vm.pageInfo?.purchased ?: false

            if (!purchased) {
                val state = vm.getState_2()
                val event = EventFactory.create("livesdk_service_plus_course_purchase_page")

                event.addParam(vm.pageInfo?.anchorId, "anchor_id")

                event.addParam(vm.pageInfo?.userId, "user_id")

                event.addParam(
                    vm.pageInfo?.showEntrance ?: "",
                    "show_entrance",
                )

                event.addParam(action, "click_position")

                event.addParam(actionType, "action_type")

                event.addParam(vm.pageInfo?.courseId, "course_id")

                event.addParam(vm.pageInfo?.enterFrom, "enter_from")

                val status = state.purchaseStatus
                val unlockFlag = if (status is PurchasedStatus) "1" else "0"

                event.addParam(unlockFlag, "is_unlock")

                event.addParam(enterId, "video_id")

                event.addParam(if (!isExempted) "0" else "1", "guide_m2")

                event.send()
                return
            }
            val event = EventFactory.create("livesdk_service_plus_purchased_course_detail_page")

            event.addParam(vm.pageInfo?.anchorId, "anchor_id")

            event.addParam(vm.pageInfo?.userId, "user_id")

            event.addParam(vm.pageInfo?.enterFrom, "show_entrance")

            event.addParam(action, "click_position")

            event.addParam(actionType, "action_type")

            event.addParam(vm.pageInfo?.courseId, "course_id")

            event.addParam(enterId, "video_id")

            event.send()
        }
    }

    fun reportUnlockBenefit(startTime: Long, isSuccess: Boolean) {
        val userId = pageInfo?.userId.toString()
        val toUserId = pageInfo?.anchorId.toString()
        val showEntrance = pageInfo?.enterFrom ?: ""
        val roomId = pageInfo?.roomId.toString()
        val duration = System.currentTimeMillis() - startTime
        val event = EventBuilderFactory.create("livesdk_pcs_payment_benefit_unlock")
        event.params.put("source", "live_course")
        event.params.put("user_id", userId)
        event.params.put("to_user_id", toUserId)
        event.params.put("show_entrance", showEntrance)
        event.putLong(duration, "duration")
        event.params.put("room_id", roomId)
        event.putBoolean(isSuccess, "is_success")
        event.params.put("log_id", "")
        event.post(EventType.EVENT_TYPE_TEA_AND_SLARDAR_LOG)
    }
}
