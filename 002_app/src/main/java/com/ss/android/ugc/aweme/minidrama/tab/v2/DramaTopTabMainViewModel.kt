/*
 * Tracks the load status of the drama top tab. loadDramas sets LOADING, runs the API call on the
 * IO scheduler, and then sets SUCCEED or FAILED; the call's result itself is not kept.
 */
package com.ss.android.ugc.aweme.minidrama.tab.v2

import app.ui.ActivityTypeState
import app.ui.ApiCall
import app.ui.RxObservable
import app.ui.RxSchedulers
import app.ui.SeriesCenterTabStatus

import com.bytedance.assem.arch.viewModel.AssemViewModel

class DramaTopTabMainViewModel : AssemViewModel<ActivityTypeState>() {

    override fun defaultState(): ActivityTypeState {
        return ActivityTypeState(0)
    }

    fun loadDramas(apiCall: ApiCall) {
        setState {
            // Each update replaces the whole state with a new ActivityTypeState instead of copying
            // the old one.
            ActivityTypeState(mStatus = SeriesCenterTabStatus.LOADING)
        }
        // The subscription is disposed when the view model is cleared, so a call still running
        // then no longer updates the state.
        disposeOnClear(
            RxObservable
                .fromCallable { apiCall.execute() }
                .subscribeOn(RxSchedulers.io())
                .subscribe(
                    {
                        setState {
                            ActivityTypeState(mStatus = SeriesCenterTabStatus.SUCCEED)
                        }
                    },
                    {
                        setState {
                            ActivityTypeState(mStatus = SeriesCenterTabStatus.FAILED)
                        }
                    })
        )
    }

}
