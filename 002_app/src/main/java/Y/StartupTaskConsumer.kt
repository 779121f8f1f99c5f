/*
 * Routes a callback result to one of two handlers by switchIndex. One turns a suggested-music page
 * into models for a waiting thread. The other disposes the startup_trim task and removes it from
 * both task stores. The captures are untyped and cast per index.
 */
package Y

import X.DisposableBag
import X.MusicRepo
import X.MusicWrapper
import X.ResultConsumer
import X.TaskFactory
import X.TaskRegistry
import X.TraceLogger
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.model.SuggestMusicList
import java.util.concurrent.CountDownLatch

open class StartupTaskConsumer(
    var captured0: Any?,
    var captured1: Any?,
    var captured2: Any?,
    val switchIndex: Int
) : ResultConsumer<Any?> {
    final override fun accept(value: Any?) {
        when (switchIndex) {
            0 -> onRecommendMusicList(value)
            1 -> onStartupTrim(value)
        }
    }

    /**
     * Converts the page using the repo's config, appends the models to the shared list and then
     * counts down the latch. Adding before countDown lets a thread waiting on the latch read the
     * list with the new entries.
     */
    private fun onRecommendMusicList(value: Any?) {
        TraceLogger.begin("RecommendRepo@8c93.getMoreMusicList\$2\$1")
        val it = value as SuggestMusicList
        // The comparison with true turns a null fromRecommend into false.
        val resultList = (captured0 as MusicRepo).toModels((captured0 as MusicRepo).config, MusicWrapper(it.musicList, 0L, 0, it.cursor, it.hasMore, it.fromRecommend == true, (captured0 as MusicRepo).config.sourceId, it.logPb, 134))
        (captured1 as MutableList<MusicModel>).addAll(resultList)
        (captured2 as CountDownLatch).countDown()
        TraceLogger.end("RecommendRepo@8c93.getMoreMusicList\$2\$1")
    }

    /**
     * Removal runs under the registry lock, so it does not interleave with other code that holds
     * that lock.
     */
    private fun onStartupTrim(value: Any?) {
        // This cast comes before TraceLogger.begin, so a wrong capture type throws before any
        // trace is opened.
        val task = captured0 as DisposableBag
        TraceLogger.begin("StartupTrimTaskMatcher@9f72.process\$1L\$1L")
        task.dispose()
        TaskFactory.removeTask("startup_trim")
        val registry = TaskRegistry.getInstance()
        synchronized(registry.lock) {
            registry.tasks.remove("startup_trim")
        }
        TraceLogger.end("StartupTrimTaskMatcher@9f72.process\$1L\$1L")
    }
}
