/*
 * An auto-play contract bound to a list view.
 */
package app.ui

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.tako.autoplay.TakoAutoPlayRegistryAbility

class TakoAutoPlayController2(
    powerListView: PowerListView,
    private val registryAbility: TakoAutoPlayRegistryAbility
) : AutoPlayContract {

    /**
     * The `PowerListView` is stored as a `RecyclerView`, so it must be a subtype of it.
     */
    private val recyclerView: RecyclerView = powerListView
    private val featureValue = FeatureFlags.takoAutoPlay2Enabled
    /**
     * Created only when the feature value is negative: a lazy read of "tako_auto_play_2", default
     * 0. Otherwise it is null.
     */
    private val optionalFlag = if (featureValue < 0) {
        lazy {
            SettingServiceUtils.service()
                .getIntValue(TakoAutoPlayController2::class.java, "tako_auto_play_2", 0)
        }
    } else null
    private var visibleRect: Rect? = null


    override fun createObservable(source: EventFlow): Flow<Any?> {
        val observable = ObservableEventSource(source)
        // Wraps the source, then builds the flow from a `VisibleRectFlow` that also receives this
        // controller.
        return buildFlow(VisibleRectFlow(observable, this))
    }
}
