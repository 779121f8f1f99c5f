/*
 * Declares the active-status feature contract, registered through the Feature annotation under the
 * id active_status. Callers show status for a user in a context, refresh it, and reach the
 * manager, presenter, store, repository and view model that back the feature. The instance
 * constant exposes the shared holder for obtaining an implementation.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.activestatus;

import app.ui.ActiveStatusFeatureHolder;
import app.ui.ActiveStatusManager;
import app.ui.ActiveStatusPresenter;
import app.ui.ActiveStatusRepository;
import app.ui.ActiveStatusStore;
import app.ui.ActiveStatusViewModel;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.annotation.Feature;
import com.ss.android.ugc.aweme.profile.model.User;

@Feature(
    id = "active_status",
    name = "Active Status"
)
public interface ActiveStatusFeature {

    void showActiveStatus(Context context, User user);

    void refreshActiveStatus(Context context);

    ActiveStatusManager getStatusManager();

    LifecycleOwner getLifecycleOwner(LifecycleOwner service);

    ActiveStatusPresenter getStatusPresenter();

    ActiveStatusStore getStatusStore();

    ActiveStatusRepository getStatusRepository();

    ActiveStatusViewModel getStatusViewModel();

    ActiveStatusFeatureHolder instance = ActiveStatusFeatureHolder.INSTANCE;
}
