package com.ss.android.ugc.aweme.inbox.workbench

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.LifecycleBinder
import app.ui.ViewUtils
import com.bytedance.ies.foundation.fragment.BaseFragment
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import online.lihon.tiktok.R

class WorkBenchFilterSheetFragment : BaseFragment() {

    companion object {

        @JvmField
        val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwiKyArZjIjOyHELIOSQxLSsvIWEEJzcnCyo9Ky0KICMnLTcfISo2PAM+KCg+LSs4"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        fragmentConfiguration(AFwS177S0000000_15_I1.`get$arr$`(323))
        activityConfiguration(AFwS177S0000000_15_I1.`get$arr$`(324))
        super.onCreate(savedInstanceState)

        activity?.setTheme(R.style.my)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = ViewUtils.inflate(inflater, R.layout.abc, container, false) as? View
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LifecycleBinder.bind(this, false, null, AwS549S0100000_15_I1(this, 351), 3)
    }
}
