package app.ui

import androidx.lifecycle.LifecycleOwner
import app.legacy.StickerConfig2
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextUtils
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import lambda.ObserverLambda

class VoiceChangePanelComponent(
    lifecycleHost: LifecycleHost,
    nxu: DiContainer
) : BaseEntranceComponent(nxu) {
    val lifecycleOwner: LifecycleOwner = lifecycleHost
    override val panelType: EditFeature = EditFeature.VOICE_CHANGE
    override val panelProvider: () -> StickerConfig2 = AwS539S0100000_36_I1(this, 32)

    private val svcBottomAndPanelApiComponent: PanelContext5? by DiProvider.injectOptional(
        nxu,
        PanelContext5::class.java,
        null
    )
    var state: Int = 1

    override fun observeVoiceChange() {
        val useApiPlugin = FeatureFlags91.isEnabled()
        if (useApiPlugin) {
            val cachedApiComponent = featureEnabledCache
            val registry = cachedApiComponent.getComponent(
                ComponentRegistry4::class.java, null
            )
            registry.whenReady(
                PanelContext5::class.java,
                AwS570S0100000_36_I1(this, 17)
            )
        } else {
            val svcBottomPanelApiComponent =
                featureEnabledCache.findComponent(
                    null,
                    PanelContext5::class.java
                )
            if (svcBottomPanelApiComponent != null) {
                val SBPAPIC = svcBottomPanelApiComponent
                if (ShortVideoContextUtils.supportsVoiceChange(getShortVideoContext())
                ) {
                    if ((getShortVideoContext().getMusicPath() != null) && (getShortVideoContext()
                            .getMusicPath()!!.length > 0)
                    ) {
                        state = 4
                        setEntranceAction(AwS570S0100000_36_I1(this, 18))
                    }
                    if ((getShortVideoContext().getVideoSegments() != null) && (getShortVideoContext().getVideoSegments().size > 0)) {
                        state = 5
                        setEntranceAction(AFwS213S0000000_36_I1.`get$arr$`(5))
                    }
                }
                SBPAPIC.getPanelState().observe(lifecycleOwner,
                    ObserverLambda(this, 0)
                )
            }
        }
    }

    override fun onEntranceClick(event: ClickEvent8, item: StickerConfig2) {
        super.onEntranceClick(event, item)
        when (state) {
            1,
            2 -> {
                val svcBottomPanelApiComponent = this.svcBottomAndPanelApiComponent
                if (svcBottomPanelApiComponent != null) {
                    val SBPAPIC = svcBottomPanelApiComponent
                    if (!SBPAPIC.hasAppliedEffect()) {
                        ClickNextTracker.track("click_voice_filter_shown")
                        SBPAPIC.showPanel("", "")
                        EventTracker2.logEvent(
                            "click_voice_effect_entrance",
                            VcReporter.buildParams(getShortVideoContext()).params
                        )
                    } else {
                        SBPAPIC.reopenPanel("")
                        VcReporter.reportEffect(
                            getShortVideoContext(),
                            "click_voice_effect_entrance",
                            SBPAPIC.getAppliedEffect()
                        )
                    }
                }
            }
            4 -> if ((getShortVideoContext().getMusicPath() != null) && (getShortVideoContext()
                    .getMusicPath()!!.length > 0)
            ) {
                val svcBottomPanelApiComponent = this.svcBottomAndPanelApiComponent
                svcBottomPanelApiComponent?.showMusicConflictHint()
            }
            5 -> {}
            else -> {}
        }
    }
}
