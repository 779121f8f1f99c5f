/*
 * Builds and sends course-management analytics events, one method per screen or popup. Most
 * reporters call createEvent2 with an event name, then begin(), then a series of put calls that
 * pair a value with a key, and finish with report(). putFiltered takes an extra condition lambda,
 * so a key such as click_position is tied to a specific action type or click position. Values come
 * from CourseEventParams, the management view model or a CourseSelection. The helpers boolToInt
 * and musicReviewResultText turn nullable flags and review codes into the 0/1 or text values these
 * events carry.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.PriceTier
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.PcsCourseManageVM

object CourseEventReporter2 {
    /**
     * Maps a nullable flag to 1 for true and to 0 for both false and null, so a null argument
     * reports 0 rather than null.
     */
    fun boolToInt(b: Boolean?): Int {
        return if (b == true) 1 else 0
    }

    /**
     * Video review status 3 wins over any audio result, so (3, 4) gives "review_in_progress".
     * Otherwise audio results 1 to 4 pick a label, and every other combination, including (null,
     * null), yields an empty string.
     */
    fun musicReviewResultText(videoReviewStatus: Int?, audioReviewResult: Int?): String = when {
        videoReviewStatus == 3 -> "review_in_progress"
        audioReviewResult == 1 -> "review_pass"
        audioReviewResult == 2 -> "detach_fail"
        audioReviewResult == 3 -> "detach_in_progess"
        audioReviewResult == 4 -> "detach_success"
        else -> ""
    }

    fun reportManagementPage(
        params: CourseEventParams?,
        vm: PcsCourseManageVM?,
        clickPosition: String?,
        actionType: String?
    ) {
        createEvent2("livesdk_service_plus_course_management_page").apply {
            begin()
            put(params?.anchorId, "anchor_id")
            put(params?.showEntrance, "show_entrance")
            put(params?.previousPage, "previous_page")
            // click_position is handed over with a condition that is true only for the
            // "course_name" action, so for every other action the condition is false.
            putFiltered(clickPosition, "click_position") { actionType == "course_name" }
            put(actionType, "action_type")
            put(params?.courseId, "course_id")
            // Null when the view model or its description ability is missing.
            put(vm?.getDescriptionAbility()?.description, "course_description")
            // A name counts as default when the view model reports no custom name, and with no
            // view model boolToInt(null) gives 0. The value is tied to the name_confirm_popup
            // click position.
            putFiltered(
                boolToInt(vm?.let { manage -> !manage.hasCustomName() }),
                "is_default_name"
            ) { clickPosition == "name_confirm_popup" }
            putFiltered(
                boolToInt(vm?.let { manage ->
                    // No chosen tier counts as the default one
                    val tier = manage.state.priceTier
                    // Default when no tier is chosen or when the chosen grade equals the course's
                    // stored priceTierId. A chosen grade equal to that id gives 1, a different one
                    // gives 0.
                    tier == null ||
                            tier.priceTierGrade == manage.state.courseData?.course?.priceInfo?.priceTierId
                }),
                "is_default_tier"
            ) { clickPosition == "price_tier_popup" }
            report()
        }
    }

    fun reportVideoItemMoreOptionPanel(params: CourseEventParams?, clickPosition: String?, actionType: String?) {
        createEvent2("livesdk_service_plus_course_video_item_more_option_panel").apply {
            begin()
            put(params?.anchorId, "anchor_id")
            put(params?.showEntrance, "show_entrance")
            putFiltered(clickPosition, "click_position") { actionType == "course_name" }
            put(params?.courseId, "course_id")
            put(actionType, "action_type")
            report()
        }
    }

    fun reportEditVideoModule(params: CourseEventParams?, clickPosition: String?, actionType: String?) {
        createEvent2("livesdk_service_plus_course_edit_video_module").apply {
            begin()
            put(params?.anchorId, "anchor_id")
            put(params?.showEntrance, "show_entrance")
            putFiltered(clickPosition, "click_position") { actionType == "course_name" }
            put(params?.courseId, "course_id")
            put(actionType, "action_type")
            report()
        }
    }

    fun reportDiscardConfirmPopup(params: CourseEventParams?, clickPosition: String?, actionType: String?) {
        createEvent2("livesdk_service_plus_course_discard_confirm_popup").apply {
            begin()
            put(params?.anchorId, "anchor_id")
            put(params?.showEntrance, "show_entrance")
            put(params?.courseId, "course_id")
            put(actionType, "action_type")
            // Here click_position is tied to the "conform_discard" action rather than
            // "course_name".
            putFiltered(clickPosition, "click_position") { actionType == "conform_discard" }
            report()
        }
    }

    fun reportVideoItemDeleteConfirmPopup(params: CourseEventParams?, vm: PcsCourseManageVM?, clickPosition: String?, actionType: String?) {
        createEvent2("livesdk_service_plus_course_video_item_delete_confirm_popup").apply {
            begin()
            put(params?.anchorId, "anchor_id")
            put(params?.showEntrance, "show_entrance")
            putFiltered(clickPosition, "click_position") { actionType == "confirm_delete" }
            put(params?.courseId, "course_id")
            put(actionType, "action_type")
            // has_customer is null when there is no view model or course, and otherwise 0 or 1
            // from course.hasCustomers.
            put(
                vm?.let { manage ->
                    manage.state?.courseData?.course?.let { course -> boolToInt(course.hasCustomers) }
                },
                "has_customer"
            )
            report()
        }
    }

    fun reportPinnedNoticeModule(params: CourseEventParams?, actionType: String?) {
        createEvent2("livesdk_service_plus_course_pinned_notice_module").apply {
            begin()
            put(params?.anchorId, "anchor_id")
            put(params?.showEntrance, "show_entrance")
            put(params?.courseId, "course_id")
            put(actionType, "action_type")
            report()
        }
    }

    fun reportPinnedNoticeEditHalfpage(params: CourseEventParams?, clickPosition: String?, actionType: String?) {
        createEvent2("livesdk_service_plus_course_pinned_notice_edit_halfpage").apply {
            begin()
            put(params?.anchorId, "anchor_id")
            put(params?.showEntrance, "show_entrance")
            put(params?.courseId, "course_id")
            put(actionType, "action_type")
            putFiltered(clickPosition, "click_position") { actionType == "confirm" }
            report()
        }
    }

    fun reportPriceTierPopup(params: CourseEventParams?, clickPosition: String?, actionType: String?, tier: PriceTier?) {
        createEvent2("livesdk_service_plus_course_price_tier_popup").apply {
            begin()
            put(params?.anchorId, "anchor_id")
            put(params?.showEntrance, "show_entrance")
            putFiltered(clickPosition, "click_position") { actionType == "course_name" }
            put(params?.courseId, "course_id")
            put(actionType, "action_type")
            // A null tier reports an empty string, and the value is tied to the "price_tier" click
            // position rather than to an action.
            putFiltered(tier?.priceTierGrade ?: "", "tier") { clickPosition == "price_tier" }
            report()
        }
    }

    fun reportEditVideoItem(
        params: CourseEventParams?,
        selection: CourseSelection?,
        clickPosition: String?,
        actionType: String?
    ) {
        createEvent2("livesdk_service_plus_course_edit_video_item").apply {
            begin()
            put(params?.anchorId, "anchor_id")
            put(params?.showEntrance, "show_entrance")
            putFiltered(clickPosition, "click_position") { actionType == "open_gear" }
            put(params?.courseId, "course_id")
            put(actionType, "action_type")
            // Kotlin's toString on a null receiver yields the text "null", so a missing selection
            // reports "null" here instead of leaving the key out.
            put(selection?.getVideoIdValue(false).toString(), "video_id")
            // Review codes collapse to three labels: 0 and 3 give "pending", 1 gives "pass", and 2
            // and 4 give "fail". Null passes through as null, and any other code becomes an empty
            // string.
            put(when (selection?.videoReviewStatus) {
                null -> null
                0 -> "pending"
                1 -> "pass"
                2 -> "fail"
                3 -> "pending"
                4 -> "fail"
                else -> ""
            }, "NRNFF_CG_review_status")
            put(musicReviewResultText(selection?.videoReviewStatus, selection?.audioReviewResult), "music_review_result")
            // Same mapping as the video review status, applied to the cover audit code.
            put(when (selection?.coverAuditStatus) {
                null -> null
                0 -> "pending"
                1 -> "pass"
                2 -> "fail"
                3 -> "pending"
                4 -> "fail"
                else -> ""
            }, "title_cover_review_status")
            // Both flags go through boolToInt inside let, so a missing selection reports null
            // while a present one reports 0 or 1.
            put(selection?.let { boolToInt(it.isHiddenFromViewers) }, "is_visible")
            put(selection?.let { boolToInt(it.isMute) }, "mute_status")
            report()
        }
    }

    fun reportVideoPreviewPage(params: CourseEventParams?, musicReviewResult: String?, clickPosition: String?, actionType: String?) {
        createEvent2("livesdk_service_plus_course_video_preview_page").apply {
            put(params?.anchorId, "anchor_id")
            put(params?.showEntrance, "show_entrance")
            putFiltered(clickPosition, "click_position") { actionType == "confirm" }
            put(actionType, "action_type")
            put(params?.courseId, "course_id")
            // video_id and mute_status are fixed values here rather than read from a selection.
            put("", "video_id")
            put("0", "mute_status")
            put(musicReviewResult, "music_review_result")
            report()
        }
    }

    fun reportSubmitToast(params: CourseEventParams?, toastContent: String?) {
        createEvent2("livesdk_service_plus_course_submit_toast").apply {
            begin()
            put(params?.anchorId, "anchor_id")
            put(params?.showEntrance, "show_entrance")
            put(params?.courseId, "course_id")
            put(toastContent, "toast_content")
            report()
        }
    }

    fun reportMusicReviewReminder(params: CourseEventParams?, musicReviewResult: String?) {
        createEvent2("livesdk_service_plus_course_music_review_reminder").apply {
            begin()
            put(params?.anchorId, "anchor_id")
            put(params?.showEntrance, "show_entrance")
            put(params?.courseId, "course_id")
            put(musicReviewResult, "music_review_result")
            report()
        }
    }

    fun reportUploadCheckPage(
        params: CourseEventParams?,
        videoId: String,
        visible: Boolean,
        musicReviewResult: String?,
        clickPosition: String?,
        actionType: String?
    ) {
        createEvent2("livesdk_service_plus_course_upload_check_page").apply {
            begin()
            put(params?.anchorId, "anchor_id")
            put(params?.showEntrance, "show_entrance")
            putFiltered(clickPosition, "click_position") { actionType == "upload" }
            put(params?.courseId, "course_id")
            put(actionType, "action_type")
            put(videoId, "video_id")
            put(musicReviewResult, "music_review_result")
            put(boolToInt(visible), "is_visible")
            report()
        }
    }

    /**
     * The defaults let callers that are not sorting leave out the extra arguments: clickPosition
     * becomes "" and both positions become -1.
     */
    fun reportVideoSortPage(
        params: CourseEventParams?,
        actionType: String,
        clickPosition: String = "",
        selection: CourseSelection? = null,
        fromPos: Int = -1,
        toPos: Int = -1
    ) {
        createEvent2("livesdk_service_plus_course_video_sort_page").apply {
            begin()
            put(params?.anchorId, "anchor_id")
            put(params?.showEntrance, "show_entrance")
            // click_position is tied to either "open_gear" or "sort", video_id only to
            // "open_gear", and the two positions only to "sort". A sort call therefore passes
            // fromPos and toPos, for example 2 and 0.
            putFiltered(clickPosition, "click_position") { actionType == "open_gear" || actionType == "sort" }
            put(params?.courseId, "course_id")
            put(actionType, "action_type")
            putFiltered(selection?.getVideoIdValue(false).toString(), "video_id") { actionType == "open_gear" }
            putFiltered(fromPos, "from_position") { actionType == "sort" }
            putFiltered(toPos, "to_position") { actionType == "sort" }
            report()
        }
    }
}
