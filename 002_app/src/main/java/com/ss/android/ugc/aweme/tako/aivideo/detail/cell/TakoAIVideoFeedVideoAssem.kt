/*
 * Feed video assem variant that the detail cell returns from createVideoAssem. It declares
 * VideoCellScope and TakoAIVideoDetailScope as its parents and serves AiVideoViewModel through a
 * factory that is built once. When its view is created, it binds itself with that view through
 * AbilityBinder.withAssem after the base setup.
 */
package com.ss.android.ugc.aweme.tako.aivideo.detail.cell

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.lambda.AiVideoLambda78
import app.lambda.AiVideoLambda91
import app.ui.AbilityBinder
import app.ui.AbilityBinder2
import app.ui.AbilityHost
import app.ui.AbilityHost3
import app.ui.AbilityScopeOwner
import app.ui.AssemConfig
import app.ui.AssemLazyConfig
import app.ui.AssemViewModelFactory
import app.ui.CachedViewModelFactory
import app.ui.FeedCellContext
import app.ui.VideoAssemViewModelArgs
import com.ss.android.ugc.aweme.feed.assem.FeedVideoAssem
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.tako.aivideo.detail.scope.TakoAIVideoDetailScope
import com.ss.android.ugc.aweme.tako.aivideo.detail.vm.AiVideoViewModel
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope
import kotlin.jvm.internal.AwS391S0200000_26_I1

/**
 * AIVideo 变体 [FeedVideoAssem]
 */
class TakoAIVideoFeedVideoAssem(
    data: BaseFeedPageParams,
    feedContext: FeedCellContext,
    measuredPosition: Int,
    eventBizAid: ConcurrentHashSet<String>,
) : FeedVideoAssem(data, feedContext, measuredPosition, eventBizAid), AbilityScopeOwner {

    private var viewModelFactory: CachedViewModelFactory? = null
    var scope: AbilityHost? = null
    var abilityHolder: AbilityHost3? = null

    /**
     * Created lazily on first access through AssemViewModelFactory, keyed by this assem and the
     * view model class.
     */
    private val aiVideoViewModel: AiVideoViewModel by AiVideoViewModel::class.let { viewModelClass ->
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.keyOf(this, viewModelClass),
            AssemConfig.DEFAULT,
            AssemLazyConfig.DEFAULT,
            AiVideoLambda78(viewModelClass, 117),
            VideoAssemViewModelArgs.DEFAULT,
            null,
            true,
        )
    }

    override fun checkParentScope() {
        AbilityBinder2.checkScopes(
            this,
            arrayOf<Class<*>>(
                VideoCellScope::class.java,
                TakoAIVideoDetailScope::class.java,
            ),
        )
    }

    /**
     * Lists the same two scopes that checkParentScope checks, in the same order.
     */
    override fun getParentScopes() = arrayListOf<Any?>(
        VideoCellScope::class.java,
        TakoAIVideoDetailScope::class.java,
    )

    /**
     * Double-checked: the first call builds a CachedViewModelFactory from the AiVideoViewModel
     * entry and the super factory, and later calls return the stored instance. The super factory
     * is still fetched on each call.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        viewModelFactory?.let { return it }
        synchronized(this) {
            viewModelFactory?.let { return it }
            return CachedViewModelFactory(
                arrayOf<Any>(AiVideoViewModel::class.java, AiVideoLambda91(this, 273)),
                defaultFactory,
            ).also { viewModelFactory = it }
        }
    }

    override fun onViewCreated(view: View) {
        // super.onViewCreated runs first, so the base assem's view setup is done before this assem
        // is bound with the view.
        super.onViewCreated(view)
        AbilityBinder.withAssem(this, null, AwS391S0200000_26_I1(view, this, 88))
    }
}
