/*
 * Holds a lifecycle-aware LiveData of banner events; since it lives in a ViewModel, it survives
 * configuration changes.
 */
package com.bytedance.android.live.wallet.viewmodel.recharge.component.banner;

import app.ui.BannerEvent4;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class RechargeBannerViewModel extends ViewModel {
    public final MutableLiveData<BannerEvent4> bannerLiveData = new MutableLiveData<>();
}
