/*
 * Tracks one option value's preload: its state, retry count, found image URL, state-change time
 * and running job.
 */
package app.ui

import kotlinx.coroutines.Job

data class SkuTask(
  val colorValue: String,
  val optionType: String,
  @Volatile var state: PreloadState = PreloadState.IDLE,
  @Volatile var ucpRetryCount: Int = 0,
  @Volatile var imageUrl: String? = null,
  @Volatile var stateTimestamp: Long = 0L,
  var job: Job? = null,
)
