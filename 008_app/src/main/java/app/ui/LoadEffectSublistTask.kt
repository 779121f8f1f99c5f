/*
 * Loads one category's sublist through the model's download dispatcher on the IO dispatcher, while
 * a separately launched preload of the same category runs until the fetch returns and is then
 * cancelled. It reports a start event right away, then a category event and a view event that
 * record whether the fetch failed, returned an invalid category or returned a valid one. On a
 * non-null result it swaps the matching category into categoriesFlow and publishes the same list
 * to resultFlow. On a null result it publishes an ErrorState instead.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun loadEffectSublistTask(scope: CoroutineScope, model: MakeupViewModel, category: CategoryInfo, position: Int, sessionId: String?) {
    val switchJob = scope.launch {
        preloadCategory(model, category)
    }

    // The panel key comes from panelInfo first, falls back to prefabData's lokiPanelKey when that
    // is null or empty, and becomes an empty string further down if both are null.
    var panelKey = model.panelInfo?.let { FeatureUtils.panelKeyOf(it) }
    if (panelKey == null || panelKey.length <= 0) {
        panelKey = model.prefabData?.lokiPanelKey
    }

    // This builder is not reported yet: it is passed into fetchCategory and reported only once the
    // outcome is known, with the error code set below.
    val categoryBuilder = EventBuilderFactory.create<DeferEventBuilder>().apply {
        reset()
        event.apply {
            aiFlag = if (model.aiEnabled) 1 else 0
            source = 1
        }
    }

    EventBuilderFactory.create<DeferEventBuilder>().apply {
        reset()
        event.apply {
            aiFlag = if (model.aiEnabled) 1 else 0
            source = 1
        }
        setPanel(panelKey ?: "", category.key)
        event.apply {
            status = "start"
            this.position = position
        }
    }.report()

    // Any Exception thrown by fetchCategory is logged and turned into null, so it ends up in the
    // failure branch instead of reaching the caller.
    val categoryInfo = withContext(AppDispatchers.IO) {
        try {
            model.downloadDispatcher.fetchCategory(panelKey ?: "", category, position, sessionId, categoryBuilder)
        } catch (e: Exception) {
            AppLogger.error("MakeupViewModel", "fetchMakeupList fail $e")
            null
        }
    }

    val logBuilder = StringBuilderPool.obtain().append("loadEffectSublist category key: ")
        .append(categoryInfo?.key).append(", ")
        .append("color item size, ").append(categoryInfo?.colorItems?.size)
        .append(", assets items: ").append(categoryInfo?.assetItems?.size)
        .append(" categoryInfo:").append(categoryInfo).append(" ")
    AppLogger.debug("MakeupViewModel", logBuilder.recycle())

    // The preload job is cancelled as soon as the fetch ends, whether it succeeded or not.
    switchJob.cancel()

    val viewBuilder = EventBuilderFactory.create<DeferEventBuilder>().apply {
        reset()
        event.apply {
            aiFlag = if (model.aiEnabled) 1 else 0
            source = 1
        }
        setPanel(panelKey ?: "", category.key)
        event.apply {
            this.position = position
        }
    }

    // A null result reports error code -1002 with status "failed" and leaves categoriesFlow
    // unchanged.
    if (categoryInfo == null) {
        categoryBuilder.apply {
            event.apply {
                errorCode = -1002
            }
        }.report()

        viewBuilder.apply {
            event.apply {
                status = "failed"
            }
        }.report()

        model.resultFlow.value = ErrorState(null, Exception("panel fetch fail"))
        return
    }

    // Replace the category with the same key by the freshly loaded one
    val list = ArrayList<CategoryInfo>()
    // The fetched category is added only in place of an item with the same key. If no key matches,
    // it is dropped, and if there are no items, an empty list is published.
    for (item in model.categoriesFlow.value.items() ?: listOf()) {
        if (item.key == categoryInfo.key) {
            list.add(categoryInfo)
        } else {
            list.add(item)
        }
    }

    model.categoriesFlow.value = GifsLoadedEvent(list)
    model.resultFlow.value = GifsLoadedEvent(list)

    // The list has already been published at this point. Validity only decides what is reported: 1
    // with "success", or -1002 with "failed".
    if (categoryInfo.isValid()) {
        categoryBuilder.apply {
            event.apply {
                errorCode = 1
            }
        }.report()

        viewBuilder.apply {
            event.apply {
                status = "success"
            }
        }.report()
    } else {
        categoryBuilder.apply {
            event.apply {
                errorCode = -1002
            }
        }.report()

        viewBuilder.apply {
            event.apply {
                status = "failed"
            }
        }.report()
    }
}
