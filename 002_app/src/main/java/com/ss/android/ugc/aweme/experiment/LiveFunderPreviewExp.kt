/*
 * userType lazily resolves to DEFAULT, so it always reads 0.
 */
package com.ss.android.ugc.aweme.experiment

object LiveFunderPreviewExp {

    const val DEFAULT = 0

    val userType by lazy {
        DEFAULT
    }
}
