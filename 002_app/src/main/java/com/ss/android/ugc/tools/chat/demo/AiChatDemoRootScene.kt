/*
 * Hosts an AI chat demo screen: it inflates its layout, requires an "enter_params" argument once
 * the activity exists, and passes key and activity-result events on to listener lists that other
 * code fills. rootScene stays null until the ActivityResolver.launch callback runs, so the lazy
 * value built when the flag is negative yields null if read before then. Key events stop at the
 * first listener that handles them, while activity results reach every listener.
 */
package com.ss.android.ugc.tools.chat.demo

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.ActivityHelper
import app.ui.ActivityResolver
import app.ActivityResultListener
import app.ui.BackPressListener2
import app.ui.BaseMediaScene
import app.ui.FeatureFlags52
import app.LazyFactory
import app.LazyValue
import app.ui.SkylightViewModelOwner
import app.ViewUtils
import online.lihon.tiktok.R

class AiChatDemoRootScene : BaseMediaScene(), SkylightViewModelOwner {

    /**
     * Null until the launch callback in onActivityCreated assigns this scene to it.
     */
    var rootScene: AiChatDemoRootScene? = null
    val featureFlag: Int = FeatureFlags52.flag

    init {
        setSceneTag { }
    }

    val activityResultListeners = ArrayList<ActivityResultListener>()
    val keyListeners = ArrayList<BackPressListener2>()

    // Only created when the flag is negative
    val lazyState: LazyValue<*>? = if (featureFlag < 0) LazyFactory.create { rootScene } else null

    override fun onResume() {
        super.onResume()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Missing arguments or a missing "enter_params" string abort creation with a
        // RuntimeException before any setup or launch runs.
        val scene = mArguments?.getString("enter_params") ?: throw RuntimeException("need a session id")
        ActivityHelper.setup(this) { }
        ActivityResolver.launch(this, null) {
            rootScene = this@AiChatDemoRootScene
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Listeners are asked in insertion order; the first that returns true consumes the event,
        // and neither later listeners nor the base class see it.
        keyListeners.forEach {
            if (it.onKeyDown(keyCode, event)) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every registered listener gets each result whatever its request code, and the base
        // implementation is not called.
        activityResultListeners.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // The cast assumes the layout's root is a ViewGroup; otherwise it throws
        // ClassCastException.
        return ViewUtils.inflate(inflater, R.layout.bkv, container, false) as ViewGroup
    }

    override fun getFinishAnimationType(): Int {
        return 3
    }

    override fun getStartAnimationType(): Int {
        return 300
    }
}
