package com.ss.android.ugc.aweme.inbox.workbench

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ActivityHost
import app.ui.LifecycleBinder
import app.ui.PageAnnotation
import app.ViewUtils
import com.bytedance.ies.foundation.fragment.BaseFragment
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import online.lihon.tiktok.R

@PageAnnotation
class WorkBenchSettingFragment : BaseFragment() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwiKyArZjIjHELIOSOyQxLSsvIWEEJzcnCyo9Ky0fLDsnISsrDz0yLygpJzs="
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setPageId(AFwS177S0000000_15_I1.`get$arr$`(328))
        activityConfiguration(AFwS177S0000000_15_I1.`get$arr$`(329))
        super.onCreate(savedInstanceState)
        activity?.setTheme(R.style.my)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ViewUtils.inflate(inflater, R.layout.a9v, container, false)?.apply {
            kotlin.runCatching {
                ViewTreeLifecycleOwner.set(this, this@WorkBenchSettingFragment.viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@WorkBenchSettingFragment)
                setTag(R.id.view_tree_saved_state_registry_owner, this@WorkBenchSettingFragment)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleBinder.bind(this, false, null, AwS549S0100000_15_I1(this, 353), 3)
    }

}
