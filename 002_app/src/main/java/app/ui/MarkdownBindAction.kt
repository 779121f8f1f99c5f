/*
 * When invoked, this binds the Top1 nimble markdown assem to its inflated view. It finds the
 * markdown view, then wires its bind action, click handling, alpha and text-click ability, and
 * finally registers exposure logging. If the id lookup returns null, the view setup is skipped,
 * but exposure logging still runs with a weak reference to the view.
 */
package app.ui

import android.view.View
import app.ui.click.MarkdownClickLambda
import com.ss.android.ugc.aweme.search.pages.result.nimble.v2.component.Top1NimbleMarkdownAssem
import com.ss.android.ugc.aweme.search.pages.result.pov.IMarkdownTextClickAbility
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovMarkdownAbility
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS133S0400000_25_I1
import kotlin.jvm.internal.AwS421S0200000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1

class MarkdownBindAction(
    val view: View,
    val assem: Top1NimbleMarkdownAssem
) : Function0<Any?> {

    override fun invoke() {
        // The view is stored on the assem, and the rest of this method reads it back from there,
        // including the weak reference used for exposure logging.
        assem.markdownView = view.findViewById(R.id.opt)
        val asm = assem
        val markdownView = asm.markdownView
        if (markdownView != null) {
            ViewUtils3.bind(
                viewDelegate = markdownView,
                action = AwS421S0200000_25_I1(view, asm, 53)
            )
            // With an ability, clicks go through MarkdownClickLambda and custom click disabling is
            // turned off; without one, custom clicks are disabled.
            val markdownAbility = asm.getAbility()
            if (markdownAbility != null) {
                markdownView.setCustomDisableClick(false)
                ViewUtils.bindClickListener(
                    MarkdownClickLambda(
                        markdownAbility,
                        asm,
                        12,
                        42
                    ),
                    markdownView
                )
            } else {
                markdownView.setCustomDisableClick(true)
            }
            // On the result page the view starts fully transparent; on other pages its foreground
            // is cleared instead.
            if (asm.getAbility()?.pageType() == PageType2.PAGE_RESULT) {
                ViewAlphaUtils.setAlphaValue(markdownView, 0.0f)
            } else {
                markdownView.setForeground(null)
            }
            val clickAbility: IMarkdownTextClickAbility? = AbilityLocator.getAbility(
                asm.getSearchContext(),
                ISearchPovMarkdownAbility::class.java,
                null
            )
            clickAbility?.bindTextView(markdownView)
            markdownView.setStreamAlphaHandler(StreamAlphaHandler())
        }
        // The exposure binding gets only a weak reference to the markdown view, and that view may
        // be null here.
        val reference = WeakReference(assem.markdownView)
        val exposureType = ExposureType.WORD
        val titleProvider = AwS528S0100000_25_I1(asm, 1656)
        val viewProvider = AwS528S0100000_25_I1(reference, 1657)
        SearchLogUtils.bindExposureWithTi(
            view,
            asm.searchContext,
            AwS133S0400000_25_I1(
                asm,
                exposureType,
                titleProvider,
                viewProvider,
                0
            )
        )
    }
}
