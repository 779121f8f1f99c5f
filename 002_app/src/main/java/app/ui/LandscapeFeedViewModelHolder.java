/*
 * Fetches the LandscapeFeedViewModel shared within a lifecycle and keyed by the context's hash
 * code, and initializes it with the lifecycle owner the first time it is seen uninitialized.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SharedViewModelProvider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM;
import com.ss.android.ugc.aweme.feed.landscape.viewmodels.LandscapeFeedViewModel;

public final class LandscapeFeedViewModelHolder {
    public static final int DEFAULT_INDEX = 0;

    public static BaseDetailShareVM obtainViewModel(Context context, LifecycleOwner lifecycleOwner) {
        // Key example: a context whose hash is 12345 gives "landscapefeed12345". A null context
        // gives "landscapefeed0", so every null-context caller on the same lifecycle shares one
        // instance.
        ViewModel viewModel = new SharedViewModelProvider(new ViewModelProvider.NewInstanceFactory()).get(lifecycleOwner.getLifecycle(), StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("landscapefeed").append(context != null ? context.hashCode() : 0)), LandscapeFeedViewModel.class);
        BaseDetailShareVM basePoiFeedViewModel = (BaseDetailShareVM) viewModel;
        // The _initialized check stops a later caller with the same key from initializing the
        // instance a second time.
        if (!basePoiFeedViewModel._initialized) {
            basePoiFeedViewModel.initialize(lifecycleOwner);
        }
        return (BaseDetailShareVM) viewModel;
    }
}
