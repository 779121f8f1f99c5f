/*
 * View model with one Boolean visibility live data, reachable through two fields that point to the
 * same object.
 */
package com.ss.android.ugc.aweme.search.cointask.core.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SearchMiddleFloatingViewModel extends ViewModel {
    public final MutableLiveData<Boolean> visibleLiveData = new MutableLiveData();
    public final MutableLiveData visibleLiveDataCopy = visibleLiveData;
}
