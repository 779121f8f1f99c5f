/*
 * Supplies paged friends data as String items and FriendsListPage pages by giving the base view
 * model a single FriendsDataSource, built without arguments, as its repository.
 */
package com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.friends;

import app.ui.FriendsDataSource;
import app.ui.FriendsListPage;
import app.ui.PagedRelationSource;

import com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.base.BaseCheckupRelationViewModel;

public final class CheckupRelationFriendsViewModel extends BaseCheckupRelationViewModel<String, FriendsListPage> {
    public final FriendsDataSource dataSource = new FriendsDataSource();
    
    @Override
    public final PagedRelationSource<String, FriendsListPage> createRepository() {
        // Returns the field, so every call gives that same source.
        return this.dataSource;
    }
}
