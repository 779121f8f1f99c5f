/*
 * Holds banner frequency state as an immutable, serializable value: missed-click and exit counts,
 * next and last display times, played game ids and a cached version code, all defaulting to zero
 * or empty.
 */
package com.ss.android.ugc.aweme.interactive.task.game.notice.frequency

import X._02u2

import java.io.Serializable

data class GameChallengeBannerFrequencyContext(
  val lastClickStatus: Int? = null,
  @_02u2("miss_click_count")
  val missClickCount: Int = 0,
  @_02u2("exit_count")
  val exitCount: Int = 0,
  @_02u2("next_display_time")
  val nextDisplayTime: Long = 0L,
  @_02u2("last_display_time")
  val lastDisplayTime: Long = 0L,
  @_02u2("played_game_list")
  val playedGameList: Set<String> = emptySet(),
  @_02u2("cached_version_code")
  val cachedVersionCode: Int = 0,
) : Serializable
