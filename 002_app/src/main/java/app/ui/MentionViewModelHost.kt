/*
 * Serves as its own receiver and lifecycle owner for a caption-mention search view model, and it
 * reports no host lifecycle owner and no host receiver. Subclasses share cachedQuery, queryInput
 * and the disposables bag, and that bag is disposed in onDestroy.
 */
package app.ui

import X._02up
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.mention.viewmodel.VideoCaptionMentionSearchViewModel

abstract class MentionViewModelHost : BaseFeedPanel(), ViewModelHost {

    override fun getActualReceiverHolder() = this

    override fun getActualReceiver() = this

    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getOwnLifecycleOwner() = this

    override fun getActualLifecycleOwnerHolder() = this

    override fun getActualLifecycleOwner() = this

    override fun getReceiverForHostVM() = null

    override fun getUniqueOnlyDefault() = true

    @Volatile
    var cachedQuery: String? = null

    val queryInput = _02up<String>()

    val disposables = DisposableBag()

    protected val searchVM: VideoCaptionMentionSearchViewModel by assemViewModel()


    override fun onDestroy() {
        disposables.dispose()
    }
}
