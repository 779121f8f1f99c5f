/*
 * Runs the info area of a detail cell. Each bind cancels the previous bind coroutine and starts
 * one for the new item. Each created view gets a layout listener, a single Compose pill at the
 * front of one container, and a view coroutine. The host ActionAbility is found lazily in the
 * enclosing TakoAIVideoDetailScope and cached, and the view model factory is built once and
 * reused. onBeforeDestroy removes the listener, the animator and the bind job.
 */
package com.ss.android.ugc.aweme.tako.aivideo.detail.cell

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.lambda.AiVideoLambda84
import app.lambda.LayoutChangeListener
import app.ui.AbilityBinder2
import app.ui.AbilityHost
import app.ui.AbilityHost3
import app.ui.AbilityScopeOwner
import app.ui.ActionAbility
import app.ui.AssemConfig
import app.ui.AssemLazyConfig
import app.ui.AssemViewModelFactory
import app.ui.CachedViewModelFactory
import app.ui.ComposableLambda
import app.ui.CoroutineLauncher
import app.ui.InfoAreaBindJob
import app.ui.InfoAreaViewJob
import app.ui.InfoAreaViewModelArgs
import app.ui.ViewCompositionStrategies
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseContentAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.tako.aivideo.detail.scope.TakoAIVideoDetailScope
import com.ss.android.ugc.aweme.tako.aivideo.detail.vm.AiVideoViewModel
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope
import kotlin.jvm.internal.AwS583S0100000_18_I1
import kotlinx.coroutines.Job
import online.lihon.tiktok.R

/**
 * AIVideo 详情页 cell 信息区 Assem
 */
class TakoAIVideoFeedInfoAreaAssem : FeedBaseContentAssem(), AbilityScopeOwner {

    @Volatile
    private var cachedHostAbility: ActionAbility? = null
    private var scope: AbilityHost? = null
    private var abilityHolder: AbilityHost3? = null
    private var viewModelFactory: CachedViewModelFactory? = null

    private val aiVideoViewModel: AiVideoViewModel by AiVideoViewModel::class.let { viewModelClass ->
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.keyOf(this, viewModelClass),
            AssemConfig.DEFAULT,
            AssemLazyConfig.DEFAULT,
            AiVideoLambda84(viewModelClass, 172),
            InfoAreaViewModelArgs.DEFAULT,
            null,
            true,
        )
    }

    private val composeTag = "tako_ai_video_show_pill"

    /**
     * Double-checked: the first caller builds a CachedViewModelFactory from the AiVideoViewModel
     * entry and the super factory, and later callers get that same instance. The super factory is
     * still fetched on every call but is only used the first time.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        viewModelFactory?.let { return it }
        synchronized(this) {
            viewModelFactory?.let { return it }
            return CachedViewModelFactory(
                arrayOf<Any>(AiVideoViewModel::class.java, AiVideoLambda84(this, 190)),
                defaultFactory,
            ).also { viewModelFactory = it }
        }
    }

    var enabled = false
    private var job: Job? = null

    private var attachedView: View? = null
    private var fadeAnimator: Animator? = null

    /** 布局变更监听 — 去重 refreshView 调用 */
    private var updatingView = false
    private var layoutListener: View.OnLayoutChangeListener? = null

    override fun onBind(data: Any) {
        val item = data as VideoItemParams
        // Cancelling first means a quick rebind to another item stops the previous item's bind
        // work, so only the latest item's job keeps running.
        job?.cancel()
        job = CoroutineLauncher.launch(lifecycleScope, null, null, InfoAreaBindJob(this, item, null), 3)
    }

    override fun onViewCreated(view: View) {
        // 移除旧 listener
        layoutListener?.let { attachedView?.removeOnLayoutChangeListener(it) }
        attachedView = view
        val listener = LayoutChangeListener(this, 5)
        layoutListener = listener
        view.addOnLayoutChangeListener(listener)

        // 注入 Compose 胶囊
        val leftFloat = view.findViewById<ViewGroup>(R.id.bqn)
        // The tag check keeps the pill single when onViewCreated runs again on the same container.
        // Index 0 puts it ahead of the existing children, and nothing is inserted if the container
        // is absent.
        if (leftFloat != null && leftFloat.findViewWithTag<View>(composeTag) == null) {
            val composeView = ComposeView(view.context).apply {
                tag = composeTag
                setViewCompositionStrategy(ViewCompositionStrategies.DEFAULT)
                setContent(ComposableLambda(true, -469961699, AwS583S0100000_18_I1(this@TakoAIVideoFeedInfoAreaAssem, 143)))
            }
            leftFloat.addView(composeView, 0, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ))
        }

        // This job is not stored in job, so onBeforeDestroy does not cancel it; it ends with
        // lifecycleScope.
        CoroutineLauncher.launch(lifecycleScope, null, null, InfoAreaViewJob(this, view, null), 3)
    }

    override fun onBeforeDestroy() {
        // The listener is removed from attachedView, so this has to run before attachedView is
        // cleared below.
        layoutListener?.let { attachedView?.removeOnLayoutChangeListener(it) }
        layoutListener = null
        fadeAnimator?.cancel()
        fadeAnimator = null
        job?.cancel()
        job = null
        attachedView = null
    }

    /**
     * 通知 RefreshView
     */
    fun refreshView(value: Int, view: View?) {
        if (view == null) return
        // The flag brackets the update, so it is true only while ViewUtils.updateView runs. A null
        // view returns before the flag is touched.
        updatingView = true
        ViewUtils.updateView(value, view)
        updatingView = false
    }

    /**
     * The host comes from scope, or from AbilityBinder2.scopeOf and is then stored there. The
     * TakoAIVideoDetailScope holder found from it is stored in abilityHolder, so later calls skip
     * both lookups. Returns null when no such holder exists.
     */
    fun resolveHostAbility(): ActionAbility? {
        val holder = abilityHolder ?: run {
            val host = scope ?: AbilityBinder2.scopeOf(this).also { scope = it }
            AbilityBinder2.findScope(host, arrayOf<Class<*>>(TakoAIVideoDetailScope::class.java)).also { abilityHolder = it }
        } ?: return null
        val ability = holder.getAbility(ActionAbility::class.java) as ActionAbility?
        AbilityBinder2.checkAbility(ability, ActionAbility::class.java)
        return ability
    }

    override fun checkParentScope() {
        AbilityBinder2.checkScopes(this, arrayOf<Class<*>>(TakoAIVideoDetailScope::class.java, VideoCellScope::class.java))
    }

    override fun getParentScopes() = arrayListOf<Any?>(
        TakoAIVideoDetailScope::class.java,
        VideoCellScope::class.java,
    )

    /**
     * Double-checked cache over resolveHostAbility. A null result is stored as null, so the next
     * call resolves again, but it reuses the cached abilityHolder.
     */
    fun getHostAbility(): ActionAbility? {
        cachedHostAbility?.let { return it }
        synchronized(this) {
            cachedHostAbility?.let { return it }
            return resolveHostAbility().also { cachedHostAbility = it }
        }
    }
}
