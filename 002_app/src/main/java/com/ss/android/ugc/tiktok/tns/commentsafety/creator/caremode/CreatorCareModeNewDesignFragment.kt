package com.ss.android.ugc.tiktok.tns.commentsafety.creator.caremode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.click.MediaClickLambda
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.tiktok.tns.commentsafety.creator.caremode.viewmodel.CreatorCareModeNewDesignViewModel
import common.AccessoryHost
import app.ui.ActionButton2
import app.ui.ActivityBinder
import common.ActivityHost
import common.ActivityHostBinder
import common.DensityUtils
import app.ui.DpConverter
import app.ui.DrawableBuilder
import common.EventLogger2
import common.FilterAllToggleLambda
import app.ui.FragmentHost
import common.LazyInitSwitch
import app.ui.NavIconAction
import app.ui.PowerHostDispatcher
import common.PushScene
import common.SwitchListenerLambda
import app.ui.ToggleAccessory
import app.ui.TuxIconParams
import app.ui.ViewPoster
import common.ViewUtils
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import listener.AccessoryObserver
import listener.SubtitleClickListener
import listener.ViewRunnable
import online.lihon.tiktok.R

@ActivityBinder
class CreatorCareModeNewDesignFragment : BaseFragment(), FragmentHost {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZjElIjs8I2s4Jzx9KyohJCo9PDYtLyonMWsvOyHELIOSoyPCo+ZywyOiAhJis2ZgY+LC4nJzcPKD02BSooLAE2PwEpOiY0JgM+KCg+LSs4"
    }

    private var commentScene: PushScene? = null
    private var viewModel: CreatorCareModeNewDesignViewModel? = null
    private var navBar: TuxNavBar? = null
    private var titleText: TuxTextView? = null
    private var iconView: ImageView? = null
    private var careModeSwitch: AccessoryHost? = null
    private var filterAllSwitch: AccessoryHost? = null
    private var subtitleView: TuxTextView? = null
    private var bottomButton: ActionButton2? = null
    private var isDirty = false

    // A negative mode resolves the scene and the view model through the lazy delegates below
    private val lazyInitMode: Int = LazyInitSwitch.mode

    private val sceneArg: Lazy<Int?> = RouteArgExtension.optionalArg(this, AFwS203S0000000_30_I1.`get$arr$`(292),
        "enter_scene", Int::class.javaObjectType)
    private val enterFromArg: Lazy<String?> = RouteArgExtension.optionalArg(this, AFwS203S0000000_30_I1.`get$arr$`(291),
        "enter_from", String::class.java)
    private val isFoldedArg: Lazy<Boolean?> = RouteArgExtension.optionalArg(this, AFwS203S0000000_30_I1.`get$arr$`(293),
        "is_folded", Boolean::class.javaObjectType)
    private val hideFilterAllArg: Lazy<Boolean?> = RouteArgExtension.optionalArg(this, AFwS203S0000000_30_I1.`get$arr$`(294),
        "hide_filter_all", Boolean::class.javaObjectType)

    private val sceneLazy: Lazy<PushScene?>? = if (lazyInitMode < 0) lazy {
        sceneArg.value?.let { PushScene.MAP.get(it) ?: PushScene.FILTER_ALL_INBOX }
    } else null
    private val viewModelLazy: Lazy<CreatorCareModeNewDesignViewModel>? = if (lazyInitMode < 0) lazy {
        ViewModelProviders.of(this).get(CreatorCareModeNewDesignViewModel::class.java)
    } else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        zS(AFwS203S0000000_30_I1.`get$arr$`(295))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        bindBottomArea()
        EventLogger2.logEvent("cmt_care_mode_page_show", mapOf(
            "enter_method" to getEnterMethod(),
            "more_protection_tool_fold_status" to (if (isFilterAllFolded()) 1 else 0).toString(),
            "care_mode_status" to if (getViewModel().careModeLiveData.value == true) "on" else "off",
            "filter_all_status" to if (getViewModel().filterAllLiveData.value == true) "on" else "off",
        ))
    }

    override fun onBackPressed() {
        EventLogger2.logEvent("cmt_care_mode_page_click", mapOf(
            "action" to "quit",
            "care_mode_status" to if (getViewModel().careModeLiveData.value == true) "on" else "off",
            "filter_all_status" to if (getViewModel().filterAllLiveData.value == true) "on" else "off",
        ))
        PowerHostDispatcher.handleBack(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        navBar = null
        titleText = null
        iconView = null
        careModeSwitch = null
        filterAllSwitch = null
        subtitleView = null
        bottomButton = null
    }

    override fun onHostActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        PowerHostDispatcher.dispatchActivityResult(this, requestCode, resultCode, data)
    }

    private fun bindViews() {
        (navBar ?: view?.findViewById<TuxNavBar>(R.id.prm).also { navBar = it })!!.apply {
            LIZIZ(NavIconAction().apply {
                applyDefaults()
                iconRes = R.raw.icon_arrow_left_ltr
                setOnClick { onBackPressed() }
            })
            LJIIZILJ(false)
            setNavBackground(0)
        }

        (titleText ?: view?.findViewById<TuxTextView>(R.id.k3s).also { titleText = it })!!.apply {
            LJJJJL(24f)
            ViewPoster.post(this, ViewRunnable(this, 123))
        }

        (iconView ?: view?.findViewById<ImageView>(R.id.k2a).also { iconView = it })!!.apply {
            setImageDrawable(DrawableBuilder().apply { iconRes = R.drawable.wr }.build(requireContext()))
        }

        val careSwitch = (careModeSwitch ?: view?.findViewById<AccessoryHost>(R.id.xzi).also { careModeSwitch = it })!!
        getViewModel().careModeLiveData.let { data ->
            (careSwitch.getAccessory() as? ToggleAccessory)?.setOnToggleListener(SwitchListenerLambda(this, data, 9))
            data.observe(getViewLifecycleOwner(), AccessoryObserver(careSwitch, 74))
        }
        careSwitch.setChecked(true, true)

        if (hideFilterAllArg.value == true) {
            getFilterAllSwitch()?.let { ViewUtils.setVisibility(it, 8) }
            getSubtitleView()?.let { ViewUtils.setTextVisibility(it, 8) }
        } else {
            val ah = getFilterAllSwitch()!!
            getViewModel().filterAllLiveData.let { data ->
                (ah.getAccessory() as? ToggleAccessory)?.setOnToggleListener(FilterAllToggleLambda(this, data))
                data.observe(getViewLifecycleOwner(), AccessoryObserver(ah, 75))
            }
            getFilterAllSwitch()!!.setChecked(true, true)

            if (SettingsManager.LIZ("privacy_setting_filter_all_new_version", false)) {
                getFilterAllSwitch()?.setTitle(getString(R.string.chm))
                getFilterAllSwitch()?.setSubtitle(getString(R.string.c4m))
            }

            if (isFilterAllFolded()) {
                val chevronSpan = TuxIconParams().apply {
                    width = DensityUtils.toPixelSize(DpConverter.dpToPx(12))
                    height = DensityUtils.toPixelSize(DpConverter.dpToPx(12))
                    iconRes = R.raw.icon_chevron_down_fill
                    tintColorAttr = R.attr.a2d
                }.buildSpan(2, getSubtitleView()!!.context)
                val builder = SpannableStringBuilder(getString(2131830611))
                builder.append("*")
                val length = builder.length
                try {
                    builder.setSpan(chevronSpan, length - 1, length, 17)
                } catch (e: Throwable) {
                    // The chevron is decorative, so a failed span is ignored
                }
                getSubtitleView()!!.text = builder
                ViewUtils.setVisibility(getFilterAllSwitch()!!, 8)
                val subtitle = getSubtitleView()!!
                ViewUtils.setClickListener(subtitle, SubtitleClickListener(this, subtitle, 18))
            } else {
                getSubtitleView()!!.text = getString(2131830612)
                ViewUtils.setVisibility(getFilterAllSwitch()!!, 0)
            }
        }

        if (bottomButton == null) {
            bottomButton = view?.findViewById<ActionButton2>(R.id.v2o)
        }
    }

    private fun bindBottomArea() {
        val na = bottomButton!!
        ViewUtils.bindAction(MediaClickLambda(this, na, 1), na)
    }

    fun isFilterAllFolded(): Boolean {
        isFoldedArg.value?.let { return it }
        return getCommentScene() != PushScene.FILTER_ALL_POPUP &&
            getCommentScene() != PushScene.FILTER_ALL_BANNER &&
            getCommentScene() != PushScene.FILTER_ALL_INBOX
    }

    fun getCommentScene(): PushScene? {
        if (lazyInitMode < 0) {
            return sceneLazy!!.value
        }
        var scene = commentScene
        if (scene == null) {
            scene = sceneArg.value?.let {
                PushScene.MAP.get(it) ?: PushScene.FILTER_ALL_INBOX
            }
            commentScene = scene
        }
        return scene
    }

    fun getEnterMethod(): String {
        enterFromArg.value?.let { return it }
        return when (getCommentScene()) {
            PushScene.FILTER_ALL_INBOX -> "filter_all_inbox"
            PushScene.FILTER_ALL_POPUP -> "filter_all_popup"
            PushScene.FILTER_ALL_BANNER -> "filter_all_banner"
            PushScene.COMMENT_DELETE_PUSH, PushScene.COMMENT_BATCH_DELETE_PUSH -> "delete"
            PushScene.COMMENT_DISLIKE_PUSH -> "dislike"
            PushScene.VULNERABLE_CREATOR_INBOX_PUSH -> "vul_creator_inbox"
            PushScene.VULNERABLE_CREATOR_BANNER -> "vul_creator_banner"
            PushScene.care_mode_on_banner -> "care_mode_on_banner"
            PushScene.report_submit_popup -> "report_submit"
            PushScene.old_inbox_schema -> "old_inbox_schema"
            null -> ""
        }
    }

    fun getSubtitleView(): TuxTextView? {
        if (subtitleView == null) {
            subtitleView = view?.findViewById(R.id.hwg)
        }
        return subtitleView
    }

    fun getFilterAllSwitch(): AccessoryHost? {
        if (filterAllSwitch == null) {
            filterAllSwitch = view?.findViewById<AccessoryHost>(R.id.ich)
        }
        return filterAllSwitch
    }

    fun getViewModel(): CreatorCareModeNewDesignViewModel {
        if (lazyInitMode < 0) {
            return viewModelLazy!!.value
        }
        var model = viewModel
        if (model == null) {
            model = ViewModelProviders.of(this).get(CreatorCareModeNewDesignViewModel::class.java)
            viewModel = model
        }
        return model
    }

    override fun applyActivityTheme(activity: Activity?) {
        activity?.setTheme(R.style.my)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = ViewUtils.inflate(inflater, R.layout.ai4, container, false) as? View
        runCatching {
            if (contentView != null) {
                ViewTreeLifecycleOwner.set(contentView, getViewLifecycleOwner())
                ViewTreeViewModelStoreOwner.set(contentView, this)
                contentView.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return contentView
    }

    override fun onPageSaveState(bundle: Bundle) {}
    override fun onPageVisibilityChanged(z: Boolean) {}
    override fun onActivityKeyDown(i: Int, keyEvent: KeyEvent?): Boolean? = null
    override fun onActivityKeyUp(i: Int, keyEvent: KeyEvent?): Boolean? = null
    override fun onActivityKeyLongPress(i: Int, keyEvent: KeyEvent?): Boolean? = null
    override fun onActivityFinish() {}
    override fun onPageDetached() {}
    override fun onNewIntent(intent: Intent?) {}
}
