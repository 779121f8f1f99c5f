/*
 * Builds an edit-profile cell that appears only when either of two feature services reports its
 * feature on. When shown, the cell draws a title and badge with Compose inside the host view's
 * accessory slot, over a translucent horizontal gradient. onStart starts the view model's load in
 * a coroutine and copies every emitted title into titleState, which the Compose content reads, so
 * each new title redraws the cell. onViewCreated settles the feature switch, reveals the sibling
 * container, sends accessory clicks to the view model and reworks the stock layout params so the
 * text label and the Compose view share one row. The background is set only after the cell's first
 * layout, because the shader used on older platforms needs the measured width.
 */
package com.ss.android.ugc.profile.business.ur.editprofileassem

import app.ui.AITheaterCellContent
import app.ui.AbilityFinder
import app.ui.AbilityLazy
import app.ui.AccessoryHost
import app.ui.AssemVMDefaults
import app.ui.BadgeContent
import app.ui.CellLoadConfig
import app.ui.CellPosition
import app.ui.ComposeBindMode
import app.ui.DefaultVMStore
import app.ui.EditProfileAbility
import app.ui.assemViewModelLazy
import app.ui.assemViewModelOwner
import app.ui.dpToPx
import app.ui.dpToPxFloat
import app.ui.findAccessory
import app.ui.resolveColorAttr
import app.ui.selectSubscribe
import app.ui.setThemedContent
import app.ui.setViewMargins
import app.ui.setViewPadding
import app.ui.updateBottomInset
import app.ui.updateTopInset

import X._03Sq

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.lifecycle.ViewTreeLifecycleOwner

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.portrait.service.IAIPortraitFeatureService
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService
import com.ss.android.ugc.profile.business.ur.editprofileviewmodel.EditProfileAITheaterState
import com.ss.android.ugc.profile.business.ur.editprofileviewmodel.EditProfileAITheaterViewModel

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

class EditProfileAITheaterCellAssem : UIContentAssem() {
    /**
     * Caches the feature switch when loadMode is not negative; it is null until onViewCreated
     * first resolves it, and later calls reuse it instead of asking the services again.
     */
    var featureEnabled: Boolean? = null

    /**
     * Set only when the host's parent is a LinearLayout; the top or bottom inset change is applied
     * to it.
     */
    var parentLayout: LinearLayout? = null

    /**
     * Holds the root view once it is known to be an AccessoryHost; its measured width sizes the
     * gradient on older platforms.
     */
    var cellView: AccessoryHost? = null

    var pendingLayout = false

    /**
     * Read once when the assem is built; a negative value chooses the lazy switch and any other
     * value chooses the cached featureEnabled path.
     */
    val loadMode = CellLoadConfig.mode

    private val viewModel: EditProfileAITheaterViewModel by assemViewModelLazy(
        this,
        assemViewModelOwner(this, EditProfileAITheaterViewModel::class),
        DefaultVMStore,
        AssemVMDefaults.factory,
        { EditProfileAITheaterViewModel::class.java.name },
        { EditProfileAITheaterState() },
        null,
        true,
    )

    /**
     * Compose state read inside the content lambda, so each assignment recomposes the cell; it
     * stays empty until the view model emits a title.
     */
    val titleState: MutableState<String> = mutableStateOf("")

    /**
     * Read by the Compose content next to the title; it starts as null.
     */
    val badgeState: MutableState<BadgeContent?> = mutableStateOf(null)

    val editProfileAbility = AbilityLazy<EditProfileAbility>(
        checkSupervisorPrepared(),
        AbilityFinder(this, EditProfileAbility::class.java, null),
    )

    // A negative load mode resolves the feature switch once, up front.
    val lazyFeatureEnabled: Lazy<Boolean>? = if (loadMode < 0) {
        lazy {
            // Either service is enough to enable the cell; a missing service or a missing config
            // counts as off because of the == true comparison.
            IAIPortraitFeatureService.get()?.isFeatureEnabled() == true ||
                AITheaterProfileService.get()?.getFeatureConfig()?.isFeatureEnabled() == true
        }
    } else {
        null
    }

    val cellPosition: CellPosition = CellPosition.BOTTOM

