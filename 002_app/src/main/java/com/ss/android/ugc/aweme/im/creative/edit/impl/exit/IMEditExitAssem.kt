/*
 * Builds the back/close button slot of the IM edit page. The featureGraph getter resolves an
 * ExitState through the feature ability of the enclosing IMEditPageScope. onViewCreated uses that
 * state's config to choose the icon, its appearance and the click action. Click handlers read
 * featureGraph at click time. After the listeners are set, the slot attaches itself through the
 * state.
 */
package com.ss.android.ugc.aweme.im.creative.edit.impl.exit

import app.ui.AbilityHost
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EditSlot
import app.ui.ExitState
import app.ui.FeatureComponent
import app.ui.GraphInjectMode
import app.ui.ScopeChecker
import app.ui.ScopeContext
import app.ui.ScopeProvider
import app.ui.SlotLayoutProvider
import app.ui.ViewUtils

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.creative.edit.impl.ui.IMEditPageScope

import online.lihon.tiktok.R

/**
 * Back/close button slot of the IM edit page.
 */
class IMEditExitAssem : UISlotAssem(), SlotLayoutProvider, ScopeProvider {

    /**
     * Caches the exit state after the first featureGraph read in non-negative graphMode.
     */
    var cachedFeatureGraph: ExitState? = null

    /**
     * Volatile for the double-checked locking in featureGraph.
     */
    @Volatile
    var editAbility: FeatureComponent? = null

    var scopeContext: ScopeContext? = null

    var parentScope: AbilityHost? = null

    val graphMode: Int = GraphInjectMode.mode

    // A negative mode resolves the feature graph through this lazy instead of the cached ability.
    val featureGraphLazy: Lazy<ExitState>? =
        if (graphMode < 0) lazy { resolveEditAbility()!!.exitGraph() } else null

    /**
     * Backs iconView, so the view lookup runs only on first use, after contentView exists.
     */
    val iconViewLazy = lazy { contentView.findViewById<View>(R.id.id_close_edit) }

    val closeIconLazy = lazy { contentView.findViewById<View>(R.id.id_close_edit) }

    /**
     * Returned by slotType to place this assem in the back-button slot.
     */
    val exitSlot = EditSlot.BACK_BUTTON

    override fun onSystemUiHeightChanged(systemUiHeight: Int) {
        // Offsets the content by the system UI height so the button stays clear of it.
        ViewUtils.setContentOffset(systemUiHeight, contentView)
    }

    override fun onSlotReset() {
    }

    override fun checkParentScope() {
        ScopeChecker.checkScope(this, arrayOf<Class<*>>(IMEditPageScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> = arrayListOf(IMEditPageScope::class.java)

    // Looks up the edit ability from the enclosing edit-page scope.
    fun resolveEditAbility(): FeatureComponent? {
        // Memoizes the scope context and the found scope; a missing scope returns null and is
        // searched for again on the next call.
        var scope = parentScope
        if (scope == null) {
            val context = scopeContext ?: ScopeChecker.contextOf(this).also { scopeContext = it }
            scope = ScopeChecker.findScope(context, arrayOf<Class<*>>(IMEditPageScope::class.java))
            parentScope = scope
            if (scope == null) {
                return null
            }
        }
        val ability = scope.getAbility(FeatureComponent::class.java) as FeatureComponent?
        ScopeChecker.checkAbility(ability, FeatureComponent::class.java)
        return ability
    }

    val featureGraph: ExitState
        get() {
            // A negative mode uses the lazy, whose !! throws on first access if no ability is
            // found.
            if (graphMode < 0) {
                return featureGraphLazy!!.value
            }
            cachedFeatureGraph?.let { return it }
            // Double-checked locking; a null ability makes the !! below throw.
            val ability = editAbility ?: synchronized(this) {
                editAbility ?: resolveEditAbility().also { editAbility = it }
            }
            // exitGraph() is called only while the cache is empty, so the first result sticks.
            val graph = ability!!.exitGraph()
            cachedFeatureGraph = graph
            return graph
        }

    val iconView: View
        get() = iconViewLazy.value

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Open mode starts the icon fully transparent. It swaps in the x-mark icon at 28dp when
        // the view is a TuxIconView, publishes on click, and fades the icon in linearly over 200
        // ms.
        if (featureGraph.config.isOpenMode()) {
            ViewUtils.setAlpha(iconView, 0f)
            val icon = iconView
            if (icon is TuxIconView) {
                icon.setIconRes(R.raw.icon_x_mark)
                icon.setIconWidth(DimenUtils.px(DpConverter.dp(28)))
                icon.setIconHeight(DimenUtils.px(DpConverter.dp(28)))
            }
            ViewUtils.bindClickListener(View.OnClickListener {
                featureGraph.publish.action()
            }, iconView)
            val alphaAnim = ObjectAnimator.ofFloat(iconView, "alpha", 0f, 1f).apply {
                duration = 200
                interpolator = LinearInterpolator()
            }
            ViewUtils.startAnimation(alphaAnim)
        } else {
            // Close mode only changes the icon; any other mode keeps the layout's icon. In both
            // cases a click runs the close action.
            if (featureGraph.config.isCloseMode()) {
                val icon = iconView
                if (icon is TuxIconView) {
                    icon.setIconRes(R.drawable.bzh)
                }
            }
            ViewUtils.bindClickListener(View.OnClickListener {
                featureGraph.close.action()
            }, iconView)
        }

        // Runs in every mode, after the click listener is bound.
        featureGraph.attachLazy.value.attach(this)
    }

    override fun slotType(): EditSlot = exitSlot

    /**
     * The inflated layout must contain id_close_edit, or iconView is null.
     */
    override fun getLayoutId(): Int = R.layout.ck2
}
