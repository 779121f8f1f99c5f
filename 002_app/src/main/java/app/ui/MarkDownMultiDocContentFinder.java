/*
 * No-argument function that looks up the view with id R.id.inb inside the markdown multi-doc
 * assem's content view each time it is called.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary.SearchMarkDownWithMultiDocBaseAssem;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class MarkDownMultiDocContentFinder extends LambdaBase implements Function0 {
    public final SearchMarkDownWithMultiDocBaseAssem assem;

    public MarkDownMultiDocContentFinder(SearchMarkDownWithMultiDocBaseAssem searchMarkDownWithMultiDocBaseAssem) {
        super(0);
        this.assem = searchMarkDownWithMultiDocBaseAssem;
    }

    @Override
    public final Object invoke() {
        // Returns null when no view with that id is in the content view, and the content view must
        // already exist when this is invoked.
        return this.assem.getContentView().findViewById(R.id.inb);
    }
}
