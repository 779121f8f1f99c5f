/*
 * Answers requests for TranslationParams with a new, empty TranslationParams on each call.
 * getParam passes that same class to isSupported, which is always true, so it always returns a new
 * instance.
 */
package com.ss.android.ugc.aweme.translation.ui

import X.ItemType
import X.ParamsHolder
import X.TranslationParams
import com.ss.android.ugc.aweme.cla.et.ETParamsProvider

class TranslationStatusAssemTranslationParamsProvider(private val assem: TranslationStatusAssem) :
    ETParamsProvider {

    override fun isSupported(requestType: Class<*>?): Boolean {
        return requestType == TranslationParams::class.java
    }

    override fun getTypedParam(): ItemType {
        return TranslationParams()
    }

    override fun getParam(): ParamsHolder? {
        if (isSupported(TranslationParams::class.java)) {
            return TranslationParams()
        }
        return null
    }
}
