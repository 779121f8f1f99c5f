/*
 * Shows a bottom sheet of fixed height that cannot be cancelled, hidden or dragged. configureSheet
 * gives the builder's dialog the scene's own sheetBehavior and a dismiss callback, and
 * onCreateView sizes the inflated layout with sheetHeight. When FeatureFlags16 is enabled,
 * onActivityCreated hides a view in the parent, registers backHandler with the navigation scene
 * and resolves featureHost and viewModel. onDestroyView removes that backHandler registration.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.scene.sheet.widgets.CreativeBottomSheetBehavior
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import online.lihon.tiktok.R

class CreativeSheetScene : RecordScene<PlayerHolder4, Unit>() {
    var sheetState: TrackStickerApi? = null
    var viewModel: EditorHost3? = null
    var featureHost: CaptionTemplateApi? = null
    /**
     * Read once at construction; it must stay above lazyValue because property initializers run in
     * declaration order.
     */
    val settingValue: Int = SheetSettings.VALUE

    // Only created when the setting value is negative
    val lazyValue: LazyValue? =
        if (settingValue < 0) LazyValues.create(AwS526S0100000_23_I1(this, 1002)) else null
    /**
     * A single instance per scene, handed to the dialog in configureSheet.
     */
    val sheetBehavior: CreativeBottomSheetBehavior<View> = CreativeBottomSheetBehavior<View>().apply {
        LJJ = false
        LJIIJ = false
    }
    val backHandler: BackPressHandler4 = BackPressHandler4(this, 8)

    override fun getContainerId(): Int? = R.id.gpp

    override fun getComponentSetup(): (ContentItem2) -> Unit = AwS557S0100000_23_I1(this, 785)

    override fun getDismissCallback(): (LogicComponent) -> Unit = AwS557S0100000_23_I1(this, 786)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Returning here leaves featureHost and viewModel null and backHandler unregistered.
        if (!FeatureFlags16.isEnabled()) return

        mParentScene?.let { parent ->
            parent.mView?.let { parentRoot ->
                val touchController = DismissTouchListener.INSTANCE
                parentRoot.setOnTouchListener(touchController)
                // If the parent has a view with this id, it is set to 8, which is View.GONE.
                val fab = parentRoot.findViewById<View>(R.id.zo7)
                fab?.let { view ->
                    ViewUtils.setViewVisibility(8, view)
                }
            }
        }

        val navigationScene = NavigationSceneFinder.find(this)
        // Paired with the removal in onDestroyView, so the same backHandler instance must be used
        // in both places.
        navigationScene.LLLILZLLLI(this, this.backHandler)

        // The cast throws if the unwrapped object is not a FeatureAlsLogicContainer.
        val feature = ActivityHelper.unwrap(this) as FeatureAlsLogicContainer
        // A null container ends setup with featureHost and viewModel still null.
        val diContainer = feature.LLJL ?: return

        this.featureHost = diContainer.resolve(null, CaptionTemplateApi::class.java) as CaptionTemplateApi?
        this.viewModel = BottomBarProvider.provide(diContainer)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        setTheme(R.style.y1)
        val sheetView = ViewUtils.inflate(inflater, R.layout.c2_, container, false) as ViewGroup

        val layoutParams = sheetView.layoutParams as ViewGroup.LayoutParams
        // The height is set through the layout params and again through applyHeight, and both use
        // the result of sheetHeight.
        layoutParams.height = sheetHeight()
        ViewUtils.setLayoutParams(sheetView, layoutParams)
        val heightPx = sheetHeight()
        ViewUtils.applyHeight(heightPx, sheetView)

        sheetView.setOnTouchListener(BlockingTouchListener.INSTANCE)
        return sheetView
    }

    override fun configureSheet(builder: BottomSheetBuilder, activity: Activity) {
        val sheet = builder.dialog
        // Together with the flags below, the user can neither dismiss, hide nor drag the sheet.
        sheet.isCancelable = false
        sheet.themeResId = R.style.y1
        sheet.behavior = this.sheetBehavior
        builder.setHeightMode(SheetHeightMode.FIXED)
        val content = Action14()
        val fixedSheet = builder.dialog
        fixedSheet.content = content
        fixedSheet.isFitToContents = false
        fixedSheet.isHideable = false
        fixedSheet.isDraggable = false

        val dismiss = AwS526S0100000_23_I1(this, 1003)
        builder.dialog.dismissCallback = dismiss
    }

    fun sheetHeight(): Int {
        val holder = holderForView
        // A holder spec height, for example 600, is returned as it is, with no conversion.
        holder?.sheetSpec?.let { return it.height }

        // Default height when the holder has no sheet spec
        val dim = DpConverter.toDimen(200)
        return DimenUtils.toPixels(dim)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // findOrNull lets teardown end quietly when no navigation scene is found.
        val navigationScene = NavigationSceneFinder.findOrNull(this) ?: return
        navigationScene.LLLLLZL(this.backHandler)
    }
}
