/*
 * Builds the send button beside a bulletin input box and routes send actions to
 * BulletinInputStateViewModel. After the layout inflates, onViewCreated looks up both icon views
 * and draws a small arrow icon over a round background on the right one. It then wires two send
 * paths, a tap on that icon and a quick-send ability found in the enclosing scope, to
 * inputStateVm.onSendClick. A panel-state subscription dims or restores the right icon as the
 * typed content becomes empty or non-empty. The overridden view-model factory builds
 * BulletinPublishViewModel from the board parameter read from the assem's arguments.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox

import app.ui.AbilityHost
import app.ui.AbilityHost2
import app.ui.AbilityLocator
import app.ui.AssemArgsLazy
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemHost
import app.ui.AssemOwnerRef
import app.ui.AssemVMFactory
import app.ui.BulletinBoardParam
import app.ui.BulletinInfoProperty
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.GradientDrawableBuilder
import app.ui.IdentityMapperEight
import app.ui.IdentityMapperNine
import app.ui.PageStateProperty
import app.ui.PanelStateProperty
import app.ui.RtlUtils
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SharedViewModelLazy
import app.ui.SubscriptionConfig
import app.ui.TuxIconParams
import app.ui.ViewModelFactoryCache
import app.ui.ViewModelKeyStore
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils

import android.text.TextUtils
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinInputStateViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPublishViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinQuickSendButtonAbility

import online.lihon.tiktok.R

/**
 * input box topic-button right assem
 */
internal class BulletinInputTopicRightAssem : UISlotAssem(), ScopeProvider {

    /**
     * Shared by the tap handler, the quick-send listener and the panel-state subscription, so all
     * three read and send through the same content and sticker state.
     */
    private val inputStateVm by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerOf(this, BulletinInputStateViewModel::class),
        AssemConfig,
        DslBuilderHolder.DEFAULT,
        { BulletinInputStateViewModel::class.java.name },
        IdentityMapperEight,
        null,
        true
    )
    /**
     * Read from the assem arguments under the key "bulletin_board_param" and passed to
     * BulletinPublishViewModel when the factory below builds it.
     */
    private val boardParam by AssemArgsLazy(
        checkSupervisorPrepared(),
        AssemArgsProvider(this, BulletinBoardParam::class.java, "bulletin_board_param")
    )
    private val publishVM by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerOf(this, BulletinPublishViewModel::class),
        AssemConfig,
        DslBuilderHolder.DEFAULT,
        { BulletinPublishViewModel::class.java.name },
        IdentityMapperNine,
        null,
        true
    )
    private val profileVM by SharedViewModelLazy(
        BulletinProfileViewModel::class,
        { this },
        ViewModelKeyStore(),
        AssemVMFactory.hostOf(this),
        ViewModelOwnerProvider.of(this),
        { it },
        { this },
        AssemHost(this, true, true),
        AssemOwnerRef(this)
    )

    private var cachedViewModelFactory: ViewModelFactoryCache? = null
    private var helperHolder: AbilityHost? = null


    /**
     * Lists the same two scopes that getParentScopes returns, so a change to one list should be
     * matched in the other.
     */
    override fun checkParentScope() {
        ScopeChecker.check(
            this,
            arrayOf<Class<*>>(BulletinEditFragmentScope::class.java, BulletinFragmentScope::class.java)
        )
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val delegate = super.getDefaultViewModelProviderFactory()
        // This is the lock-free fast path. The superclass factory is still fetched on every call,
        // even when a cached factory is returned.
        return cachedViewModelFactory ?: synchronized(this) {
            // re-check under the lock so the factory is only built once
            cachedViewModelFactory?.let { return it }
            // Pairs the BulletinPublishViewModel class with a lambda that builds it from
            // boardParam, and hands the superclass factory over as the delegate. boardParam is
            // only read when that lambda runs.
            val result = ViewModelFactoryCache(
                arrayOf<Any>(
                    BulletinPublishViewModel::class.java,
                    { BulletinPublishViewModel(boardParam) }
                ),
                delegate
            )
            // Stored before returning so that later calls take the unlocked path above.
            cachedViewModelFactory = result
            result
        }
    }

    private var stateHolder: AbilityHost2? = null


    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf(
            BulletinEditFragmentScope::class.java,
            BulletinFragmentScope::class.java
        )
    }

    private var leftIconView: TuxIconView? = null
    private var rightIconView: TuxIconView? = null


    override fun getLayoutId(): Int {
        return R.layout.a6h
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Both views must be found before bindColdView runs, because it sets the drawable through
        // rightIconView and does nothing while that field is null.
        leftIconView = getContainerView().findViewById(R.id.d83)
        rightIconView = getContainerView().findViewById(R.id.daz)
        bindColdView()

        leftIconView?.let { view ->
            ViewUtils.setOnClick(view) {
            }
        }

        // 发送
        rightIconView?.let { view ->
            ViewUtils.setOnClick(view) {
                // A null content sends nothing. Content whose text is empty is also dropped. The
                // sticker id is read at tap time, not when the listener is installed.
                inputStateVm.getContent()?.let {
                    if (!TextUtils.isEmpty(it.toString())) {
                        inputStateVm.onSendClick(it, inputStateVm.getStickerId())
                    }
                }
            }
        }
        profileVM.asyncSubscribe(BulletinInfoProperty, this, onSuccess = {
        })

        val bulletinQSBtnAbility = AbilityLocator.find(
            AbilityLocator.scopeOf(this),
            BulletinQuickSendButtonAbility::class.java,
            null
        )
        // The pair is passed in swapped order: its second element goes in the content position and
        // its first in the sticker-id position of onSendClick.
        bulletinQSBtnAbility?.setOnSendListener {
            inputStateVm.onSendClick(it.second, it.first)
        }


        val inputVm = inputStateVm
        // Only the panel-state value is used. usedInReusedScene configures how the subscription
        // behaves.
        selectSubscribe(
            inputVm,
            PageStateProperty,
            PanelStateProperty,
            SubscriptionConfig.of(inputVm.usedInReusedScene),
            null
        ) { _, panelState ->
            when (panelState) {
                is PanelStateAction.OnContentChanged -> {
                    // Null or empty content sets alpha to 0.3 and any other content restores 1.0.
                    // Panel states other than OnContentChanged leave the alpha unchanged.
                    if (panelState.content.isNullOrEmpty()) {
                        rightIconView?.alpha = 0.3f
                    } else {
                        rightIconView?.alpha = 1.0f
                    }
                }

                else -> {}
            }
        }

    }

    private fun bindColdView() {
        // With no context the icon keeps its layout drawable.
        val ctx = context ?: return
        val rightIcon = TuxIconParams().apply {
            // A 14dp arrow drawn over a 28dp background.
            width = DimenUtils.toPx(DpConverter.dp(14))
            height = DimenUtils.toPx(DpConverter.dp(14))
            icon = R.raw.icon_arrow_up_fill
            tintColorAttr = R.attr.er
        }.build(ctx)
        val circleBg = GradientDrawableBuilder().apply {
            width = DimenUtils.toPx(DpConverter.dp(28))
            height = DimenUtils.toPx(DpConverter.dp(28))
            color = R.attr.or
            // 200dp is far larger than half the 28dp size (14dp), so the corners round fully and
            // the background becomes a circle.
            cornerRadius = DimenUtils.toPx(DpConverter.dp(200)).toFloat()
        }

        // Combines the arrow and the circle into one drawable, so the icon view shows both as a
        // single image.
        val layered = RtlUtils.layer(rightIcon, circleBg.build(ctx))
        rightIconView?.setImageDrawable(layered)
    }


}
