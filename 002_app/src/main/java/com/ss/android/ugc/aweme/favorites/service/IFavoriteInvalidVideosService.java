/*
 * Contract for a service that attach binds to a shared view model, a host activity and a lifecycle
 * owner, that detach unbinds, and that exposes a header binder.
 */
package com.ss.android.ugc.aweme.favorites.service;

import app.ui.ExternalHeaderBinder;
import shared.HostActivity;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.favorites.profile.FavoriteInvalidVideosSharedVM;

public interface IFavoriteInvalidVideosService {
   void attach(FavoriteInvalidVideosSharedVM viewModel, HostActivity activityReporter, LifecycleOwner lifecycleOwner);

   ExternalHeaderBinder getInvalidVideosHelper();

   void detach();
}
