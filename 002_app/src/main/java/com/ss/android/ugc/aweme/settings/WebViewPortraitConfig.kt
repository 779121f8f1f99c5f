/*
 * Describes cold start checks as pairs of a use flag and a threshold value, over 7 day and 14 day
 * windows. The start count and the entry durations at pct10, pct20 and pct50 each have such a
 * pair. Each Setting property is a Lazy that reads one field of defaultModel on first access, so
 * every flag starts false and every value zero.
 */
package com.ss.android.ugc.aweme.settings

import X._02u2

object WebViewPortraitConfig {
    /**
     * Each field is keyed by its _02u2 string; counts are Int, durations Long, and every field
     * defaults to false or zero.
     */
    class WebViewPortraitConfigModel(
            // 冷启动次数
            @_02u2("use_cold_start_cnt_7d")
            val useColdStartCnt7d: Boolean = false,
            @_02u2("cold_start_cnt_7d")
            val coldStartCnt7d: Int = 0,
            @_02u2("use_cold_start_cnt_14d")
            val useColdStartCnt14d: Boolean = false,
            @_02u2("cold_start_cnt_14d")
            val coldStartCnt14d: Int = 0,

            // 冷启动耗时
            @_02u2("use_cold_enter_dur_7d_pct10")
            val useColdEnterDur7dPct10: Boolean = false,
            @_02u2("cold_enter_dur_7d_pct10")
            val coldEnterDur7dPct10: Long = 0L,
            @_02u2("use_cold_enter_dur_7d_pct20")
            val useColdEnterDur7dPct20: Boolean = false,
            @_02u2("cold_enter_dur_7d_pct20")
            val coldEnterDur7dPct20: Long = 0L,
            @_02u2("use_cold_enter_dur_7d_pct50")
            val useColdEnterDur7dPct50: Boolean = false,
            @_02u2("cold_enter_dur_7d_pct50")
            val coldEnterDur7dPct50: Long = 0L,

            @_02u2("use_cold_enter_dur_14d_pct10")
            val useColdEnterDur14dPct10: Boolean = false,
            @_02u2("cold_enter_dur_14d_pct10")
            val coldEnterDur14dPct10: Long = 0L,
            @_02u2("use_cold_enter_dur_14d_pct20")
            val useColdEnterDur14dPct20: Boolean = false,
            @_02u2("cold_enter_dur_14d_pct20")
            val coldEnterDur14dPct20: Long = 0L,
            @_02u2("use_cold_enter_dur_14d_pct50")
            val useColdEnterDur14dPct50: Boolean = false,
            @_02u2("cold_enter_dur_14d_pct50")
            val coldEnterDur14dPct50: Long = 0L,
    )

    // 冷启动次数
    val useColdStartCnt14dSetting: Lazy<Boolean?> =
            lazy { defaultModel.useColdStartCnt14d }
    /**
     * Typed Lazy<Int?> although defaultModel never yields null here; Lazy is covariant, so a
     * Lazy<Int> fits, and callers must still treat the value as nullable.
     */
    val coldStartCnt14dSetting: Lazy<Int?> =
            lazy { defaultModel.coldStartCnt14d }
    val useColdStartCnt7dSetting: Lazy<Boolean?> =
            lazy { defaultModel.useColdStartCnt7d }
    val coldStartCnt7dSetting: Lazy<Int?> =
            lazy { defaultModel.coldStartCnt7d }

    // 冷启动耗时
    val useColdEnterDur7dPct10Setting: Lazy<Boolean?> =
            lazy { defaultModel.useColdEnterDur7dPct10 }
    /**
     * Durations stay Long, matching the model's field type, so no narrowing happens between model
     * and setting.
     */
    val coldEnterDur7dPct10Setting: Lazy<Long?> =
            lazy { defaultModel.coldEnterDur7dPct10 }
    val useColdEnterDur7dPct20Setting: Lazy<Boolean?> =
            lazy { defaultModel.useColdEnterDur7dPct20 }
    val coldEnterDur7dPct20Setting: Lazy<Long?> =
            lazy { defaultModel.coldEnterDur7dPct20 }
    val useColdEnterDur7dPct50Setting: Lazy<Boolean?> =
            lazy { defaultModel.useColdEnterDur7dPct50 }
    val coldEnterDur7dPct50Setting: Lazy<Long?> =
            lazy { defaultModel.coldEnterDur7dPct50 }

    /**
     * Each flag is a separate Lazy from its value, so reading a value never consults its flag;
     * both come from the same defaultModel.
     */
    val useColdEnterDur14dPct10Setting: Lazy<Boolean?> =
            lazy { defaultModel.useColdEnterDur14dPct10 }
    val coldEnterDur14dPct10Setting: Lazy<Long?> =
            lazy { defaultModel.coldEnterDur14dPct10 }

    val useColdEnterDur14dPct20Setting: Lazy<Boolean?> =
            lazy { defaultModel.useColdEnterDur14dPct20 }

    val coldEnterDur14dPct20Setting: Lazy<Long?> =
            lazy { defaultModel.coldEnterDur14dPct20 }

    val useColdEnterDur14dPct50Setting: Lazy<Boolean?> =
            lazy { defaultModel.useColdEnterDur14dPct50 }

    val coldEnterDur14dPct50Setting: Lazy<Long?> =
            lazy { defaultModel.coldEnterDur14dPct50 }

    /**
     * Every argument repeats the constructor default, so this has the same field values as
     * WebViewPortraitConfigModel() with no arguments; the Setting lazies read it only after this
     * line has run.
     */
    val defaultModel = WebViewPortraitConfigModel(useColdStartCnt7d = false, coldStartCnt7d = 0, useColdStartCnt14d = false, coldStartCnt14d = 0, useColdEnterDur7dPct10 = false, coldEnterDur7dPct10 = 0, useColdEnterDur7dPct20 = false, coldEnterDur7dPct20 = 0, useColdEnterDur7dPct50 = false, coldEnterDur7dPct50 = 0, useColdEnterDur14dPct10 = false, coldEnterDur14dPct10 = 0, useColdEnterDur14dPct20 = false, coldEnterDur14dPct20 = 0, useColdEnterDur14dPct50 = false, coldEnterDur14dPct50 = 0)
}
