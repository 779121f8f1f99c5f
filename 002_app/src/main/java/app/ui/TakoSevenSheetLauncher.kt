/*
 * Opens the seven sheet over the host activity. It builds a TakoSevenSheetFragment that carries
 * the enter params and filters, wraps it in a TuxSheet and shows it. It then reports the entry
 * with the invoke arguments.
 */
package app.ui

import android.os.Bundle
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.otherpage.sheet.TakoSevenSheetFragment
import kotlin.jvm.internal.AwS567S0100000_33_I1

class TakoSevenSheetLauncher(
    private val host: HostActivity,
    private val sceneFilter: SceneFilter,
    private val modeFilter: ModeFilter,
    private val enterParams: TakoEnterParams,
) : (Boolean, Long, String?) -> Unit {

    override fun invoke(initialMessage: Boolean, containerHeightPx: Long, enterSource: String?) {

        val pnsPageId = TakoSevenSheetFragment._pnsPageId
        val sheetFrag = TakoSevenSheetFragment()
        val bundle = Bundle()
        CommonUtils.putBundleValue(bundle, "tako_enter_param", enterParams)
        sheetFrag.arguments = bundle
        sheetFrag.setFilters(sceneFilter, modeFilter)
        val sheet: TuxSheet = EventTracker4.createTuxSheet(sheetFrag, AwS567S0100000_33_I1(sheetFrag, 800))

        // The fragment is bound to its sheet and given state 3 before the sheet is shown.
        sheetFrag.bindSheet(sheet)
        sheetFrag.setSheetState(3)

        // With the flag on, showNow commits the fragment transaction synchronously, and otherwise
        // show commits it asynchronously. Both use the same tag.
        if (ExperimentFlag41.liteSevenSheetRecommendWordEnable.value as Boolean) {
            sheet.showNow(host.supportFragmentManager, "TakoSevenSheetFragment")
        } else {
            sheet.show(host.supportFragmentManager, "TakoSevenSheetFragment")
        }
        EventTracker4.launchSevenSheetEnter(host, enterParams, initialMessage, containerHeightPx, enterSource, false)
    }
}
