/*
 * Holds per-item state for the bottom of a description: the video, its position, and live data for
 * the expanded flag, the visible flag and the description state, each starting with a null value.
 */
package com.ss.android.ugc.aweme.feed.assem.desc.bottom;

import helpers.DescStateData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class DescBottomViewModel extends ViewModel {
    public Aweme aweme;

    public int position;

    public final MutableLiveData<Boolean> isExpandedLiveData = new MutableLiveData<>(null);

    public final MutableLiveData<Boolean> isVisibleLiveData = new MutableLiveData<>(null);
    public final MutableLiveData<DescStateData> descStateLiveData = new MutableLiveData<>(null);

    public DescBottomViewModel() {
        new MutableLiveData<>(null);
        new MutableLiveData<>(null);
        new MutableLiveData<>(null);
        new MutableLiveData<>(null);
        // Position starts at -1 instead of Java's default of 0.
        position = -1;
    }
}
