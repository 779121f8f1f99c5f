/*
 * Builds the centre slot of a bot chat title bar from an inflated layout holding an avatar, a
 * bot-type icon, a title text and a secondary title view. onViewCreated stores the views in
 * fields, centres the root in its FrameLayout parent and picks the icon from the bot config. It
 * then subscribes three callbacks to the title-bar view model and fills the avatar and title from
 * the session's fromUser. Chat data, bot config, session info and the avatar loader are resolved
 * lazily, on first access. applyLayoutParams and observeState run last, so subclass overrides can
 * already use the stored view fields.
 */
package com.ss.android.ugc.aweme.im.bot.impl.chat.title

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.functions.KClassKeyFunction
import app.ui.AssemDataLazy
import app.ui.AssemDataProvider
import app.ui.AssemSubscriptions
import app.ui.AssemViewModels
import app.ui.AvatarLoadOptions
import app.ui.BotChatConfig
import app.ui.BotChatData
import app.ui.BotReplyFactory
import app.ui.BotTitleBarVmInitializer
import app.ui.BotTitleCountProperty
import app.ui.BotTitleStyleProperty
import app.ui.BotTitleUserProperty
import app.ui.BotType
import app.ui.ChatSessionInfo
import app.ui.ColorResolver
import app.ui.DefaultArgumentsProvider
import app.ui.SecondaryTitleView
import app.ui.ViewModelStoreStrategies
import app.ui.ViewRecycler
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import kotlin.jvm.internal.AwS579S0100000_14_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import online.lihon.tiktok.R

/**
 * 机器人会话标题栏中间区域 Assem
 * 包含：头像 + 标题
 */
open class BotTitleBarCenterAssem : UISlotAssem() {

    // ==================== 布局属性 ====================
    
    /** 根布局 */
    var rootLayout: ConstraintLayout? = null
    
    /** 内容布局容器 */
    var contentLayout: ConstraintLayout? = null
    
    /**
     * Kept as a field so subclasses can change its layout after onViewCreated.
     */
    var secondaryView: SecondaryTitleView? = null
    
    /** 标题文本 */
    var titleText: TuxTextView? = null
    
    /** 头像 */
    var avatarView: AvatarComponentView? = null

    /**
     * Resolved from the assem's data provider only on first read of value.
     */
    val chatData = AssemDataLazy<BotChatData>(
        checkSupervisorPrepared(),
        AssemDataProvider(this, BotChatData::class.java, null)
    )

    /**
     * Read once in onViewCreated to choose the icon; a null value falls back to the smart-reply
     * type.
     */
    val botConfigData = AssemDataLazy<BotChatConfig>(
        checkSupervisorPrepared(),
        AssemDataProvider(this, BotChatConfig::class.java, null)
    )

    /**
     * Its value is cast to ChatSessionInfo? in onViewCreated, where fromUser supplies the initial
     * avatar and title.
     */
    val sessionInfoLazy = lazy(AwS524S0100000_21_I1(this, 230))

    /**
     * Created once, when the property is initialised, with a key and initializer tied to
     * BotTitleBarViewModel; the three selectSubscribe calls observe it.
     */
    val vm by run {
        val viewModelClass = BotTitleBarViewModel::class
        AssemViewModels.create(
            this,
            AssemViewModels.resolveScope(this, viewModelClass),
            DefaultArgumentsProvider.INSTANCE,
            ViewModelStoreStrategies.DEFAULT,
            KClassKeyFunction(viewModelClass, 125),
            BotTitleBarVmInitializer.INSTANCE,
            null,
            true
        )
    }

    val extraLazy = lazy(AwS524S0100000_21_I1(this, 231))

    /**
     * Its value is cast to IDMAvatarLoader? in bindUser; when it is null, avatar loading is
     * skipped but the title is still set.
     */
    val avatarLoaderLazy = lazy(AwS524S0100000_21_I1(this, 229))

    // ==================== Assem 生命周期 ====================
    final override fun ur(): Int = R.layout.cuk

    /**
     * Order matters: view fields are assigned first, then subscriptions, then the initial user
     * bind, and the subclass hooks come last.
     */
    final override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // 根布局
        rootLayout = view as? ConstraintLayout
        rootLayout?.apply {
            layoutParams = (layoutParams as? FrameLayout.LayoutParams)?.apply {
                gravity = Gravity.CENTER
            }
        }

        // 内容布局
        contentLayout = view.findViewById(R.id.ysf)

        secondaryView = view.findViewById(R.id.ig4)

        // 头像布局
        avatarView = view.findViewById<AvatarComponentView>(R.id.lwg).apply {
            // The style is applied to config before applyConfig, so the avatar view receives the
            // adjusted style.
            AwS555S0100000_21_I1(this@BotTitleBarCenterAssem, 6).invoke(config.style)
            applyConfig(config)
        }
         
        // 图标
        view.findViewById<TuxIconView>(R.id.bm9).apply {
            // Clears the icon view's earlier state before a new drawable is chosen.
            ViewRecycler.reset(this)

            val chatConfig = botConfigData.value
            val type = chatConfig?.type ?: BotType.SMART_REPLY
            val botInfo = chatConfig?.botInfo

            val reply = BotReplyFactory.create(type, botInfo)
            val drawable: Drawable? = reply?.loadIcon()
            // When the reply or its icon is null, the icon view is left without a new drawable.
            if (drawable != null) {
                setImageDrawable(drawable)
            }
        }

        // 标题文本
        titleText = view.findViewById<TuxTextView>(R.id.ig3).apply {
            // The colour comes from a theme attribute, so it follows the current theme.
            setTextColor(ColorResolver.resolve(R.attr.a2a))
        }

        // Each selectSubscribe registers a callback on vm for one property of its state.
        AssemSubscriptions.selectSubscribe(this, vm, BotTitleUserProperty.INSTANCE, null, AwS586S0100000_21_I1(this, 4), 6)

        AssemSubscriptions.selectSubscribe(this, vm, BotTitleStyleProperty.INSTANCE, null, AwS586S0100000_21_I1(this, 5), 6)

        AssemSubscriptions.selectSubscribe(this, vm, BotTitleCountProperty.INSTANCE, null, AwS579S0100000_14_I1(this, 0), 6)

        // Fills the title straight from the session, without waiting for a view-model update.
        bindUser((sessionInfoLazy.value as ChatSessionInfo?)?.fromUser)
        applyLayoutParams()
        observeState()
    }

    /** 子类在视图创建后调整布局参数 */
    open fun applyLayoutParams() {}

    /** 子类在视图创建后订阅额外状态 */
    open fun observeState() {}

    fun bindUser(user: IMUser?) {
        // A null user returns early and leaves the current avatar and title unchanged.
        val safeUser = user ?: return
        val avatarLoader = avatarLoaderLazy.value as IDMAvatarLoader?
        avatarLoader?.loadAvatar(null, safeUser.displayAvatar, AvatarLoadOptions())
        avatarView?.contentDescription = safeUser.displayName

        // The same displayName serves as both the visible title and the avatar's content
        // description.
        titleText?.text = safeUser.displayName
    }
}
