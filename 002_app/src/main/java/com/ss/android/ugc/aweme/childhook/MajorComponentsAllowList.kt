/*
 * Data holder for the launch activity plus lists of activities, content providers and broadcast
 * receivers on an allow list; every field defaults to empty.
 */
package com.ss.android.ugc.aweme.childhook

import X._02u2

class MajorComponentsAllowList(
    @_02u2("LaunchActivity")
    @JvmField
    val launchActivity: String = "",
    @_02u2("Activity")
    @JvmField
    val activities: List<String> = listOf(),
    @_02u2("ContentProvider")
    @JvmField
    val contentProviders: List<String> = listOf(),
    @_02u2("BroadcastReceiver")
    @JvmField
    val broadcastReceivers: List<String> = listOf()
)
