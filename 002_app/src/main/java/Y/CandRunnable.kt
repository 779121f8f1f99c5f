/*
 * Runs one of three deferred jobs chosen by taskIndex, casting the untyped step, input, model,
 * host and keyword fields to the types that job expects. The first two jobs fetch address
 * suggestions for an edit field. The third applies a downloaded music waveform and reports the
 * music as ready. Each job is entered through a companion wrapper that passes any Throwable to
 * ExceptionFilter.handle and rethrows it only when that returns false, and two of the wrappers
 * also mark a named trace section around the call.
 */
package Y

import android.widget.EditText
import X.CandListener
import X.EditTextUtils
import X.EditTextView
import X.EncodedText
import X.ExceptionFilter
import X.MixStickyHolder
import X.StringUtils
import X.TraceLogger
import com.ss.android.ugc.aweme.ecommerce.base.address.candinput.CandHelper
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean
import X.CoroutineLauncher2
import kotlin.jvm.internal.AwS52S1300000_30_I1
import kotlin.text.b0
import unnamed.RegionCandHelper
import unnamed.TextInputBlock

open class CandRunnable(var step: Int, var input: Any, var model: Any, var host: Any, var keyword: String, val taskIndex: Int) : Runnable {

    /**
     * Sets step to 1 and places the arguments in the slots that showRegionCand casts them from.
     */
    constructor(host: RegionCandHelper, input: EditTextView, model: AddressEditViewModel, keyword: String, taskIndex: Int) : this(1, input, model, host, keyword, taskIndex)

    companion object {
        @JvmStatic
        fun runRequestCandShow(instance: CandRunnable) {
            TraceLogger.begin("CandHelper@42bd.requestCandShow$1")
            try {
                instance.requestCandShow()
            } catch (t: Throwable) {
                if (!ExceptionFilter.handle(t)) {
                    throw t
                }
            }
            TraceLogger.end("CandHelper@42bd.requestCandShow$1")
        }
        @JvmStatic
        fun runShowRegionCand(instance: CandRunnable) {
            try {
                instance.showRegionCand()
            } catch (t: Throwable) {
                if (!ExceptionFilter.handle(t)) {
                    throw t
                }
            }
        }
        @JvmStatic
        fun runApplyMusicWave(instance: CandRunnable) {
            // The wave bean and the download flag are set on the model before onMusicReady is
            // called, so the callback gets a model already marked complete; step is passed as the
            // source type and keyword as the state.
            val holder = instance.host as MixStickyHolder
            val musicModel = instance.model as MusicModel
            val musicWaveBean = instance.input as MusicWaveBean
            val state = instance.keyword
            val fromType = instance.step

            val libProvider = holder.provider
            val musicCallback = libProvider.callback
            if (musicCallback != null) {
                musicCallback.showLoading(false, false)
            }
            musicModel.setMusicWaveBean(musicWaveBean)
            musicModel.setDownloadComplete(true)
            val currentHolder = instance.host as MixStickyHolder
            val currentProvider = currentHolder.provider
            val currentCallback = currentProvider.callback
            if (currentCallback != null) {
                currentCallback.onMusicReady(fromType, musicModel, state)
            }
        }
    }

    fun requestCandShow() {
        val canonicalKeyword = keyword

        // Both address fields query as "address": "zipcode" becomes "address", while a key such as
        // "city" is sent unchanged; the listener still gets the original key.
        val keywordForRequest = when (canonicalKeyword) {
            "zipcode", "address_detail" -> "address"
            else -> canonicalKeyword
        }

        val viewModel = host as AddressEditViewModel
        // A city narrows the query only for "address_detail" and only when a selected city is
        // present; otherwise null is passed.
        val cityForRequest = if (canonicalKeyword == "address_detail" && StringUtils.isNotEmpty(viewModel.selectedCity)) {
            viewModel.selectedCity
        } else {
            null
        }

        val candHelper = model as CandHelper
        val triggerInput = input as EditText
        val listener = CandListener(step, triggerInput, candHelper, viewModel, canonicalKeyword)

        AddressEditViewModel.requestCand(viewModel, keywordForRequest, canonicalKeyword, cityForRequest, listener, 8)
    }

    fun showRegionCand() {
        val encrypted = EncodedText("Rjp5VQ00fMvSUX8kSQKBdJ4NZ7QOkXsacT9w7CWtl11Et24VUxYAk8LY4ePy1AEaUY9WsOwajSo5gJV9gC9lE2XepBxTgek=", null)
        val queryText = EditTextUtils.readText(input as EditText, encrypted).let { b0.LJLJI(it) }.toString()
        val kw = keyword
        val owner = host as RegionCandHelper
        val vm = model as AddressEditViewModel
        val inputView = input as EditText
        val callback = AwS52S1300000_30_I1(step, owner, inputView, vm, kw, 3)

        // Without a scope from the helper's editText nothing is launched and the query is dropped.
        val scope = owner.editText
        if (scope != null) {
            CoroutineLauncher2.launchOn(scope, TextInputBlock(queryText, vm, kw, callback, null))
        }
    }

    final override fun run() {
        // Any taskIndex other than 0, 1 or 2 makes run do nothing.
        when (taskIndex) {
            0 -> runRequestCandShow(this)
            1 -> runShowRegionCand(this)
            2 -> runApplyMusicWave(this)
        }
    }
    override fun toString(): String {
        return "${taskIndex}_${super.toString()}"
    }
}
