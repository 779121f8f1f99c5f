/*
 * Re-runs the padding callback when the ability's layout top padding changes.
 */
package app.ui

import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponentAbility
import kotlin.jvm.functions.Function1

class PaddingTopListener(
    val ability: CellAdaptionComponentAbility,
    val topRef: ObjectRef<Int?>,
    paddingLambda: SurveyPaddingLambda,
) : ActionListener2 {

    val onTopChanged: Function1<Int, Unit> = paddingLambda

    override fun onAdaptionChanged(event: ActionEvent3) {
        val top = ability.layoutPadding?.top
        // The top is compared with the value captured at registration, which is not updated here,
        // so every differing top fires again.
        if (top != null && top != topRef.element) {
            onTopChanged(top)
        }
    }
}
