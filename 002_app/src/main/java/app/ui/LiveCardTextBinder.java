/*
 * Sets the title text of a live card and then starts a job that reads its line count. When the
 * assem enables styled titles and the text is not null, LiveTitleStyleExperiment picks the form:
 * value 2 joins an icon, an AI label and the title with small spacers, and value 1 fits the title
 * plus a " · " label into two lines by trimming the title. Any other value, or a path that cannot
 * finish, falls back to the plain text. The result is shown with a two-line limit before
 * TitleLineCountJob is launched through CoroutineLauncher2 with the assem.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.search.pages.result.common.searchlive.core.ui.SearchLiveCardBottomAssem;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class LiveCardTextBinder extends BaseLambda implements Function0 {
    public final TuxTextView textView;
    public final SearchLiveCardBottomAssem assem;
    public final String text;

    public LiveCardTextBinder(TuxTextView textView, SearchLiveCardBottomAssem assem, String text) {
        super(0);
        this.textView = textView;
        this.assem = assem;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        SpannableString spannable;
        // Leaves the block as soon as a styled title is ready; otherwise the plain text is used.
        styled:
        {
            // When styled titles are disabled, the code goes straight to the plain text.
            if (assem.styledTitleEnabled) {
                String textCopy = text;
                // A null text skips all styling.
                if (textCopy != null) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    // The experiment value is read once per call, as an int.
                    int style = ((Number) LiveTitleStyleExperiment.VALUE.getValue()).intValue();
                    if (style != 1) {
                        if (style == 2) {
                            // The single space carries the icon span built below.
                            SpannableString marker = new SpannableString(" ");
                            IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
                            iconBuilder.iconRes = R.raw.icon_ai_self;
                            iconBuilder.tintAttr = R.attr.aiLabelColor;
                            float size = 12;
                            // The icon's width and height are both 12 converted with the system
                            // display metrics, then rounded to whole pixels.
                            iconBuilder.width = DensityUtils.roundToInt(
                                    TypedValue.applyDimension(1, size, Resources.getSystem().getDisplayMetrics())
                            );
                            iconBuilder.height = DensityUtils.roundToInt(
                                    TypedValue.applyDimension(1, size, Resources.getSystem().getDisplayMetrics())
                            );
                            Context ctx = assem.getContext_2();
                            // Without a context no icon span can be built, so this path ends at
                            // the plain-text fallback.
                            if (ctx != null) {
                                TextIconSpan iconSpan = iconBuilder.build(2, ctx);
                                int len = marker.length();
                                try {
                                    // Span failures are ignored here and below; the piece is then
                                    // appended without that span.
                                    marker.setSpan(iconSpan, 0, len, 33);
                                } catch (Throwable ignored) {}

                                Context labelCtx = assem.getContext_2();
                                // The label comes from a fixed resource id and is null when no
                                // context is returned.
                                String aiLabel = labelCtx != null ? labelCtx.getString(2131852744) : null;

                                SpannableString aiSpan = new SpannableString(aiLabel);
                                CenteredTextSpan centeredSpan = new CenteredTextSpan();
                                int aiLen = aiSpan.length();
                                try {
                                    aiSpan.setSpan(centeredSpan, 0, aiLen, 33);
                                } catch (Throwable ignored) {}

                                // Besides its clickable span, the AI label is centered with
                                // CenteredTextSpan and colored with aiLabelColor.
                                LinkClickableSpan linkSpan = new LinkClickableSpan(72, false);
                                aiLen = aiSpan.length();
                                try {
                                    aiSpan.setSpan(linkSpan, 0, aiLen, 33);
                                } catch (Throwable ignored) {}

                                ctx = assem.getContext_2();
                                // Colors default to 0 when the context or the attribute lookup
                                // yields nothing.
                                int color1 = 0;
                                if (ctx != null) {
                                    Integer c = AttrResolver.resolveColor(R.attr.aiLabelColor, ctx);
                                    if (c != null) {
                                        color1 = c;
                                    }
                                }

                                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color1);
                                aiLen = aiSpan.length();
                                try {
                                    aiSpan.setSpan(colorSpan, 0, aiLen, 33);
                                } catch (Throwable ignored) {}

                                // The title gets its own clickable span and liveTitleColor,
                                // separate from the label's spans.
                                SpannableString textSpan = new SpannableString(textCopy);
                                LinkClickableSpan tLinkSpan = new LinkClickableSpan(41, false);
                                int tLen = textSpan.length();
                                try {
                                    textSpan.setSpan(tLinkSpan, 0, tLen, 33);
                                } catch (Throwable ignored) {}

                                ctx = assem.getContext_2();
                                int color0 = 0;
                                if (ctx != null) {
                                    Integer c2 = AttrResolver.resolveColor(R.attr.liveTitleColor, ctx);
                                    if (c2 != null) {
                                        color0 = c2;
                                    }
                                }

                                ForegroundColorSpan textForeground = new ForegroundColorSpan(color0);
                                tLen = textSpan.length();
                                try {
                                    textSpan.setSpan(textForeground, 0, tLen, 33);
                                } catch (Throwable ignored) {}

                                // Final order: icon space, 2dp spacer, AI label, 4dp spacer,
                                // title.
                                builder.append(marker);
                                SpanAppender.appendSpacer((int) DimenUtils2.dp(2), builder);
                                builder.append(aiSpan);
                                SpanAppender.appendSpacer((int) DimenUtils2.dp(4), builder);
                                builder.append(textSpan);

                                // Leaving the block here skips the plain fallbacks below.
                                spannable = new SpannableString(builder);
                                break styled;
                            }
                        }
                    } else {
                        int length = textCopy.length();
                        if (length >= 0) {
                            // Drops trailing characters until title and label fit into two lines.
                            int i = 0;
                            while (true) {
                                // Round i keeps the first length minus i characters and adds an
                                // ellipsis from round 1 on; for "Live now" the rounds try "Live
                                // now", then "Live no…", then "Live n…", until round 8 tries just
                                // "…".
                                CharSequence part = textCopy.subSequence(0, textCopy.length() - i);
                                StringBuilder sb = new StringBuilder(part);
                                if (i != 0) {
                                    sb.append("\u2026");
                                }

                                SpannableString segment = new SpannableString(sb);

                                // Each round rebuilds the spans and re-resolves the colors,
                                // because a failed round clears the builder and its spans.
                                LinkClickableSpan clickSpan1 = new LinkClickableSpan(41, false);
                                int l = segment.length();
                                try {
                                    segment.setSpan(clickSpan1, 0, l, 33);
                                } catch (Throwable ignored) {}

                                Context ctx2 = assem.getContext_2();
                                int color0 = 0;
                                if (ctx2 != null) {
                                    Integer li = AttrResolver.resolveColor(R.attr.liveTitleColor, ctx2);
                                    if (li != null) {
                                        color0 = li;
                                    }
                                }

                                ForegroundColorSpan fg1 = new ForegroundColorSpan(color0);
                                l = segment.length();
                                try {
                                    segment.setSpan(fg1, 0, l, 33);
                                } catch (Throwable ignored) {}

                                // The label is " · " followed by a string from a fixed resource
                                // id, built through the obtain and release pair of
                                // StringBuilderUtils.
                                StringBuilder sb2 = StringBuilderUtils.obtain().append(" \u00b7 ");
                                Context ctx3 = assem.getContext_2();
                                String txtFull2 = StringBuilderUtils.release(sb2.append(ctx3 != null
                                        ? ctx3.getString(2131852756) : null));

                                SpannableString segment2 = new SpannableString(txtFull2);
                                LinkClickableSpan clickSpan2 = new LinkClickableSpan(61, false);
                                l = segment2.length();
                                try {
                                    segment2.setSpan(clickSpan2, 0, l, 33);
                                } catch (Throwable ignored) {}

                                Context ctx4 = assem.getContext_2();
                                int color2 = 0;
                                if (ctx4 != null) {
                                    Integer gi = AttrResolver.resolveColor(R.attr.liveSubtitleColor, ctx4);
                                    if (gi != null) {
                                        color2 = gi;
                                    }
                                }

                                ForegroundColorSpan fg2 = new ForegroundColorSpan(color2);
                                l = segment2.length();
                                try {
                                    segment2.setSpan(fg2, 0, l, 33);
                                } catch (Throwable ignored) {}

                                // Measuring needs the title view's width; when there is no title
                                // view, the raw text is used at once.
                                TuxTextView container = assem.titleView;
                                if (container != null) {
                                    builder.append(segment);
                                    builder.append(segment2);
                                    // The candidate is the trimmed title followed by the label,
                                    // measured at the title view's current width.
                                    StaticLayout layout = LayoutMeasurer.measure(container, builder, container.getWidth());
                                    // A candidate is accepted when it takes at most two lines and
                                    // its second line, index 1, has no ellipsis, so the whole
                                    // title and label are shown.
                                    if (layout.getLineCount() <= 2) {
                                        int ellipsisCount = layout.getEllipsisCount(1);
                                        if (ellipsisCount < 0 || ellipsisCount == 0) {
                                            spannable = new SpannableString(builder);
                                            break styled;
                                        }
                                    }

                                    // The shared builder is emptied before the next, shorter
                                    // round.
                                    builder.clear();
                                    builder.clearSpans();
                                    // After round length, where only the ellipsis remains, the
                                    // loop gives up and the plain-text fallback below is used.
                                    if (i != length) {
                                        i++;
                                        continue;
                                    }
                                    break;
                                }

                                spannable = new SpannableString(textCopy);
                                break styled;
                            }
                        }
                    }
                }

                // This point is reached when styling produced nothing: an unknown experiment
                // value, no context on the value 2 path, or every trimmed title overflowing.
                String backup = text;
                spannable = new SpannableString(backup);
            } else {
                String backup3 = text;
                spannable = new SpannableString(backup3);
            }
        }

        // The two-line limit matches the fitting rule of the value 1 path.
        textView.setText(spannable);
        textView.setMaxLines(2);
        // TitleLineCountJob is launched in the assem's scope with DefaultCallback, and the
        // launched result is what invoke returns.
        TitleLineCountJob d = new TitleLineCountJob(textView, assem, null);
        return CoroutineLauncher2.launch(assem, DefaultCallback.INSTANCE, d);
    }
}
