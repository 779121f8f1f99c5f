/*
 * Produces the copyable text of an AIGC landing page's answer. invoke takes the answer payload
 * from the bound Top1AIGCLandingPageFragment and hands its block list to
 * BlockCardFactory.toCopiedData, which builds the returned string.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.aigc.landingpage.ui.Top1AIGCLandingPageFragment;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CopiedDataProvider extends FunctionReferenceBase implements Function0<String> {
    @Override
    public final Object invoke() {
        Top1AIGCLandingPageFragment fragment = (Top1AIGCLandingPageFragment) ((BoundReceiver) (Object) this).receiver;
        AnswerPayload payload = fragment.getAnswerPayload();
        List blocks;
        // Without a payload, null is passed on as the block list, and toCopiedData handles that
        // case.
        if (payload != null) {
            blocks = payload.blocks;
        } else {
            blocks = null;
        }

        return BlockCardFactory.toCopiedData(blocks);
    }

    public CopiedDataProvider(Object receiver) {
        super(0, receiver, Top1AIGCLandingPageFragment.class, "copiedDataGetter", "copiedDataGetter()Ljava/lang/String;", 0);
    }
}
