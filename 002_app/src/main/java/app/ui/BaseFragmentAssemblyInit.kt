package app.ui

import android.view.View
import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.tako.experiment.TakoDelayContentAssemToFirstFrameExperiment
import com.ss.android.ugc.aweme.tako.experiment.TakoEnterMethodListExperiment
import com.ss.android.ugc.aweme.tako.ui.TakoBaseFragment
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AFwS189S0000000_22_I1
import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AwS418S0200000_22_I1
import kotlin.jvm.internal.AwS420S0200000_24_I1
import kotlin.jvm.internal.AwS429S0200000_33_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1

class BaseFragmentAssemblyInit(
    @JvmField val fragment: TakoBaseFragment,
    @JvmField val onboardingFlag: BooleanRef,
    @JvmField val view: View
) : LambdaBase(1), Function1<Assembler, Unit> {

    override fun invoke(p1: Assembler) {
        p1.addMainAssem(fragment, AwS567S0100000_33_I1(fragment, 358))
        val enterParams = fragment.enterParams
        val delayContent = TakoDelayContentAssemToFirstFrameExperiment.isEnabled(
            enterParams?.enterFrom,
            enterParams?.enterMethod
        ) && TakoEnterMethodListExperiment.isEnabled(false)
        if (delayContent) {
            AssemblyScheduler.schedule(
                fragment,
                LoadPhase2.FIRST_FRAME,
                TaskPriority.HIGH_PRIORITY.type,
                "TakoContentAssem",
                AwS429S0200000_33_I1(p1, fragment, 39)
            )
        } else {
            p1.addAssem(fragment, AwS567S0100000_33_I1(fragment, 360))
        }

        val shouldAddKeyboard = DefaultLoadingState3.isEnabled() && fragment.isAssistEnabled()
        if (shouldAddKeyboard) {
            if (SingleValueConfigFlag.isEnabled()) {
                p1.addAssem(fragment, AFwS177S0000000_15_I1.`get$arr$`(463))
            } else {
                val params = fragment.enterParams
                if (params != null && !BotInfoChecker.isBotInfoEmpty(params.botInfo)) {
                    p1.addAssem(fragment, AFwS207S0000000_33_I1.`get$arr$`(399))
                }
            }
        }

        val params = fragment.enterParams
        if (params != null && !BotInfoChecker.isBotInfoEmpty(params.botInfo) &&
            HotSugFlag.isEnabled()) {
            p1.addAssem(fragment, AFwS207S0000000_33_I1.`get$arr$`(400))
        }

        val easterEggFlag = LazyReflectionHelper.lazyValue.value as String?
        if (StringUtils4.isNonEmpty(easterEggFlag)) {
            val directEntry = ClickInfoEntryRules.isDirectEntry(fragment.enterParams)
            val isFeedEntry = (ClickInfoEntryRules.getFlags() and 0x2000) != 0 && directEntry
            if (isFeedEntry) {
                AssemblyScheduler.schedule(
                    fragment,
                    LoadPhase2.FIRST_FRAME,
                    TaskPriority.NORMAL_PRIORITY.type,
                    "TakoEasterEggAssem",
                    AwS536S0100000_33_I1(fragment, 1046)
                )
            } else {
                p1.addAssem(fragment, AFwS207S0000000_33_I1.`get$arr$`(403))
            }
        }

        val botInfo = fragment.enterParams?.botInfo
        if (botInfo?.isNovelBot() == true) {
            p1.addAssem(fragment, AFwS207S0000000_33_I1.`get$arr$`(404))
        } else {
            val bottomInputParams = fragment.enterParams
            val shouldBottomInput = (BottomInputSwitch.getFlags() and 8) != 0 &&
                bottomInputParams != null &&
                !BotInfoChecker.isBotInfoEmpty(bottomInputParams.botInfo) &&
                BottomInputSwitch.matchesEnterMethod(fragment.enterParams?.enterMethod)
            val callback = AwS536S0100000_33_I1(fragment, 1047)
            if (shouldBottomInput) {
                AssemblyScheduler.schedule(
                    fragment,
                    LoadPhase2.FIRST_FRAME,
                    TaskPriority.HIGH_PRIORITY.type,
                    "BottomInputAssem",
                    AwS429S0200000_33_I1(view, callback, 38)
                )
            } else {
                LifecycleBinder.bind(
                    fragment,
                    false,
                    null,
                    AwS567S0100000_33_I1(fragment, 348),
                    3
                )
            }
        }

        val enterParamsForSignal = fragment.enterParams
        if (enterParamsForSignal != null && !BotInfoChecker.isBotInfoEmpty(enterParamsForSignal.botInfo)) {
            val service = ServiceLocator34.getContextAbility()
            if (service != null && service.isSignalActive()) {
                p1.addAssem(fragment, AFwS207S0000000_33_I1.`get$arr$`(406))
            }
        }

        // Binds the compose host only once per provider
        val provider = fragment.composeHostProvider
        val composeView = provider?.composeView
        if (provider != null && composeView != null && provider.bound.compareAndSet(false, true)) {
            AssemBinder3.bind(
                fragment,
                p1,
                AwS552S0100000_18_I1(composeView, 595)
            )
        }

        val sharePreviewRoot = fragment.sharePreviewView
        if (sharePreviewRoot != null) {
            AssemblyScheduler.schedule(
                fragment,
                LoadPhase2.FIRST_FRAME,
                TaskPriority.NORMAL_PRIORITY.type,
                "TakoSharePreviewAssem",
                AwS420S0200000_24_I1(fragment, sharePreviewRoot, 24)
            )
        }

        val showOnboarding = OnboardingSwitch.canShow() && onboardingFlag.element
        if (showOnboarding) {
            if (delayContent) {
                AssemblyScheduler.schedule(
                    fragment,
                    LoadPhase2.FIRST_FRAME,
                    TaskPriority.HIGH_PRIORITY.type,
                    "TakoOnboardingAssem",
                    AwS418S0200000_22_I1(p1, fragment, 32)
                )
            } else {
                p1.addAssem(fragment, AFwS189S0000000_22_I1.`get$arr$`(126))
            }
        }

        val composeHostMethod = fragment.enterParams?.enterMethod
        if (ClickInfoEntryRules.isComposeHostMethod(composeHostMethod)) {
            AssemblyScheduler.schedule(
                fragment,
                LoadPhase2.FIRST_FRAME,
                TaskPriority.NORMAL_PRIORITY.type,
                "TakoComposeHostAssem",
                AwS536S0100000_33_I1(fragment, 1051)
            )
        } else {
            p1.addLogicAssem(fragment, AFwS205S0000000_32_I1.`get$arr$`(328))
        }
    }
}
