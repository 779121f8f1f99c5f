package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.ISearchContextService
import com.ss.android.ugc.aweme.search.ISearchService

import kotlin.jvm.internal.AFwS241S0000000_26_I1

class MusicSearchUpdateSessionAction(
    val currentSearchSession: Long = 0L
) : LoggableAction {

    companion object {
        init {
            // 注册该 action 的处理函数
            val registry = (ServiceManager.get().getService(ISearchService::class.java) as ISearchContextService)
                .getSearchContext()
                .getActionRegistry()
            registry.register(MusicSearchUpdateSessionAction::class, AFwS241S0000000_26_I1.`get$arr$`(118))
        }
    }

    override fun isLog(): Boolean {
        return LogFlag.isEnabled()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MusicSearchUpdateSessionAction) return false

        return currentSearchSession == other.currentSearchSession
    }

    override fun hashCode(): Int {
        return currentSearchSession.hashCode()
    }

    override fun toString(): String {
        return "MusicSearchUpdateSessionAction(currentSearchSession=$currentSearchSession)"
    }
}
