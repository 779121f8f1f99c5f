/*
 * Reacts to each emitted value by sending the fragment's view model the boxed action 1; the value
 * itself is ignored and Unit is returned without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.asset.clouddraft.CameoCloudDraftListFragment;

import X._03Fx;
import X._03X3;

import kotlin.Unit;

public final class CameoDraftRefreshCollector<T> implements _03Fx {
    public final CameoCloudDraftListFragment fragment;

    public CameoDraftRefreshCollector(CameoCloudDraftListFragment cameoCloudDraftListFragment) {
        this.fragment = cameoCloudDraftListFragment;
    }

    @Override
    public final Object emit(Object obj, _03X3 continuation) {
        // Nothing happens when the fragment has no view model yet.
        CameoListViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.sendAction(new Object[]{BoxUtils.box(1)});
        }
        return Unit.INSTANCE;
    }
}
