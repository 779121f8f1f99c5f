package ecommerce.clicklisteners

import android.app.Activity
import android.os.SystemClock
import android.view.View
import app.ui.BleLogLevel
import app.ui.BleLogger
import app.ui.ClickTimer
import app.ui.CreationIdGenerator
import app.ui.DebouncedClickListener3
import app.ui.DiggController
import app.ui.LaunchParams
import app.ui.MapUtils2
import app.ui.OpenProjectServiceLocator
import app.ui.SchoolPostItem
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpFragment
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.utils.AMEOpenProjectService
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolposts.cell.SchoolPostCell
import kotlin.jvm.internal.AFwS177S0000000_15_I1

/**
 * Debounced click listener whose action is picked by [type]; [target] is the object the action works on.
 */
open class ClickActionListener(var target: Any?, val type: Int) : DebouncedClickListener3(700L) {

    final override fun onDebouncedClick(view: View?) {
        when (type) {
            0 -> {
                view ?: return
                (target as PdpFragment).handlePrimaryAction()
            }
            1 -> {
                view ?: return
                (target as View.OnClickListener).onClick(view)
            }
            2 -> {
                view ?: return
                val creationId = CreationIdGenerator.generate()
                val launchParams = LaunchParams().apply {
                    this.activity = target as Activity
                    this.pageName = "personal_homepage"
                    this.enterMethod = "profile_create"
                    this.enterFrom = "personal_homepage"
                    this.editorType = "ame_editor"
                    this.creationId = creationId
                    this.buttonName = "ame_aige_create_button"
                }
                val service: AMEOpenProjectService? = OpenProjectServiceLocator.getService()
                service?.trackEvent(
                    "ttcrt_aige_create_entrance_click",
                    MapUtils2.createMap(
                        Pair("page_name", "personal_homepage"),
                        Pair("enter_from", "personal_homepage")
                    )
                )
                ClickTimer.lastClickTime = SystemClock.elapsedRealtime()
                OpenProjectServiceLocator.getService()?.startProject(launchParams, AFwS177S0000000_15_I1.`get$arr$`(398))
            }
            3 -> {
                view ?: return
                (target as SchoolPostCell).logger.log("SchoolPostCell", "clicked digg")
                val cell = target as SchoolPostCell
                val helper: DiggController = cell.diggHelper ?: return
                val aweme = (cell.item as SchoolPostItem?)?.aweme
                val initialCount = ((target as SchoolPostCell).item as SchoolPostItem?)?.diggCount
                if (!helper.isDigging) {
                    helper.startDigg(aweme, initialCount)
                    return
                }
                val logger = if (helper.digState < 0) {
                    helper.lazyLogger.value
                } else {
                    helper.logger ?: BleLogger.create(BleLogLevel.CAMPUS).also { helper.logger = it }
                }
                logger.log("SchoolPostCell", "toggleDigg, is digging, stopped")
            }
            4 -> {
                view ?: return
                (target as SchoolPostCell).setupDoubleTapToLike("click_card_name")
            }
            5 -> {
                view ?: return
                (target as SchoolPostCell).setupDoubleTapToLike("click_card_head")
            }
            6 -> {
                view ?: return
                (target as SchoolPostCell).setupDoubleTapToLike("click_card_head")
            }
            7 -> {
                view ?: return
                (target as Function0<Unit>).invoke()
            }
            8 -> {
                view ?: return
                (target as Function0<Unit>).invoke()
            }
            else -> super.onDebouncedClick(view)
        }
    }
}
