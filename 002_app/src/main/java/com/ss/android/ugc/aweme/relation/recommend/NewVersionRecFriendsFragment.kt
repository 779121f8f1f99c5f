package com.ss.android.ugc.aweme.relation.recommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.relation.viewmodel.SocialRecFlowModel
import com.ss.android.ugc.aweme.services.IMainService
import common.AccountServiceLocator
import app.ui.ActivityBinder
import common.ActivityHost
import common.AssemLoader
import app.ui.BtmPageProvider
import common.FragmentTraceSwitch
import common.LazyFactory
import common.LazyInitConfig
import common.LazyValue
import common.LogConfig
import common.RecFriendsConfig
import common.UserService
import app.ui.ViewListenerUtils
import common.ViewUtils
import kotlin.jvm.internal.AFwS146S0000000_24_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import online.lihon.tiktok.R

class NewVersionRecFriendsFragment : AmeBaseFragment(), BtmPageProvider {
    @JvmField
    var currentUserId: String? = null

    @JvmField
    var recommendConfig: RecFriendsConfig? = null

    @JvmField
    var isAfterAuth = false

    @JvmField
    val lazyMode: Int = LazyInitConfig.strategy

    // A negative mode reads the user id through a shared lazy holder instead of the cached field
    @JvmField
    val lazyUserId: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AFwS146S0000000_24_I1.`get$arr$`(269)) else null

    @JvmField
    var platforms = ""

    @JvmField
    var skipPlatforms = ""

    override fun getTrackParams(): MutableMap<String, String>? {
        return null
    }

    override fun getBtmPageCode(): String {
        return "b1724"
    }

    override fun getFragmentTag(): String {
        return hashCode().toString()
    }

    override fun onResume() {
        if (FragmentTraceSwitch.isEnabled() && !ServiceManager.get().getService(IMainService::class.java).isMainPage(
                activity
            )
        ) {
            LogConfig.logFragmentName(
                NewVersionRecFriendsFragment::class.java.name
            )
        }
        super.onResume()
        ViewListenerUtils.bindResume(this, activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentUserId: String? = if (lazyMode < 0) {
            lazyUserId!!.value as String?
        } else {
            this.currentUserId
                ?: (AccountServiceLocator.getUserService() as UserService).curUserId
                    .also {
                        this.currentUserId = it
                    }
        }

        if (currentUserId == null || currentUserId.isEmpty()) {
            activity?.let {
                ViewModelProviders.of(it)[SocialRecFlowModel::class.java].flowSignal.postValue(
                    Bundle()
                )
            }
        } else {
            arguments?.let { args ->
                val config = args.getSerializable("recommendFriendsConfig") as? RecFriendsConfig
                if (config == null) {
                    activity?.let {
                        ViewModelProviders.of(it)[SocialRecFlowModel::class.java].flowSignal.postValue(
                            Bundle()
                        )
                    }
                    return
                }
                recommendConfig = config
                platforms = args.getString("platforms") ?: ""
                skipPlatforms = args.getString("skip_platforms") ?: ""
                isAfterAuth = args.getBoolean("isAfterAuth")
            }
            AssemLoader.load(
                this,
                false,
                null,
                AwS558S0100000_24_I1(this, 340)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = ViewUtils.inflate(inflater, R.layout.cbx, container, false)
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(
                    view, viewLifecycleOwner
                )
                ViewTreeViewModelStoreOwner.set(
                    view, this
                )
                view.setTag(
                    R.id.view_tree_saved_state_registry_owner, this
                )
                val activity = activity
                ActivityBinder.bind(
                    if (activity is ActivityHost) activity else null
                )
            }
        }
        return view
    }

    companion object {
        const val _pnsPageId: String =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjcpJS4nISoiZz02HELIOSKyohJCo9LGsCLDgFLTc/ICA9GiAvDz06LSsoOgkhKSIhLCEn"
    }
}
