/*
 * Parcelable, through the Parcelize plugin, wrapping one nullable imprId read from the "impr_id"
 * key.
 */
package com.ss.android.ugc.gamora.editor.ailive.repo

import android.os.Parcelable
import app.ui.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LogPB(
    @SerializedName("impr_id")
    val imprId: String? = null,
) : Parcelable
