package app.ui

import app.legacy.StickerConfig2
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextUtils
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1

class RecordPageFeatureInstaller(
    @JvmField val flag: Boolean
) : FeatureInstaller {
    override fun install(
        itemRegistry: ItemRegistry,
        enabled: ShortVideoContext,
        effects: SceneHost
    ) {
        val config = enabled
        itemRegistry.register(StickerConfig2::class.java, EntranceItem::class.java, AwS570S0100000_36_I1(effects, 1262))
        itemRegistry.register(StickerConfig2::class.java, EntranceItem::class.java, AwS570S0100000_36_I1(effects, 1263))
        if (BeautyPanelGate.isBeautyPanelDisabled()) {
            if (BeautyEntranceSetting.isEnabled()) {
                itemRegistry.register(StickerConfig2::class.java, EntranceItem::class.java, AFwS213S0000000_36_I1.`get$arr$`(642))
            }
        } else {
            itemRegistry.register(StickerConfig2::class.java, EntranceItem::class.java, AwS570S0100000_36_I1(effects, 1264))
        }
        if (CaptureEntranceGate.isEnabled(config)) {
            itemRegistry.register(StickerConfig2::class.java, EntranceItem::class.java, AwS570S0100000_36_I1(effects, 1265))
        }
        if (LegacyFlag.enabled.not()) {
            itemRegistry.register(StickerConfig2::class.java, EntranceItem::class.java, AFwS213S0000000_36_I1.`get$arr$`(643))
        }
        if (RestrictedEntranceGate.isRestricted(config).not()) {
            itemRegistry.register(StickerConfig2::class.java, EntranceItem::class.java, AFwS213S0000000_36_I1.`get$arr$`(644))
        }

        if (ContextEntranceSetting.enabledLazy.value && !ShortVideoContextUtils.isRestrictedMode(config) && ContextEntranceChecker.canShow(config)) {
            // This entrance captures the short video context instead of the scene host.
            itemRegistry.register(StickerConfig2::class.java, EntranceItem::class.java, AwS570S0100000_36_I1(config, 1266))
        }

        if (MicrophoneEntranceSetting.isEnabled() || ShortVideoContextUtils.needsMicrophoneEntrance(config)) {
            itemRegistry.register(StickerConfig2::class.java, EntranceItem::class.java, AFwS213S0000000_36_I1.`get$arr$`(645))
        }

        itemRegistry.register(StickerConfig2::class.java, EntranceItem::class.java, AFwS213S0000000_36_I1.`get$arr$`(634))

        if (ShortVideoContextUtils.supportsEffectEntrance(config)) {
            itemRegistry.register(StickerConfig2::class.java, EntranceItem::class.java, AwS570S0100000_36_I1(effects, 1261))
        }
        if (config.isDuet()) {
            itemRegistry.register(StickerConfig2::class.java, EntranceItem::class.java, AFwS213S0000000_36_I1.`get$arr$`(635))
        }
        if (ExperimentGate20.isEnabled() && ServiceLocator5.get().accountService.isLogin() && !ServiceLocator5.get().accountService.isRestrictedAccount()) {
            itemRegistry.register(StickerConfig2::class.java, EntranceItem::class.java, AFwS213S0000000_36_I1.`get$arr$`(636))
        }
        if (flag.not()) {
            itemRegistry.register(StickerConfig2::class.java, EntranceItem::class.java, AFwS213S0000000_36_I1.`get$arr$`(637))
        }
        if (OptionalEntranceGate.shouldShow(false, config)) {
            itemRegistry.register(StickerConfig2::class.java, EntranceItem::class.java, AFwS213S0000000_36_I1.`get$arr$`(638))
        }
        if (ModeEntranceGate.shouldShow(config)) {
            itemRegistry.register(StickerConfig2::class.java, EntranceItem::class.java, AFwS213S0000000_36_I1.`get$arr$`(639))
        }
        if (NestedEntranceGate.shouldShow(config)) {
            itemRegistry.register(StickerConfig2::class.java, EntranceItem::class.java, AFwS213S0000000_36_I1.`get$arr$`(640))
            if (NestedEntranceSetting.enabledLazy.value && NestedEntranceGate.shouldShow(config)) {
                itemRegistry.register(StickerConfig2::class.java, EntranceItem::class.java, AFwS213S0000000_36_I1.`get$arr$`(641))
            }
        }
    }
}
