/*
 * Fetches the product for a single task, with its option type mapped to its value and a 12-second
 * limit. On success it picks an image URL, marks the task UCP_SUCCESS and starts the image preload
 * on the IO dispatcher without waiting for it. It then marks the task DONE and drains the queue
 * while draining. A failed Result or a thrown exception marks the task UCP_FAILED and schedules a
 * retry.
 */
package app.ui

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class SkuTaskLaunch(
  private val task: SkuTask,
  private val scheduler: PdpPreloadScheduler,
) {
  suspend fun run() {
    val params = mapOf(task.optionType to task.colorValue)
    val us = System.currentTimeMillis()
    try {
      val outcome = withTimeout(12_000L) {
        scheduler.repository.fetchUniversalProduct(
          scheduler.mode, scheduler.productId, scheduler.sourceId, params
        )
      }
      val ue = System.currentTimeMillis() - us

      if (outcome.isSuccess) {
        val product = outcome.getOrNull()
        // A variant matches when its options have the same size as the selected options and
        // contain all of them. For example, selected [Red, M] matches options [M, Red].
        val matchingVariant = product?.variants?.firstOrNull { variant ->
          variant.options?.size == product.selected?.size && variant.options?.containsAll(product.selected ?: emptyList()) == true
        }
        // Falls back to the first variant that carries this task's option value.
        val imageUrl = matchingVariant?.media?.firstOrNull()?.url
          ?: product?.variants?.firstOrNull { v ->
            v.options?.any { it.name == task.optionType && it.label == task.colorValue } == true
          }?.media?.firstOrNull()?.url
        task.imageUrl = imageUrl
        scheduler.setState(task, PreloadState.UCP_SUCCESS)

        if (!imageUrl.isNullOrEmpty()) {
          scheduler.scope.launch(Dispatchers.IO) {
            scheduler.preloadImage(task, imageUrl)
          }
        }
        // DONE is set straight after the launch, so it does not wait for the image preload to
        // finish.
        scheduler.setState(task, PreloadState.DONE)
        if (scheduler.isDraining) scheduler.drainQueue()
      } else {
        outcome.exceptionOrNull()
        scheduler.setState(task, PreloadState.UCP_FAILED)
        scheduler.scheduleRetry(task)
      }
    } catch (ce: CancellationException) {
      // Cancellation is rethrown so the coroutine stops instead of being counted as a failed
      // fetch.
      throw ce
    } catch (ex: Exception) {
      scheduler.setState(task, PreloadState.UCP_FAILED)
      scheduler.scheduleRetry(task)
    }
  }
}