    override fun get_assem_onStart_isOnStartEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()
        val value = viewModel
        // The load runs as a coroutine in the view model's own scope, so onStart does not wait for
        // it.
        value.assemVMScope.launch(_03Sq.LIZJ) { value.loadAITheaterInfo() }
        // Reacts only to changes of the title property, not to other fields of the state.
        selectSubscribe(viewModel, EditProfileAITheaterState::title) { title ->
            titleState.value = title
        }
    }

    /**
     * Returns a four-stop gradient at alpha 28 of 255. The eight radii are x/y pairs for the
     * top-left, top-right, bottom-right and bottom-left corners; with BOTTOM the first four are 0
     * and the last four are 10dp, so only the bottom corners are rounded.
     */
    fun createBackgroundDrawable(): Drawable {
        val colors = intArrayOf(6092703, -10951249, -11550513, 1279962847)
        val positions = floatArrayOf(0.0f, 0.3654f, 0.6587f, 0.9519f)
        val radius = dpToPxFloat(10)
        // Only the outer edge of the first or last cell in the group is rounded.
        val radii = when (cellPosition) {
            CellPosition.TOP -> floatArrayOf(radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f)
            CellPosition.BOTTOM -> floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f, radius, radius, radius, radius)
            CellPosition.MIDDLE -> floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)
        }
        if (Build.VERSION.SDK_INT >= 29) {
            val drawable = GradientDrawable()
            drawable.setCornerRadii(radii)
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
            drawable.setAlpha(28)
            drawable.setColors(colors, positions)
            return drawable
        }
        // Older platforms cannot set gradient stop positions, so a shader is used instead.
        val gradientWidth = cellView?.width?.toFloat() ?: dpToPxFloat(369)
        // The start and end share the same y, so the gradient runs purely left to right.
        val gradientY = dpToPxFloat(24)
        // CLAMP repeats the end colours past the gradient's width instead of tiling them.
        val gradient = LinearGradient(0.0f, gradientY, gradientWidth, gradientY, colors, positions, Shader.TileMode.CLAMP)
        val shape = RoundRectShape(radii, null, null)
        val drawable = ShapeDrawable(shape)
        drawable.setAlpha(28)
        drawable.paint.shader = gradient
        return drawable
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Both paths ask the same two services in the same order: the portrait service first, then
        // the theater config.
        val enabled: Boolean = if (loadMode < 0) {
            lazyFeatureEnabled!!.value
        } else {
            featureEnabled ?: run {
                val portraitService = IAIPortraitFeatureService.get()
                // When the portrait service exists and reports enabled, the theater config is
                // never queried.
                val resolved = if (portraitService == null || !portraitService.isFeatureEnabled()) {
                    AITheaterProfileService.get()?.getFeatureConfig()?.isFeatureEnabled() == true
                } else {
                    true
                }
                featureEnabled = resolved
                resolved
            }
        }

        if (!enabled) {
            cellView?.visibility = View.GONE
            return
        }

        // Only an AccessoryHost root is set up; any other root gets no click handler, content or
        // background.
        if (rootView is AccessoryHost) {
            cellView = rootView
            val layout = rootView.parent as? LinearLayout
            parentLayout = layout
            if (layout != null) {
                // Makes the container with id k2y inside the parent visible; if the parent is not
                // a LinearLayout, this step is skipped.
                layout.findViewById<LinearLayout>(R.id.k2y)?.visibility = View.VISIBLE
            }
            // If the host has no accessory, no click handler is attached.
            cellView?.let { findAccessory(it) }?.setOnClickListener {
                viewModel.onAITheaterClicked()
            }
            // cellPosition is fixed at BOTTOM, so here only the parent's bottom inset is set to 0;
            // MIDDLE would change neither inset.
            when (cellPosition) {
                CellPosition.TOP -> parentLayout?.let { updateTopInset(0, it) }
                CellPosition.BOTTOM -> parentLayout?.let { updateBottomInset(0, it) }
                else -> {
                }
            }

            val host = cellView
            if (host != null) {
                val context = rootView.context
                // Both colours come from theme attributes, with fixed ARGB values used when an
                // attribute does not resolve.
                val colorA = Color(resolveColorAttr(R.attr.fa, context) ?: -11486015)
                val colorB = Color(resolveColorAttr(R.attr.fb, context) ?: -7423006)
                val composeView = ComposeView(context)
                // ComposeView needs a lifecycle owner on its view tree before it can compose, so
                // registering this assem ties the composition to the assem's lifecycle.
                ViewTreeLifecycleOwner.set(composeView, this)
                setThemedContent(composeView, ComposeBindMode.Auto) {
                    AITheaterCellContent(titleState.value, badgeState.value, colorA, colorB)
                }
                val accessory = findAccessory(host)
                // Without an accessory, the Compose view is built but never attached, and the
                // stock layout is left as it was.
                if (accessory != null) {
                    val topLineView = host.findViewById<TuxTextView>(R.id.za1)
                    val topLineParams = topLineView.layoutParams
                    setViewMargins(topLineView, dpToPx(0), dpToPx(6), dpToPx(0), dpToPx(6))
                    setViewPadding(topLineView, dpToPx(16), 0, 0, 0)
                    // Screens narrower than 320dp get a 100dp label and all others a 110dp label,
                    // which leaves more row width for the accessory.
                    if (topLineView.resources.configuration.screenWidthDp < 320) {
                        topLineParams.width = dpToPx(100)
                    } else {
                        topLineParams.width = dpToPx(110)
                    }
                    // Here and below, -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so these views
                    // fill the row's height.
                    topLineParams.height = -1
                    topLineView.layoutParams = topLineParams
                    topLineView.setTuxFont(41)
                    topLineView.setTextColorRes(R.attr.a2c)
                    topLineView.setGravity(8388627)

                    // The accessory's original view is read before the compose view replaces its content.
                    val accessoryView = accessory.accessoryView
                    accessory.setCustomView(composeView)

                    // Goes two levels up from the accessory view; this grandparent, and then the
                    // parent below, are stretched to full height and lose padding and margins, so
                    // the row height reaches the accessory.
                    val relativeParent = (accessoryView.parent as View).parent as View
                    val relativeParams = relativeParent.layoutParams
                    relativeParams.height = -1
                    setViewPadding(relativeParent, 0, 0, 0, 0)
                    setViewMargins(relativeParent, 0, 0, 0, 0)
                    relativeParent.layoutParams = relativeParams

                    val containerView = accessoryView.parent as View
                    val containerParams = containerView.layoutParams
                    containerParams.height = -1
                    setViewPadding(containerView, 0, 0, 0, 0)
                    setViewMargins(containerView, 0, 0, 0, 0)
                    containerView.layoutParams = containerParams

                    setViewPadding(accessoryView, 0, 0, 0, 0)
                    // The accessory is constrained from the label's end to the parent's end, with
                    // width 0 and weight 1, so it fills whatever width the label leaves.
                    val accessoryParams = accessoryView.layoutParams as ConstraintLayout.LayoutParams
                    accessoryParams.startToEnd = R.id.za1
                    accessoryParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    accessoryParams.width = dpToPx(0)
                    accessoryParams.horizontalWeight = 1.0f
                    accessoryParams.height = -1
                    host.setGravity(16)
                    accessoryView.layoutParams = accessoryParams

                    val iconView = accessoryView.findViewById<TuxIconView>(R.id.kjp)
                    val linearParent = iconView.parent
                    // The icon and the Compose view are resized only when the icon's parent is a
                    // LinearLayoutCompat; otherwise they keep the params setCustomView gave them.
                    if (linearParent is LinearLayoutCompat) {
                        val parentParams = linearParent.layoutParams
                        parentParams.width = -2
                        parentParams.height = -1
                        linearParent.setGravity(16)
                        setViewMargins(linearParent, 0, 0, 0, 0)
                        setViewPadding(linearParent, 0, 0, 0, 0)
                        linearParent.layoutParams = parentParams

                        val iconParams = iconView.layoutParams as LinearLayout.LayoutParams
                        iconParams.width = dpToPx(16)
                        iconParams.height = dpToPx(16)
                        setViewMargins(iconView, 0, 0, 0, 0)
                        // The icon is a 16dp square with 16dp end padding, which keeps it off the
                        // cell's edge.
                        setViewPadding(iconView, 0, 0, dpToPx(16), 0)
                        iconParams.gravity = 8388629
                        iconView.layoutParams = iconParams

                        // The Compose view shares the LinearLayout with the icon; width 0 with
                        // weight 1 lets it take the width the icon does not use.
                        val composeParams = composeView.layoutParams as LinearLayout.LayoutParams
                        composeParams.gravity = 8388627
                        setViewMargins(composeView, start = dpToPx(10), end = dpToPx(8))
                        setViewPadding(composeView, 0, 0, 0, 0)
                        composeParams.width = dpToPx(0)
                        composeParams.height = -1
                        composeParams.weight = 1.0f
                        composeView.layoutParams = composeParams
                    }
                }
            }

            // The gradient width depends on the measured cell, so wait for layout when needed.
            cellView?.doOnLayout {
                // doOnLayout runs at once if the cell is already laid out, and otherwise after its
                // next layout, so the measured width is available when the background is built.
                cellView?.background = createBackgroundDrawable()
            }
            return
        }
    }
}
