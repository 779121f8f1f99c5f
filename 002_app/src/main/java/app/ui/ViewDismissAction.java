/*
 * A no-argument function that navigates from the intro view to NavigationTarget.DEFAULT through
 * FragmentNavigator and returns Unit. The confirm and delete click listeners run it after they set
 * the close type.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewDismissAction extends LambdaBase implements Function0 {
    public final VideoTagIntroView introView;

    public ViewDismissAction(VideoTagIntroView videoTagIntroView) {
        super(0);
        this.introView = videoTagIntroView;
    }

    @Override
    public final Object invoke() {
        String string2 = TuxSheet._pnsPageId;
        FragmentNavigator.navigate(introView, NavigationTarget.DEFAULT);
        return Unit.INSTANCE;
    }
}
