/*
 * Declares countdown start, stop, reset and hide operations, plus a title setter that takes an
 * optional callback.
 */
package com.bytedance.android.live.liveinteract.multimatch.ui

import app.ui.Ability2

interface IPKCountDownTitleAbility : Ability2 {

    fun startCountDown()

    fun stopCountDown()

    fun resetCountDown()


    fun hideCountDown()

    fun setTitleText(
        title: String,
        callback: (() -> Unit)?
    )
}
