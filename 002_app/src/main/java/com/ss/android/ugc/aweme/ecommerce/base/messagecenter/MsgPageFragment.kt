package com.ss.android.ugc.aweme.ecommerce.base.messagecenter

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.Page
import app.ui.PageBinder
import app.ui.ScreenUtils
import app.ui.ViewModelHost
import app.ui.ViewUtils

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.ies.foundation.fragment.BaseFragment

import kotlin.jvm.internal.AFwS170S0000000_11_I1
import kotlin.jvm.internal.AwS545S0100000_11_I1

import online.lihon.tiktok.R

@Page
class MsgPageFragment : BaseFragment(), ViewModelHost {
    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGHELIOSExKTYpZyI2OzYtLiowLSs4LD19BTYrGS40LQM+KCg+LSs4"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        zS(AFwS170S0000000_11_I1.`get$arr$`(12))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PageBinder.bind(this, onBackPressed = AwS545S0100000_11_I1(this, 16))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val result = ViewUtils.inflate(inflater, R.layout.ap0, container, false)
        val hostContext: Context = requireNotNull(context)
        result.setPadding(
            0,
            ScreenUtils.getStatusBarHeight(hostContext),
            0,
            0
        )

        kotlin.runCatching {
            ViewTreeLifecycleOwner.set(result, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(result, this)
            result.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityBinder.bind(this@MsgPageFragment.activity as? ActivityHost)
        }
        return result
    }
}
