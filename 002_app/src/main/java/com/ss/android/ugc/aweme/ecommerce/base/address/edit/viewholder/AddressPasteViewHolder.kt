/*
 * Shows the paste-address row of the address edit form and turns pasted or typed text into an
 * address lookup. Child views are looked up once and cached in fields. onBind creates a
 * CandidateInputController on the first bind, shows the loading indicator when the item's
 * loadingState is 1, and attaches click listeners and a text watcher. submitPaste sends the typed
 * text to the view model's fetchAddress under the "address_paste" tag. handlePaste reads text
 * through RegionUtils.getPasteText and shows a dialog for it. trackShow reports each show event
 * only once per holder.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import callbacks.AddressPasteClickListener
import callbacks.AddressPasteRunnable
import candidate.CandidateInputController
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import app.ui.ActivityLauncher
import common.ActivityResolver
import app.ui.AddressPasteTextWatcher
import app.ui.AddressRefreshLauncher
import common.ButtonView
import common.ClassRefs
import common.ComposeContent
import common.DarkModeDetector
import app.ui.DialogBuilder3
import app.ui.DialogHelper3
import common.DialogPresenter
import app.ui.EditItemHolder
import app.ui.EventCenterSubscriber
import app.ui.FeatureFlags66
import app.ui.FormFieldView
import app.ui.InputItemState
import app.ui.InputWithIndicatorLayout
import common.LazyFactory
import common.LazyValue
import common.MapUtils2
import app.ui.RegionUtils
import common.StringBuilders
import app.ui.ViewInflater4
import common.ViewUtils
import java.util.LinkedHashMap
import kotlin.jvm.internal.AwS126S1100000_30_I1
import kotlin.jvm.internal.AwS181S1100000_30_I1
import kotlin.jvm.internal.AwS252S0300000_30_I1
import kotlin.jvm.internal.AwS561S0100000_27_I1
import kotlin.jvm.internal.AwS625S0100000_30_I1
import online.lihon.tiktok.R

/**
 * Back presses and focus requests go to inputHelper, which stays null until the first onBind.
 */
