/*
 * Supplies photo-text slide parameters for TranslationStatusAssem when PhotoTextSlideParams is
 * requested. The slide index comes from the assem's photoSlidesAbility, or 0 when that ability is
 * null. It is paired with the aweme of the resolved VideoItemParams, and getParam returns the same
 * typed result.
 */
package com.ss.android.ugc.aweme.translation.ui

import X.ParamsHolder
import X.ParamsResolver
import X.PhotoTextParamsFactory
import X.PhotoTextSlideParams
import com.ss.android.ugc.aweme.cla.et.ETParamsProvider
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

class TranslationStatusAssemPhotoTextSlideParamsProvider(private val assem: TranslationStatusAssem) :
    ETParamsProvider {

    override fun isSupported(requestType: Class<*>?): Boolean {
        return requestType == PhotoTextSlideParams::class.java
    }

    override fun getTypedParam(): PhotoTextSlideParams {
        val aweme = (ParamsResolver.resolve(assem) as VideoItemParams).aweme
        return PhotoTextParamsFactory.createSlideParams(assem.photoSlidesAbility?.getCurrentPosition() ?: 0, aweme)
    }

    override fun getParam(): ParamsHolder {
        return getTypedParam()
    }
}
