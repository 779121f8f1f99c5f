package com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.assem.contentassem

import app.callbacks.ViewModelKeyLambda
import app.listeners.ClickLambda
import app.ui.AbilityHost
import app.ui.AbilityHost2
import app.ui.AbilityLocator
import app.ui.AssemVMFactory
import app.ui.DefaultEventCallbacks
import app.ui.DispatcherProvider
import app.ui.DslBuilderHolder
import app.ui.NoopComponentMarker
import app.ui.PlayerStateProperty
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SourceRegistry
import app.ui.SubscribeHelper
import app.ui.VideoPlayerSource
import app.ui.ViewUtils

import android.view.View

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.assem.ability.VideoPlayerPagerAbility
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.model.VideoPlayerFragmentScope
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.viewmodel.PcsCourseVideoPlayerVM

import kotlin.jvm.internal.AFwS232S0000000_17_I1

import online.lihon.tiktok.R

class VideoPlayerTopOverlayAssem : UISlotAssem(), ScopeProvider {

    @JvmField var liveIconView: LiveIconView? = null
    @JvmField var iconView: TuxIconView? = null
    @JvmField var defaultSource: VideoPlayerSource? = null
    @Volatile @JvmField var pagerAbility: VideoPlayerPagerAbility? = null
    @JvmField var sourceOwner: AbilityHost? = null
    @JvmField var presenter: AbilityHost2? = null

    private val vm: PcsCourseVideoPlayerVM by run {
        val vmClass = PcsCourseVideoPlayerVM::class
        val provider = DefaultEventCallbacks.INSTANCE
        val notifier = DslBuilderHolder.defaultBuilder
        val keyResolver = ViewModelKeyLambda(vmClass, 146)
        val editController = NoopComponentMarker.clearResources
        val equalsComparator = AssemVMFactory.createKey(this, vmClass)
        AssemVMFactory.create(this, equalsComparator, provider, notifier, keyResolver, editController, null, true)
    }

    override fun ur(): Int {
        return R.layout.dot
    }

    override fun getParentScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>()
        scopes.add(VideoPlayerFragmentScope::class.java)
        return scopes
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, VideoPlayerFragmentScope::class.java)
    }

    fun getDefaultSource(): VideoPlayerSource? {
        if (defaultSource == null) {
            val holder = SourceRegistry.find(AbilityLocator.locate(this), "source_default_key", VideoPlayerSource::class.java, null)
            defaultSource = if (holder != null) holder.source as VideoPlayerSource? else null
        }
        return defaultSource
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        var liveIcon: View? = liveIconView
        if (liveIcon == null) {
            val container = LJJIZ()
            liveIcon = container?.findViewById<LiveIconView>(R.id.cts)
            liveIconView = liveIcon as LiveIconView?
        }
        if (liveIcon != null) {
            ViewUtils.bindClickListener(ClickLambda(this, 7), liveIcon)
        }

        var icon: View? = iconView
        if (icon == null) {
            val container = LJJIZ()
            icon = container?.findViewById<TuxIconView>(R.id.cyq)
            iconView = icon as TuxIconView?
            if (icon == null) {
                SubscribeHelper.subscribe(this, vm, PlayerStateProperty.INSTANCE, DispatcherProvider.scope(),
                        AFwS232S0000000_17_I1.`get$arr$`(33), 4)
                return
            }
        }
        ViewUtils.bindClickListener(ClickLambda(this, 8), icon)
        SubscribeHelper.subscribe(this, vm, PlayerStateProperty.INSTANCE, DispatcherProvider.scope(),
                AFwS232S0000000_17_I1.`get$arr$`(33), 4)
    }
}
