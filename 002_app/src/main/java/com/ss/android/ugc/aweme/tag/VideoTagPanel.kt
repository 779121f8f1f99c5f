package com.ss.android.ugc.aweme.tag

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.EventLogger16
import app.ui.LifecycleBinder
import app.ui.ProgressState5
import app.ui.ScreenUtils3
import app.ui.ViewUtils
import flags.FeatureFlags32
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.ies.foundation.fragment.BaseFragment
import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1
import online.lihon.tiktok.R

class VideoTagPanel : BaseFragment() {

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7HELIOSLCI2ZjEtLmEFISEpJhsyLxUtJyo/"
    }

    var viewState = ProgressState5()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.window?.let{
        it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        applyConfig(AFwS205S0000000_32_I1.`get$arr$`(309))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = ViewUtils.inflate(inflater, R.layout.drb, container, false)
        runCatching {
            view?.let {
                ViewTreeLifecycleOwner.set(it, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(it, this)
                it.setTag(R.id.view_tree_saved_state_registry_owner, this)

                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (FeatureFlags32.instance.isTablet()) {
            activity?.let {
                // The panel takes 73% of the screen height.
                val height = ScreenUtils3.getScreenHeight(it)
                val viewHeight = (height * 0.73).toInt()
                val layoutParams = view.layoutParams
                layoutParams.height = viewHeight
                ViewUtils.updateLayoutParams(view, layoutParams)
            }
        }
        LifecycleBinder.bind(
            owner = this,
            consumer = AwS566S0100000_32_I1(this, 261)
        )

        runCatching {
            EventLogger16.logEvent("enter_tag_mention_page", AwS566S0100000_32_I1(this, 262))
        }
    }

}
