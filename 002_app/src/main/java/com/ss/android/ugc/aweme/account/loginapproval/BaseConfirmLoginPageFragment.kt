package com.ss.android.ugc.aweme.account.loginapproval

import app.ui.AccountService
import app.ui.ActionButton2
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.FeatureFlags52
import app.ui.FragmentHost
import app.ui.LatLng2
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LoadingDialog3
import app.ui.MapController
import app.ui.MapOptions
import app.ui.MapRequest
import app.ui.MapServiceLocator
import app.ui.MapType
import app.ui.PoiImageTarget
import app.ui.PowerHostDispatcher
import app.ui.StringUtils
import app.ui.ViewUtils

import listeners.ClickListener

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.mt.protector.impl.string2number.CastDoubleProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mapapi.IPoiMapService

import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1

import online.lihon.tiktok.R

abstract class BaseConfirmLoginPageFragment : BaseFragment(), FragmentHost {
    var lifecycleHelper: ActionButton2? = null
    var emptyCallbacks: ActionButton2? = null
    var delegatedProperties: TuxIconView? = null
    var isRefine: FrameLayout? = null
    var darkCardColors: TextView? = null
    var descriptionView: TextView? = null
    var debugMatcherView: TuxTextView? = null
    var timeView: TextView? = null
    var debugMatchByView: TuxTextView? = null
    var FLAG_BITS: TextView? = null
    var creationVmLazy: View? = null
    var aimeRepository: String? = null
    var adData: String? = null
    var pendingInfo: String? = null
    var longitudeText: String? = null
    var editModel: String? = null
    var extraText: String? = null
    var detailText: String? = null
    var debugScoreView: MapController? = null
    var forceMain: Boolean = false
    var promptText: String? = null
    var darkTextColors: ConstraintLayout? = null
    var changeAvatarApi: LoadingDialog3? = null
    val apiComponent: Int = FeatureFlags52.value

    // 开关为负时由 lazy 创建弹窗，否则在 ensureLoadingDialog 中手动缓存
    val buildFlag: LazyValue<*>? = if (apiComponent < 0) {
        LazyFactory.create(
            AwS533S0100000_30_I1(this, 325)
        )
    } else {
        null
    }
    val accountService: IAccountUserService = AccountService.get()

    final override fun onHostDestroy() {}

    final override fun onHostRestoreState(bundle: Bundle?) {}

    final override fun onHostAttach(activity: android.app.Activity?) {}

    final override fun onHostBackPressed() {}

    final override fun onHostVisibilityChanged(visible: Boolean) {}

    final override fun onActivityFinish() {}

    final override fun onActivityKeyDown(keyCode: Int, event: KeyEvent?): Boolean? = null

    final override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean? = null

    final override fun onActivityKeyUp(keyCode: Int, event: KeyEvent?): Boolean? = null

    override fun onHostNewIntent(intent: Intent?) {}

    final override fun onHostActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        PowerHostDispatcher.dispatchActivityResult(this, requestCode, resultCode, data)
    }

    abstract fun bindContent()

    abstract fun refreshUi()

    abstract fun resetState()

    fun ensureLoadingDialog(): LoadingDialog3 {
        if (apiComponent < 0) {
            return buildFlag!!.getValue() as LoadingDialog3
        }
        var dialog = changeAvatarApi
        if (dialog == null) {
            dialog = LoadingDialog3(requireContext())
            changeAvatarApi = dialog
        }
        return dialog
    }

    // 任务栈根页面或强制回主页时跳转主页，否则直接关闭
    fun goBackOrMain() {
        if (!forceMain) {
            val currentActivity = activity
            if (currentActivity == null || !currentActivity.isTaskRoot) {
                activity?.finish()
                return
            }
        }
        val route = SmartRouter.buildRoute(context, "aweme://main")
        route.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        route.open()
    }

    // 经纬度有效且地图已就绪时展示地图并定位，否则隐藏地图容器
    fun updateMap() {
        val promptText = promptText
        val longitudeText = longitudeText

        if (StringUtils.isNotEmpty(promptText) && StringUtils.isNotEmpty(longitudeText) && debugScoreView != null) {
            isRefine?.let { ViewUtils.setVisibility(0, it) }
            val latLng = LatLng2(CastDoubleProtector.parseDouble(promptText), CastDoubleProtector.parseDouble(longitudeText))
            debugScoreView?.moveCamera(latLng, 9.0f, null)
            debugScoreView?.addMarker(latLng, PoiImageTarget())
        } else {
            isRefine?.let { ViewUtils.setVisibility(8, it) }
        }
    }

    fun bindViews(rootView: View) {
        val findViewById = rootView.findViewById<View>(R.id.f16)
        creationVmLazy = findViewById
        debugMatcherView = rootView.findViewById<TuxTextView>(R.id.title)
        debugMatchByView = rootView.findViewById<TuxTextView>(R.id.g0e)
        darkTextColors = rootView.findViewById<ConstraintLayout>(R.id.g4_)
        descriptionView = rootView.findViewById<TextView>(R.id.g4c)
        FLAG_BITS = rootView.findViewById<TextView>(R.id.g4e)
        darkCardColors = rootView.findViewById<TextView>(R.id.g4a)
        timeView = rootView.findViewById<TextView>(R.id.time)
        lifecycleHelper = rootView.findViewById<ActionButton2>(R.id.sp0)
        emptyCallbacks = rootView.findViewById<ActionButton2>(R.id.b_n)
        delegatedProperties = rootView.findViewById<TuxIconView>(R.id.e_p)
        isRefine = rootView.findViewById<FrameLayout>(R.id.op8)
        setupViews()

        // 地图服务可用时把地图 Fragment 挂到 op8 容器
        if (ServiceManager.get().getService(IPoiMapService::class.java).isMapEnabled()) {
            val mapManager = MapServiceLocator.getMapService().getIMapManager(
                MapRequest(MapOptions().apply {
                    mapType = MapType.MAP_TYPE_NORMAL
                })
            )
            mapManager.getMapFragment()?.let {
                val transaction = childFragmentManager.beginTransaction()
                transaction.addFragment(R.id.op8, it)
                transaction.commitChanges()
            }
            mapManager.setMapListener(AwS564S0100000_30_I1(this, 124))
        }

        delegatedProperties?.let {
            ViewUtils.setOnClick(it, ClickListener(this, 108))
        }
        lifecycleHelper?.let {
            ViewUtils.setOnButtonClick(it, ClickListener(this, 109))
        }
        emptyCallbacks?.let {
            ViewUtils.setOnButtonClick(it, ClickListener(this, 110))
        }
        setupListeners()
    }

    abstract fun setupListeners()

    abstract fun setupViews()

    final override fun onCreate(bundle: Bundle?) {
        initComponents(AFwS203S0000000_30_I1.`get$arr$`(69))
        super.onCreate(bundle)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        val root = ViewUtils.inflate(inflater, R.layout.xe, container, false)
        // 绑定 ViewTree 所有者，出错时仍返回布局
        runCatching {
            root?.apply {
                ViewTreeLifecycleOwner.set(this, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@BaseConfirmLoginPageFragment)
                setTag(R.id.view_tree_saved_state_registry_owner, this@BaseConfirmLoginPageFragment)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return root
    }
}
