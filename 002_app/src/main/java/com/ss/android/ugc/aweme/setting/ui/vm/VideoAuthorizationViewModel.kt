package com.ss.android.ugc.aweme.setting.ui.vm

import app.ui.DisposableBag
import app.ui.FeatureFlags52
import app.ui.InvitationApiHolder
import app.ui.IoScheduler
import app.ui.LazyFactory
import app.ui.SchedulerProvider
import Y.ConsumerAdapter
import Y.DispatchingConsumer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.android.ugc.aweme.commercialize.advideo.InvitationInfo
import com.ss.android.ugc.aweme.setting.ui.VideoAuthorizationActivity
import kotlin.jvm.internal.AFwS163S0000000_37_I1

class VideoAuthorizationViewModel : ViewModel() {
    private var disposables: DisposableBag? = null

    // A negative value switches to the lazily created holder
    val featureFlag = FeatureFlags52.lazyMode

    val loading = MutableLiveData<Boolean>()

    val invitationInfo = MutableLiveData<InvitationInfo>()

    val invitationInfoData = invitationInfo

    val authorizedState = MutableLiveData<Boolean>(false)

    val authorizedStateData = authorizedState

    private val disposablesLazy =
        if (featureFlag < 0) LazyFactory.create(AFwS163S0000000_37_I1.`get$arr$`(299)) else null

    fun getDisposables(): DisposableBag {
        if (featureFlag < 0) {
            return disposablesLazy!!.value as DisposableBag
        }
        var bag = disposables
        if (bag == null) {
            bag = DisposableBag()
            disposables = bag
        }
        return bag
    }

    fun requestVideoAuthorization(
        activity: VideoAuthorizationActivity,
        sourceId: String,
        targetId: String,
        authType: Int,
        scene: Int,
        timestamp: Long
    ) {
        loading.value = true
        val disposable = InvitationApiHolder.invitationApi.value
            .updateInvitation(sourceId, targetId, authType, scene, timestamp)
            .subscribeOn(SchedulerProvider.computation())
            .observeOn(IoScheduler.io())
            .subscribe(
                ConsumerAdapter(this, 35),
                DispatchingConsumer(activity, this, 15)
            )
        getDisposables().add(disposable)
    }
}
