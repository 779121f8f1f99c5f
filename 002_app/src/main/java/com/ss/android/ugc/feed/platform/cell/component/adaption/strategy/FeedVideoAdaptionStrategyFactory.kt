/*
 * Holds width and height threshold lists and builds multi-container threshold strategies and
 * handlers for feed video adaption. The handler factory is created lazily and bound to this
 * instance.
 */
package com.ss.android.ugc.feed.platform.cell.component.adaption.strategy

import app.ui.AdaptionConfigHolder
import app.ui.AdaptionStrategyFactory
import app.ui.FeedHandlerFactory
import app.ui.FeedHandlerFactoryCreator
import app.ui.FeedStrategyProvider
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.MultiContainerThresholdHandler
import app.ui.MultiContainerThresholdStrategy
import app.ui.ThresholdDelegate
import app.ui.ThresholdHandlerConfig
import com.ss.android.ugc.aweme.videoadaption.adaptioncontext.VideoAdaptionManagerContext

data class FeedVideoAdaptionStrategyFactory(
    val widthThreshold: List<Float>,
    val heightThreshold: List<Float>
) : AdaptionStrategyFactory() {

    /**
     * Width thresholds come from config, and the height list matches their length filled with 1.0;
     * for example, [0.5, 0.8] gives [1.0, 1.0].
     */
    constructor() : this(
        AdaptionConfigHolder.get().multi_container_width_threshold,
        AdaptionConfigHolder.get().multi_container_width_threshold.map { 1.0f }
    )

    @Transient
    private val feedHandlerFactoryV2Delegate: LazyValue<*> = LazyFactory.create(FeedHandlerFactoryCreator(this))

    val feedHandlerFactoryV2: FeedHandlerFactory
        get() = feedHandlerFactoryV2Delegate.value as FeedHandlerFactory

    override fun getFeedMultiContainerThresholdStrategy(context: VideoAdaptionManagerContext):
            MultiContainerThresholdStrategy? {
        return MultiContainerThresholdStrategy(FeedStrategyProvider(this, context))
    }

    /**
     * The handler is kept in a process-wide instance. Once one exists it is returned as is, so
     * later thresholds and delegates are ignored.
     */
    fun getMultiContainerThresholdHandler(delegate: ThresholdDelegate): MultiContainerThresholdHandler? {
        val config = ThresholdHandlerConfig(widthThreshold, heightThreshold, delegate)
        return MultiContainerThresholdHandler.instance
            ?: MultiContainerThresholdHandler(config).apply {
                MultiContainerThresholdHandler.instance = this
            }
    }
}
