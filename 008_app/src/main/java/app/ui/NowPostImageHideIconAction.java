/*
 * A no-argument action on a NowPostImageAssem that runs three steps in order: it clears the icon
 * view's animation, sets the icon to GONE through ViewUtils, and calls sendRetryClick with true.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.nows.feed.ui.NowPostImageAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stops and hides the image icon, then notifies the assem.
 */
public final class NowPostImageHideIconAction extends Lambda
        implements Function0<Unit> {

    public final NowPostImageAssem assem;

    public NowPostImageHideIconAction(NowPostImageAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public Unit invoke() {
        // Clearing first ends any animation set on the icon, so none stays attached once the icon
        // is gone from layout.
        assem.getIconView().clearAnimation();
        ViewUtils.setVisibility(assem.getIconView(), View.GONE);
        assem.sendRetryClick(true);
        return Unit.INSTANCE;
    }
}
