package app.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.geofencing.model.TranslatedRegion
import com.ss.android.ugc.aweme.geofencing.ui.GeoFencingStatusFragment
import com.ss.android.ugc.aweme.shortvideo.BasePublishSyncModule
import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionItem
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.story.publish.ISocialPublishBridgeService
import kotlin.jvm.internal.AFwS157S0000000_32_I1
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlin.jvm.internal.AwS428S0200000_32_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1
import kotlin.jvm.internal.AwS56S1000000_32_I1
import lambdas.AccountObserver
import lambdas.RegionObserver
import optionstate.DefaultState
import optionstate.ViewStateHolder
import optiontype.AppContextHolder6

class LoginGatedComponent(
    container: DiContainer
) : OptionItem(container), LoginGatedComponentApi {
    private val fragmentActivity: FragmentActivity by DiDelegates.inject(
        diContainer,
        FragmentActivity::class.java,
        null
    )
    private val model: VideoPublishEditModel by DiDelegates.inject(
        diContainer,
        VideoPublishEditModel::class.java,
        null
    )
    val syncModule: BasePublishSyncModule by DiDelegates.inject(
        diContainer,
        BasePublishSyncModule::class.java,
        null
    )

    private val regionsLiveData = MutableLiveData<List<TranslatedRegion>>()

    private val contentProvider: () -> DefaultState = AFwS157S0000000_32_I1.`get$arr$`(154)

    override fun createStateProvider(): () -> DefaultState = contentProvider
    private val viewStateHolder: ViewStateHolder =
        ViewStateHolder(AwS566S0100000_32_I1(this, 243), AFwS205S0000000_32_I1.`get$arr$`(283))
    fun getViewState(): ViewStateHolder = viewStateHolder
    override fun getDefaultAction(): Any = viewStateHolder
    private val pageContext: OptionLayoutConfig = EmptyProvider
    private val pageType: SubmitEffectSubmitType = AppContextHolder6.GEO_FENCING

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == -1) {
            val regionsResult = RegionIntentReader.read(intent ?: return) ?: return
            regionsLiveData.value = regionsResult
        }
    }

    override fun createRenderer(): SubmitEffectSubmitType = pageType
    override fun createLayoutConfig(): OptionLayoutConfig = pageContext

    override fun getRegionCodes(): List<String> {
        val regions = regionsLiveData.value
        return if (regions != null) {
            regions.map { it.code }
        } else {
            emptyList()
        }
    }

    fun preloadRegions(current: List<String>) {
        regionsLiveData.observe(this, RegionObserver(this, 9))
        GeoFencingCache.loadRegions(AwS428S0200000_32_I1(this, current, 21))
    }

    fun observeRegionList(observer: Observer<List<String>>) {
        regionsLiveData.mapValue(AFwS187S0000000_21_I1.`get$arr$`(271)).observe(this, observer)
    }

    fun showRegionPicker() {
        val activity = fragmentActivity
        val regions = regionsLiveData.value ?: emptyList()
        val bundle = Bundle().apply {
            putBoolean("extra.read_only", false)
            putArrayExtra("extra.region.list", regions.toTypedArray())
            putStringExtra("enter_from", "video_post_page", this)
        }

        val fragment = GeoFencingStatusFragment().apply {
            arguments = bundle
            callback = RegionSelectedCallback(this@LoginGatedComponent)
        }

        val builder = SheetBuilder(false)
        val sheet: TuxSheet = builder.sheet
        sheet.content = fragment
        sheet.isDraggable = false
        builder.setStyle(1)
        val sheetHeight = (activity.displayHeight * 0.9).toInt()
        val shownSheet: TuxSheet = builder.sheet
        shownSheet.height = sheetHeight
        shownSheet.allowCancel = true
        shownSheet.isDismissible = true
        shownSheet.show(activity.supportFragmentManager, "GeoFencingSelectionFragment")
    }

    fun updateSubtitle() {
        val regions = regionsLiveData.value ?: return
        val subtitle = when (regions.size) {
            0 -> ""
            1 -> ListUtils3.first(regions).translation
            else -> fragmentActivity.getString(
                2131836455,
                ListUtils3.first(regions).translation,
                regions.size - 1
            ) ?: ""
        }
        postSubtitle(AwS56S1000000_32_I1(subtitle, 11))
    }

    override fun onReleaseResources() {
        preloadRegions(model.geofencingSetting)
        if (EditModelUtils.isGeoFencingEnabled(model)) {
            val isAccuratePrivateAccount = (ServiceLocator3.get() as UserService2).getCurUser().isAccuratePrivateAccount
            if (!isAccuratePrivateAccount) {
                observeRegionList(AccountObserver(this, 15))
            }
        }
        GeofenceTracker.tracking = false
        val registered = GeoFencingHistoryRegistry.registered
        // The publish callback is registered once; the flag is cleared again when registration fails.
        if (registered.compareAndSet(false, true)) {
            try {
                val service = ServiceManager.get().getService(ISocialPublishBridgeService::class.java)
                if (service != null) {
                    service.addPublishCallback(
                        GeoFencingHistoryRegistry.publishCallback,
                        GeoFencingHistoryRegistry.publishFunction
                    )
                    return
                }
                registered.set(false)
                Logger.log("GeoFencingHistoryReg", "ISocialPublishBridgeService unavailable; registration deferred")
                return
            } catch (e: Throwable) {
                GeoFencingHistoryRegistry.registered.set(false)
                Logger.log("GeoFencingHistoryReg", "addPublishCallback failed: ${e.message}")
            }
        }
    }

    override fun observeReady(observer: Observer<Boolean>) {
        regionsLiveData.observe(this, RegionObserver(observer, 10))
    }
}
