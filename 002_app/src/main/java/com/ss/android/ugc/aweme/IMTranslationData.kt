/*
 * Holds a translation payload: its source language and cached translations, empty by default.
 */
package com.ss.android.ugc.aweme

import shared.JsonKey

class IMTranslationData(
    @JsonKey("source_language")
    val sourceLanguage: String,
    @JsonKey("cache")
    val translations: List<IMTranslationTextData> = emptyList(),
)
