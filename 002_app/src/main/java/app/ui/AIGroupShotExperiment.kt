/*
 * Reads the group-shot experiment value once and treats exactly 1 as enabled.
 */
package app.ui

object AIGroupShotExperiment {
    val experimentValue: Int by lazy {
        ExperimentKeys.TIM_AI_GROUP_SHOT_EXPERIMENT.value
    }

    val isEnabled: Boolean
        get() = experimentValue == 1
}
