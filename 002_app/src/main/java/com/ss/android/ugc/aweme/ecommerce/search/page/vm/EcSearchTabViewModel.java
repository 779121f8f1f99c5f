/*
 * ViewModel holding a primary and a secondary TabState, both null until assigned, along with a
 * default tab index constant of 0.
 */
package com.ss.android.ugc.aweme.ecommerce.search.page.vm;

import app.ui.TabState;

import androidx.lifecycle.ViewModel;

import com.bytedance.ies.sdk.widgets.NextLiveData;

public final class EcSearchTabViewModel extends ViewModel {
    public static final int DEFAULT_TAB_INDEX = 0;
    public TabState primaryTabState;
    public TabState secondaryTabState;

    public EcSearchTabViewModel() {
        new NextLiveData<>();
    }
}
