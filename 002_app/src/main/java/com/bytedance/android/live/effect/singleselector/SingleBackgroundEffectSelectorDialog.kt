/*
 * Shows a bottom-sheet grid of background effects and loads them through a BgEffectViewModel.
 * onViewCreated attaches the SelectorArgs controller, inflates the header and error stub, wires
 * the list into a four-column grid, starts EffectsCollectTask and then calls loadData.
 * onDestroyView releases the same controller. loadData shows a spinning loading view and asks the
 * view model for effects. updateEmptyState swaps the spinner for the retry view when the adapter
 * has no items. The lastDropped flag picks both the title string and which view model call is
 * made.
 */
package com.bytedance.android.live.effect.singleselector

import Y.ACListenerS144S0100000_17_I1
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.AdapterConfig
import app.ui.AnimatedTextView
import app.ui.BgEffectParams
import app.ui.CoroutineLauncher
import app.ui.DialogParams2
import app.ui.DialogUtils
import app.ui.EffectAdapter
import app.ui.EffectsCollectTask
import app.ui.FeatureFlags52
import app.ui.GiftRecyclerView
import app.ui.GridSpacingDecoration
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ResourceUtils
import app.ui.SelectorArgs
import app.ui.ShareBgHelper
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.live.effect.bgeffect.BgEffectViewModel
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestVideoShareBgNewPanelSetting
import kotlin.jvm.internal.AwS520S0100000_17_I1
import online.lihon.tiktok.R

class SingleBackgroundEffectSelectorDialog : LiveDialogFragment() {
    @JvmField
    val featureFlag = FeatureFlags52.value

    @JvmField
    var viewModel: BgEffectViewModel? = null

    /**
     * Created only when featureFlag is negative. In that case getViewModel always reads it and
     * never touches the viewModel field; otherwise this stays null.
     */
    @JvmField
    val viewModelLazy: LazyValue<BgEffectViewModel>? = if (featureFlag < 0) LazyFactory.create(AwS520S0100000_17_I1(this, 51)) else null

    @JvmField
    var rvList: GiftRecyclerView? = null
    @JvmField
    var headerClose: ImageView? = null
    @JvmField
    var title: AnimatedTextView? = null
    @JvmField
    var networkError: View? = null
    @JvmField
    var networkErrorText: TextView? = null
    @JvmField
    var loadingView: View? = null
    @JvmField
    var retryView: View? = null
    @JvmField
    var ivLoading: View? = null

    @JvmField
    var adapter: EffectAdapter? = null

    @JvmField
    var params: SelectorArgs? = null

    @JvmField
    val gridLayoutManager = GridLayoutManager(context, 4)

    @JvmField
    var dataEntry = "solo"
    /**
     * True picks the first title string and makes loadData call fetchEffects with "solo". False
     * picks the second title and calls refreshEffects(true) instead.
     */
    @JvmField
    var lastDropped = true
    @JvmField
    var rowLimit = 3

    /**
     * Bottom-gravity sheet with the backdrop dimmed to half opacity.
     */
    override fun createParams(): DialogParams2 {
        return DialogParams2(R.layout.hvz).apply {
            gravity = Gravity.BOTTOM
            style = 3
            heightDp = 50
            dimAmount = 0.5f
        }
    }

    override fun isSheet(): Boolean {
        return true
    }

