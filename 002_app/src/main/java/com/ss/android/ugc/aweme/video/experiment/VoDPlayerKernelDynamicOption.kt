/*
 * Holds two nullable DynamicOptionModel lists, tagged "vod" and "shared", each defaulting to null.
 */
package com.ss.android.ugc.aweme.video.experiment

import X._02u2

data class VoDPlayerKernelDynamicOption(@_02u2("vod") @JvmField val vodDynamicOptionModelList: List<DynamicOptionModel>? = null, @_02u2("shared") @JvmField val sharedDynamicOptionModelList: List<DynamicOptionModel>? = null) {
}
