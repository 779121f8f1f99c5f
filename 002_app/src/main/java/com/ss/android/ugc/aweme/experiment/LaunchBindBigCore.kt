/*
 * Carries launch-time thread-binding settings parsed from JSON; all fields are mutable, integers
 * default to 0, the extra-thread list defaults to empty, and render-thread updating at launch
 * defaults to true.
 */
package com.ss.android.ugc.aweme.experiment

import X.JsonKey

class LaunchBindBigCore (
    @JsonKey("optimize_boost_main_thread_v5")
    var mainThreadBindConfig: Int = 0,
    @JsonKey("cold_boot_big_core_unbind_delay")
    var mainThreadResetDelay: Int = 0,
    @JsonKey("other_thread_bind")
    var otherThreadBindCoreConfig: List<ThreadBindCore> = emptyList(),
    @JsonKey("other_thread_bind_time")
    var otherThreadBindCoreTime: Int = 0,
    @JsonKey("is_update_renderthread_at_launch")
    var isUpdateRenderThreadAtLaunch: Boolean = true
)
