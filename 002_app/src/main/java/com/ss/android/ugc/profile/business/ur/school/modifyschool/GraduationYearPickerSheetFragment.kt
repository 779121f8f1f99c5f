/*
 * Builds a sheet whose content is an empty FrameLayout container above a centered row of two
 * buttons, and supplies a nav bar with a title and a close icon. The year-picker view model comes
 * from a lazy delegate built for the fragment scope. onCreateView is the only place that assigns
 * frameLayout, so it must run before anything reads that field. Once the view exists,
 * onViewCreated reads an optional chosen year from the arguments and hands it, with the fragment,
 * to a block started through FragmentLaunchers.
 */
package com.ss.android.ugc.profile.business.ur.school.modifyschool

import lambdas.ClickListenerAdapter
import lambdas.OwnerLambda
import lambdas.ViewModelFactoryLambda
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ActivityScope
import app.ui.AppExtensions
import app.ui.ArgumentsProducer
import app.ui.ArrayUtils
import app.ui.AssemVMFactory
import app.ui.AssemVMLazyFactory
import app.ui.AssemVMUtils
import app.ui.FragmentLaunchers
import app.ui.FragmentScope
import app.ui.HostProducer
import app.ui.KeyedScope
import app.ui.LifecycleOwnerProducer
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavBarProvider
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.ParentProducer
import app.ui.SheetButton
import app.ui.SheetDimens
import app.ui.StoreOwnerProducer
import app.ui.VMInitializers
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.profile.business.ur.school.utils.YearPickerViewModel
import kotlin.jvm.internal.AwS380S0200000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import online.lihon.tiktok.R

class GraduationYearPickerSheetFragment(flags: Int) : BaseFragment(), NavBarProvider {

    constructor() : this(0)

    /**
     * Picks which of the two secondary-button texts onCreateView sets; while it is false, the text
     * in the else branch is used.
     */
    @JvmField
    val useAlternateText: Boolean = false

    /**
     * Picks which title string buildNavBar shows; while it is false, the graduation-year question
     * string is used.
     */
    @JvmField
    val useAlternateTitle: Boolean = false

