/*
 * When invoked, this applies a NimbleMarkdownData block to a FoldTextView for the Top1 nimble
 * markdown assem. It resets the cached content and updates the stream state. It then configures
 * truncation, width, font, surround layout, spacing and colour before setting the markdown text
 * with a font bundle and cache strategy. The two isAsyncRender checks bracket the render: the
 * cached content is refilled afterwards only when rendering is synchronous.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.search.pages.result.nimble.v2.component.Top1NimbleMarkdownAssem
import com.ss.android.ugc.aweme.search.pages.result.pov.IMarkdownTextClickAbility
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovMarkdownAbility
import kotlin.jvm.internal.AwS49S1000000_25_I1

class MarkdownContentBindAction(
    val content: String?,
    val assem: Top1NimbleMarkdownAssem,
    val data: NimbleMarkdownData,
    val markdownView: FoldTextView
) : Function0<Any?> {
    override fun invoke() {
        val whiteOrControl = "onBind: "
        StringBuilderUtils.toText(
            StringBuilderUtils.newBuilder().append(whiteOrControl)
                .append(" content=")
                .append(content?.let { StringUtils3.truncate(10, it) })
        )
        val asm = assem
        // The cache is cleared up front; in synchronous mode it is refilled after setMarkdownText,
        // and in asynchronous mode it stays null here.
        asm.cachedMarkdownContent = null
        // In asynchronous mode, the view model state is updated immediately with this item's id.
        if (asm.isAsyncRender()) {
            assem.viewModel
                .setStateImmediate(
                    AwS49S1000000_25_I1(assem.getItemId(), 16)
                )
        }
        // The check isStreaming == false excludes null. A finished block applies stream state with
        // true and rebinds the text-click ability. A null or true flag reacts only to the
        // new_block op, where stream state is applied with false.
        if (data.isStreaming == false) {
            val boundView = assem.markdownView
            if (boundView != null) {
                assem.applyStreamState(boundView, true)
                val clickAbility: IMarkdownTextClickAbility? = AbilityLocator.getAbility(
                    assem.getSearchContext(),
                    ISearchPovMarkdownAbility::class.java,
                    null
                )
                clickAbility?.bindTextView(boundView)
            }
        } else if ("new_block" == data.op) {
            val boundView = assem.markdownView
            if (boundView != null) {
                assem.applyStreamState(boundView, false)
            }
        }
        val truncateType = data.truncateType
        if (truncateType != null) {
            // The displayLine cap applies only when this flag value is 0, while the truncate type
            // and icon are always set; with no truncate type, the line count is unlimited.
            if ((FeatureFlagDelayThree.flagValue.getValue() as Number).toInt() == 0) {
                markdownView.setShowMaxLines(data.displayLine)
            }
            markdownView.setTruncateType(truncateType)
            markdownView.setCustomShowTruncateIcon(true)
        } else {
            markdownView.setShowMaxLines(LineLimit.NO_LIMIT.getLines())
        }
        markdownView.setEnableToggleAction(false)
        markdownView.setEnableHeightTruncation(data.enableMaxHeightTruncation)
        if (WrapWidthFlag.isEnabled()) {
            val layoutParams = markdownView.getLayoutParams() as ViewGroup.LayoutParams
            // -2 is WRAP_CONTENT
            layoutParams.width = -2
            ViewUtils.applyLayoutParams(markdownView, layoutParams)
        }
        // The font style falls back to 41 when bodyFont is null.
        TextStyleUtils.applyStyle(
            textView = markdownView,
            context = markdownView.getContext(),
            styleId = data.bodyFont?.toInt() ?: 41,
            minSize = 0,
            ability = assem.getAbility()
        )
        // Surround layout and exclusion spans apply only under the text-layout flag; without
        // surround layout, the text direction is set explicitly from RTL.
        if (TextLayoutFlag.isEnabled()) {
            if (SurroundLayoutFlag.isEnabled()) {
                markdownView.setUseSurroundLayout(true)
            } else {
                markdownView.setUseSurroundLayout(false)
                // 4 = right-to-left, 3 = left-to-right
                markdownView.setTextDirection(if (RtlUtils.isRtl()) 4 else 3)
            }
            val exclusionFrame = data.exclusionFrame
            if (exclusionFrame != null) {
                // A missing isRightExclusion counts as false.
                val isRightExclusion = data.isRightExclusion ?: false
                markdownView.applyLayoutSpans(data.maxWidth, exclusionFrame, isRightExclusion)
            }
        }
        val ability = assem.getAbility()
        if (ability != null) {
            val abilityData = assem.getContainerAbility()?.getAbilityData()
            // The spacing index comes from the container's AiCardSummaryItem and defaults to 0 for
            // other or missing data.
            val itemIndex = (abilityData as? AiCardSummaryItem)?.getSpaceAdjust() ?: 0
            ability.applyItemIndex(markdownView, itemIndex)
        }
        val textColor = data.textColor
        if (textColor != null) {
            markdownView.setTextColor(textColor.toInt())
        }
        // A null contentHolder or a non-CardRenderable renderable throws on the cast. The cache
        // strategy is looked up only when not on a page. For example, isStreaming null gives
        // isStream false and isFinal true.
        markdownView.setMarkdownText(
            text = content ?: "",
            textFontBundle = TextFontBundleFactory.build(
                view = markdownView,
                data = data,
                isPage = (assem.contentHolder?.renderable as CardRenderable).isPage,
                pageType = assem.getAbility()?.pageType()
            ),
            spanHandler = CardHandler(assem),
            linkTextColor = null,
            linkBlurColor = null,
            cacheStrategy = if (!(assem.contentHolder?.renderable as CardRenderable).isPage) {
                assem.getContainerData()?.let { CampaignLookup.lookup("cache_strategy", it) } as? CacheStrategy2
            } else {
                null
            },
            isStream = data.isStreaming == true,
            isFinal = data.isStreaming != true,
            payload = null,
            isPrefetch = false
        )
        if (!assem.isAsyncRender()) {
            assem.cachedMarkdownContent = markdownView.getMarkdownContent()
        }
    }
}
