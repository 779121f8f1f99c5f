/*
 * Drives an editing panel for a template made of four text fields. On view creation it takes the
 * template item from the assem arguments and renders a preview into the container. It then seeds
 * the view model state and the four input views from the item's fields, and attaches one text
 * watcher per input. Each of the four state texts is subscribed to, and any change tells the
 * template edit controller, when one can be found, that the template was updated.
 * getEditedTemplateItem later merges the current state texts back into a copy of the stored item,
 * and a keyboard monitor clears input focus when the keyboard hides.
 */
package com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem

import app.ui.ActivityHolders
import app.ui.AssemArgsProvider
import app.ui.AssemFragments
import app.ui.AssemServices
import app.ui.AssemVMLazies
import app.ui.CurrentAssemScope
import app.ui.EditTextFocusHelper
import app.ui.FeatureFlags45
import app.ui.FirstFieldTextWatcher
import app.ui.FourthFieldTextWatcher
import app.ui.HostContextSetting
import app.ui.MultiTextStateFactory
import app.ui.MultiTextTemplatePreviewBinder
import app.ui.MultiTextTemplateState
import app.ui.SecondFieldTextWatcher
import app.ui.SupervisorLazy
import app.ui.TemplateContainerLayout
import app.ui.TemplateEditArgs
import app.ui.TemplateEditController
import app.ui.TemplateEditTextView
import app.ui.TemplateFieldUtils
import app.ui.TemplateItemProvider
import app.ui.ThirdFieldTextWatcher
import app.ui.VMFactoryProviders
import app.ui.selectSubscribe

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.MultiTextTemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.utils.FixedKeyboardMonitor
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.MultiTextTemplateEditViewModel
import com.ss.android.ugc.aweme.utils.KeyBoardMonitor

import online.lihon.tiktok.R

/**
 * Serves as the template item provider, supplying the preview container and the edited item, and
 * as the listener for its own keyboard monitor.
 */
class MultiTextTemplateEditAssem : UISlotAssem(), TemplateItemProvider, KeyBoardMonitor.OnKeyboardChangeListener {

    /**
     * Resolved lazily from the assem arguments; only its templateItem is read, in onViewCreated.
     */
    private val args: TemplateEditArgs by SupervisorLazy(
        checkSupervisorPrepared(),
        AssemArgsProvider(this, TemplateEditArgs::class.java, null)
    )

    /**
     * Created in the current assem scope, with MultiTextStateFactory supplying the initial state;
     * getEditedTemplateItem reads the templateItem that onViewCreated stores here.
     */
    val viewModel: MultiTextTemplateEditViewModel by run {
        val viewModelClass = MultiTextTemplateEditViewModel::class
        AssemVMLazies.create(
            this,
            AssemVMLazies.ownerOf(this, viewModelClass),
            CurrentAssemScope.INSTANCE,
            VMFactoryProviders.DEFAULT,
            { viewModelClass.java.name },
            MultiTextStateFactory.INSTANCE,
            null,
            true
        )
    }

    /**
     * Found by id in the container view on first access and kept once found; while the container
     * view is absent the getter returns null and tries again on the next access. The four edit
     * text getters below work the same way.
     */
    var container: TemplateContainerLayout? = null
        get() {
            if (field == null) {
                field = getContainerView()?.findViewById(R.id.ihh)
            }
            return field
        }

    var firstEditText: TemplateEditTextView? = null
        get() {
            if (field == null) {
                field = getContainerView()?.findViewById(R.id.hsi)
            }
            return field
        }

    var secondEditText: TemplateEditTextView? = null
        get() {
            if (field == null) {
                field = getContainerView()?.findViewById(R.id.hsf)
            }
            return field
        }

    var thirdEditText: TemplateEditTextView? = null
        get() {
            if (field == null) {
                field = getContainerView()?.findViewById(R.id.hsg)
            }
            return field
        }

    var fourthEditText: TemplateEditTextView? = null
        get() {
            if (field == null) {
                field = getContainerView()?.findViewById(R.id.hsh)
            }
            return field
        }

    private var keyboardMonitor: FixedKeyboardMonitor? = null

    private var cachedEffectController: TemplateEditController? = null

    // Looked up once; a failed lookup yields null
    val effectController: TemplateEditController?
        get() {
            // Returns early only for a cached non-null controller; after a null result the service
            // lookup runs again on every access.
            cachedEffectController?.let { return it }
            val controller = try {
                AssemServices.getService(this, TemplateEditController::class, null) as TemplateEditController?
            } catch (e: Throwable) {
                null
            }
            cachedEffectController = controller
            return controller
        }

    override fun getPreviewContainer(): ViewGroup? = container

    override fun getTemplateTitle(): String? = null


