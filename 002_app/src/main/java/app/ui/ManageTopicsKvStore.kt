package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1
import kotlin.jvm.internal.AwS156S1100000_30_I1
import kotlin.jvm.internal.AwS84S1000000_30_I1

class ManageTopicsKvStore {
    var kvRepo: PrefsEditor? = null
    val repoMode: Int = KvStoreConfig.INIT_MODE

    // A negative mode hands the repo out through a lazy holder instead of creating it here.
    val lazyRepo: Lazy<*>? = if (repoMode < 0) lazy(AFwS155S0000000_30_I1.`get$arr$`(744)) else null

    val repo: PrefsEditor
        get() {
            if (repoMode < 0) {
                return lazyRepo!!.value as PrefsEditor
            } else {
                return this.kvRepo ?: run {
                    val created = KvRepoFactory.create(KvScope.of("ogc", "news"), "kv_repo_manage_topics_content")
                    kvRepo = created
                    created
                }
            }
        }

    companion object {
        fun <T> runLogged(name: String, function: () -> T): Result<T> {
            AwS84S1000000_30_I1(name, 4)
            val result = runCatching { function() }
            AwS156S1100000_30_I1(name, result, 10)
            return result
        }
    }
}
