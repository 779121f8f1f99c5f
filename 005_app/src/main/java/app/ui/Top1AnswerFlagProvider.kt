/*
 * True only when the result page live data holds true; a null state, live data or value gives
 * false.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.aigc.ui.Top1AnswerAIGCCardAssem

class Top1AnswerFlagProvider(private val assem: Top1AnswerAIGCCardAssem) : () -> Boolean {
    override fun invoke(): Boolean = assem.resultPageState?.pageLiveData?.value == true
}
