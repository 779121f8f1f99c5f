/*
 * Works like the fragment collector but for CameoCloudDraftListScene: each emitted value, whatever
 * it is, sends the boxed action 1 to the scene's view model.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.asset.clouddraft.CameoCloudDraftListScene;

import X._03Fx;
import X._03X3;

import kotlin.Unit;

public final class CameoDraftSceneRefreshCollector<T> implements _03Fx {
    public final CameoCloudDraftListScene scene;

    public CameoDraftSceneRefreshCollector(CameoCloudDraftListScene cameoCloudDraftListScene) {
        this.scene = cameoCloudDraftListScene;
    }

    @Override
    public final Object emit(Object obj, _03X3 continuation) {
        // A scene without a view model makes this a no-op; Unit is returned either way.
        CameoListViewModel viewModel = this.scene.viewModel;
        if (viewModel != null) {
            viewModel.sendAction(new Object[]{BoxUtils.box(1)});
        }
        return Unit.INSTANCE;
    }
}
