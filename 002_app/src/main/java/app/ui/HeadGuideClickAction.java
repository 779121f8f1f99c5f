/*
 * Zero-argument action for a head guide tap. It records "head" as the host's guide source, reports
 * it to the host's optional note-guide callback, then clicks the follow button if present.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HeadGuideClickAction extends LambdaBase implements Function0 {
    public final StyledView host;

    public HeadGuideClickAction(StyledView host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        // Written first, so the value is already set when the callback and follow click run.
        host.guideSource = "head";
        Function1<String, Unit> callback = host.getOnNoteGuideClick();
        if (callback != null) {
            callback.invoke("head");
        }
        View followBtn = host.getFollowBtn();
        if (followBtn != null) {
            followBtn.performClick();
        }
        return Unit.INSTANCE;
    }
}
