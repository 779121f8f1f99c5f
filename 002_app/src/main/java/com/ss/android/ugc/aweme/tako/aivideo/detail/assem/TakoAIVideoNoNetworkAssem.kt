/*
 * Shows a no-network panel inside the AI video detail scope. When its view is created, it moves
 * itself to the parent slot held by R.id.j0k, sets up an icon and a retry button, and drives two
 * flags. noNetworkState is the inverse of network availability, checked at creation and on each
 * retry click. loadingState is set by a retry click and cleared when a network check reports a
 * connection or when the feed view model's subscribed property emits. Scope lookups are lazy:
 * detailScope resolves through scopeOwner, and overlayAbility resolves through detailScope.
 */
package com.ss.android.ugc.aweme.tako.aivideo.detail.assem

import common.AbilityHost
import app.ui.ActionAbility
import common.ButtonView
import app.ui.DpConverter
import common.FeedStateProperty
import app.ui.GradientDrawableBuilder
import common.IconDrawableBuilder
import common.KoinAssem
import common.NetworkUtils
import app.ui.ScopeChecker
import common.ScopeNode
import common.ScopedViewModelLazy
import common.StateSubscriber
import common.ViewModelArgsProvider
import common.ViewModelHosts
import common.ViewModelLifecycleBinder
import common.ViewModelOwners
import common.ViewModelScopeConfig
import common.ViewUtils

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope

import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.tako.aivideo.detail.ability.TakoAIVideoOverlayAbility
import com.ss.android.ugc.aweme.tako.aivideo.detail.repo.TakoAIVideoFeedViewModel
import com.ss.android.ugc.aweme.tako.aivideo.detail.scope.TakoAIVideoDetailScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import online.lihon.tiktok.R

/**
 * Tako AI Video - No Network view.
 */
class TakoAIVideoNoNetworkAssem : UISlotAssem(), KoinAssem {

    @Volatile
    var hostAbility: ActionAbility? = null

    @Volatile
    var overlayAbility: TakoAIVideoOverlayAbility? = null
        get() = field ?: synchronized(this) {
            field ?: run {
                val scope = detailScope
                // With no detail scope found, nothing is looked up or verified and the getter
                // yields null.
                val ability = if (scope != null) {
                    scope.getAbility(TakoAIVideoOverlayAbility::class.java).also {
                        ScopeChecker.verifyAbility(it, TakoAIVideoOverlayAbility::class.java)
                    }
                } else {
                    null
                }
                field = ability
                ability
            }
        }

    var scopeOwner: ScopeNode? = null

    /**
     * Resolved on first read by obtaining a scope node, kept in scopeOwner, and searching it for
     * TakoAIVideoDetailScope. A null result leaves the field null, so later reads search again.
     */
    var detailScope: AbilityHost? = null
        get() {
            var scope = field
            if (scope == null) {
                var owner = scopeOwner
                if (owner == null) {
                    owner = ScopeChecker.obtainScopeNode(this)
                    scopeOwner = owner
                }
                scope = ScopeChecker.findScope(owner, arrayOf<Class<*>>(TakoAIVideoDetailScope::class.java))
                field = scope
            }
            return scope
        }

    val noNetworkState = MutableStateFlow(false)
    val loadingState = MutableStateFlow(false)
    /**
     * View model resolved lazily against this assem's store owner and host, with its scope config
     * and lifecycle tied to this assem.
     */
    val feedViewModel = ScopedViewModelLazy(
        TakoAIVideoFeedViewModel::class,
        { TakoAIVideoFeedViewModel::class.java.name },
        ViewModelArgsProvider(),
        ViewModelOwners.storeOwnerOf(this),
        ViewModelHosts.hostOf(this),
        { it },
        { this },
        ViewModelScopeConfig(this, true, true),
        ViewModelLifecycleBinder(this),
    )

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        // Move this view to the slot occupied by R.id.j0k so it is drawn at that position.
        fun View.adjustZOrder() {
            val parent = parent as? ViewGroup ?: return
            val toolbar = parent.findViewById<View>(R.id.j0k) ?: return
            val toolbarIndex = parent.indexOfChild(toolbar)
            if (toolbarIndex < 0) return
            val noNetworkIndex = parent.indexOfChild(this)
            // Already in the slot means nothing to do. Otherwise removal can shift indices. With
            // the toolbar at 2 and this view at 5, this view is reinserted at 2 ahead of the
            // toolbar. With this view at 1 and the toolbar at 2, removal moves the toolbar to 1
            // and reinserting at 2 places this view after it.
            if (noNetworkIndex == toolbarIndex) return
            ViewUtils.removeFromParent(this, parent)
            parent.addView(this, toolbarIndex)
        }
        contentView.adjustZOrder()

        contentView.findViewById<AppCompatImageView>(R.id.y_4)?.let { imageView ->
            imageView.setImageDrawable(
                IconDrawableBuilder().apply {
                    iconId = R.drawable.ns
                }.build(imageView.context),
            )
        }

        contentView.findViewById<ButtonView>(R.id.y_5)?.apply {
            background = GradientDrawableBuilder().apply {
                xRadius = DpConverter.dp2px(200)
                strokeAttr = R.attr.a0q
            }.build(context)
            ViewUtils.setOnClick(
                {
                    // Loading is raised before the network is rechecked, so a recheck that finds a
                    // connection clears it again through the collector below.
                    loadingState.value = true
                    noNetworkState.value = !NetworkUtils.isNetworkAvailable(contentView.context)
                },
                this,
            )
        }

        // Initial check runs before the collector starts, so the collector's first value is the
        // current network state.
        noNetworkState.value = !NetworkUtils.isNetworkAvailable(contentView.context)
        // Any emission of the subscribed feed property ends the loading state; the trailing 6 is
        // passed through unchanged.
        StateSubscriber.subscribe(
            this,
            feedViewModel.value,
            FeedStateProperty.INSTANCE,
            null,
            { loadingState.value = false },
            6,
        )
        // Collection runs in the lifecycle scope and is cancelled with it. A value of false,
        // meaning the network is available, always ends loading.
        lifecycleScope.launch {
            noNetworkState.collect { noNetwork ->
                if (!noNetwork) {
                    loadingState.value = false
                }
            }
        }
    }

    /**
     * TakoAIVideoDetailScope is the only parent scope accepted, matching getParentScopes below.
     */
    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, arrayOf<Class<*>>(TakoAIVideoDetailScope::class.java))
    }

    override fun getParentScopes(): List<Class<out Any>> {
        return mutableListOf<Class<out Any>>().apply {
            add(TakoAIVideoDetailScope::class.java)
        }
    }

    override fun getLayoutId() = R.layout.fqs
}
