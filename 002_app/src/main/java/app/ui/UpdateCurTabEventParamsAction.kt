package app.ui

import kotlin.jvm.internal.AFwS241S0000000_26_I1

class UpdateCurTabEventParamsAction(
    val keyword: String,
    val sugHint: String,
    val searchFrom: String,
    val searchCorrectType: Int
) : LoggableAction {
    companion object {
        init {
            // 注册该 action 的处理函数
            val registry = SearchTabStoreProvider.get().getTabActionRegistry()
            registry.register(UpdateCurTabEventParamsAction::class, AFwS241S0000000_26_I1.`get$arr$`(129))
        }
    }

    override fun isLog(): Boolean {
        if (LogFlag.isEnabled()) return true
        return false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateCurTabEventParamsAction) return false
        if (keyword != other.keyword) return false
        if (sugHint != other.sugHint) return false
        if (searchFrom != other.searchFrom) return false
        return searchCorrectType == other.searchCorrectType
    }

    override fun hashCode(): Int {
        var result = keyword.hashCode()
        result = 31 * result + sugHint.hashCode()
        result = 31 * result + searchFrom.hashCode()
        result = 31 * result + searchCorrectType
        return result
    }

    override fun toString(): String {
        return "UpdateCurTabEventParamsAction(keyword=$keyword, sugHint=$sugHint, searchFrom=$searchFrom, searchCorrectType=$searchCorrectType)"
    }
}
