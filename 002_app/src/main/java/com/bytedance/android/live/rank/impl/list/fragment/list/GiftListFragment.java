/*
 * Rank list page that attaches a RankHelper once its view exists and feeds it the weekly rookie
 * extra data of the current rank info. The helper is created in onViewCreated and refreshed each
 * time the page becomes visible. In onDestroyView its handler's queued work is cleared and the
 * reference is dropped. The RankPage methods give out this fragment's view, inflater and shown
 * state.
 */
package com.bytedance.android.live.rank.impl.list.fragment.list;

import app.ui.RankHelper;
import app.ui.RankPage;

import app.callbacks.RankInfoObserver;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.bytedance.android.live.rank.impl.list.controller.RankListController;
import com.bytedance.android.live.rank.impl.list.viewmodel.RankListViewModel;
import com.bytedance.android.livesdk.rank.list.model.RankListV2Response;

public class GiftListFragment extends RankListFragment implements RankPage {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiOy49I2slJD8/HELIOSZiklOjt9LjctLiI2JjFiJSYgPGsLICknBCw/PQkhKSIhLCEn";
    /**
     * Null before onViewCreated and after onDestroyView, so every use checks it.
     */
    public RankHelper rankHelper;

    @Override
    public final View getRootView() {
        return getView();
    }

    @Override
    public final LayoutInflater getInflater() {
        return getLayoutInflater();
    }

    @Override
    public final boolean isShownNow() {
        return isShown();
    }

    @Override
    public final void onDestroyView() {
        RankHelper helper = rankHelper;
        if (helper != null) {
            Handler handler = helper.handler;
            if (handler != null) {
                // Passing null removes every pending callback and message, so none runs after the
                // view is gone.
                handler.removeCallbacksAndMessages(null);
            }
        }
        rankHelper = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Built after super.onViewCreated, so getRootView already returns the new view.
        rankHelper = new RankHelper(getHostContext(), this.listController, this);
        RankListController controller = this.listController;
        if (controller != null) {
            RankListViewModel viewModel = controller.getViewModel();
            if (viewModel != null) {
                LiveData data = viewModel.editExitApi;
                if (data != null) {
                    // Observes the rank info with this fragment as lifecycle owner. A missing
                    // controller, view model or LiveData skips observing without error.
                    data.observe(this, new RankInfoObserver(this, 1));
                }
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean z) {
        super.onVisibilityChanged(z);
        if (z) {
            RankHelper helper = this.rankHelper;
            if (helper != null) {
                RankListController controller = this.listController;
                RankListV2Response.WeeklyRookieRankExtra weeklyRookieRankExtra = null;
                LiveData data;
                RankListViewModel viewModel = controller != null ? controller.getViewModel() : null;
                // A missing link, or no value yet, leaves the extra null, and the helper is still
                // updated with that null.
                if (!(viewModel == null || (data = viewModel.editExitApi) == null)) {
                    RankListV2Response.RankInfo rankInfo = (RankListV2Response.RankInfo) data.getValue();
                    if (rankInfo != null) {
                        weeklyRookieRankExtra = rankInfo.weeklyRookieRankExtra;
                    }
                }
                helper.update(weeklyRookieRankExtra);
            }
        }
    }
}
