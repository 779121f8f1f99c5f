/*
 * Supplies the paged data behind the following list: the view model passes itself into a
 * FollowingDataSource and hands that source back as its repository, next to a followingCount
 * LiveData that starts with no value.
 */
package com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.following;

import androidx.lifecycle.MutableLiveData;

import app.ui.FollowingDataSource;
import app.ui.FollowingItem;
import app.ui.FollowingState2;
import app.ui.PagedRelationSource;

import com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.base.BaseCheckupRelationViewModel;

public final class CheckupRelationFollowingViewModel extends BaseCheckupRelationViewModel<FollowingItem, FollowingState2> {
    public final MutableLiveData<Integer> followingCount = new MutableLiveData<Integer>();
    public final FollowingDataSource dataSource = new FollowingDataSource(this);
    
    @Override
    public final PagedRelationSource<FollowingItem, FollowingState2> createRepository() {
        // Returns the field, so repeated calls give the same source rather than a new one.
        return this.dataSource;
    }
}
