/*
 * Adapts the bot title centre for the quick-chat title bar. The content and secondary views shrink
 * to wrap their content, and the avatar is centred horizontally. It also subscribes to the
 * quick-prompt property of a QuickChatViewModel. Both overrides run at the end of the base
 * onViewCreated, when the view fields are set.
 */
package com.ss.android.ugc.aweme.im.bot.impl.chat.title

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.functions.KClassKeyFunction
import app.ui.AssemSubscriptions
import app.ui.AssemViewModels
import app.ui.DefaultArgumentsProvider
import app.ui.QuickChatVmInitializer
import app.ui.QuickPromptProperty
import app.ui.ViewModelStoreStrategies
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quickinteraction.viewmodel.QuickChatViewModel
import kotlin.jvm.internal.AwS586S0100000_21_I1

/**
 * 机器人快捷标题栏中间区域 Assem（单区域）
 */
class QuickBotTitleBarCenterSingleAssem : BotTitleBarCenterAssem() {

    /**
     * Created once, with its own key and the quick-chat initializer; only observeState uses it.
     */
    val quickChatViewModel by run {
        val viewModelClass = QuickChatViewModel::class
        AssemViewModels.create(
            this,
            AssemViewModels.resolveScope(this, viewModelClass),
            DefaultArgumentsProvider.INSTANCE,
            ViewModelStoreStrategies.DEFAULT,
            KClassKeyFunction(viewModelClass, 126),
            QuickChatVmInitializer.INSTANCE,
            null,
            true
        )
    }

    /**
     * Each params object has its width changed in place and is then assigned back, so the view
     * lays itself out again.
     */
    override fun applyLayoutParams() {
        // 内容布局宽度自适应
        contentLayout?.layoutParams = contentLayout?.layoutParams.apply {
            this as ConstraintLayout.LayoutParams
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        secondaryView?.layoutParams = secondaryView?.layoutParams.apply {
            this as ConstraintLayout.LayoutParams
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // 头像水平居中
        avatarView?.let { avatar ->
            (avatar.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                params.horizontalBias = 0.5f
                // Reassigning the edited params makes the new bias take effect.
                avatar.layoutParams = params
            }
        }
    }

    /**
     * Runs after the base class's three subscriptions, adding a fourth on the quick-chat view
     * model.
     */
    override fun observeState() {
        AssemSubscriptions.selectSubscribe(this, quickChatViewModel, QuickPromptProperty.INSTANCE, null, AwS586S0100000_21_I1(this, 6), 6)
    }

}
