/*
 * Manages comment-preload models for each tag. preloadComments finds or creates a model and caches
 * it in preloaders. For a PreloadableModel it also attaches a delegate service and schedules a
 * first preload, once per model. The config getters and runPreloadAsync read that cache, falling
 * back to CommentConfigSource or the expanded config. Cache-reading calls return null or do
 * nothing until preloadComments has stored the model. getInstance hands out one shared instance.
 */
package com.ss.android.ugc.aweme.ml.impl.v3

import app.ui.DefaultPreloadPolicy
import app.ui.ExpandConfigHolder
import app.ui.CommentConfigSource
import app.ui.HomepageHotModel
import app.ui.ModelCallback
import app.ui.ModelCallbackAdapter
import app.ui.ModelInput
import app.ui.ModelManagerProvider
import app.ui.PreloadRequest
import app.ui.PreloadSchedulerRegistry
import app.ui.PreloadService
import app.ui.PreloadServiceConfig
import app.ui.PreloadableModel
import app.ui.ServiceLocator2
import app.ui.SmartModel
import com.ss.android.ugc.aweme.ml.api.ISmartPreloadCommentV3Service
import com.ss.android.ugc.aweme.ml.api.SmartCommentConfig

class SmartPreloadCommentV3Service : ISmartPreloadCommentV3Service {

    /** Loaded preload models, keyed by model name. */
    private val preloaders = mutableMapOf<String, SmartModel>()

    /**
     * An unloaded tag gives null even when CommentConfigSource holds a config for it, because the
     * cache lookup returns first.
     */
    override fun getCommentConfig(tag: String): SmartCommentConfig? {
        val model = preloaders[tag] ?: return null
        if (model is PreloadableModel) {
            return model.getConfig()
        }
        // Only non-preloadable models reach this fallback, which reads the config by tag.
        return CommentConfigSource.getConfig(tag)
    }

    override fun preloadComments(tag: String) {
        // A repeated call for a cached tag is a no-op.
        if (preloaders.containsKey(tag)) {
            return
        }
        // The homepage_hot singleton skips the isEnabled check and model creation that every other
        // tag goes through.
        val model = if (tag == "homepage_hot") {
            HomepageHotModel.instance
        } else {
            if (!CommentConfigSource.isEnabled(tag)) {
                return
            }
            val key = StringBuilder().apply {
                append("comment_preload_for_")
                append(tag)
            }.toString()
            // An existing model under the key is reused. If the tag has no config, the method
            // returns without caching anything.
            ModelManagerProvider.getManager().getModel(key) ?: run {
                val config = CommentConfigSource.getConfig(tag) ?: return
                ModelManagerProvider.getManager()
                    .createModel(key, PreloadServiceConfig(tag).apply {
                        this.config = config
                        this.policy = DefaultPreloadPolicy()
                    })
            }
        } ?: return
        // Stored under model.name, while the getters and runPreloadAsync look up by the tag they
        // are given.
        preloaders[model.name] = model
        if (model is PreloadableModel) {
            // Set up the delegate model and the scheduler only once per model.
            if (!model.preloadStarted) {
                // The flag is set before setup, so the model is marked started even when nothing
                // gets scheduled below.
                model.preloadStarted = true
                val name = model.name
                model.delegateModel = PreloadService(name)
                val serviceConfig = PreloadServiceConfig(name)
                serviceConfig.config = model.getServiceConfig()
                model.delegateModel?.configService(serviceConfig)
                // Scheduling needs both enable() and a scheduler registered under the model name.
                // If either is missing, only the delegate is configured.
                if (model.enable()) {
                    val scheduler = PreloadSchedulerRegistry.getScheduler(name)
                    if (scheduler != null) {
                        val request = PreloadRequest()
                        // Falls back to 2 when the service config or its waitCountForReal is null.
                        request.waitCount = model.getServiceConfig()?.waitCountForReal ?: 2
                        request.requestType = 103
                        scheduler.schedule(request, model)
                    }
                }
            }
        }
    }

    /**
     * Types -1 and 0 need a loaded model. Other types read configs directly and work without one.
     */
    override fun getConfigByType(type: Int, tag: String): SmartCommentConfig? {
        return when (type) {
            -1, 0 -> getCommentConfig(tag)
            else -> {
                // Other types prefer the expanded preload config for this tag.
                ExpandConfigHolder.config?.preloadConfigs?.get(tag)
                    ?: CommentConfigSource.getConfig(tag)
            }
        }
    }

    override fun runPreloadAsync(tag: String, input: ModelInput, callback: ModelCallback?) {
        // Does nothing for a tag that is not cached, and runs with zero delay.
        preloaders[tag]?.runAsyncDelay(0, input, ModelCallbackAdapter(callback))
    }

    companion object {

        @JvmStatic
        fun getInstance(): ISmartPreloadCommentV3Service {
            // A registered service wins. Otherwise a double-checked lock creates at most one
            // fallback instance.
            return ServiceLocator2.getService(ISmartPreloadCommentV3Service::class.java, false) as ISmartPreloadCommentV3Service?
                ?: run {
                    if (ServiceLocator2.smartPreloadCommentV3Service == null) {
                        synchronized(ISmartPreloadCommentV3Service::class.java) {
                            if (ServiceLocator2.smartPreloadCommentV3Service == null) {
                                ServiceLocator2.smartPreloadCommentV3Service = SmartPreloadCommentV3Service()
                            }
                        }
                    }
                    ServiceLocator2.smartPreloadCommentV3Service
                }
        }
    }

}
