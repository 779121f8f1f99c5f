/*
 * Widget whose condition check always returns false; its only work is observing the view-holder
 * VM's load state, with the container widget as lifecycle owner.
 */
package app.ui

import observers.LiveDataObserver
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM
import kotlin.jvm.internal.AwS537S0100000_34_I1

class LiveWatchPreviewWidget2(widgetContext: WidgetContext) : BaseLiveWidget(widgetContext) {
    /**
     * Read in observeLiveData, which casts it to FeedLiveViewHolderVM and skips observing when it
     * is null.
     */
    @JvmField
    val viewHolderVm: Lazy<*> = LazyFactory.create(AwS537S0100000_34_I1(widgetContext, 1146))
    
    override fun checkCondition(context: AwemeContext2?): Boolean = false 

    override fun observeLiveData() {
        // No observer is registered when the container widget is missing.
        this.widgetContext.getContainerWidget()?.let {
            (this.viewHolderVm.value as FeedLiveViewHolderVM?)?.loadState?.observe(it, LiveDataObserver(this, 139))
        }
    }
}
