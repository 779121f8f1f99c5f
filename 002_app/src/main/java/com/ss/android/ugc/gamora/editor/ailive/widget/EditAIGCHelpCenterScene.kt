/*
 * Shows the help center for the AI live feature. The scene inflates a container layout and hands
 * it to a HelpCenterView built by the AI live service. Both the service lookup through
 * ServiceManager and the view are lazy. The view is first built in onViewCreated, from this scene
 * and the is_new_activity argument, and then attached to the inflated root.
 */
package com.ss.android.ugc.gamora.editor.ailive.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.BaseMediaScene
import app.ui.HelpCenterView
import app.ui.SkylightViewModelOwner
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.IAILiveService
import online.lihon.tiktok.R

class EditAIGCHelpCenterScene : BaseMediaScene(), SkylightViewModelOwner {

    init {
        setSceneKey { "AILiveHelpScene" }
    }

    val aiLiveService: IAILiveService by lazy {
        ServiceManager.get()
            .getService(IExternalService::class.java)
            .getAILiveService()
    }

    val isNewActivity by lazy {
        // Missing arguments or a missing key both give false, and the answer is read once and then
        // cached.
        arguments?.getBoolean("is_new_activity") ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        return ViewUtils.inflate(
            inflater, R.layout.t4, container, false
        ) as ViewGroup
    }

    private val helpCenterLazy: Lazy<HelpCenterView> = lazy {
        aiLiveService.getHelpCenter(this, isNewActivity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because helpCenterLazy caches, a second onViewCreated attaches the same HelpCenterView
        // instance to the new root.
        helpCenterLazy.value.attach(view)
    }
}
