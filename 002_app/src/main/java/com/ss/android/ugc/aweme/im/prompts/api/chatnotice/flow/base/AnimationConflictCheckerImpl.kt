package com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base

import app.ui.ContainerPosition
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PromptUnifiedFrequencyController
import app.ui.UiPosition
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.chatroom.api.IAnimationConflictChecker
import com.ss.android.ugc.aweme.im.prompts.api.freqcontrol.IPromptUnifiedFrequencyController
import kotlin.jvm.internal.AFwS163S0000000_37_I1
import kotlin.jvm.internal.AFwS215S0000000_37_I1

class AnimationConflictCheckerImpl : IAnimationConflictChecker {
    private var cachedController: IPromptUnifiedFrequencyController? = null
    private var cachedEngine: IChatNoticeFlowEngine? = null
    private val lazyMode = FeatureFlags52.lazyInitMode

    // A negative mode resolves dependencies through lazies instead of caching them on first use.
    private val engineLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AFwS163S0000000_37_I1.`get$arr$`(207)) else null
    private val controllerLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AFwS163S0000000_37_I1.`get$arr$`(208)) else null

    override fun hasConflict(currentKey: String): Boolean {
        val engine = if (lazyMode < 0) {
            engineLazy!!.value as IChatNoticeFlowEngine?
        } else {
            cachedEngine ?: pluggableSpiForReal(IChatNoticeFlowEngine::class.java).also {
                cachedEngine = it
            }
        }
        
        val hasEngine = engine?.createNotice(ContainerPosition.BOTTOM)?.uiPosition == UiPosition.BOTTOM_OTHERS
        
        val controller = if (lazyMode < 0) {
            controllerLazy!!.value as IPromptUnifiedFrequencyController?
        } else {
            cachedController ?: PromptUnifiedFrequencyController.getController().also {
                cachedController = it
            }
        }
        
        if (controller == null) {
            return hasEngine
        }
        
        val promptState = controller.getPromptMap()[currentKey]
        val hasPermission = promptState?.firstRule?.matches(AFwS215S0000000_37_I1.`get$arr$`(151)) == true ||
                promptState?.secondRule?.matches(AFwS215S0000000_37_I1.`get$arr$`(152)) == true ||
                promptState?.thirdRule?.matches(AFwS215S0000000_37_I1.`get$arr$`(153)) == true ||
                promptState?.fourthRule?.matches(AFwS215S0000000_37_I1.`get$arr$`(154)) == true
        
        return hasEngine || hasPermission
    }
}
