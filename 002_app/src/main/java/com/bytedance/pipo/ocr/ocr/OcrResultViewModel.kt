/*
 * Holds the raw text, label and language inputs and wires each into its own state mediator, and
 * then wires all three states into validState. Each link uses a SourceObserver built with this
 * view model and a distinct index from 0 to 5, so a change to a raw value can flow through two
 * mediator layers. The result strings sit outside this graph.
 */
package com.bytedance.pipo.ocr.ocr

import app.ui.OcrState
import observers.SourceObserver

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OcrResultViewModel : ViewModel() {
    val rawText: MutableLiveData<String> = MutableLiveData<String>()
    val rawLabel: MutableLiveData<String> = MutableLiveData<String>()
    val rawLanguage: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Each state starts as OcrState(0), so it has a value before any raw input arrives.
     */
    val textState: MediatorLiveData<OcrState> = MediatorLiveData<OcrState>().apply { value = OcrState(0) }
    val labelState: MediatorLiveData<OcrState> = MediatorLiveData<OcrState>().apply { value = OcrState(0) }
    val languageState: MediatorLiveData<OcrState> = MediatorLiveData<OcrState>().apply { value = OcrState(0) }
    var resultText: String? = null
    var resultTitle: String? = null
    var resultSubtitle: String? = null
    val validState: MediatorLiveData<Boolean> = MediatorLiveData()

    init {
        textState.addSource(rawText, SourceObserver(this, 0))
        labelState.addSource(rawLabel, SourceObserver(this, 1))
        languageState.addSource(rawLanguage, SourceObserver(this, 2))
        validState.addSource(textState, SourceObserver(this, 3))
        validState.addSource(labelState, SourceObserver(this, 4))
        validState.addSource(languageState, SourceObserver(this, 5))
    }

    /**
     * Returns "-1" for null str, "0" when the contents are equal, and "1" otherwise. For example,
     * ("a", null) gives "1".
     */
    fun compareTexts(str: String?, str2: String?): String {
        return if (str == null) "-1" else if (str == str2) "0" else "1"
    }

}
