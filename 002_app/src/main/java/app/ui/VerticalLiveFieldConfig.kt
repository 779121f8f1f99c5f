package app.ui

import com.google.gson.n_2
import com.ss.android.ugc.aweme.search.lynx.core.config.FieldSelectorConfig
import kotlin.jvm.internal.AFwS159S0000000_34_I1

object VerticalLiveFieldConfig {
    val gson = n_2()

    val lazyFirst: LazyValue<*> = LazyFactory.create(
        AFwS159S0000000_34_I1.`get$arr$`(216)
    )

    /**
     * FieldSelector 配置（延迟初始化）
     */
    val lazyFieldSelector: LazyValue<FieldSelectorConfig?> = LazyFactory.create(
        AFwS159S0000000_34_I1.`get$arr$`(215)
    )

    /**
     * 获取 verticalLive 字段列表
     * 
     * @return 字段列表，未配置时返回 null
     */
    fun getVerticalLiveFields(): List<String>? {
        return lazyFieldSelector.value?.verticalLive
    }
}
