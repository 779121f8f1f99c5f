/*
 * Runs one of two layout-switch handlers, chosen by switchBranch. Each field means something
 * different in each branch: in branch 0, layoutContract is a LayoutSettingContract and
 * layoutSettings, successCallback and failureCallback are lambdas. In branch 1, layoutContract is
 * a nullable layout listener, layoutSettings is the editor's LayoutSettingsState and
 * successCallback is a nullable style Int. Branch 0 forwards a switch request to the contract.
 * Branch 1 handles the server's AckResponse. On success it notifies the listener, updates the
 * editor state, calls notifyLayoutChanged and passes the room layout to the interact session. On
 * failure it only logs and calls the failure lambda.
 */
package Y

import common.AckResponse
import app.ui.AdjustablePlayer
import common.AppServices2
import common.Consumer2
import app.ui.LayoutSettingsState
import common.Logger7
import app.ui.ResponseChecker
import common.TraceLogger
import common.ViewUtils3

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.LayoutSettingContract
import com.bytedance.mt.protector.impl.collections.ListProtector

import kotlin.jvm.internal.AwS552S0100000_18_I1

import alrelin.linkmic.common.AnchorPanelLayoutTypeSetting
import alrelin.linkmic.common.LayoutState

import webcast.api.linkmic_multi_guest.GuideLayoutUpdateResponse

// switchBranch selects which handler accept runs.
class LayoutSwitchConsumer(
    var layoutContract: Any?,
    var mode: Int,
    var layoutSettings: Any?,
    var successCallback: Any?,
    var failureCallback: Any?,
    val switchBranch: Int
) : Consumer2 {
    /**
     * Every cast in accept depends on switchBranch, so the constructor values must match the
     * branch; a mismatch throws ClassCastException when accept runs.
     */
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun accept(t: Any?) {
        // Only 0 and 1 are handled; any other switchBranch value makes accept do nothing at all.
        when (switchBranch) {
            // Branch 0 ignores t and passes the stored mode and three lambdas to
            // switchLayoutInUseMode.
            0 -> {
                TraceLogger.begin("LayoutSettingContract@8586.realHandleItemClickInUseMode\$1\$2")
                (layoutContract as LayoutSettingContract).switchLayoutInUseMode(mode, layoutSettings as () -> Unit, successCallback as (Int) -> Unit, failureCallback as () -> Unit)
                TraceLogger.end("LayoutSettingContract@8586.realHandleItemClickInUseMode\$1\$2")
            }
            1 -> {
                TraceLogger.begin("LayoutSettingRepository@bd8e.switchLayoutInternal\$1")
                // Branch 1 requires t to be an AckResponse; the smart cast lets later lines read
                // data, requestId and statusCode.
                t as AckResponse
                if (ResponseChecker.isSuccess(t)) {
                    Logger7.info("LayoutSettingRepository", "switchLayout success")
                    val responseData = t.data as GuideLayoutUpdateResponse.ResponseData
                    // In this branch layoutContract holds a nullable listener; it receives null
                    // when the response has no room layout data or no layout.
                    val vswitchLayoutListener = layoutContract as ((LayoutState?) -> Unit)?
                    val roomLayoutData = responseData.roomLayoutData
                    val layoutState = roomLayoutData?.layout
                    vswitchLayoutListener?.invoke(layoutState)
                    val sucUpdateLayoutStyleInEditor = layoutSettings as LayoutSettingsState
                    val roomLayoutData2 = responseData.roomLayoutData
                    val layoutV22 = roomLayoutData2?.layout
                    // Defaults to 0 when any link from roomLayoutData down to
                    // multiGuestLayoutExtra is null.
                    val latestMaxPosition = layoutV22?.multiGuestLayoutExtra?.currentMaxPosition ?: 0
                    val roomLayoutData1 = responseData.roomLayoutData
                    // Falls back to 1 when room layout data, layout or multiGuestLayoutExtra is
                    // missing; for example, a layout without an extra yields 1.
                    val panelLayoutType = if (roomLayoutData1 != null) {
                        val layoutV2 = roomLayoutData1.layout
                        if (layoutV2 != null) {
                            val multiGuestLayoutExtra = layoutV2.multiGuestLayoutExtra
                            if (multiGuestLayoutExtra != null) {
                                multiGuestLayoutExtra.currentPanelLayoutType
                            } else 1
                        } else 1
                    } else 1
                    // Assigned before the search because the else branch below reads
                    // currentPanelLayoutType back into the new entry.
                    sucUpdateLayoutStyleInEditor.currentPanelLayoutType = panelLayoutType
                    // The second element of the returned pair is an index, and the code treats a
                    // negative value as "no matching entry".
                    val itemAndPosition = ViewUtils3.findWithIndex(sucUpdateLayoutStyleInEditor.layoutTypeSettings, AwS552S0100000_18_I1(sucUpdateLayoutStyleInEditor, 926))
                    val event = itemAndPosition.first as AnchorPanelLayoutTypeSetting?
                    val panelLayout: Int = (itemAndPosition.second as Number).toInt()
                    // If an entry matches, its maxPosition is overwritten and it is written back
                    // at the same index. If none matches, a new entry with the current type and
                    // max position is appended.
                    if (panelLayout >= 0) {
                        event?.let {
                            it.maxPosition = latestMaxPosition
                        }
                        event?.let {
                            ListProtector.set(sucUpdateLayoutStyleInEditor.layoutTypeSettings, panelLayout, it)
                        }
                    } else {
                        sucUpdateLayoutStyleInEditor.layoutTypeSettings.add(AnchorPanelLayoutTypeSetting().apply {
                            this.panelLayoutType = sucUpdateLayoutStyleInEditor.currentPanelLayoutType
                            maxPosition = latestMaxPosition
                        })
                    }
                    val roomLayoutData32 = responseData.roomLayoutData
                    // layoutKey and layoutId both become empty strings when the response carries
                    // no layout.
                    sucUpdateLayoutStyleInEditor.layoutKey = roomLayoutData32?.layout?.layoutKey ?: ""
                    val roomLayoutData4 = responseData.roomLayoutData
                    sucUpdateLayoutStyleInEditor.layoutId = roomLayoutData4?.layout?.layoutId ?: ""
                    // The style changes only in mode 1; a null style value falls back to 4.
                    if (mode == 1) {
                        sucUpdateLayoutStyleInEditor.layoutStyle = (successCallback as Int?) ?: 4
                    }
                    // Observers are notified only after the type, positions, key, id and style
                    // have all been written.
                    sucUpdateLayoutStyleInEditor.notifyLayoutChanged()
                    val roomLayoutData5 = responseData.roomLayoutData
                    // Skipped when room layout data is null or the interact session is not an
                    // AdjustablePlayer; the ack's requestId is passed along.
                    if (roomLayoutData5 != null) {
                        (AppServices2.services().getInteractSession(null) as? AdjustablePlayer)?.updateRoomLayout(roomLayoutData5, t.requestId, "LayoutSettingRepository_switchLayout")
                    }
                } else {
                    // The failure path leaves the editor state untouched; failureCallback is
                    // invoked only if non-null.
                    Logger7.error("LayoutSettingRepository", "switchLayout fail, status code: ${t.statusCode}")
                    val vswitchLayoutListener = failureCallback as (() -> Unit)?
                    vswitchLayoutListener?.invoke()
                }
                TraceLogger.end("LayoutSettingRepository@bd8e.switchLayoutInternal\$1")
            }
        }
    }
}