    /**
     * Rebuilds the list from the first four fields of the stored item, giving each the matching
     * state text, so the item needs at least four fields and any after the fourth are left out of
     * the copy. For example, a state firstText of "Sale" makes field 0 carry "Sale", while fields
     * 1 to 3 take their own state texts.
     */
    override fun getEditedTemplateItem(): TemplateItem {
        val item = viewModel.templateItem
        val state = viewModel.getState_2()
        return item.copy(
            fieldList = listOf(
                TemplateFieldUtils.withText(item.fieldList[0], state.firstText),
                TemplateFieldUtils.withText(item.fieldList[1], state.secondText),
                TemplateFieldUtils.withText(item.fieldList[2], state.thirdText),
                TemplateFieldUtils.withText(item.fieldList[3], state.fourthText)
            )
        )
    }

    /**
     * Notifies the controller whenever any one of the four state texts changes, so each edit
     * refreshes the effect; with no controller found the change is ignored.
     */
    private fun bindFieldListeners() {
        selectSubscribe(viewModel, MultiTextTemplateState::firstText) { effectController?.onTemplateUpdated() }
        selectSubscribe(viewModel, MultiTextTemplateState::secondText) { effectController?.onTemplateUpdated() }
        selectSubscribe(viewModel, MultiTextTemplateState::thirdText) { effectController?.onTemplateUpdated() }
        selectSubscribe(viewModel, MultiTextTemplateState::fourthText) { effectController?.onTemplateUpdated() }
    }


    override fun onKeyboardShow() {
    }



    /**
     * All four input views must be present in the layout, since the non-null assertions throw
     * otherwise; focus is cleared on every field, whichever one was being edited.
     */
    override fun onKeyboardHide() {
        EditTextFocusHelper.clearFocus(firstEditText!!.editText)
        EditTextFocusHelper.clearFocus(secondEditText!!.editText)
        EditTextFocusHelper.clearFocus(thirdEditText!!.editText)
        EditTextFocusHelper.clearFocus(fourthEditText!!.editText)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The monitor is null if onViewCreated returned early, so nothing is stopped then.
        keyboardMonitor?.stop()
    }

    override fun getLayoutResId() = R.layout.bwr

    // Prefer the hosting activity's context when enabled
    override fun provideContext(context: Context): Context {

        // With either switch on, the context comes from the activity holder of the fragment
        // hosting this assem; if no fragment or holder context is found, the passed-in context is
        // used.
        return if (FeatureFlags45.isEnabled() || HostContextSetting.isEnabled()) {

            val fragment = AssemFragments.findFragment(this)
            val activityHolder = fragment?.let { ActivityHolders.of(it) }
            return activityHolder?.getContext() ?: context


        } else context
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Any other item type, or none, leaves the panel with no preview, state, keyboard monitor,
        // watchers or subscriptions.
        val item = args.templateItem as? MultiTextTemplateItem ?: return
        MultiTextTemplatePreviewBinder(container).bind(item)
        viewModel.templateItem = item

        // Null field texts become empty strings, so the state holds four non-null texts; fields 0
        // to 3 must exist or indexing throws.
        viewModel.setState {
            copy(
                firstText = item.fieldList[0].fieldData.fieldText?.content.orEmpty(),
                secondText = item.fieldList[1].fieldData.fieldText?.content.orEmpty(),
                thirdText = item.fieldList[2].fieldData.fieldText?.content.orEmpty(),
                fourthText = item.fieldList[3].fieldData.fieldText?.content.orEmpty()
            )
        }

        getActualLifecycleOwner()


        // Registers this assem as the listener, so onKeyboardHide runs when the keyboard closes.
        keyboardMonitor = FixedKeyboardMonitor(this)
        keyboardMonitor?.start(view, this)

        // Text, hint and length limit are applied before the watcher is attached, so this prefill
        // does not pass through the watcher; a field without text data keeps whatever the view
        // already shows but still gets a watcher.
        item.fieldList[0].fieldData.fieldText?.let {
            firstEditText!!.setText(it.content)
            firstEditText!!.setHint(it.defaultContent)
            firstEditText!!.setTextLimitLength(it.limit)
        }
        firstEditText!!.setTextWatcher(FirstFieldTextWatcher(this))
        item.fieldList[1].fieldData.fieldText?.let {
            secondEditText!!.setText(it.content)
            secondEditText!!.setHint(it.defaultContent)
            secondEditText!!.setTextLimitLength(it.limit)
        }
        secondEditText!!.setTextWatcher(SecondFieldTextWatcher(this))
        item.fieldList[2].fieldData.fieldText?.let {
            thirdEditText!!.setText(it.content)
            thirdEditText!!.setHint(it.defaultContent)
            thirdEditText!!.setTextLimitLength(it.limit)
        }
        thirdEditText!!.setTextWatcher(ThirdFieldTextWatcher(this))
        item.fieldList[3].fieldData.fieldText?.let {
            fourthEditText!!.setText(it.content)
            fourthEditText!!.setHint(it.defaultContent)
            fourthEditText!!.setTextLimitLength(it.limit)
        }
        fourthEditText!!.setTextWatcher(FourthFieldTextWatcher(this)
        )

        // Subscribed last, after the state and the inputs have been seeded.
        bindFieldListeners()
    }
}
