/*
 * A no-argument action that hides the smart image view of the captured NowPostImageAssem, passing
 * GONE first and the view second to ViewUtils.applyVisibility.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.nows.feed.ui.NowPostImageAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NowPostImageSmartViewHideSecondAction extends Lambda
        implements Function0<Unit> {

    public final NowPostImageAssem assem;

    public NowPostImageSmartViewHideSecondAction(NowPostImageAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public Unit invoke() {
        // The view is read from the assem when the action runs, not when it is built.
        ViewUtils.applyVisibility(View.GONE, assem.getSmartImageView());
        return Unit.INSTANCE;
    }
}
