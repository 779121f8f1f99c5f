/*
 * Builds a SpannableString from text, adds a color span from the position b0.LJJJJ returns across
 * highlight's length, and sets the result on textView. The color comes from a theme attribute read
 * through the bar's content view context. run wraps this in trace begin and end markers and
 * swallows throwables that ExceptionFilter reports as ignorable.
 */
package app.ui;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.ReplaceMusicBottomBarAssem;

import kotlin.text.b0;

import online.lihon.tiktok.R;

/**
 * 预绘制时执行: 用 SpannableString + ForegroundColorSpan 把文本中第一个 highlight 子串着色后设置到 textView。
 */
public final class HighlightTextRunnable implements Runnable {
    public final String text;
    public final View view;
    public final TuxTextView textView;
    public final String highlight;
    public final ReplaceMusicBottomBarAssem barAssem;

    public HighlightTextRunnable(TuxTextView view, String text, String highlight, ReplaceMusicBottomBarAssem barAssem, TuxTextView textView) {
        this.text = text;
        this.view = view;
        this.highlight = highlight;
        this.barAssem = barAssem;
        this.textView = textView;
    }

    public final void applyHighlight() {
        SpannableString spannable = new SpannableString(text);
        int start = b0.LJJJJ(text, highlight, 0, false, 6);
        // Read on every call from the bar's content view context; when the attribute does not
        // resolve, colorSpan stays null.
        Integer color = AttrResolver.resolveColor(R.attr.aii, barAssem.getContentView().getContext());
        ForegroundColorSpan colorSpan = color != null
                ? new ForegroundColorSpan(color.intValue())
                : null;
        // end is exclusive: a start of 4 and a highlight of "abc" color the characters 4 to 6.
        int end = highlight.length() + start;
        try {
            // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at the span's start would
            // take the color and text at its end would not.
            spannable.setSpan(colorSpan, start, end, 17);
        } catch (Throwable th) {
            // 设置失败时忽略, 直接显示无高亮文本
        }
        textView.setText(spannable);
    }

    @Override
    public final void run() {
        TraceLogger.begin("ReplaceMusicBottomBarAssem@aef8.tryShow$lambda$2$$inlined$doOnPreDraw$1");
        try {
            applyHighlight();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                // The end marker below is reached only when applyHighlight returns normally or the
                // throwable was ignorable.
                throw th;
            }
        }
        TraceLogger.end("ReplaceMusicBottomBarAssem@aef8.tryShow$lambda$2$$inlined$doOnPreDraw$1");
    }
}
