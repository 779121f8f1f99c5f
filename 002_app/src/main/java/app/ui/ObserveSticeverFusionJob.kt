package app.ui

import Y.FlowMapAdapter
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository

/**
 * Suspends the caller until the collecting coroutine is cancelled.
 */
internal suspend fun observeSticeverFusionJob(
  repository: MixStudioStatusRepository,
  fusionAssem: FusionStateRef,
  progress: ObservableValue<Double?>
) {
  // the task flow never completes, so this only ends by cancellation
  repository.taskPager.collect(FlowMapAdapter(fusionAssem, progress, 23))
}
