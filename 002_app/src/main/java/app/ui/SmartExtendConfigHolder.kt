package app.ui

import com.ss.android.ugc.aweme.property.SmartExtendMusicConfigModel
import kotlin.jvm.internal.AFwS144S0000000_23_I1

/**
 * 智能延长音乐配置：懒加载的 [SmartExtendMusicConfigModel]，另有一个默认构造的实例。
 */
object SmartExtendConfigHolder {

    val configLazy = LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(995))
    val defaultConfig = SmartExtendMusicConfigModel()

    fun getConfig(): SmartExtendMusicConfigModel {
        return configLazy.value as SmartExtendMusicConfigModel
    }
}
