/*
 * View model for the offline rank list that publishes its screen state as a one-element list of
 * RankState in rankItems. loadOfflineRankList posts an empty state when the feature flag is off or
 * fails. Otherwise it posts a loading state, then asks RankApi for the list, sending success to
 * OfflineRankConsumer and failure to ActionDispatcher2. postError turns a failure into an error
 * state or a prompt.
 */
package com.bytedance.android.live.rank.impl.list.viewmodel;

import app.ui.ActionBinder;
import app.ui.ApiErrorCodeException;
import app.ui.EmptyState;
import app.ui.EntranceType;
import app.ui.ErrorState;
import app.ui.FeatureFlags10;
import app.ui.LoadingState;
import app.ui.OfflineRankConsumer;
import app.ui.PromptException;
import app.ui.PromptItem;
import app.ui.RankDataHolder;
import app.ui.RankState;
import app.ui.ResourceUtils;
import app.ui.ResponseMapper;
import app.ui.ServiceLocator9;

import Y.ActionDispatcher2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.livesdk.rank.api.RankTypeV2;
import com.bytedance.android.livesdk.rank.impl.api.RankApi;
import com.bytedance.android.livesdk.rank.list.model.RankListV2Response;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OfflineRankRootViewModel extends RankRootViewModel {
    /**
     * Always true, and returned by isOffline.
     */
    public final boolean offline = true;
    public DataChannel dataChannel;
    public long rankId;
    public final MutableLiveData<List<RankState>> rankItems = new MutableLiveData<>();

    @Override
    public final boolean isOffline() {
        return offline;
    }

    public final RankDataHolder createPlaceholder() {
        RankTypeV2 rankType = RankTypeV2.OFFLINE;
        // OFFLINE fills all three rank type slots.
        return new RankDataHolder(EntranceType.DEFAULT, rankType, rankType, rankType, this.editExitApi);
    }

    public final void postError(Throwable th) {
        // Error code 4052001 gets its own prompt instead of the generic error state.
        if (!(th instanceof PromptException) || ((ApiErrorCodeException) th).getErrorCode() != 4052001) {
            this.rankItems.postValue(Collections.singletonList(new ErrorState(createPlaceholder())));
        } else {
            this.rankItems.postValue(Collections.singletonList(new PromptItem(ResourceUtils.getString(2131853773), ResourceUtils.getString(2131853772))));
        }
    }

    public final void loadOfflineRankList(final int i, final Fragment fragment, final Function2<? super RankListV2Response.Data, ? super String, Unit> function) {
        fragment.getContext();
        try {
            // A flag that is off and a flag that throws while being read both end in EmptyState
            // with no request.
            if (!FeatureFlags10.INSTANCE.isEnabled()) {
                this.rankItems.postValue(Collections.singletonList(new EmptyState(createPlaceholder())));
                return;
            }
        } catch (Exception unused) {
            this.rankItems.postValue(Collections.singletonList(new EmptyState(createPlaceholder())));
            return;
        }
        this.rankItems.postValue(Collections.singletonList(new LoadingState(createPlaceholder())));
        // No request is sent for a fragment that is not added, so the loading state stays in
        // place. The request passes rankId, i, and -1 when editExitApi is set (else 0), and is
        // bound to the fragment through ActionBinder.
        if (fragment.isAdded()) {
            ((RankApi) ServiceLocator9.getInstance().findServiceNotNull(RankApi.class)).getOfflineRankList(this.rankId, i, this.editExitApi ? -1L : 0L, true, true).compose(new ResponseMapper<>()).compose(ActionBinder.bind(fragment)).subscribe(new OfflineRankConsumer<>(this, i, function), new ActionDispatcher2(this, 7));
        }
    }
}
