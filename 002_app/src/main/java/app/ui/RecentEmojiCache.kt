package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.profile.model.User
import kotlin.jvm.internal.AFwS150S0000000_27_I1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

internal class RecentEmojiCache : AccountListener {

    var keva: Keva? = null
    private var job: Job? = null
    var currentKey: String? = null
    var loaded: Boolean = false
    var fetching: Boolean = false

    @Volatile
    private var generation: Long = 0

    val cacheFlag: Int = FeatureFlags9.value
    val kevaLazy: LazyValue<Keva>? =
        if (cacheFlag < 0) {
            LazyFactory.create(AFwS150S0000000_27_I1.`get$arr$`(281))
        } else {
            null
        }
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    var emojiIds: List<String> = emptyList()
    private val mutex: Mutex = Mutex()

    @Synchronized
    fun refreshKey() {
        val key = buildKey()
        if (key == currentKey) {
            return
        }
        currentKey = key
        clearState()
    }

    @Synchronized
    fun clearState() {
        emojiIds = emptyList()
        loaded = false
        fetching = false
    }

    fun updateKeva() {
        synchronized(this) {
            val current = job
            current?.cancel(null)
            val key = buildKey() ?: return
            val ids = emojiIds.toTypedArray()
            generation += 1
            val gen = generation
            // Debounced write; only the latest generation is stored.
            job = scope.launch {
                TraceLogger.begin("RecentNewEmojiCache@fa41.updateKeva\$1")
                delay(500L)
                mutex.lock(null)
                try {
                    if (gen == generation) {
                        val value = when {
                            cacheFlag < 0 -> kevaLazy!!.value
                            else -> keva ?: Keva.getRepo("recent_clicked_new_emoji_keva").also { keva = it }
                        }
                        value.storeStringArray(key, ids)
                    }
                } finally {
                    mutex.unlock(null)
                }
                TraceLogger.end("RecentNewEmojiCache@fa41.updateKeva\$1")
            }
        }
    }

    override fun onAccountResult(eventType: Int, isSuccess: Boolean, extra: Int, user: User?) {
        if (!isSuccess) {
            return
        }
        if (eventType != 2 && eventType != 3) {
            return
        }
        clearState()
    }

    companion object {
        val instanceHolder: LazyValue<RecentEmojiCache> =
            LazyFactory.create(AFwS150S0000000_27_I1.`get$arr$`(280))

        fun buildKey(): String? {
            val cid = ChatSessionType.getCurrentId()
            if (cid == "-1") {
                return null
            }
            return ViewUtils.formatString("new_emoji_list_%s", arrayOf<Any?>(cid))
        }
    }

    init {
        runCatching { AnalyticsParams.getInstance().register(this) }
    }
}
