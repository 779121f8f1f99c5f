/*
 * Records the enter method of the latest showSkylightList call in FetchParams state. The static
 * helper logs the method and writes it into the view model it is given.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel

import app.ui.FetchParams
import app.ui.FriendsLogger
import com.bytedance.assem.arch.viewModel.AssemViewModel

public class FriendsV3SkylightBridgeViewModel : AssemViewModel<FetchParams>() {

    public override fun defaultState(): FetchParams {
        return FetchParams(0)
    }

    public companion object {
        @JvmStatic
        public fun showSkylightList(model: FriendsV3SkylightBridgeViewModel, method: String = "") {
            FriendsLogger.log("skylightVM", "showSkylightList, enterMethod=$method")
            model.setState { copy(method = method) }
        }
    }
}