    // The view model lazy is chosen by the scope it should be shared in.
    private val yearPickerVM: YearPickerViewModel by run {
        // Fixed to FragmentScope; the when below tests ActivityScope first, then KeyedScope, then
        // FragmentScope, and throws IllegalArgumentException for a scope that none of them
        // accepts.
        val scope: Any = FragmentScope
        val viewModelClass = YearPickerViewModel::class
        val keyFactory = ViewModelFactoryLambda(viewModelClass, 199)
        val initializer = VMInitializers.DEFAULT
        when {
            // The activity branch builds each producer with true, while the fragment branch takes
            // the store and lifecycle owners from AssemVMUtils and builds its producers with
            // false.
            scope == ActivityScope -> AssemVMLazy(
                AssemVMUtils.resolveViewModelClass(this, viewModelClass), keyFactory, AssemVMFactory(),
                StoreOwnerProducer(this, true), LifecycleOwnerProducer(this, true), OwnerLambda(this, 440),
                initializer, ArgumentsProducer(this, true), ParentProducer(this, true), HostProducer(this, true)
            )
            scope is KeyedScope -> AssemVMLazyFactory.create(
                this, scope, AssemVMUtils.resolveViewModelClass(this, viewModelClass), keyFactory,
                OwnerLambda(this, 441), initializer, null, null, null
            )
            scope == FragmentScope -> AssemVMLazy(
                AssemVMUtils.resolveViewModelClass(this, viewModelClass), keyFactory, AssemVMFactory(),
                AssemVMUtils.storeOwnerProducerOf(this), AssemVMUtils.lifecycleOwnerProducerOf(this),
                OwnerLambda(this, 442), initializer, ArgumentsProducer(this, false), ParentProducer(this, false),
                HostProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var frameLayout: FrameLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val pickerContainer = FrameLayout(context)
        // A generated id gives the container an id that does not clash with ids from resources.
        pickerContainer.id = View.generateViewId()
        frameLayout = pickerContainer
        val views = arrayOf<View>(pickerContainer)
        val onSecondaryClick = AwS518S0100000_15_I1(this, 1106)
        val onPrimaryClick = AwS518S0100000_15_I1(this, 1107)
        val alternateText = useAlternateText
        // The buttons use the context of the first and only view in the array, which is the
        // container built from requireContext.
        val sheetContext = ArrayUtils.first(views).context

        val root = LinearLayout(sheetContext)
        root.orientation = LinearLayout.VERTICAL
        // The container is added first, so it sits above the button row in the vertical root.
        root.addView(views[0])

        // Row with the two action buttons below the picker.
        val buttonRow = LinearLayout(sheetContext)
        val secondaryButton = SheetButton(sheetContext, null, 6, 0)
        secondaryButton.setText(if (alternateText) 2131848388 else 2131848389)
        secondaryButton.setButtonSize(3)
        secondaryButton.setButtonVariant(1)
        AppExtensions.setClickListener(secondaryButton, ClickListenerAdapter(onSecondaryClick, 199))
        // Width 0 with weight 1.0 on both buttons makes them split the row's width equally.
        buttonRow.addView(secondaryButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f))

        val primaryButton = SheetButton(sheetContext, null, 6, 0)
        primaryButton.setText(2131848387)
        primaryButton.setButtonSize(3)
        primaryButton.setButtonVariant(0)
        AppExtensions.setClickListener(primaryButton, ClickListenerAdapter(onPrimaryClick, 200))
        val primaryParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
        // Only the primary button gets a start margin, which puts the spacing between the two
        // buttons.
        primaryParams.marginStart = SheetDimens.buttonSpacing.value.toInt()
        buttonRow.addView(primaryButton, primaryParams)

        // The row wraps its content and is centered horizontally, with top and bottom margins
        // taken from SheetDimens.
        val rowParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rowParams.gravity = Gravity.CENTER_HORIZONTAL
        rowParams.topMargin = SheetDimens.buttonTopMargin.value.toInt()
        rowParams.bottomMargin = SheetDimens.buttonBottomMargin.value.toInt()
        root.addView(buttonRow, rowParams)

        // Setting the view-tree owners lets code inside this hierarchy find the view lifecycle
        // owner and the fragment's ViewModelStore from the views; runCatching drops any exception
        // here, so the root is returned even if this binding fails.
        runCatching {
            ViewTreeLifecycleOwner.set(root, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(root, this)
            root.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityBinder.bind(activity as? ActivityHost)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // containsKey is checked first because getInt returns 0 for a missing key; without it, a
        // missing year would arrive as 0 instead of null.
        val containsInputYear = arguments?.containsKey("GraduationYearInputChosenYear") ?: false
        val chosenYear: Int? = if (containsInputYear) {
            arguments?.getInt("GraduationYearInputChosenYear")
        } else {
            null
        }
        // The block receives this fragment and chosenYear, which is null when no year was passed
        // in.
        FragmentLaunchers.launch(this, block = AwS380S0200000_15_I1(this, chosenYear, 107))
    }

    override fun buildNavBar(): NavActionsBuilder {
        val builder = NavActionsBuilder()
        builder.title = NavTitle().apply {
            text = getString(if (!useAlternateTitle) R.string.pyxis_what_is_your_graduation_year else R.string.pyxis_intro_wwyhs_graduation)
        }
        // reset runs before the icon and the click handler are set, so those values are the ones
        // left on the action.
        builder.setActions(arrayOf<NavAction>(NavIconAction().apply {
            reset()
            iconRes = R.raw.icon_x_mark_small
            setOnClick(AwS518S0100000_15_I1(this@GraduationYearPickerSheetFragment, 1105))
        }))
        return builder
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZjU+Jik6JCBiKzogISspOjx9PTdiOiw7JyogZyHELIOSI8LCwqMDwwICojJWEUOiQoPC4nISoiECoyOhUlKiQ2OhYkLConDjctLiI2JjE="
    }
}
