/*
 * isEnable lazily yields DEFAULT, so it always reads false.
 */
package com.ss.android.ugc.aweme.experiment

object LiveHotRoomParallelStreamExp {

    const val DEFAULT = false

    val isEnable by lazy {
        DEFAULT
    }
}
