/*
 * Hosts the keyword filter settings page, where users add or delete filtered keywords in a tag
 * view and toggle filtering with a switch, with each action sent to
 * DmRiskyKeywordsSettingViewModel. onCreateView creates the view model and binds the view tree to
 * this fragment. onStart launches collectors for the keywords flow and the delete-state flow, and
 * onStop cancels both. onViewCreated colors the page and status bar, builds the navigation bar,
 * wires the tag and switch views and logs an enter event. On detach, a changed switch value
 * triggers a chat service refresh before the exit report.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.dmrisky

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.ui.ActivityBinder
import app.AppContextHolder
import app.AttrResolver
import app.EnterMethod
import app.EventParams
import app.EventSender
import app.HostActivity
import app.ui.IMServiceProvider
import app.ui.ImmersionBarHelper
import app.KeywordSwitchView
import app.KeywordTagView
import app.KeywordsTouchListener
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.PageAnnotation
import app.ui.RiskyKeywordsSwitchListener
import app.ViewUtils
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

@PageAnnotation
class RiskyKeywordsSettingFragment : BaseFragment() {

    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhZyw7KTEgIDwnZiwhHELIOSOSN9LCg+IDw4MWseIDw4MQ4pMDg8OiE/GionPCwiLgkhKSIhLCEn"
    }

    /**
     * Fixed to SETTING_PAGE and passed to reportExit on detach.
     */
    private val enterMethod: EnterMethod = EnterMethod.SETTING_PAGE

    private lateinit var viewModel: DmRiskyKeywordsSettingViewModel

    private var keywordTagView: KeywordTagView? = null

    private var keywordSwitchView: KeywordSwitchView? = null

    private var startedJob: Job? = null

    /**
     * Holds the job collecting sharedDeleteKwdsStateFlow, launched in onStart and cancelled in
     * onStop.
     */
    private var stoppedJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configurePage { }

        val intent = activity?.intent
        // Writes 0 under activity_translation_type into the host activity's intent; this does
        // nothing when no activity is attached.
        intent?.putExtra("activity_translation_type", 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        viewModel = ViewModelProvider(this).get(DmRiskyKeywordsSettingViewModel::class.java)
        val view: View? = ViewUtils.inflate(inflater, R.layout.csn, container, false)
        // Failures while attaching owners are swallowed, so the view is still returned.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? HostActivity)
            }
        }
        return view
    }

    override fun onDetach() {
        // Compares the current switch value with the value recorded at start, and refreshes only
        // when they differ; turning the switch off and back on gives no refresh.
        viewModel.run {
            // the filter switch changed while this page was open
            if (switchState.currentValue() != initialSwitchValue) {
                IMServiceProvider.get().imChatService.refresh()
            }
        }
        // The exit is reported on every detach, after the refresh check and before super.
        viewModel.reportExit(enterMethod)
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // Both collectors only keep subscribers alive while started; the emitted values are
        // discarded here.
        startedJob = lifecycleScope.launch { viewModel.sharedKwdsFlow.collect() }
        stoppedJob = lifecycleScope.launch { viewModel.sharedDeleteKwdsStateFlow.collect() }
    }

    override fun onStop() {
        startedJob?.cancel()
        stoppedJob?.cancel()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local copy gives the null check a stable value to test.
        val context = context
        if (context != null) {
            val sc = AttrResolver.resolveColor(R.attr.a0_, context)
            // If the attribute does not resolve, neither the background nor the system bars are
            // changed.
            if (sc != null) {
                view.setBackgroundColor(sc)
                val bar = ImmersionBarHelper.with(this)
                bar.statusBarColor(sc)
                bar.transparentNavigationBar()
            }
        }

        view.findViewById<TuxNavBar>(R.id.z9g).apply {
            startAction(
                NavIconAction().apply {
                    iconSize()
                    iconRes = R.raw.icon_chevron_left_ltr
                    setAction {
                        // The back icon finishes the host activity; this does nothing when
                        // detached.
                        activity?.finish()
                    }
                }
            )
            setNavTitle(NavTitle().apply { title = getString(R.string.h7q) })
            setShowDivider(false)
            setNavBackground(0)
        }

        // only shown on debug builds or the local_test channel
        view.findViewById<TuxTextView>(R.id.tv_debug_clear_cache)?.let { tv ->
            val appContext = AppContextHolder.instance
            // TextUtils.equals accepts a null channel, which counts as not local_test.
            ViewUtils.setVisibility(
                if (!appContext.isDebug() && !TextUtils.equals(appContext.getChannel(), "local_test")) View.GONE else View.VISIBLE,
                tv
            )
            ViewUtils.setTextClickListener(tv, View.OnClickListener {
                viewModel.clearDebugCache()
            })
        }

        // Deletions and additions go straight to the view model, and the view is kept in
        // keywordTagView.
        view.findViewById<KeywordTagView>(R.id.y8o).apply {
            setDeleteTagAction { keyword ->
                viewModel.handleDeleteKeyword(keyword)
            }
            setAddTagAction { kwds ->
                viewModel.handleAddKeywords(kwds)
            }
            setOnTouchListener(KeywordsTouchListener)
        }.also { keywordTagView = it }

        view.findViewById<KeywordSwitchView>(R.id.xzs).apply {
            // The switch listener is built around this fragment rather than around the view.
            ViewUtils.setSwitchListener(this, RiskyKeywordsSwitchListener(this@RiskyKeywordsSettingFragment))
        }.also {
            keywordSwitchView = it
        }

        view.findViewById<TuxTextView>(R.id.tv_filtered_keywords)
            .setTextColorRes(R.attr.a2a)
        view.findViewById<TuxTextView>(R.id.tv_filtered_keywords_sub)
            .setTextColorRes(R.attr.a2d)

        // enter_from is always privacy_and_safety_settings, whatever enterMethod holds.
        EventSender.get().sendEvent("enter_filtered_keywords_setting", EventParams.of(
            "enter_from" to "privacy_and_safety_settings",
        ))
    }

}