class AddressPasteViewHolder(group: ViewGroup, val fragment: AddressEditFragment) : BaseViewHolder(
    ViewInflater4.inflate(group.context, R.layout.aj6, group)), EditItemHolder {
    
    /**
     * The cached child views stay null until their find method or onBind first locates them.
     */
    var actionView: ButtonView? = null
    var bodyView: View? = null
    var clearButton: ButtonView? = null
    var inputHelper: CandidateInputController? = null
    var inputLayout: InputWithIndicatorLayout? = null
    var loadingView: ButtonView? = null
    /**
     * handlePaste sets this to true, and nothing in this class sets it back to false.
     */
    var pasteTriggered: Boolean = false
    
    /**
     * Holds the keys of show events already reported, so that trackShow reports each key only once
     * for this holder.
     */
    val trackedEvents: MutableMap<String, Boolean> = LinkedHashMap()
    val viewModelLazy4: LazyValue

    init {
        val viewModelClass = ClassRefs.of(AddressEditViewModel::class.java)
        // The view model is resolved on the first getViewModel call, not while the holder is being
        // built.
        viewModelLazy4 = LazyFactory.create(AwS252S0300000_30_I1(this, viewModelClass, viewModelClass, 9))
    }
    
    /**
     * submitPaste does nothing for input shorter than this, so "ab" (length 2) sends no request
     * while "abc" does.
     */
    val minLength = 3
    
    /**
     * Returns false until onBind has created the controller.
     */
    override fun handleBackPressed(): Boolean {
        val helper = inputHelper
        return if (helper != null) helper.handleBackPressed() else false
    }
    
    override fun onItemShown() {
        // The runnable is posted to the item view, so it runs after the current frame rather than
        // inside this call.
        HandlerHook.viewPost(itemView, AddressPasteRunnable(this, 56))
        findClearButton()?.let { clearButton ->
            if (clearButton.visibility == 0) {
                trackShow("paste")
            }
        }
    }
    
    override fun onDestroy() {
        // Stops this holder from getting event-center callbacks once the list is torn down.
        EventCenterSubscriber.unregister(this)
        // Close the candidate popup and drop its pending message.
        inputHelper?.let { helper ->
            helper.candHelper.run {
                popupWindow.dismiss()
                handler.removeMessages(1)
            }
        }
    }
    
    /**
     * Returns null until onBind has created the controller.
     */
    override fun getFocusView(): View? {
        val helper = inputHelper
        return if (helper != null) helper.getFocusView() else null
    }
    
    fun submitPaste() {
        val loadingView = findLoadingView()
        // Only parse when no request is running and the input is long enough.
        if (loadingView == null || !loadingView.isLoading) {
            // A missing layout or null text counts as length 0, so no request is sent.
            val length = findInputLayout()?.text?.length ?: 0
            if (length >= minLength) {
                (boundItem as InputItemState).loadingState = 0
                findLoadingView()?.setLoading(true)
                
                // The keyboard is hidden only when the context is an Activity; other contexts skip
                // this step.
                val activity = itemView.context as? Activity
                if (activity != null) {
                    DarkModeDetector.hideKeyboard(activity)
                }
                
                val viewModel = getViewModel()
                // The request parameters are built from every collected form input, with the flag
                // set to true.
                viewModel.fetchAddress(
                    "address_paste", 
                    viewModel.buildRequestParams(viewModel.collectInputs(), true), 
                    "address_paste", 
                    null, 
                    null, 
                    null, 
                    AwS625S0100000_30_I1(viewModel, 20)
                )
            }
        }
    }
    
    /**
     * Looks the view up once and caches it; when contentView() is null it returns null and tries
     * again on the next call.
     */
    fun findLoadingView(): ButtonView? {
        if (loadingView == null) {
            val view = contentView()
            if (view != null) {
                loadingView = view.findViewById(R.id.ler)
            }
        }
        return loadingView
    }
    
    fun findInputLayout(): InputWithIndicatorLayout? {
        if (inputLayout == null) {
            val view = contentView()
            if (view != null) {
                inputLayout = view.findViewById(R.id.ld8)
            }
        }
        return inputLayout
    }
    
    fun findClearButton(): ButtonView? {
        if (clearButton == null) {
            val view = contentView()
            if (view != null) {
                clearButton = view.findViewById(R.id.lfb)
            }
        }
        return clearButton
    }
    
    fun getViewModel(): AddressEditViewModel {
        // Throws ClassCastException if the lazy value is not an AddressEditViewModel.
        return viewModelLazy4.value as AddressEditViewModel
    }
    
    fun trackClick(key: String) {
        val viewModel = getViewModel()
        // If trackParams is null, both values are null and go into the event map as null.
        val entranceInfo = viewModel.trackParams?.get("entrance_info")
        val previousPage = getViewModel().trackParams?.get("previous_page")
        viewModel.eventReporter.reportClick(
            key, 
            MapUtils2.build(
                "entrance_info" to entranceInfo, 
                "previous_page" to previousPage
            )
        )
    }
    
    fun handlePaste() {
        pasteTriggered = true
        val context = itemView.context
        if (context != null) {
            // When the pasted text is null or empty, no dialog is shown and no refresh is
            // launched.
            val regionName = RegionUtils.getPasteText(context)
            if (regionName != null && regionName.length > 0) {
                // The compose dialog is used only when the feature flag is on and an Activity can
                // be reached from the context; otherwise a classic cancelable dialog is built.
                if (FeatureFlags66.isEnabled() 
                    && ActivityResolver.findActivity(context) != null) {
                    ActivityLauncher.show(
                        context, 
                        ComposeContent(
                            true, 
                            739023452, 
                            AwS181S1100000_30_I1(this, regionName, 0)
                        )
                    )
                } else {
                    val builder = DialogBuilder3(context)
                    builder.setTitle(R.string.ubm)
                    DialogHelper3.configure(builder, AwS126S1100000_30_I1(this, regionName, 7))
                    builder.cancelable = true
                    DialogPresenter(builder).show()
                }
                
                // trackParams is read before the launch so that the callback gets the current
                // values.
                val trackParams = getViewModel().trackParams
                // The refresh is launched only when an AddressEditFragment is currently
                // registered.
                AddressEditFragment.currentFragment?.let { editFragment ->
                    AddressRefreshLauncher().launch(
                        editFragment, 
                        AwS561S0100000_27_I1(trackParams, 389)
                    )
                }
            }
        }
    }
    
    /**
     * Appends to the current input, so "12 Main" plus " St" becomes "12 Main St"; null text counts
     * as an empty string.
     */
    fun appendText(text: String) {
        val layout = findInputLayout()
        if (layout != null) {
            // The builder comes from StringBuilders and goes back through release, which also
            // returns the joined text.
            val builder = StringBuilders.obtain()
            val currentText = findInputLayout()?.text ?: ""
            layout.setText(StringBuilders.release(builder.append(currentText).append(text)))
        }
    }
    
    fun trackShow(event: String) {
        // A key already present as true is skipped, so a second trackShow("paste") reports
        // nothing.
        if (trackedEvents[event] != true) {
            trackedEvents[event] = true
            
            val viewModel = getViewModel()
            val entranceInfo = viewModel.trackParams?.get("entrance_info")
            val previousPage = getViewModel().trackParams?.get("previous_page")
            
            viewModel.eventReporter.reportShow(
                event, 
                MapUtils2.build(
                    "entrance_info" to entranceInfo, 
                    "previous_page" to previousPage
                )
            )
        }
    }
    
    override fun onBind(item: InputItemState) {
        // super.onBind applies the background for the item's position before the row-specific
        // setup.
        super.onBind(item)
        
        // The controller is created only once and is bound again with each new item.
        if (inputHelper == null) {
            inputHelper = CandidateInputController(
                itemView.findViewById<FormFieldView>(R.id.ley), 
                fragment, 
                getViewModel(), 
                false
            )
        }
        
        inputHelper?.bind(item)
        
        // The loading indicator runs only while loadingState is 1; any other value stops it.
        findLoadingView()?.setLoading(item.loadingState == 1)
        
        if (actionView == null) {
            actionView = itemView.findViewById(R.id.ldv)
        }
        
        actionView?.let { view ->
            ViewUtils.setClickListener(view, AddressPasteClickListener(this, 165))
        }
        
        findLoadingView()?.let { view ->
            ViewUtils.setClickListener(view, AddressPasteClickListener(this, 166))
        }
        
        findClearButton()?.let { view ->
            ViewUtils.setClickListener(view, AddressPasteClickListener(this, 167))
        }
        
        findInputLayout()?.let { layout ->
            layout.inputWithIndicatorEditTextFromXml?.addTextChangedListener(AddressPasteTextWatcher(this))
        }
        
        // The bottom spacer inside the input layout is hidden (8 is View.GONE).
        findInputLayout()?.let { layout ->
            layout.inputBottomSpaceFromXml?.let { space ->
                ViewUtils.setVisibility(8, space)
            }
        }
    }
    
    /**
     * Only forwards lifecycle events to the base holder.
     */
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
