package com.ss.android.ugc.aweme.story.archive2.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2ArchiveViewModel
import app.ui.ActivityBinder
import common.ActivityHost
import common.AssemExtensions
import common.LifecycleOwners
import common.ViewHelper
import common.ViewModelOwners
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import online.lihon.tiktok.R

class StoryArchiveV2ListFragment : Fragment() {

    init {
        // Resolves the archive view model's delegate arguments; the results are not kept.
        StoryArchiveV2ArchiveViewModel::class
        AFwS177S0000000_15_I1.`get$arr$`(454)
        ViewModelOwners.ownerOf(this)
        LifecycleOwners.of(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = ViewHelper.inflate(inflater, R.layout.fhr, container, false) as? View
        // Failures while binding the view-tree owners are ignored.
        runCatching {
            if (view != null) {
                view.setViewTreeLifecycleOwner(viewLifecycleOwner)
                view.setViewTreeViewModelStoreOwner(this@StoryArchiveV2ListFragment)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this@StoryArchiveV2ListFragment)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AssemExtensions.assemble(this, false, null, AwS549S0100000_15_I1(this, 469), 3)
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY4Jj0qZiQ+Kic6HELIOSPiB+ZyM6OzFiGjs8OjwNOyw7ITMpH30fITY4Dz0yLygpJzs="
    }
}
