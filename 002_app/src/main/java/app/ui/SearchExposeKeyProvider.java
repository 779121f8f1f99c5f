/*
 * Builds an exposure key for a view by putting SearchExpose_ before the view's tag.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class SearchExposeKeyProvider extends LambdaBase implements Function0 {
    public final View view;

    public SearchExposeKeyProvider(View view) {
        super(0);
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder sb = StringBuilderHelper.obtain();
        sb.append("SearchExpose_");
        // A missing tag is appended as the text null, so all untagged views share one key.
        sb.append(this.view.getTag(R.id.vcu));
        return StringBuilderHelper.build(sb);
    }
}