    /**
     * Releases the controller attached in onViewCreated, so attach and release stay paired for
     * each view lifetime.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        params?.controller?.release()
    }

    override fun onStart() {
        super.onStart()
        DialogUtils.applyStyle(this)
        // The dialog window has its own decor view outside the fragment's view tree. The
        // lifecycle, view model store and saved state registry owners are set on it so that views
        // looking them up from the tree find this fragment.
        dialog?.window?.decorView?.let { decorView ->
            ViewTreeLifecycleOwner.set(decorView, this)
            ViewTreeViewModelStoreOwner.set(decorView, this)
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        params?.controller?.attach()

        val headerContainer = view.findViewById<ViewGroup>(R.id.h92)
        ViewUtils.inflate(R.layout.hvx, ViewUtils.layoutInflater(context), headerContainer)

        val adapterConfig = AdapterConfig()
        val selectorArgs = params
        adapterConfig.data = selectorArgs?.data
        adapter = EffectAdapter(R.layout.hvy, adapterConfig, selectorArgs)

        headerClose = view.findViewById(R.id.e8n)
        title = view.findViewById(R.id.title)
        // The loading, retry and error-text views and the list are all looked up inside the
        // inflated stub, so each stays null if the stub yields no view.
        val errorView = ViewUtils.inflateStub(view.findViewById<ViewStub>(R.id.c2r))
        networkError = errorView
        rvList = errorView?.findViewById(R.id.f5_)
        networkErrorText = networkError?.findViewById(R.id.ytk)
        loadingView = networkError?.findViewById(R.id.od2)
        retryView = networkError?.findViewById(R.id.hrw)
        ivLoading = loadingView?.findViewById(R.id.x9z)

        ViewUtils.bindClickListener(ACListenerS144S0100000_17_I1(this, 301), view.findViewById<View>(R.id.g_h))
        val titleId = if (lastDropped) 2131843807 else 2131844707
        title?.text = ResourceUtils.getString(titleId)
        retryView?.let {
            ViewUtils.bindClickListener(ACListenerS144S0100000_17_I1(this, 302), it)
        }

        val list = rvList
        if (list != null) {
            // Horizontal gap per column is the screen width left after 294dp, split across the
            // three gaps between four columns. At 1080px wide and 3px per dp that is (1080 - 882)
            // / 3 = 66px.
            val step = ResourceUtils.dp(294.0f).toInt()
            val spacePer = (ResourceUtils.screenWidth() - step) / 3
            // The 14dp margin is both the row gap used for rowLimit and the spacing given to
            // GridSpacingDecoration. With 60dp cells at 3px per dp, a 666px tall list gives 666 /
            // (180 + 42) = 3 rows.
            val margin = ResourceUtils.dp(14.0f).toInt()
            // Number of grid rows that fit into the list's current height.
            rowLimit = list.height / (ResourceUtils.dp(60.0f).toInt() + margin)
            list.addItemDecoration(GridSpacingDecoration(4, margin, spacePer))
            list.setHasFixedSize(true)
            list.adapter = adapter
            list.layoutManager = GridLayoutManager(list.context, 4)
            // Item animations are off, so adapter updates redraw the grid without change
            // animations.
            list.itemAnimator = null
        }
        // Runs in the fragment's lifecycleScope, so the task is cancelled when the fragment's
        // lifecycle is destroyed. It is started before loadData issues the first request.
        CoroutineLauncher.launch(lifecycleScope, null, null, EffectsCollectTask(this, null), 3)
        loadData()
        headerClose?.let {
            ViewUtils.bindListener(it, ACListenerS144S0100000_17_I1(this, 303))
        }
    }

    /**
     * Resets the screen to loading before each request: the retry view is hidden and the spinner
     * restarted.
     */
    fun loadData() {
        ViewUtils4.hide(retryView)
        startLoadingAnimation()
        if (lastDropped) {
            getViewModel().fetchEffects("solo", null)
            return
        }
        getViewModel().refreshEffects(true)
    }

    /**
     * Spins ivLoading around its own centre once every two seconds at constant speed. It repeats
     * until updateEmptyState clears the animation.
     */
    fun startLoadingAnimation() {
        ViewUtils4.show(loadingView)
        val rotateAnimation: Animation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)

        rotateAnimation.apply {
            duration = 2000L
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }

        ivLoading?.startAnimation(rotateAnimation)
    }

    /**
     * Acts only when the adapter reports an empty item list. The spinner is stopped and hidden,
     * the list is hidden and the retry view is shown. A non-empty list leaves every view as it is.
     */
    fun updateEmptyState() {
        if (ViewUtils4.isTrue(adapter?.items?.isEmpty())) {
            ViewUtils4.show(retryView)
            networkErrorText?.let { ViewUtils4.hide(it) }
            ivLoading?.clearAnimation()
            ViewUtils4.hide(loadingView)
            ViewUtils4.hide(rvList)
        }
    }

    /**
     * Returns the lazy instance when featureFlag is negative; otherwise it builds the view model
     * on the first call and caches it in viewModel. The string is "multisharebackground" only when
     * dataEntry is "multi" and either ShareBgHelper or MultiGuestVideoShareBgNewPanelSetting
     * reports enabled. The default "solo" gives "livebackground".
     */
    fun getViewModel(): BgEffectViewModel {
        return if (featureFlag < 0) {
            viewModelLazy!!.value
        } else {
            viewModel ?: BgEffectViewModel(
                BgEffectParams(
                    if (dataEntry == "multi" && (ShareBgHelper.isEnabled() || MultiGuestVideoShareBgNewPanelSetting.isEnable())) {
                        "multisharebackground"
                    } else {
                        "livebackground"
                    }
                ),
                null
            ).also {
                viewModel = it
            }
        }
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiLCk1LSY4Zzw6JiHELIOSAvPSAhZhYlJyg/LQctKiQ0Oio5JysWLiMpKjsALSkpKjs8OgElKCM8Lw=="
    }
}
