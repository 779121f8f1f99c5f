/*
 * Gets MultiHostInviteListViewModel lazily from a ViewModelProvider scoped to the given fragment,
 * so the provider is only queried on first use.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiHostInviteListFragmentV2

class InviteListViewModelHolder(v: MultiHostInviteListFragmentV2) {

    val viewModel by LazyFactory.create { ViewModelProvider(v).get(MultiHostInviteListViewModel::class.java) }
}
