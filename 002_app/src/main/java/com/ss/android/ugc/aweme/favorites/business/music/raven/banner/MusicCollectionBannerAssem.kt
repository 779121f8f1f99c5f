/*
 * Shows a one-line text banner on the music collection Raven page and shows or hides it from the
 * bound banner info. onCreate registers a settings observer and resolves the IRavenDataAbility
 * from the enclosing RavenDataScope to read the isMine flag, and onDestroy removes that same
 * observer. onViewCreated builds the banner and attaches it to the f16 container. bindInfo then
 * shows or hides it, so bindInfo changes the view only after the view exists.
 */
package com.ss.android.ugc.aweme.favorites.business.music.raven.banner

import android.view.View
import android.view.ViewGroup

import app.ui.AbilityHost
import app.ui.BoolSettingObserver
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.PaddingUtils
import app.ui.ParentScopeAware
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SettingsRegistry
import app.ui.ThemeColors
import app.ui.ViewUtils

import com.bytedance.hybrid.spark.raven.component.BaseRavenComponentDynamicAssem
import com.bytedance.sdk.xbridge.protocol.impl.communication.abilities.IRavenDataAbility
import com.bytedance.sdk.xbridge.protocol.impl.communication.abilities.RavenDataScope
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.favorites.business.music.raven.MusicCollectionBannerInfo

import online.lihon.tiktok.R

// 收藏音乐横幅装配Assem
// 显示音乐收藏页面的横幅信息
class MusicCollectionBannerAssem : BaseRavenComponentDynamicAssem<MusicCollectionBannerInfo>(),
    ParentScopeAware {
    // 横幅文本视图
    var bannerView: TuxTextView? = null
    // 是否为自己的音乐收藏
    var isMine = false
    // 缓存的Raven数据能力
    @Volatile
    var ravenDataAbility: IRavenDataAbility? = null
    // 查找能力所用的作用域
    var scopeProvider: ScopeProvider? = null
    // RavenDataScope对应的能力宿主
    var abilityHost: AbilityHost? = null
    // 横幅信息
    var bannerInfo: MusicCollectionBannerInfo? = null
    // 布尔设置观察者
    val lifecycleCallback = BoolSettingObserver(this)

    /**
     * Checks for RavenDataScope as the single parent scope, the same class that getParentScopes
     * reports and findRavenDataAbility looks up.
     */
    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, arrayOf<Class<*>>(RavenDataScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(RavenDataScope::class.java)
        return list
    }

    /**
     * 从RavenDataScope中查找Raven数据能力，找不到宿主时返回null
     */
    fun findRavenDataAbility(): IRavenDataAbility? {
        // The provider and host are cached after the first lookup, so later calls skip the scope
        // search. Null is returned only when no RavenDataScope host is found, and the next call
        // then searches again using the cached provider.
        var host = abilityHost
        if (host == null) {
            var provider = scopeProvider
            if (provider == null) {
                provider = ScopeChecker.findScopeProvider(this)
                scopeProvider = provider
            }
            host = ScopeChecker.findAbilityHost(provider, arrayOf<Class<*>>(RavenDataScope::class.java))
            abilityHost = host
            if (host == null) {
                return null
            }
        }
        val ability = host.getAbility(IRavenDataAbility::class.java)
        ScopeChecker.checkAbility(ability, IRavenDataAbility::class.java)
        return ability
    }

    /**
     * 创建时注册观察者，并读取是否为自己的音乐收藏
     */
    override fun onCreate() {
        super.onCreate()
        SettingsRegistry.getStore().registerObserver(lifecycleCallback)
        var ability = ravenDataAbility
        if (ability == null) {
            // Double-checked lock on the volatile field, so the lookup runs once even if several
            // threads get here at the same time.
            synchronized(this) {
                ability = ravenDataAbility
                if (ability == null) {
                    ability = findRavenDataAbility()
                    ravenDataAbility = ability
                }
            }
        }
        // 从raven数据中获取是否为自己的音乐收藏
        val data = ability!!.getRavenData("isMine")
        // True only when the stored value is the Boolean true. A missing entry or any other value
        // leaves isMine false.
        isMine = data?.data == true
    }

    /**
     * 销毁时注销观察者
     */
    override fun onDestroy() {
        super.onDestroy()
        SettingsRegistry.getStore().unregisterObserver(lifecycleCallback)
    }

    /**
     * View创建完成
     * 创建并配置横幅TextView
     */
    override fun onViewCreated(assemView: View) {
        super.onViewCreated(assemView)
        val ctx = assemView.context
        bannerView = TuxTextView(ctx).apply {
            // 设置布局参数
            ViewUtils.applyLayoutParams(this, ViewGroup.LayoutParams(-1, -2))
            // 设置背景色
            setBackgroundColor(ThemeColors.resolve(R.attr.v1, ctx))
            // 设置padding
            PaddingUtils.updatePadding(
                this,
                DimenUtils.toPxInt(DpConverter.dpToPx(16)),
                DimenUtils.toPxInt(DpConverter.dpToPx(12)),
                DimenUtils.toPxInt(DpConverter.dpToPx(16)),
                DimenUtils.toPxInt(DpConverter.dpToPx(12)),
                16
            )
            // 设置文本内容
            setText(ctx.getText(R.string.cl1))
            maxLines = 1
            // 设置文本颜色
            setTextColor(ThemeColors.resolve(R.attr.a2c, ctx))
            setTuxFont(41)
            // A zero MeasureSpec is UNSPECIFIED, so the banner is measured at its natural one-line
            // size before it is added.
            measure(0, 0)
        }
        
        // 将横幅添加到容器中
        assemView.findViewById<ViewGroup>(R.id.f16)?.apply {
            addView(bannerView)
        }
    }

    /**
     * 绑定横幅信息
     * 根据信息更新横幅的可见性
     */
    override fun bindInfo(info: MusicCollectionBannerInfo) {
        super.bindInfo(info)
        bannerInfo = info
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden banner takes no space. If
        // onViewCreated has not run yet, bannerView is null and only bannerInfo is stored.
        bannerView?.let { ViewUtils.setVisibility(if (info.visible) 0 else 8, it) }
    }

    /**
     * 获取布局ID
     */
    override fun getLayoutId() = R.layout.c90
}
