/*
 * Starts the group-chat typing-indicator task once the assem is created, unless the session is a
 * report page or a message request. Session info comes from a lazy value when lazyMode is
 * negative. Otherwise it is read from the ChatContext resolved through sessionInfoProperty and
 * cached in sessionInfo. The task runs as a coroutine on a background dispatcher inside the view
 * model's scope, so its lifetime follows that view model. getDefaultViewModelProviderFactory wraps
 * the default factory in a ViewModelFactoryCache that is created once under a lock and then
 * reused.
 */
package com.ss.android.ugc.aweme.im.messagelist.protocols

import androidx.lifecycle.ViewModelProvider
import app.lambdas.ObjectLambdas
import app.ui.AssemHost
import app.ui.AssemVMFactory
import app.ui.ChatContext
import app.ui.CoroutineLauncher
import app.ui.Dispatchers2
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyMode
import app.ui.LazyValue
import app.ui.LazyValue3
import app.ui.TypingBubbleTask
import app.ui.VMArgs
import app.ui.VMOwnerConfig
import app.ui.VMStateConfigs
import app.ui.ViewModelFactory
import app.ui.ViewModelFactoryCache
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.ChatRoomFakeMsgOperatorAbility
import com.ss.android.ugc.aweme.im.messagelist.impl.GroupChatTypingIndicatorBubbleVM
import kotlin.jvm.internal.AwS540S0100000_37_I1

/**
 * 群聊"正在输入"气泡 Assem。
 *
 * 举报页或消息请求会话中不启动，否则在 GroupChatTypingIndicatorBubbleVM 的作用域中启动任务。
 */
class GroupChatTypingBubbleAssem : AssemHost() {
    @JvmField
    var sessionInfo: SessionInfo? = null

    @JvmField
    var fakeMsgOperator: ChatRoomFakeMsgOperatorAbility? = null

    @JvmField
    var vmFactory: ViewModelFactoryCache? = null

    /** 小于 0 时会话信息通过懒加载获取。 */
    @JvmField
    val lazyMode: Int = FeatureFlags52.lazyMode

    /**
     * Resolves a ChatContext through a ViewModelFactory bound to this host; getSessionInfo reads
     * the session from it only on the non-lazy path.
     */
    @JvmField
    val sessionInfoProperty = LazyValue3(checkSupervisorPrepared(), ViewModelFactory(this, ChatContext::class.java, null))

    /**
     * Exists only when lazyMode < 0, which is the one case where getSessionInfo dereferences it
     * with !!.
     */
    @JvmField
    val sessionInfoLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.createWithMode(LazyMode.NONE, AwS540S0100000_37_I1(this, 585)) else null

    @JvmField
    val sessionInfoAltLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.createWithMode(LazyMode.NONE, AwS540S0100000_37_I1(this, 584)) else null

    /**
     * The property delegates to whatever AssemVMFactory.create returns; it is first read in
     * onAssemPostCreate, and only when the launch conditions hold.
     */
    private val gcTypingBubbleIndicatorBubbleVM: GroupChatTypingIndicatorBubbleVM by run {
        val ownerConfig = VMOwnerConfig.DEFAULT
        val vmClass = GroupChatTypingIndicatorBubbleVM::class
        val stateConfig = VMStateConfigs.DEFAULT
        val keyProvider = ObjectLambdas(vmClass, 150)
        val args = VMArgs.DEFAULT
        AssemVMFactory.create(
            this, AssemVMFactory.storeOwner(this, vmClass), ownerConfig, stateConfig, keyProvider, args, null, true
        )
    }

    /**
     * A null result is not cached, so the ChatContext lookup repeats on each call. Example: on the
     * non-lazy path with no ChatContext, this returns null and onAssemPostCreate returns early.
     */
    fun getSessionInfo(): SessionInfo? {
        if (lazyMode < 0) {
            return sessionInfoLazy!!.value as SessionInfo?
        }
        var info = sessionInfo
        if (info == null) {
            val context = sessionInfoProperty.value as ChatContext?
            info = context?.sessionInfo
            sessionInfo = info
        }
        return info
    }

    override fun onAssemPostCreate() {
        super.onAssemPostCreate()
        // Without session info, no task is launched.
        val info = getSessionInfo() ?: return
        if (!info.isReportPage && !info.isMessageRequest) {
            val vm = gcTypingBubbleIndicatorBubbleVM
            CoroutineLauncher.launch(
                vm.assemVMScope,
                Dispatchers2.background, null,
                TypingBubbleTask(vm, null),
                2
            )
        }
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        // This read happens outside the lock; the synchronized block below runs only while no
        // cache exists yet.
        var factory = vmFactory
        if (factory == null) {
            // 双重检查，只创建一次工厂缓存
            synchronized(this) {
                // Re-read under the lock, so that if two callers race, only one
                // ViewModelFactoryCache is created and stored.
                factory = vmFactory
                if (factory == null) {
                    val args = arrayOf<Any>(GroupChatTypingIndicatorBubbleVM::class.java, ObjectLambdas(this, 290))
                    val created = ViewModelFactoryCache(args, defaultFactory)
                    vmFactory = created
                    return created
                }
            }
        }
        // This line is reached when vmFactory was already set, either before the lock or on the
        // re-read inside it.
        return factory!!
    }
}
