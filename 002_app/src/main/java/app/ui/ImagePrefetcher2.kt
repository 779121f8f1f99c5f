package app.ui

import X._05Rw
import X._09Uu
import X._0Al7
import Y.ARunnableS84S0200000_33_I1
import android.content.Context
import com.bytedance.mt.protector.impl.UriProtector
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AFwS158S0000000_33_I1
import kotlin.jvm.internal.AFwS226S0000000_13_I1
import kotlin.jvm.internal.AwS5S0510000_33_I1

object ImagePrefetcher2 {

    @JvmField
    val executor: Executor =
        when (ConfigHolder21.threadCount.value.toInt()) {
            0 -> BackgroundExecutor.defaultExecutor()
            1 -> ViewUtils.singleThreadExecutor()
            else -> ViewUtils.fixedThreadExecutor(ConfigHolder21.threadCount.value.toInt())
        }

    @JvmStatic
    fun prefetchImage(
        url: String,
        onPrepared: AFwS158S0000000_33_I1 = AFwS158S0000000_33_I1.`get$arr$`(649),
        onDiskCached: AFwS158S0000000_33_I1 = AFwS158S0000000_33_I1.`get$arr$`(650),
        context: Context? = null,
        width: Int = 0,
        height: Int = 0,
        forceDiskPrefetch: Boolean = false,
        onComplete: AFwS226S0000000_13_I1 = AFwS226S0000000_13_I1.`get$arr$`(65),
    ) {
        val builder = _05Rw.LIZLLL(UriProtector.parse(url))
        builder.LJIIZILJ = null
        if (width > 0 && height > 0) {
            builder.LIZJ = _0Al7(
                width,
                height
            )
        }
        val request = builder.LIZ()

        val useDiskCache = forceDiskPrefetch || ((FeatureFlagsHolder.flags.value.toInt() and 2) != 0)
        val onCacheChecked = AwS5S0510000_33_I1(onPrepared, useDiskCache, request, context, onDiskCached, onComplete, 3)
        DraweeControllerFactory.imagePipeline()
            .checkCached(request)
            .subscribe(MemoryPrefetchSubscriber(onCacheChecked), executor)
    }

    @JvmStatic
    fun prefetchToDisk(
        imageRequest: ImageRequest4,
        context: Context?,
        onDiskCached: () -> Unit,
        onComplete: (Boolean, Throwable?) -> Unit,
    ) {
        val pipeline = DraweeControllerFactory.imagePipeline()
        val builder = _05Rw.LIZIZ(imageRequest)
        builder.LIZIZ = _09Uu.DISK_CACHE
        val dataSource: DataSource3<Void?> = pipeline.prefetch(builder.LIZ(), context)
        val timeoutTask = ARunnableS84S0200000_33_I1(dataSource, onComplete, 66)
        val future: ScheduledFuture<*> = BackgroundExecutor.scheduledExecutor()
            .schedule(timeoutTask, 3000L, TimeUnit.MILLISECONDS)
        dataSource.subscribe(DiskPrefetchSubscriber2(future, onDiskCached, onComplete), executor)
    }
}
