package app.ui

import com.ss.android.ugc.aweme.ab.EcSearchMiddleAIConfigModel
import kotlin.jvm.internal.AFwS152S0000000_28_I1

object EcSearchAiConfig {

    @JvmField
    val defaultConfig = EcSearchMiddleAIConfigModel(0, 0, 0, 0, -1, 0, 0.05f, 0.5f, 0.1f)

    @JvmField
    val configLazy =
        ParameterConstraintException.createLazy(AFwS152S0000000_28_I1.`get$arr$`(164))

    @JvmStatic
    val config: EcSearchMiddleAIConfigModel
        get() = configLazy.getValue() as EcSearchMiddleAIConfigModel

    @JvmStatic
    fun isAiSearchEnabled(searchEnterInfo: SearchEnterInfo?, enableSimpleTab: Boolean): Boolean {
        if (searchEnterInfo != null && SearchSceneChecker.isEcommerce(searchEnterInfo)) {
            val strategy = searchEnterInfo.getEcSearchEntranceData() ?: return false
            return !strategy.getBooleanStrategy("disable_ai_search") &&
                config.enable == 1 &&
                (!enableSimpleTab || config.simpleTabEnable == 1)
        }
        return false
    }

    @JvmStatic
    fun isFloatEntranceEnabled(searchEnterInfo: SearchEnterInfo?): Boolean {
        if (searchEnterInfo != null && SearchSceneChecker.isEcommerce(searchEnterInfo)) {
            val strategy = searchEnterInfo.getEcSearchEntranceData() ?: return false
            return !strategy.getBooleanStrategy("disable_ai_search") &&
                config.enableFloatEntrance == 1
        }
        return false
    }

    @JvmStatic
    fun isVoiceInputEnabled(): Boolean {
        return config.voiceInputEnable == 1
    }
}
