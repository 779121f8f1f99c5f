/*
 * enable returns a private lazy holding DEFAULT, so it reads false.
 */
package com.ss.android.ugc.aweme.experiment

object LiveSharePanelChannelSortOptExperiment {

    const val DEFAULT = false

    private val value by lazy { DEFAULT }

    fun enable() = value
}
