/*
 * Defers a text-carrying action to run later on a target object, with the action chosen by an
 * integer kind fixed at construction. run() switches on kind and calls one handler. Each handler
 * casts target to the type it needs and uses text as a session id, URL, query, number or message.
 * Every handler except updateCoverState brackets its work with TraceLogger.begin/end. Those
 * handlers also pass any Throwable to ExceptionFilter.handle and rethrow it when that returns
 * false, in which case TraceLogger.end is skipped. Kind 3 posts a new kind-2 instance, so the two
 * run in sequence.
 */
package adapters

import android.content.Context
import app.ui.AsrEvent
import app.ui.AsrEventType
import app.ui.AsrSession
import app.ui.AsrSessionManager
import app.ui.CoverPresenter
import app.ui.ExceptionFilter
import app.ui.GuessConfirmSession
import app.ui.GuessDrawLauncher
import app.ui.GuessWordHolder
import app.ui.PlayerSourceProvider
import app.ui.PoiThirdPartyHandler
import app.ui.PoiThirdPartyHandlerV2
import app.ui.RenderProcessDetector
import app.ui.SessionHolder
import app.ui.ToastBuilder3
import app.ui.TraceLogger
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.ecommerce.search.searchbar.asr.EcSearchBarAsrHelper
import com.ss.android.ugc.aweme.mention.ui.assem.VideoCaptionMentionSearchListAssem
import com.ss.android.ugc.aweme.poi.thirdparty.provider.viewmodel.PoiThirdPartyViewModel
import com.ss.android.ugc.aweme.search.pages.middlepage.core.guessnative.model.GuessNativeWord
import com.ss.android.ugc.playerkit.session.Session

/**
 * Runnable that performs one of several text-driven actions on [target], selected by [kind].
 */
open class DispatchRunnable(var target: Any?, var text: String?, val kind: Int) : Runnable {
    /**
     * Kinds outside 0 to 12 match no branch, so run() does nothing. target and text are vars that
     * are read only when the handler runs, so changes made before then take effect.
     */
    final override fun run() {
        when (kind) {
            0 -> scheduleJsInjection()
            1 -> showToast()
            2 -> updateMentionQueryOnView()
            3 -> postMentionQuery()
            4 -> finishSoon()
            5 -> notifyPlaying()
            6 -> notifyRenderFirstFrame()
            7 -> updateCoverState()
            8 -> confirmDraw()
            9 -> reportPrefetchMiss()
            10 -> onMaxDurationTimeout()
            11 -> interceptRequestV2()
            12 -> interceptRequest()
        }
    }

    fun scheduleJsInjection() {
        TraceLogger.begin("RenderProcessUnresponsiveDetector@65c8.scheduleJsInjection\$2\$1")
        try {
            val detector = target as RenderProcessDetector
            // The integer parsed from text is stored through set() on the detector's
            // injectionValue.
            detector.injectionValue.set(CastIntegerProtector.parseInt(text))
        } catch (t: Throwable) {
            if (!ExceptionFilter.handle(t)) throw t
        }
        TraceLogger.end("RenderProcessUnresponsiveDetector@65c8.scheduleJsInjection\$2\$1")
    }

    fun showToast() {
        TraceLogger.begin("ShowToastMethod@72e1.handle\$1\$1")
        try {
            val context = target as Context
            val builder = ToastBuilder3(context)
            builder.setMessage(text)
            builder.show()
        } catch (t: Throwable) {
            if (!ExceptionFilter.handle(t)) throw t
        }
        TraceLogger.end("ShowToastMethod@72e1.handle\$1\$1")
    }

    fun updateMentionQueryOnView() {
        TraceLogger.begin("VideoCaptionMentionSearchListAssem@5192.onViewCreated\$11\$1\$1\$1")
        try {
            val assem = target as VideoCaptionMentionSearchListAssem

            // The view model's keyword is assigned before the header and footer inputs emit, so
            // code reacting to either emission already sees the same text there.
            assem.viewModel.searchKeyword = text

            assem.headerDecor.queryInput.onNext(text)

            assem.footerDecor.queryInput.onNext(text)
        } catch (t: Throwable) {
            if (!ExceptionFilter.handle(t)) throw t
        }
        TraceLogger.end("VideoCaptionMentionSearchListAssem@5192.onViewCreated\$11\$1\$1\$1")
    }

    fun postMentionQuery() {
        TraceLogger.begin("VideoCaptionMentionSearchListAssem@5192.onViewCreated\$11\$1\$1")
        try {
            val assem = target as VideoCaptionMentionSearchListAssem
            // Instead of updating now, this hands a kind-2 DispatchRunnable with the same assem
            // and text to HandlerHook.viewPost on listAssem, so updateMentionQueryOnView runs when
            // that posted runnable executes.
            HandlerHook.viewPost(assem.listAssem,
                DispatchRunnable(assem, text, 2))
        } catch (t: Throwable) {
            if (!ExceptionFilter.handle(t)) throw t
        }
        TraceLogger.end("VideoCaptionMentionSearchListAssem@5192.onViewCreated\$11\$1\$1")
    }

    fun finishSoon() {
        TraceLogger.begin("EcSearchBarAsrHelper@e2cc.scheduleFinishSoonRunnable\$runnable\$1")
        try {
            val helper = target as EcSearchBarAsrHelper
            // text is the session id captured at scheduling time. If another session has become
            // active since, the callback emits nothing. Kotlin == is null-safe, so a null text
            // matches only a null activeSessionId.
            if (text == helper.activeSessionId) {
                helper.dispatchEvent(
                    AsrEvent(
                        AsrEventType.FINISH_SOON,
                        helper.lastResult
                    )
                )
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.handle(t)) throw t
        }
        TraceLogger.end("EcSearchBarAsrHelper@e2cc.scheduleFinishSoonRunnable\$runnable\$1")
    }

