package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.tako.experiment.TakoDelayContentAssemToFirstFrameExperiment
import com.ss.android.ugc.aweme.tako.experiment.TakoEnterMethodListExperiment
import com.ss.android.ugc.aweme.tako.otherpage.sheet.TakoSheetFragment
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AwS391S0200000_26_I1
import kotlin.jvm.internal.AwS429S0200000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1

class SheetFragmentAssemblyInit(
    @JvmField val fragment: TakoSheetFragment
) : LambdaBase(1), Function1<Assembler, Unit> {

    override fun invoke(p1: Assembler) {
        val sheetScope = fragment.sheetScope()
        p1.addLogicAssem(fragment, AwS567S0100000_33_I1(fragment, 311))
        p1.addAssem(fragment, AwS391S0200000_26_I1(sheetScope, fragment, 89))
        val disclaimerDisabled = (DisclaimerFlag.disclaimerValue.value as Number).toInt() == 1
        if (!disclaimerDisabled) {
            val enterParams = fragment.enterParams
            if (TakoDelayContentAssemToFirstFrameExperiment.isEnabled(enterParams?.enterFrom, enterParams?.enterMethod) &&
                TakoEnterMethodListExperiment.isEnabled(false)
            ) {
                AssemblyScheduler.schedule(
                    fragment,
                    LoadPhase2.FIRST_FRAME,
                    TaskPriority.HIGH_PRIORITY.type,
                    "BottomDisclaimerAssem",
                    AwS429S0200000_33_I1(
                        p1,
                        fragment,
                        34
                    )
                )
            } else {
                p1.addAssem(fragment, AFwS207S0000000_33_I1.`get$arr$`(354))
            }
        }
    }
}
