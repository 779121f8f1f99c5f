/*
 * Drives an editing panel for a template whose first field holds a product and whose second holds
 * text. On view creation it renders a preview from the item in the arguments and seeds the text
 * state and the single input from field 1. It also wires the select view to open a product
 * selection through an activity-scoped view model, passing itself as the selection host.
 * onProductSelected writes the chosen product into state, and a change to either the text or the
 * product notifies the template edit controller. getEditedTemplateItem merges the product and text
 * back into a copy of the stored item, and a keyboard monitor clears input focus when the keyboard
 * hides.
 */
package com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem

import app.ui.ActivityAssemScope
import app.ui.ActivityHolders
import app.ui.AssemArgsProvider
import app.ui.AssemFragments
import app.ui.AssemServices
import app.ui.AssemVMLazies
import app.ui.BillboardGlobalStateFactory
import app.ui.CurrentAssemScope
import app.ui.EditTextFocusHelper
import app.ui.EditTextView
import app.ui.FeatureFlags45
import app.ui.HostContextSetting
import app.ui.ProductSelection
import app.ui.ProductSelectionHost
import app.ui.ProductSelectionReducer
import app.ui.ProductStateFactory
import app.ui.ProductTemplatePreviewBinder
import app.ui.ProductTemplateState
import app.ui.ProductTextWatcher
import app.ui.SupervisorLazy
import app.ui.TemplateContainerLayout
import app.ui.TemplateEditArgs
import app.ui.TemplateEditController
import app.ui.TemplateFieldUtils
import app.ui.TemplateItemProvider
import app.ui.TextChecks
import app.ui.VMFactoryProviders
import app.ui.ViewClickHelper
import app.ui.selectSubscribe

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.ProductTemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.utils.FixedKeyboardMonitor
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.BillboardGlobalViewModel
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.ProductTemplateEditViewModel
import com.ss.android.ugc.aweme.utils.KeyBoardMonitor

import online.lihon.tiktok.R

class ProductTemplateEditAssem : UISlotAssem(), TemplateItemProvider, ProductSelectionHost, KeyBoardMonitor.OnKeyboardChangeListener {

    private val args: TemplateEditArgs by SupervisorLazy(
        checkSupervisorPrepared(),
        AssemArgsProvider(this, TemplateEditArgs::class.java, null)
    )

    val viewModel: ProductTemplateEditViewModel by run {
        val viewModelClass = ProductTemplateEditViewModel::class
        AssemVMLazies.create(
            this,
            AssemVMLazies.ownerOf(this, viewModelClass),
            CurrentAssemScope.INSTANCE,
            VMFactoryProviders.DEFAULT,
            { viewModelClass.java.name },
            ProductStateFactory.INSTANCE,
            null,
            true
        )
    }

    /**
     * Created in the activity scope rather than the assem scope, so its lifetime follows the
     * activity; here it is used only to open product selection.
     */
    val globalViewModel: BillboardGlobalViewModel by run {
        val viewModelClass = BillboardGlobalViewModel::class
        AssemVMLazies.create(
            this,
            AssemVMLazies.ownerOf(this, viewModelClass),
            ActivityAssemScope.INSTANCE,
            VMFactoryProviders.DEFAULT,
            { viewModelClass.java.name },
            BillboardGlobalStateFactory.INSTANCE,
            null,
            true
        )
    }

    /**
     * Found by id in the container view on first access and kept once found; while the container
     * view is absent it returns null and retries later, as do the other view getters below.
     */
    var container: TemplateContainerLayout? = null
        get() {
            if (field == null) {
                field = getContainerView()?.findViewById(R.id.ihh)
            }
            return field
        }

    var editText: EditTextView? = null
        get() {
            if (field == null) {
                field = getContainerView()?.findViewById(R.id.hs3)
            }
            return field
        }

    var limitView: TuxTextView? = null
        get() {
            if (field == null) {
                field = getContainerView()?.findViewById(R.id.tvLimit)
            }
            return field
        }

    var selectView: TuxTextView? = null
        get() {
            if (field == null) {
                field = getContainerView()?.findViewById(R.id.tvSelect)
            }
            return field
        }

    private var keyboardMonitor: FixedKeyboardMonitor? = null