    fun notifyPlaying() {
        TraceLogger.begin("GeneralPlayerSourceProvider@9a26.onAnyPlaying\$\$inlined\$dispatchIfNeed\$1")
        try {
            val provider = target as PlayerSourceProvider
            // Every listener gets the same currentSource and text. If one listener throws, the
            // loop is left, and the remaining listeners miss this event.
            val iterator = provider.listeners.values.iterator()
            while (iterator.hasNext()) {
                iterator.next().onPlaying(provider.currentSource, text)
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.handle(t)) throw t
        }
        TraceLogger.end("GeneralPlayerSourceProvider@9a26.onAnyPlaying\$\$inlined\$dispatchIfNeed\$1")
    }

    fun notifyRenderFirstFrame() {
        TraceLogger.begin("GeneralPlayerSourceProvider@9a26.onAnyRenderFirstFrame\$\$inlined\$dispatchIfNeed\$1")
        try {
            val provider = target as PlayerSourceProvider
            val iterator = provider.listeners.values.iterator()
            while (iterator.hasNext()) {
                iterator.next().onRenderFirstFrame(provider.currentSource, text)
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.handle(t)) throw t
        }
        TraceLogger.end("GeneralPlayerSourceProvider@9a26.onAnyRenderFirstFrame\$\$inlined\$dispatchIfNeed\$1")
    }

    fun updateCoverState() {
        // This handler has no try/catch, so a failed cast or a throw from getSession propagates to
        // the caller and leaves TraceLogger.end unreached. The cast also runs before
        // TraceLogger.begin.
        val sessionId = text
        val presenter = target as CoverPresenter
        TraceLogger.begin("CoverUiPresenter\$listener\$1@8993.onPreparePlay\$1L")
        // If no session exists for this id, the presenter's cover state is not copied anywhere.
        val session: Session? = SessionHolder.instance.getSession(sessionId)
        if (session != null) {
            session.videoCoverState = presenter.coverState
        }
        TraceLogger.end("CoverUiPresenter\$listener\$1@8993.onPreparePlay\$1L")
    }

    fun confirmDraw() {
        TraceLogger.begin("GuessSearchTransferDrawLauncher\$ConfirmSession@80d.onDrawConfirm\$1")
        try {
            val session = target as GuessConfirmSession
            val words: List<GuessNativeWord> = session.words
            GuessDrawLauncher.transfer(session, text, words, false)
        } catch (t: Throwable) {
            if (!ExceptionFilter.handle(t)) throw t
        }
        TraceLogger.end("GuessSearchTransferDrawLauncher\$ConfirmSession@80d.onDrawConfirm\$1")
    }

    fun reportPrefetchMiss() {
        TraceLogger.begin("GuessSearchWordViewHolder@2b2b.schedulePrefetchMiss\$1")
        try {
            val holder = target as GuessWordHolder
            // A miss is reported only when prefetching is enabled, no hit was recorded and a
            // prefetcher is attached. Any other combination does nothing.
            if (holder.prefetchEnabled && !holder.prefetchHit) {
                val prefetcher = holder.prefetcher
                if (prefetcher != null) {
                    prefetcher.reportMiss(text)
                }
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.handle(t)) throw t
        }
        TraceLogger.end("GuessSearchWordViewHolder@2b2b.schedulePrefetchMiss\$1")
    }

    fun onMaxDurationTimeout() {
        TraceLogger.begin("EcSearchAsrSessionManager@e403.scheduleMaxDurationTimeout\$runnable\$1")
        try {
            // A timeout for a session already removed from sessions is ignored. maxDurationReached
            // is set before finishSession is called, so the flag is already true during that call.
            if (AsrSessionManager.sessions.containsKey(text)) {
                (target as AsrSession).maxDurationReached = true
                AsrSessionManager.finishSession(text, null)
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.handle(t)) throw t
        }
        TraceLogger.end("EcSearchAsrSessionManager@e403.scheduleMaxDurationTimeout\$runnable\$1")
    }

    fun interceptRequestV2() {
        TraceLogger.begin("PoiThirdPartySccHandlerV2@666e.addCustomClient\$1\$shouldInterceptRequest\$1")
        try {
            // These two URLs are never forwarded. A null text is unequal to both, passes this
            // check and is forwarded as an empty string.
            if (text != "aweme://webview" && text != "about:blank") {
                val viewModel: PoiThirdPartyViewModel? = (target as PoiThirdPartyHandlerV2).viewModel
                if (viewModel != null) {
                    val url = text ?: ""
                    viewModel.interceptedUrl.setValue(url)
                }
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.handle(t)) throw t
        }
        TraceLogger.end("PoiThirdPartySccHandlerV2@666e.addCustomClient\$1\$shouldInterceptRequest\$1")
    }

    fun interceptRequest() {
        TraceLogger.begin("PoiThirdPartySccHandler@7008.addCustomClient\$1\$shouldInterceptRequest\$1")
        try {
            // Unlike interceptRequestV2, there is no URL filter here, so any text, null included
            // as "", is forwarded whenever findViewModel returns a view model.
            val viewModel: PoiThirdPartyViewModel? = (target as PoiThirdPartyHandler).findViewModel()
            if (viewModel != null) {
                val url = text ?: ""
                viewModel.interceptedUrl.setValue(url)
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.handle(t)) throw t
        }
        TraceLogger.end("PoiThirdPartySccHandler@7008.addCustomClient\$1\$shouldInterceptRequest\$1")
    }

    override fun toString(): String {
        // Prefixes kind to Object's default form, for example
        // 3_adapters.DispatchRunnable@1b6d3586.
        return "${kind}_" + super.toString()
    }
}
