/*
 * Builds a new StatusModel on each invoke. It attaches a NowBaseListRefresher, bound to the
 * captured list assem, as the model's refresh action.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.feed.ui.NowBaseListAssem;

import kotlin.jvm.functions.Function0;

public final class BaseListAdapterFactory extends LambdaBase implements Function0<StatusModel> {
    public final NowBaseListAssem assem;

    @Override
    public final StatusModel invoke() {
        StatusModel model = new StatusModel();
        StatusModels.setRefresh(model, new NowBaseListRefresher(assem));
        return model;
    }

    public BaseListAdapterFactory(NowBaseListAssem assem) {
        super(0);
        this.assem = assem;
    }
}
