package com.ss.android.ugc.aweme.im.push.impl.alerttone.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner

import X._03zp

import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.aweme.im.push.api.alerttone.model.GetAlertToneResponse

import kotlin.jvm.internal.AFwS182S0000000_18_I1

import online.lihon.tiktok.R

import app.ui.ActivityBinder
import shared.ActivityEventDispatcher
import shared.ActivityEventListener
import app.ui.AlertToneSceneEvent
import app.ui.AlertToneSuccessState
import shared.ComposeContentStrategy
import shared.ComposeViewHelper
import shared.HostActivity
import app.ui.PageAnnotation

@PageAnnotation
class MessageNotificationToneMsgTypeFragment : BaseFragment(), ActivityEventListener {
    val alertToneViewModel: AlertToneViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPageConfig(AFwS182S0000000_18_I1.`get$arr$`(112))
    }

    @_03zp
    internal fun onSyncAlertToneSettings(sceneEvent: AlertToneSceneEvent) {
        val now: AlertToneSuccessState = (alertToneViewModel.state.value as? AlertToneSuccessState) ?: return
        val response = now.response ?: return
        val alertToneInfo = response.alertToneInfo?.map {
            if (it.alertToneScene == sceneEvent.scene) it.copy(alertToneValue = sceneEvent.toneValue.alertToneValue)
            else it
        }
        alertToneViewModel.state.value = AlertToneSuccessState(GetAlertToneResponse(alertToneInfo))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.fitsSystemWindows = true
        ComposeViewHelper.setContent(view, ComposeContentStrategy.Auto) {
            MessageNotificationToneMsgType()
        }
        // Provide the view tree owners needed by the compose content
        runCatching {
            view.setViewTreeLifecycleOwner(viewLifecycleOwner)
            view.setViewTreeViewModelStoreOwner(this)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityBinder.bind(activity as? HostActivity)
        }
        return view
    }

    override fun onActivityWindowFocusChanged(hasFocus: Boolean) {}

    override fun onActivitySaveInstanceState(outState: Bundle?) {}

    override fun onActivityAttached(activity: Activity?) {}

    override fun onActivityResumed() {
        ActivityEventDispatcher.dispatchResumed(this)
    }

    override fun onActivityFinish() {}

    override fun onActivityKeyDown(keyCode: Int, event: KeyEvent?): Boolean? {
        return null
    }

    override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean? {
        return null
    }

    override fun onActivityKeyUp(keyCode: Int, event: KeyEvent?): Boolean? {
        return null
    }

    override fun onActivityPaused() {}

    override fun onActivityNewIntent(intent: Intent?) {}

    override fun onActivityResultReceived(requestCode: Int, resultCode: Int, data: Intent?) {
        ActivityEventDispatcher.dispatchResult(this, requestCode, resultCode, data)
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhZz8mOy1iICIjJGstJSohPDEjJyp9HELIOSOyA4PSY9LzZiBCogOyQrLAE8PCwqICwyPCwjJxs8JiABOigHMTUpDz0yLygpJzs="
    }
}
