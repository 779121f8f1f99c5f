/*
 * Helpers for markdown text that may contain UGC comment blocks. removeUnusedMarkdownViews drops
 * the MarkdownReusedView siblings of a TextView that no placeholder span in its text still refers
 * to. applyUgcCommentStyle rewrites the content through UgcRegexUtils, sets the host's vertical
 * gap between UGC blocks, and returns the new text paired with the bundle to use.
 */
package app.ui;

import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import java.util.HashSet;

import kotlin.Pair;
import kotlin.text.Regex;
import kotlin.text.b0;

public final class UgcCommentSpanUtils {
    public static final int DEFAULT_VALUE = 0;

    public static void removeUnusedMarkdownViews(TextView textView) {
        ViewParent viewParent = textView.getParent();
        Spanned spanned = null;
        if (viewParent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) viewParent;
            int childCount = viewGroup.getChildCount();
            for (int index = 0; index < childCount; index++) {
                // Cleanup starts only when a reused markdown view is found among the siblings; if
                // there is none, the method changes nothing.
                if (viewGroup.getChildAt(index) instanceof MarkdownReusedView) {
                    CharSequence text = textView.getText();
                    if (text instanceof Spanned) {
                        spanned = (Spanned) text;
                    }
                    // Views still referenced by a placeholder span in the text
                    HashSet<View> used = new HashSet<>();
                    // When the text is not Spanned, the set stays empty and every reused markdown
                    // view is removed.
                    if (spanned != null) {
                        MarkdownPlaceholderSpan[] spans = spanned.getSpans(0, spanned.length(), MarkdownPlaceholderSpan.class);
                        if (spans != null) {
                            for (MarkdownPlaceholderSpan span : spans) {
                                View view = span.getView();
                                if (view != null) {
                                    used.add(view);
                                }
                            }
                        }
                    }
                    // Walk backwards so removals keep the remaining indices valid
                    for (int childIndex = viewGroup.getChildCount() - 1; childIndex >= 0; childIndex--) {
                        View child = viewGroup.getChildAt(childIndex);
                        if (child instanceof MarkdownReusedView && !used.contains(child)) {
                            CompatUtils.removeChildAt(childIndex, viewGroup);
                        }
                    }
                    // The return ends the outer scan, since the inner loop has already handled
                    // every child.
                    return;
                }
            }
        }
    }

    public static Pair applyUgcCommentStyle(UgcCommentHost host, String content, MarkdownBundle bundle) {
        String str = content;
        MarkdownBundle markdownBundle = bundle;
        CharSequence charSequence = str;
        // If this call returns false for the content and the marker ugc-comment, the content comes
        // back unchanged with the original bundle and a zero gap.
        if (!b0.LJJIJIIJI(charSequence, "ugc-comment", false)) {
            host.setUgcBlockVerticalGapPx(0);
            return new Pair<>(str, markdownBundle);
        }
        boolean useUgc = false;
        // The UGC path needs both a global handler and the host's own comment ability.
        if (UgcAbilityHolder.handlerProvider.getHandler() != null && host.getUgcCommentAbility() != null) {
            useUgc = true;
        }
        Regex regex = UgcRegexUtils.UGC_COMMENT_REGEX;
        // replace receives the useUgc flag and a replacer bound to the host.
        String result = UgcRegexUtils.replace(str, useUgc, new UgcCommentReplacer(host));
        // The gap is also zero when UGC is off or when the same marker call returns false for the
        // rewritten text.
        if (!useUgc || !b0.LJJIJIIJI(result, "ugc-comment", false)) {
            host.setUgcBlockVerticalGapPx(0);
            return new Pair<>(result, markdownBundle);
        }
        // Remaining UGC blocks get a gap of 2 dp converted to pixels.
        host.setUgcBlockVerticalGapPx(DimenUtils.toDensityPx(DpConverter.dpToPx(2)));
        // Only this path pairs the text with a copy of the bundle made through copy$default; the
        // earlier returns pass the original bundle through.
        MarkdownBundle copy$default = MarkdownBundle.copy$default(markdownBundle, null, 0, false, 0.0F, 0, 0, 0, null, null, null, null, null, null, false, null, 0,
                false, false, 0, false, null, null, false, null, null, null, false, false, false, null, null, null,
                null, null, false, false, null, null, false, false, false, true, null, false, -1, 29360127);
        return new Pair<>(result, copy$default);
    }
}
