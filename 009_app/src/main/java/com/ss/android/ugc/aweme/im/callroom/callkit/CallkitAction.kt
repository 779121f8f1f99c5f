/*
 * Parcelable call actions: a disconnect carrying its cause, a switch to an audio endpoint, and
 * argument-free activate, answer and hold.
 */
package com.ss.android.ugc.aweme.im.callroom.callkit

import android.telecom.DisconnectCause
import app.ui.AudioEndpoint
import kotlinx.parcelize.Parcelize

sealed interface CallkitAction : Parcelable {
    @Parcelize
    data class Disconnect(val cause: DisconnectCause) : CallkitAction

    @Parcelize
    data class SwitchAudioEndpoint(val endPoint: AudioEndpoint) : CallkitAction

    @Parcelize
    object Activate : CallkitAction

    @Parcelize
    object Answer : CallkitAction

    @Parcelize
    object Hold : CallkitAction
}
