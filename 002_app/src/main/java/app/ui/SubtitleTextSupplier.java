/*
 * Each invocation builds a fresh text layout builder for the subtitle. It uses the default doc
 * text style, one line with end ellipsis, and a color resolved from a theme attribute against the
 * content view's context.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.search.pages.result.pov.ui.component.video.SearchPovCardDocAssem;

import kotlin.jvm.functions.Function0;

/** Builds the subtitle text layout (single line, ellipsized at the end) for the POV card doc assembly. */
public final class SubtitleTextSupplier extends LambdaBase implements Function0<TextLayoutBuilder> {
    public final SearchPovCardDocAssem assembly;

    public SubtitleTextSupplier(final SearchPovCardDocAssem assembly) {
        super(0);
        this.assembly = assembly;
    }

    public TextLayoutBuilder invoke() {
        TextLayoutBuilder layoutBuilder = new TextLayoutBuilder();
        // The style is written straight into params, while size, line count and color go through
        // setters.
        layoutBuilder.params.textStyle = DocItemModel.DEFAULT_TEXT_STYLE;
        layoutBuilder.setTextSize(61);
        layoutBuilder.setMaxLines(1);
        layoutBuilder.params.ellipsize = TextUtils.TruncateAt.END;
        Integer color = AttrResolver.resolve(online.lihon.tiktok.R.attr.a2c, assembly.getContentView().getContext());
        // An unresolved attribute falls back to 0, which as an ARGB color is fully transparent, so
        // the subtitle would draw invisibly rather than in a default color.
        layoutBuilder.setTextColor(color != null ? color : 0);
        return layoutBuilder;
    }
}
