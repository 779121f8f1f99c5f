/*
 * Produces the copyable text of a POV card landing page, mirroring CopiedDataProvider. invoke
 * takes the answer payload from the bound SearchPovCardLandingPageFragment and returns
 * BlockCardFactory.toCopiedData of its block list.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui.SearchPovCardLandingPageFragment;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PovCopiedDataProvider extends FunctionReferenceBase implements Function0<String> {
    @Override
    public final Object invoke() {
        SearchPovCardLandingPageFragment landingPage = (SearchPovCardLandingPageFragment) ((BoundReceiver) (Object) this).receiver;
        AnswerPayload payload = landingPage.getAnswerPayload();
        List blocks;
        // A missing payload gives a null block list, and toCopiedData handles that case.
        if (payload != null) {
            blocks = payload.blocks;
        } else {
            blocks = null;
        }

        return BlockCardFactory.toCopiedData(blocks);
    }

    public PovCopiedDataProvider(Object receiver) {
        super(0, receiver, SearchPovCardLandingPageFragment.class, "copiedDataGetter", "copiedDataGetter()Ljava/lang/String;", 0);
    }
}
