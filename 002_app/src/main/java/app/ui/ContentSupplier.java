/*
 * Zero-argument Kotlin function that, each time it is invoked, asks AbilityLocator for the host of
 * the stored POV card doc assembly and returns it typed only as Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.pov.ui.component.video.SearchPovCardDocAssem;

import kotlin.jvm.functions.Function0;

/** Supplies the ability host of the POV card doc assembly. */
public final class ContentSupplier extends LambdaBase implements Function0<Object> {
    public final SearchPovCardDocAssem assembly;

    public ContentSupplier(final SearchPovCardDocAssem assembly) {
        super(0);
        this.assembly = assembly;
    }

    public final Object invoke() {
        return AbilityLocator.hostOf(this.assembly);
    }
}
