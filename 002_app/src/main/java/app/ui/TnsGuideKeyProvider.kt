package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object TnsGuideKeyProvider {
    val setting: Any? by LazyFactory.create(AFwS155S0000000_30_I1.`get$arr$`(1205))

    fun getGuideKey(): String? {
        var str = CurrentUserProvider.currentId()
        if (str == "-1" || str == null) {
            return null
        }
        var sb = StringBuilderUtils.obtain()
        sb.append("is_tns_guide_displayed")
        sb.append('_')
        sb.append(str)
        return StringBuilderUtils.release(sb)
    }
}
