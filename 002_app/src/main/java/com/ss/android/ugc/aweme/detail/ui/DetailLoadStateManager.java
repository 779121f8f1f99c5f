/*
 * ViewModel exposing a loading flag as MutableLiveData, which holds no value until one is set.
 */
package com.ss.android.ugc.aweme.detail.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class DetailLoadStateManager extends ViewModel {
    public static final int DEFAULT_VALUE = 0;
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
}
