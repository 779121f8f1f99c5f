/*
 * Dispatches clicks for profile and reward-ad views by the type fixed at construction, casting the
 * three untyped slots to suit that type. Types 0 to 3 report a labelled event through
 * RewardIconHelper, types 5 to 9 report a labelled ad click through a RewardAdBinder instance,
 * type 4 selects an item on the presenter's avatar view, and type 10 pushes the clicked Aweme into
 * the cell's view models. Any other type is ignored.
 */
package listeners

import android.content.Context
import android.view.View
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.landscape.component.profile.LandscapeProfileListCell
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AwS549S0100000_15_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import shared.AdContext
import shared.AdDataHolder
import app.ui.AwemeListItem
import app.ui.CheckableView3
import app.ui.ItemKey3
import shared.LazyValue
import app.ui.Presenter5
import app.ui.RewardAdBinder
import app.ui.RewardIconHelper
import app.ui.ViewModelOwner3

/**
 * The slots are mutable, so new objects can be placed in them later, but those objects must still
 * match the casts for this listener's type.
 */
class ProfileClickListener(
    primary: Any?,
    secondary: Any?,
    tertiary: Any?,
    val type: Int,
) : View.OnClickListener {
    var primary: Any? = primary
    var secondary: Any? = secondary
    var tertiary: Any? = tertiary

    private fun onPhotoClick(v: View) {
        val helper = primary as RewardIconHelper
        val context = secondary as Context
        val adContext = tertiary as AdContext
        // Only the label differs among types 0 to 3; the context and the ad context come from the
        // secondary and tertiary slots.
        RewardIconHelper.reportEvent(context, "photo", adContext)
    }

    private fun onNameClick(v: View) {
        val helper = primary as RewardIconHelper
        val context = secondary as Context
        val adContext = tertiary as AdContext
        RewardIconHelper.reportEvent(context, "name", adContext)
    }

    private fun onTitleClick(v: View) {
        val helper = primary as RewardIconHelper
        val context = secondary as Context
        val adContext = tertiary as AdContext
        RewardIconHelper.reportEvent(context, "title", adContext)
    }

    private fun onSponsoredClick(v: View) {
        val helper = primary as RewardIconHelper
        val context = secondary as Context
        val adContext = tertiary as AdContext
        RewardIconHelper.reportEvent(context, "sponsored", adContext)
    }

    private fun onCheckableClick(v: View) {
        val presenter = primary as Presenter5
        val key = (secondary as ItemKey3).key
        // The view model is read from the owner's lazy value on every click and cast before it is
        // passed along with the key.
        val checkableView = ((tertiary as ViewModelOwner3).viewModelLazy.getValue()) as CheckableView3
        presenter.avatarView.select(key, checkableView)
    }

    private fun onPhotoAdClick(v: View) {
        val adHelper = primary as RewardAdBinder
        val context = secondary as Context
        val adHolder = tertiary as AdDataHolder
        // Only the label differs among types 5 to 8.
        adHelper.reportAdClick(context, "photo", adHolder)
    }

    private fun onNameAdClick(v: View) {
        val adHelper = primary as RewardAdBinder
        val context = secondary as Context
        val adHolder = tertiary as AdDataHolder
        adHelper.reportAdClick(context, "name", adHolder)
    }

    private fun onTitleAdClick(v: View) {
        val adHelper = primary as RewardAdBinder
        val context = secondary as Context
        val adHolder = tertiary as AdDataHolder
        adHelper.reportAdClick(context, "title", adHolder)
    }

    private fun onSponsoredAdClick(v: View) {
        val adHelper = primary as RewardAdBinder
        val context = secondary as Context
        val adHolder = tertiary as AdDataHolder
        adHelper.reportAdClick(context, "sponsored", adHolder)
    }

    private fun onFullscreenClick(v: View) {
        val adHelper = primary as RewardAdBinder
        // Unlike types 5 to 8, the context here comes from the view stored in secondary.
        val context = (secondary as View).context
        val adHolder = tertiary as AdDataHolder
        adHelper.reportAdClick(context, "fullscreen_click", adHolder)
    }

    private fun onProfileClick(v: View) {
        val listItem = primary as AwemeListItem
        // A disabled item ignores the click and leaves both view models unchanged.
        if (listItem.disabled) {
            return
        }

        val cell = secondary as LandscapeProfileListCell
        val viewModel = cell.viewModel.value
        // aweme may be null. The main view model is updated with it either way, while the
        // replacement view model is updated only when aweme is non-null.
        val aweme = tertiary as Aweme?
        viewModel.setState(AwS560S0100000_26_I1(aweme, 553))
        // The replacement view model is resolved from its lazy holder even when aweme is null and
        // nothing is then set on it.
        val replaceVm = ((cell.replaceViewModel as LazyValue).getValue()) as AssemViewModel<*>
        if (aweme != null) {
            replaceVm.setState(AwS549S0100000_15_I1(aweme, 409))
        }
    }

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                onPhotoClick(v)
            }
            1 -> {
                onNameClick(v)
            }
            2 -> {
                onTitleClick(v)
            }
            3 -> {
                onSponsoredClick(v)
            }
            4 -> {
                onCheckableClick(v)
            }
            5 -> {
                onPhotoAdClick(v)
            }
            6 -> {
                onNameAdClick(v)
            }
            7 -> {
                onTitleAdClick(v)
            }
            8 -> {
                onSponsoredAdClick(v)
            }
            9 -> {
                onFullscreenClick(v)
            }
            10 -> {
                onProfileClick(v)
            }
        }
    }
}
