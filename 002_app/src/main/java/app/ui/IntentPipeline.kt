/*
 * Holds intent handlers per business type and a queue of intents, and turns matching intents into
 * operations that the IntentProcessor applies to list items. preProcess works on raw data grouped
 * by FetchGroupState, uses only PERSISTENT intents, and consults each group's own handlers.
 * postProcess works on one list, offering every queued intent to every handler map, then drops
 * ONETIME intents. Both methods return their input unchanged when there is nothing to apply.
 */
package app.ui

import kotlin.reflect.KClass

/**
 * 意图管道
 */
class IntentPipeline(val processor: IntentProcessor) {

  /**
   * Keyed by business type, then by intent class; lookups use the intent's exact runtime class, so
   * handlers do not match subclasses.
   */
  val handlers = mutableMapOf<FetchGroupState, MutableMap<KClass<*>, IntentHandler<*>>>()
  val intentQueue = mutableListOf<Intent>()

  /** 按业务类型对原始数据应用持久意图，处理后通知这些意图 */
  fun preProcess(
    mergedCtx: IntentContext,
    rawData: Map<FetchGroupState, List<ListItem2>>
  ): Map<FetchGroupState, List<ListItem2>> {
    val persistent = intentQueue.filter { it.mode == IntentMode.PERSISTENT }
    if (persistent.isEmpty()) return rawData
    StringBuilderUtils.release(StringBuilderUtils.obtain().apply {
      append("preProcess: persistentIntents=")
      append(persistent.size)
    })

    val start = System.currentTimeMillis()
    val ctx = FilterContext3(
      appContext = mergedCtx.meta,
      sourceData = rawData,
      injectedItems = mergedCtx.cursor,
      injectedGroups = mergedCtx.extras,
      gameData = mergedCtx.status
    )

    val result = LinkedHashMap<FetchGroupState, List<ListItem2>>().apply {
      rawData.forEach { (bizType, items) ->
        val handlerMap = handlers[bizType] ?: run { put(bizType, items); return@forEach }
        if (handlerMap.isEmpty()) {
          put(bizType, items)
          return@forEach
        }

        val allOps = mutableListOf<Any>()
        persistent.forEach { intent ->
          val handler = handlerMap[intent::class]
          if (handler != null) allOps.addAll((handler as IntentHandler<Intent>).preProcess(intent, ctx))
        }

        if (allOps.isNotEmpty()) {
          StringBuilderUtils.release(StringBuilderUtils.obtain().apply {
            append("preProcess: bizType=")
            append(bizType)
            append(", ops=")
            append(allOps.size)
            append(", before=")
            append(items.size)
          })
          val transforms = processor.toOperations(allOps)
          val filtered = processor.applyOperations(transforms, items, mergedCtx.meta)
          StringBuilderUtils.release(StringBuilderUtils.obtain().apply {
            append("preProcess: bizType=")
            append(bizType)
            append(", after=")
            append(filtered.size)
          })
          put(bizType, filtered)
        } else {
          put(bizType, items)
        }
      }
    }

    // Each persistent intent is executed once per call, after every group is processed, and stays
    // queued.
    persistent.forEach { it.execute() }

    val elapsed = System.currentTimeMillis() - start
    return result
  }

  /** 对列表应用队列中的全部意图，并移除一次性意图 */
  fun postProcess(
    items: List<ListItem2>,
    mergedCtx: IntentContext,
    fetchedItems: List<ListItem2>
  ): List<ListItem2> {
    if (intentQueue.isEmpty()) return items
    StringBuilderUtils.release(StringBuilderUtils.obtain().apply {
      append("postProcess: intentQueue=")
      append(intentQueue.size)
      append(", inputSize=")
      append(items.size)
    })

    val start = System.currentTimeMillis()
    val ctx = PostProcessContext(
      appContext = mergedCtx.meta,
      mergedData = items,
      injectedItems = mergedCtx.cursor,
      fetchedItems = fetchedItems,
      gameData = mergedCtx.status
    )

    val allOps = mutableListOf<Any>()
    var consumed = 0
    // If two business types register handlers for the same intent class, both handlers contribute
    // operations for that intent.
    handlers.forEach { (_, handlerMap) ->
      intentQueue.forEach { intent ->
        val handler = handlerMap[intent::class] ?: return@forEach
        allOps.addAll((handler as IntentHandler<Intent>).process(intent, ctx))
      }
    }

    intentQueue.forEach { if (it.mode == IntentMode.ONETIME) consumed++ }
    // One-time intents are removed before operations are applied, so they are dropped even if
    // applying fails.
    intentQueue.removeAll { it.mode == IntentMode.ONETIME }

    val result = if (allOps.isNotEmpty()) {
      val transforms = processor.toOperations(allOps)
      processor.applyOperations(transforms, items, mergedCtx.meta)
    } else {
      items
    }

    val elapsed = System.currentTimeMillis() - start
    return result
  }
}
