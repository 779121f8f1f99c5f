package com.ss.android.ugc.tools.chat.room.scene

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import app.ui.ActivityResultListener
import app.ui.AnimationUpdateListener
import app.ui.AttrResolver
import app.ui.BackPressCallback
import app.ui.BackPressListener2
import app.ui.ChatPreviewTracker
import app.ui.EventTracker42
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.Logger11
import app.ui.MaterialSelectHost
import app.ui.PageEnterEvent
import app.ui.PageType15
import app.ui.SceneViewModelsHolder
import app.ui.ViewVisibility
import com.ss.android.ugc.tools.data.AIChatPageConfig
import java.util.ArrayList
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS204S0000000_31_I1
import online.lihon.tiktok.R

class AiChatRoomRootScene : AiChatBaseScene() {
    // Negative values switch the registry and screen height to lazy initialization
    val _flagOn: Int = FeatureFlags52.value
    var pageConfig: AIChatPageConfig? = null
    val keyListeners = ArrayList<BackPressListener2>()
    val activityResultListeners = ArrayList<ActivityResultListener>()
    val backPressCallbacks = ArrayList<BackPressCallback>()
    var cachedScreenHeight: Float? = null
    val screenHeightLazy: LazyValue? = if (_flagOn < 0) LazyFactory.create { ViewVisibility.screenHeight(view!!.context).toFloat() } else null

    var onShowAction: Function0<Unit>? = null

    var animateFinish: Boolean = false

    var onDismissAction: Function0<Unit>? = null
    val lazyRegistry: LazyValue? = if (_flagOn < 0) LazyFactory.create { SceneViewModelsHolder.get(this@AiChatRoomRootScene) } else null
    var cachedRegistry: MaterialSelectHost? = null

    init {
        ChatPreviewTracker.timers.clear()
        ChatPreviewTracker.start("ai_chat_room_boot_duration")
        ChatPreviewTracker.start("ai_chat_room_ready_duration")
        initConfig(AFwS204S0000000_31_I1.`get$arr$`(161))
    }

    fun animateAlpha(from: Float, to: Float, onEnd: Function0<Unit>) {
        val root = (mView?.parent as? View)
        val themeColor = mView?.context?.let { AttrResolver.resolve(R.attr.a1x, it) }
        val targetAlpha = themeColor?.let { (it ushr 24) and 0xFF } ?: 0

        ValueAnimator.ofFloat(from, to).apply {
            duration = 300
            addUpdateListener(AnimationUpdateListener(this@AiChatRoomRootScene, targetAlpha, themeColor, root))
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd.invoke()
                }
            })
            start()
        }
    }

    override fun finish() {
        if (animateFinish) {
            animateAlpha(1f, 0f) { super.finish() }
        } else super.finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        for (listener in keyListeners) {
            if (listener.onKeyDown(keyCode, event)) return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        for (listener in activityResultListeners) {
            listener.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed(): Boolean {
        for (callback in backPressCallbacks) {
            if (callback.onBackPressed()) return true
        }
        return super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        ChatPreviewTracker.stop("ai_chat_room_boot_duration")
        Logger11.log("CreativeToolStayTimeMonitor", "AiChatRoomRootScene onResume")
        EventTracker42.reportPageEnter(PageEnterEvent(PageType15.OTHERS, System.currentTimeMillis()))
    }

    override fun onPause() {
        super.onPause()
        Logger11.log("CreativeToolStayTimeMonitor", "AiChatRoomRootScene onPause")
    }

    val avListenableActivityRegistry: MaterialSelectHost
        get() {
            if (_flagOn < 0) {
                return lazyRegistry!!.getValue() as MaterialSelectHost
            }
            return cachedRegistry ?: run {
                val registry = SceneViewModelsHolder.get(this)
                cachedRegistry = registry
                registry
            }
        }

    fun getScreenHeight(): Float {
        if (_flagOn < 0) {
            return screenHeightLazy!!.getValue() as Float
        }
        return cachedScreenHeight ?: run {
            val height = ViewVisibility.screenHeight(view!!.context).toFloat()
            cachedScreenHeight = height
            height
        }
    }
}
