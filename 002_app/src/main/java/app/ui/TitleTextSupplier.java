/*
 * Each invocation returns a new text layout builder for the title. It uses the default doc text
 * style, at most two lines ending in an ellipsis, and a theme-resolved color.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.search.pages.result.pov.ui.component.video.SearchPovCardDocAssem;

import kotlin.jvm.functions.Function0;

/** Builds the title text layout (up to 2 lines, ellipsized at the end) for the POV card doc assembly. */
public final class TitleTextSupplier extends LambdaBase implements Function0<TextLayoutBuilder> {
    public final SearchPovCardDocAssem assembly;

    public TitleTextSupplier(final SearchPovCardDocAssem assembly) {
        super(0);
        this.assembly = assembly;
    }

    public TextLayoutBuilder invoke() {
        TextLayoutBuilder layoutBuilder = new TextLayoutBuilder();
        // The style goes directly into params; the other settings use setters, and none of them
        // depend on the item being shown.
        layoutBuilder.params.textStyle = DocItemModel.DEFAULT_TEXT_STYLE;
        layoutBuilder.setTextSize(42);
        layoutBuilder.setMaxLines(2);
        layoutBuilder.params.ellipsize = TextUtils.TruncateAt.END;
        Integer color = AttrResolver.resolve(online.lihon.tiktok.R.attr.a2b, assembly.getContentView().getContext());
        // When the attribute does not resolve, color 0 is used; in ARGB that is fully transparent,
        // so the title would not be visible.
        layoutBuilder.setTextColor(color != null ? color : 0);
        return layoutBuilder;
    }
}
