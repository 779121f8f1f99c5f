package Y

import X.Disposable3
import X.IoScheduler
import X.Observable2
import X.SchedulerProvider
import com.ss.android.ugc.aweme.setting.page.diskmanager.compose.DiskManagerSettingsVM
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.ChooseCoverActivity
import android.content.Context
import android.graphics.Bitmap
import kotlin.jvm.internal.AFwS183S0000000_19_I1

// The constructor takes the captured values in reverse order.
class CoverLoadLambda(
    second: Any?,
    first: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    var first: Any? = first
    var second: Any? = second

    // kind selects which of the merged lambda bodies runs
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = this.first
                val fallback = this.second
                val bitmap = p1
                activity as ChooseCoverActivity
                fallback as Bitmap
                bitmap as Bitmap?
                if (bitmap != null) {
                    activity.coverPreview.setImageBitmap(bitmap)
                } else {
                    activity.coverPreview.setImageBitmap(fallback)
                }
                return null
            }
            1 -> {
                val viewModel = this.first as DiskManagerSettingsVM
                viewModel.setState(AFwS183S0000000_19_I1.`get$arr$`(9))
                val source = viewModel.params?.source
                val observable = Observable2.justOf("").subscribeOn(SchedulerProvider.computation()).flatMap(CoverFetchFunction(viewModel, source, 0)).observeOn(IoScheduler.io())
                val context = this.second as Context
                viewModel.cleanDisposable = observable.subscribe(StateActionConsumer(context, viewModel, 3), StateActionConsumer(context, viewModel, 4)) as Disposable3
                viewModel.cleanInProgress = true
                return Unit
            }
            2 -> {
                val viewModel = this.first as DiskManagerSettingsVM
                viewModel.setState(AFwS183S0000000_19_I1.`get$arr$`(10))
                val source = viewModel.params?.source
                val observable = Observable2.justOf("").subscribeOn(SchedulerProvider.computation()).flatMap(CoverFetchFunction(viewModel, source, 1)).observeOn(IoScheduler.io())
                val context = this.second as Context
                viewModel.loadingDisposable = observable.subscribe(StateActionConsumer(context, viewModel, 5), StateActionConsumer(context, viewModel, 6)) as Disposable3
                viewModel.loadingFlag = true
                return Unit
            }
        }
        return null
    }
}
