/*
 * Reads the POV card flag from the held SearchPovCardAssem each time it is invoked, so callers see
 * the assem's current value rather than a snapshot.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchPovCardAssem;

import kotlin.jvm.functions.Function0;

public final class PovCardFlagProvider2 extends LambdaBase implements Function0<Boolean> {

    public final SearchPovCardAssem povCardAssem;

    public PovCardFlagProvider2(SearchPovCardAssem searchPovCardAssem) {
        super(0);
        this.povCardAssem = searchPovCardAssem;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.povCardAssem.getPovCardFlag());
    }
}
