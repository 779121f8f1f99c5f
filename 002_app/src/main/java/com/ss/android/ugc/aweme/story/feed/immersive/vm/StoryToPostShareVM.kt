package com.ss.android.ugc.aweme.story.feed.immersive.vm

import app.ui.CoroutineLauncher
import app.ui.CoroutineScope2
import app.ui.CoroutineScopeFactory
import app.ui.Dispatchers2
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ScopeHandle
import app.ui.ShareEventJob
import app.ui.ShareParamsBlock
import app.ui.StoryToPostState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AFwS146S0000000_24_I1
import org.json.JSONObject

class StoryToPostShareVM : AssemViewModel<StoryToPostState>() {
    var scopeInstance: CoroutineScope2? = null
    val scopeMode: Int = FeatureFlags52.scopeMode

    // A negative mode selects a lazily created scope instead of the cached instance.
    val scopeLazy: LazyValue? = if (scopeMode < 0) LazyFactory.create(AFwS146S0000000_24_I1.`get$arr$`(368)) else null

    override fun defaultState(): StoryToPostState = StoryToPostState(0)

    override fun onCleared() {
        super.onCleared()
        val scope: ScopeHandle
        if (scopeMode < 0) {
            scope = scopeLazy!!.value as ScopeHandle
        } else {
            var instance = scopeInstance
            if (instance == null) {
                instance = CoroutineScopeFactory.create(Dispatchers2.io)
                scopeInstance = instance
            }
            scope = instance
        }
        CoroutineScopeFactory.cancel(scope, null)
    }

    companion object {
        @JvmStatic
        fun reportShare(aweme: Aweme, eventName: String, enterFrom: String, enterMethod: String, previousPage: String?) {
            val params = ShareParamsBlock(enterFrom, enterMethod, previousPage, aweme)
            val extraJson = JSONObject()
            runCatching { params(extraJson) }
                .onSuccess {
                    CoroutineLauncher.launch(
                        CoroutineScopeFactory.create(Dispatchers2.io),
                        null,
                        null,
                        ShareEventJob(eventName, null, extraJson),
                        3
                    )
                }
        }
    }
}
