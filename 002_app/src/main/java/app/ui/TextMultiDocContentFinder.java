/*
 * No-argument function that looks up the view with id R.id.inb in the text multi-doc assem's
 * content view on each call, and returns null when that view is absent.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary.SearchTextWithMultiDocAssem;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class TextMultiDocContentFinder extends LambdaBase implements Function0 {
    public final SearchTextWithMultiDocAssem assem;

    public TextMultiDocContentFinder(SearchTextWithMultiDocAssem searchTextWithMultiDocAssem) {
        super(0);
        this.assem = searchTextWithMultiDocAssem;
    }

    @Override
    public final Object invoke() {
        return this.assem.getContentView().findViewById(R.id.inb);
    }
}
