/*
 * One-argument callback that refreshes a skylight container from its list view model, ignoring the
 * argument it receives.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SkylightRefreshAction extends FunctionBase implements Function1<Object, Object> {
    public final SkylightListViewModel viewModel;
    public final SkylightContainer container;

    public SkylightRefreshAction(SkylightListViewModel skylightListViewModel, SkylightContainer skylightContainer) {
        super(1);
        this.container = skylightContainer;
        this.viewModel = skylightListViewModel;
    }

    /**
     * Calls the static SkylightContainer.refresh with the view model first and the container
     * second, both captured at construction, then returns Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        SkylightContainer.refresh(this.viewModel, this.container);
        return Unit.INSTANCE;
    }
}
