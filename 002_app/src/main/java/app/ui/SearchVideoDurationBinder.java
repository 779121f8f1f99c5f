/*
 * Configures a ViewConfig to create a SearchVideoDurationAssem on the given view with EXTERNAL
 * visibility. The view object is supplied directly, with no view id.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.utils.SearchVideoDurationAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchVideoDurationBinder extends LambdaBase implements Function1 {
    public final View view;

    public SearchVideoDurationBinder(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object arg) {
        ViewConfig config = (ViewConfig) arg;
        config.assemClass = ClassRefs.of(SearchVideoDurationAssem.class);
        config.view = this.view;
        config.visibility = VisibilityState2.EXTERNAL;
        return Unit.INSTANCE;
    }
}
