/*
 * Shows an upload guide panel with the logged-in user's avatar and a create button. While attached
 * to a host fragment, it registers itself as IStoryGuideUploadPanelAbility in that fragment's
 * scope so other code can ask whether the panel is shown. The registration is made in onParentSet
 * and removed in onDestroy. The panel's visibility follows UploadPanelEventKey events from the
 * viewer list view model.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.gallery

import app.ui.AbilityManager
import app.ui.AbilityScopes
import app.ui.AccountProxy
import app.ui.ActionButton2
import app.ui.AssemHosts
import app.ui.AssemVMFactory
import app.ui.AvatarBaseConfig
import app.ui.FeedEnterFromHolder
import app.ui.HostVMScope
import app.ui.IUserService
import app.ui.SimpleStoryVariant
import app.ui.StoryPublisher
import app.ui.StoryVariantConfig
import app.ui.SubscribeHelper
import app.ui.UploadPanelEventKey
import app.ui.UploadPanelStateMapper
import app.ui.VMStoreProviders
import app.ui.ViewUtils

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.ability.IStoryGuideUploadPanelAbility

import java.lang.ref.WeakReference

import online.lihon.tiktok.R

/**
 * 上传引导面板 Assem
 */
class StoryGuideUploadPanelAssem : UISlotAssem(), IStoryGuideUploadPanelAbility {

    private val viewListVM: StoryViewerListViewModel by run {
        val vmClass = StoryViewerListViewModel::class
        AssemVMFactory.create(
            this, AssemVMFactory.keyOf(this, vmClass), HostVMScope, VMStoreProviders.DEFAULT,
            { vmClass.java.name }, UploadPanelStateMapper, null, true
        )
    }

    var uploadButton: ActionButton2? = null

    var panelLayout: ConstraintLayout? = null

    var avatarView: AvatarComponentView? = null

    /**
     * isShown is true only when the panel and all its ancestors are visible and attached. Before
     * onViewCreated, panelLayout is null, so the result is false.
     */
    override fun isPanelShown(): Boolean {
        return panelLayout?.isShown ?: false
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消注册 Ability
        val host = AssemHosts.findFragment(this)
        // Unregistration mirrors onParentSet: with no host fragment, nothing was registered and
        // nothing is removed.
        if (host != null) {
            AbilityManager.unregisterAbility(AbilityScopes.of(host, null), IStoryGuideUploadPanelAbility::class.java, null)
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        // 注册 Ability
        val host = AssemHosts.findFragment(this)
        // Without a host fragment the ability is not registered, so lookups in that scope will not
        // find this panel.
        if (host != null) {
            AbilityManager.registerAbility(AbilityScopes.of(host, null), this, IStoryGuideUploadPanelAbility::class.java, null, null)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        uploadButton = view.findViewById(R.id.d3e)
        panelLayout = view.findViewById(R.id.e7g)
        avatarView = view.findViewById(R.id.bnk)

        // The avatar config gets this assem as its lifecycle owner and a story variant. The
        // enter-from value falls back to an empty string when feedParams or feedEnterFrom is null.
        // The fragment is held only through a WeakReference.
        avatarView?.let {
            val config = it.config
            val applyOwner = { base: AvatarBaseConfig -> base.lifecycleOwner = this }
            applyOwner(config.baseConfig)
            val host = AssemHosts.findFragment(this)
            config.addVariant(
                SimpleStoryVariant(
                    StoryVariantConfig(
                        hideStroke = false,
                        showFollow = true,
                        feedEnterFromHolder = FeedEnterFromHolder(
                            enterFrom = viewListVM.feedParams?.feedEnterFrom ?: ""
                        ),
                        fragment = WeakReference(host)
                    )
                )
            )
            // The config is rebound after it is changed, so the owner and variant set above are
            // applied to the view.
            it.bindConfig(it.config)
        }

        // 登录用户头像
        val user = (AccountProxy.getUserService() as IUserService).getCurUser().clone()
        avatarView?.bindUser(this, user, user.uid, null, false, true)

        // 创作点击
        uploadButton?.let {
            // A click opens the story publisher with the panel's root view and this assem.
            ViewUtils.setOnClick(it, View.OnClickListener { StoryPublisher.open(view, this) })
        }

        // A false value sets GONE rather than INVISIBLE, so the hidden panel takes up no layout
        // space.
        SubscribeHelper.bindEvent(this, viewListVM, UploadPanelEventKey, null, { visible: Boolean ->
            panelLayout?.visibility = if (visible) View.VISIBLE else View.GONE
        }, 6)
    }

    override fun getLayoutId(): Int {
        return R.layout.fj8
    }

    override fun isOnParentSetEmpty(): Boolean {
        return false
    }
}
