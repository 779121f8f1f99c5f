/*
 * Drives the share panel's search box. On the first onViewCreated it finds the search views, may
 * start prefetching the social search service, and then either hands the search container to
 * ViewRecycler or wires the edit text with key, touch, click, text and keyboard listeners. Which
 * path runs depends on an enabled flag: it comes from a lazy value when mode is negative, and
 * otherwise from whether params.animateProgress is set. onDestroy hides the keyboard when
 * animateProgress is null, records a search event once and detaches the extra text watcher.
 */
package app.ui

import Y.ACListenerS156S0100000_29_I1
import Y.AObserverS217S0100000_29_I1
import Y.ATListenerS366S0100000_29_I1

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.internalshare.impl.experiment.SocialShareSearchDebuggingConfig
import com.ss.android.ugc.aweme.utils.KeyBoardMonitor

import kotlin.jvm.internal.AwS532S0100000_29_I1

import online.lihon.tiktok.R

class SearchInputComponent(
    val host: ChatParams,
) : BaseSharePanelComponent(host) {
    /**
     * Holds the animateProgress check from the first onViewCreated so later calls reuse the same
     * answer.
     */
    var cachedEnabled: Boolean? = null
    var searchContainer: View? = null
    var searchEditText: EditText? = null
    var clearButton: ImageView? = null
    var searchUserRecorded = false
    /**
     * Created with the component; stays null when the social search service is absent, and is
     * attached only behind SearchFeatureGate.
     */
    val searchTextWatcher: SearchTextWatcher6? =
        SocialSearchServiceHolder.service?.createTextWatcher()
    var panelState = PanelState16.HIDE

    val callback = ShareCallback7()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        rootView = view
        // rootView is refreshed on every call, but the views and listeners below are set up only
        // while isInitialized is false.
        if (isInitialized) return

        searchContainer = view.findViewById(R.id.ve5)
        searchEditText = view.findViewById(R.id.vcr)
        clearButton = view.findViewById(R.id.cv7)

        // Prefetch the social search service unless the startup task asks to be notified instead
        if (SearchEnabledHolder.isEnabled as Boolean) {
            val defaultConfig = DefaultDebuggingConfig.DEFAULT
            val config = SettingsManager.getInstance().getValue(
                "social_share_search_debugging",
                SocialShareSearchDebuggingConfig::class.java,
                defaultConfig,
            ) ?: defaultConfig
            if (!config.configFetchFail) {
                // In debug mode no startup task is looked up, so the elvis branch prefetches
                // directly. Otherwise a service-backed payload prefetches, a payload without a
                // service registers callback for SATRTUP, and a missing task or payload also
                // prefetches.
                val task = if (DebugConfig.isEnabled()) null else ShareTaskRegistry.find(ShareScene.SATRTUP)
                (task?.payload as ShareChannelInfo2?)?.let {
                    if (it.isServiceBacked) {
                        SocialSearchServiceHolder.service?.prefetch()
                    } else {
                        DefaultStateFactory.register(ShareScene.SATRTUP, callback)
                    }
                } ?: SocialSearchServiceHolder.service?.prefetch()
            }
        }

        val enabled =
            if (mode < 0) {
                // lazyEnabledFlag is non-null exactly when mode is negative, so the assertion
                // holds on this branch.
                lazyEnabledFlag!!.value
            } else {
                cachedEnabled ?: (params.animateProgress != null).also { cachedEnabled = it }
            }

        if (enabled) {
            searchContainer?.let { ViewRecycler.recycle(it) }
        } else {
            val container = searchContainer?.findViewById<View>(R.id.vfu)
            container?.let { ViewEnabler.setVisibility(0, it, false) }

            val editText = searchEditText
            if (editText != null) {
                HintResolver.resolve(2131836399)?.let { editText.hint = it }

                KeyboardHintCallback(this, editText).also { listener ->
                    KeyBoardMonitor(fragment).bind(editText, listener)
                }
                editText.setOnKeyListener(
                    SearchKeyListener(
                        this,
                        editText,
                    ),
                )
                editText.setOnTouchListener(
                    ATListenerS366S0100000_29_I1(
                        this,
                        4,
                    ),
                )
                InputMethodHelper.show(editText.context, editText)
                ViewUtils.bindListener(editText, (ACListenerS156S0100000_29_I1(this, 105)))
                editText.addTextChangedListener(SearchTextChangeListener(this))
                // onDestroy removes this watcher under the same gate, so a gate whose answer
                // changes in between would leave the watcher attached.
                if (SearchFeatureGate.isEnabled()) {
                    searchTextWatcher?.let { editText.addTextChangedListener(it) }
                }
            }

            clearButton?.let { button ->
                ViewUtils.bindClickListener(button, ACListenerS156S0100000_29_I1(this, 110))
            }

            if (params.lazyKeyframeOps) {
                rootView?.let { root ->
                    root.viewTreeObserver?.let { observer ->
                        val layoutListener = GlobalLayoutListener5(this, 1)
                        observer.addOnGlobalLayoutListener(layoutListener)
                        ListenerRegistry.register(observer, layoutListener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                    }
                }
            }
        }

        // Registered on both branches, with the fragment as lifecycle owner.
        viewModel.stateLiveData.observe(
            fragment,
            AObserverS217S0100000_29_I1(
                this,
                31,
            ),
        )
    }

    val mode = FeatureFlags52.MODE
    /**
     * Property initializers run in textual order, so mode must stay above this line to be read
     * with its real value.
     */
    val lazyEnabledFlag: LazyValue<Boolean>? =
        if (mode < 0) LazyFactory.create(AwS532S0100000_29_I1(this, 1037)) else null

    override fun onDestroy() {
        if (params.animateProgress == null) {
            searchEditText?.clearFocus()
            KeyboardUtils.hideKeyboard(searchEditText)
        }
        // The flag is reset after one SEARCH_USER value is added, so a repeated onDestroy records
        // nothing more.
        if (searchUserRecorded) {
            InviteStatsHolder.records?.add(InviteEventType.SEARCH_USER.value)
            searchUserRecorded = false
        }
        if (SearchFeatureGate.isEnabled()) {
            searchTextWatcher?.let { searchEditText?.removeTextChangedListener(it) }
        }
    }
}