    private var cachedEffectController: TemplateEditController? = null

    // Looked up once; a failed lookup yields null
    val effectController: TemplateEditController?
        get() {
            // Returns early only for a cached non-null controller; after a null result the lookup
            // is repeated on each access.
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
     * Builds exactly three fields: field 0 gets the selected product, field 1 the state text,
     * field 2 is kept as is, and any fields after the third are dropped. With no product, field 0
     * is written with an empty id and image and index "0"; the image prefers productOriginImage
     * and falls back to productImage, then to an empty string.
     */
    override fun getEditedTemplateItem(): TemplateItem {
        val item = viewModel.templateItem
        val state = viewModel.getState_2()
        val field = item.fieldList[0]
        val product = state.product
        return item.copy(
            fieldList = listOf(
                TemplateFieldUtils.withProduct(
                    field,
                    product?.productId ?: "",
                    product?.productOriginImage ?: product?.productImage ?: "",
                    product?.productIndex ?: "0",
                    null
                ),
                TemplateFieldUtils.withText(item.fieldList[1], state.text),
                item.fieldList[2]
            )
        )
    }

    private fun bindFieldListeners() {
        selectSubscribe(viewModel, ProductTemplateState::text) { effectController?.onTemplateUpdated() }
        selectSubscribe(viewModel, ProductTemplateState::product) { effectController?.onTemplateUpdated() }
    }


    override fun onKeyboardShow() {
    }

    /**
     * True only when state holds a product whose productImage is non-empty; productOriginImage is
     * not checked.
     */
    override fun hasSelectedProduct(): Boolean {
        val product = viewModel.getState_2().product
        return if (product != null) TextChecks.isNotEmpty(product.productImage) else false
    }

    override fun onKeyboardHide() {
        EditTextFocusHelper.clearFocus(editText)
    }

    override fun onDestroy() {
        super.onDestroy()
        keyboardMonitor?.stop()
    }

    override fun getLayoutResId() = R.layout.bws

    // Prefer the hosting activity's context when enabled
    override fun provideContext(context: Context): Context {

        return if (FeatureFlags45.isEnabled() || HostContextSetting.isEnabled()) {

            val fragment = AssemFragments.findFragment(this)
            val activityHolder = fragment?.let { ActivityHolders.of(it) }
            return activityHolder?.getContext() ?: context


        } else context
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Any other item type leaves the panel unwired, with no keyboard monitor, watcher or click
        // handler.
        val item = args.templateItem as? ProductTemplateItem ?: return
        ProductTemplatePreviewBinder(container).bind(item)
        viewModel.templateItem = item

        // getOrNull means a missing field 1 or missing text data yields an empty text instead of
        // an exception.
        viewModel.setState {
            copy(
                text = item.fieldList.getOrNull(1)?.fieldData?.fieldText?.content.orEmpty()
            )
        }

        getActualLifecycleOwner()


        keyboardMonitor = FixedKeyboardMonitor(this)
        keyboardMonitor?.start(view, this)

        // The prefill runs before the watcher is added, so it does not pass through the watcher;
        // the length filter caps typed input at the field's limit.
        item.fieldList.getOrNull(1)?.fieldData?.fieldText?.let {
            editText!!.setText(it.content)
            editText!!.setHint(it.defaultContent)
            editText!!.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(it.limit)))
        }
        editText!!.addTextChangedListener(ProductTextWatcher(this))

        EditTextFocusHelper.bindFocus(editText)

        // Clicks go through ViewClickHelper's throttle; the item and this assem, as the
        // ProductSelectionHost, are handed to the global view model.
        ViewClickHelper.setOnThrottleClick({
            globalViewModel.openProductSelection(item, this)
        }, selectView)

        bindFieldListeners()
    }

    /**
     * Writes the selection's index, name, id and image into state through the reducer.
     */
    fun onProductSelected(selection: ProductSelection) {
        viewModel.setState(
            ProductSelectionReducer(
                selection.productIndex,
                selection.productName,
                selection.productId,
                selection.productImage
            )
        )
        // The controller is called here only when the text is non-empty: text "" skips this call,
        // while "Hi" triggers it.
        if (viewModel.getState_2().text.length > 0) {
            effectController?.onTemplateUpdated()
        }
    }
}
