/*
 * Shows an edit-profile cell for a feature gated by isAiMeFeatureEnabled, titling it first from an
 * app string and then from the view model's title state. onViewCreated adds a listener to the
 * shared AiMeListeners collection before checking the gate, and onDestroy removes it, so the
 * registration lasts as long as the assem even when the cell is hidden. When the feature is
 * enabled, the cell reveals its sibling container, sends accessory clicks to launchAimeSetup,
 * follows title changes and calls launchAimeSetup once straight away.
 */
package com.ss.android.ugc.profile.business.ur.editprofileassem

import app.ui.AbilityFinder
import app.ui.AbilityLazy
import app.ui.AccessoryHost
import app.ui.AiMeCellListener
import app.ui.AiMeListeners
import app.ui.AssemVMDefaults
import app.ui.CellLoadConfig
import app.ui.DefaultVMStore
import app.ui.EditProfileAbility
import app.ui.assemViewModelLazy
import app.ui.assemViewModelOwner
import app.ui.findAccessory
import app.ui.getAppString
import app.ui.isAiMeFeatureEnabled
import app.ui.selectSubscribe
import app.ui.setCellTitle

import android.view.View
import android.widget.LinearLayout

import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.profile.business.ur.editprofileviewmodel.EditProfileAiMeState
import com.ss.android.ugc.profile.business.ur.editprofileviewmodel.EditProfileAiMeViewModel

import online.lihon.tiktok.R

class EditProfileAiMeCellAssem : UIContentAssem() {
    var featureEnabled: Boolean? = null

    var cellView: AccessoryHost? = null

    val loadMode = CellLoadConfig.mode

    val editProfileAiMeViewModel: EditProfileAiMeViewModel by assemViewModelLazy(
        this,
        assemViewModelOwner(this, EditProfileAiMeViewModel::class),
        DefaultVMStore,
        AssemVMDefaults.factory,
        { EditProfileAiMeViewModel::class.java.name },
        { EditProfileAiMeState() },
        null,
        true,
    )

    val editProfileAbility = AbilityLazy<EditProfileAbility>(
        checkSupervisorPrepared(),
        AbilityFinder(this, EditProfileAbility::class.java, null),
    )

    // A negative load mode resolves the feature switch once, up front.
    val lazyFeatureEnabled: Lazy<Boolean>? = if (loadMode < 0) lazy { isAiMeFeatureEnabled() } else null

    /**
     * The same instance is added in onViewCreated and removed in onDestroy, so the removal matches
     * the registration.
     */
    val listener = AiMeCellListener(this)

    override fun onDestroy() {
        super.onDestroy()
        AiMeListeners.listeners.remove(listener)
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // A root that is not an AccessoryHost gets no title, listener, click handler or
        // subscription.
        if (rootView is AccessoryHost) {
            cellView = rootView

            val title = getAppString(2131840038)
            cellView?.let { setCellTitle(it, title, false) }

            AiMeListeners.listeners.add(listener)

            // A hidden cell still keeps its listener registered until onDestroy.
            if (!isAiMeEnabled()) {
                cellView?.visibility = View.GONE
                return
            }

            val parent = cellView?.parent
            if (parent is LinearLayout) {
                val containerLayout = parent.findViewById<LinearLayout>(R.id.k2y)
                if (containerLayout != null) {
                    containerLayout.visibility = View.VISIBLE
                }
            }

            cellView?.let { findAccessory(it) }?.setOnClickListener {
                editProfileAiMeViewModel.launchAimeSetup()
            }

            // Later titles from the view model overwrite the string set above.
            selectSubscribe(editProfileAiMeViewModel, EditProfileAiMeState::title) { title ->
                cellView?.let { setCellTitle(it, title, false) }
            }

            editProfileAiMeViewModel.launchAimeSetup()
        }
    }

    /**
     * With loadMode 0, the first call runs isAiMeFeatureEnabled and stores the result, and later
     * calls return the stored value; with a negative mode the lazy value is used instead.
     */
    fun isAiMeEnabled(): Boolean {
        if (loadMode < 0) {
            return lazyFeatureEnabled!!.value
        }
        return featureEnabled ?: run {
            val enabled = isAiMeFeatureEnabled()
            featureEnabled = enabled
            enabled
        }
    }
}
