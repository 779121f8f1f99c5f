/*
 * Supplies photo-text item parameters for TranslationStatusAssem when PhotoTextItemParams is
 * requested. Both getters resolve the assem's current params, which must be a VideoItemParams or
 * the cast throws. Each call builds a new object from that aweme with
 * PhotoTextParamsFactory.createItemParams, and nothing is cached between calls.
 */
package com.ss.android.ugc.aweme.translation.ui

import X.ItemType
import X.ParamsHolder
import X.ParamsResolver
import X.PhotoTextItemParams
import X.PhotoTextParamsFactory
import com.ss.android.ugc.aweme.cla.et.ETParamsProvider
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

class TranslationStatusAssemPhotoTextItemParamsProvider(private val assem: TranslationStatusAssem) :
    ETParamsProvider {

    override fun isSupported(requestType: Class<*>?): Boolean {
        return requestType == PhotoTextItemParams::class.java
    }

    override fun getTypedParam(): ItemType {
        val aweme = (ParamsResolver.resolve(assem) as VideoItemParams).aweme
        return PhotoTextParamsFactory.createItemParams(aweme)
    }

    override fun getParam(): ParamsHolder {
        val aweme = (ParamsResolver.resolve(assem) as VideoItemParams).aweme
        return PhotoTextParamsFactory.createItemParams(aweme)
    }
}
