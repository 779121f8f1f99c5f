package com.ss.android.ugc.aweme.component.phone.change.setting

import X._03zp
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityEventAware
import app.ui.ActivityHost
import app.ui.ActivityResultDispatcher
import app.ui.BioEventLogger
import app.ui.FinishEvent
import app.ui.FragmentCallbacks
import app.ui.PageAnnotation
import app.ui.PageLifecycleAware
import app.ui.RequestParams
import app.ui.StringPair
import app.ui.TtsConfigManager
import app.ui.ViewUtils
import com.bytedance.ies.foundation.fragment.BaseFragment
import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import plugin.PluginInstaller

@PageAnnotation
class PhoneSettingFragment : BaseFragment(), PageLifecycleAware, ActivityEventAware {
    @JvmField
    var scene = ""
    @JvmField
    var merchantId = ""
    @JvmField
    var merchantUserId = ""
    @JvmField
    var token = ""
    @JvmField
    var host = ""
    @JvmField
    var enterFrom = ""
    @JvmField
    var previousPageId = ""
    @JvmField
    var theme = ""

    override fun onHostWindowFocusChanged(hasFocus: Boolean) {}

    override fun onHostStart() {}

    override fun onHostSaveInstanceState(outState: Bundle?) {}

    override fun onHostResume() {
        System.currentTimeMillis()
    }

    override fun onHostStop() {}

    override fun onHostCreated(activity: Activity?) {}

    override fun onHostDestroy() {
        ActivityResultDispatcher.dispatchDestroy(this)
    }

    override fun onActivityFinish() {}

    override fun onActivityKeyDown(keyCode: Int, event: KeyEvent?): Boolean? = null

    override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean? = null

    override fun onActivityKeyUp(keyCode: Int, event: KeyEvent?): Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        applyPageConfig(AFwS205S0000000_32_I1.`get$arr$`(161))
        super.onCreate(savedInstanceState)
        arguments?.let {
            scene = it.getString("scene") ?: ""
            host = Uri.decode(it.getString("host")) ?: ""
            token = it.getString("token") ?: ""
            merchantId = it.getString("merchant_id") ?: ""
            merchantUserId = it.getString("merchant_user_id") ?: ""
            enterFrom = it.getString("enter_from") ?: ""
            previousPageId = it.getString("previous_page_id") ?: ""
            theme = it.getString("theme") ?: ""
            TtsConfigManager.updateSession(
                RequestParams(
                    host,
                    token,
                    enterFrom,
                    StringPair(merchantId, merchantUserId),
                    "",
                    System.currentTimeMillis()
                ),
                scene
            )
        }
        EventBus.getDefault().register(this)
        BioEventLogger.logCreate(savedInstanceState, "PhoneSettingFragment")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        PluginInstaller.install(inflater.context)
        val view = ViewUtils.inflate(inflater, R.layout.e0i, container, false)
        runCatching {
            if (view != null) {
                view.setViewTreeLifecycleOwner(viewLifecycleOwner)
                view.setViewTreeViewModelStoreOwner(this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @_03zp
    fun onEvent(event: FinishEvent) {
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentCallbacks.register(this, false, null, AwS566S0100000_32_I1(this, 111), 3)
    }

    override fun onHostPause() {}

    override fun onHostNewIntent(intent: Intent?) {}

    override fun onHostActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        ActivityResultDispatcher.dispatchResult(this, requestCode, resultCode, data)
    }

    override fun onHostRestart() {}

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJD88JiAiPWEjICoiHELIOSLGEwICQiLip9OyA4PSY9L2scISA9LRYpPTs6JiIKOy40JSAiPQ=="
    }
}
