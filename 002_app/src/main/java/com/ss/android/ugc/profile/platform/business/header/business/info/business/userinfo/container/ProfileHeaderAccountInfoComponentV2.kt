/*
 * Builds the account section of the profile header as a vertical LinearLayout and registers four
 * child kinds: the name container, AccountUserInfoComponentV2, a base item and relation info. With
 * the secondary-container flag on, it nests a second vertical layout with a 56dp minimum height,
 * and addAccountInfoItem routes the name and base-info items into it; all other items go to the
 * root. Registering as IHeaderAccountInfoAbility in the fragment scope is what lets
 * AccountUserInfoComponentV2 add its own root here. updateAccountInfo passes this root to the
 * basic-info ability at an index picked by the compact-header flag.
 */
package com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.container

import app.ui.AbilityLocator
import app.ui.ComponentArgs
import app.ui.ConfigBinder
import app.ui.CellLifecycleCallback
import app.ui.DimenConverter
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags25
import app.ui.FragmentUtils2
import app.ui.FragmentUtils3
import app.ui.HeaderLayoutFactory
import app.ui.LazyFactory
import app.ui.RtlUtils
import app.ui.ServiceHub
import app.ui.ViewUtils

import android.app.Activity
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.ss.android.ugc.profile.platform.base.data.ProfileComponentUIConfig
import com.ss.android.ugc.profile.platform.business.header.base.HeaderBaseContainerComponent
import com.ss.android.ugc.profile.platform.business.header.business.info.business.basicinfo.ability.IHeaderUserBasicInfoAbility
import com.ss.android.ugc.profile.platform.business.header.business.info.business.relationinfo.container.ProfileHeaderRelationInfoComponentV2
import com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.base.CommonInfoBaseUIComponent
import com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.base.IHeaderAccountInfoAbility

import online.lihon.tiktok.R

class ProfileHeaderAccountInfoComponentV2 : HeaderBaseContainerComponent(), IHeaderAccountInfoAbility, CellLifecycleCallback {

    /**
     * The lazy value is read in both padding branches of createLayout, so it is always created
     * while the layout is built.
     */
    val headerLayoutLazy = LazyFactory.create(
        HeaderLayoutFactory(this)
    )

    override fun registerItems() {
        registerItem(
            "user_account_name_info",
            ProfileUserAccountNameInfoContainerV2::class,
            null,
            -1,
            false
        )
        registerItem(
            "user_account_base_info",
            AccountUserInfoComponentV2::class,
            null,
            -1,
            false
        )
        registerItem(
            "user_account_base_item",
            CommonInfoBaseUIComponent::class,
            null,
            -1,
            false
        )
        registerItem(
            "user_relation_info",
            ProfileHeaderRelationInfoComponentV2::class,
            null,
            -1,
            false
        )
    }

    override fun refreshComponents() {
        val components = getHeaderData()?.profileComponents?.components
        bindComponents(components)
    }

    override fun createLayout(config: ProfileComponentUIConfig) {
        isRefine = LinearLayout(context).apply {
            id = R.id.t2l
            // Weight 1 lets the root take leftover space when its parent is a horizontal
            // LinearLayout; the secondary-container flag switches its gravity from bottom to top.
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            ).apply {
                gravity = if (FeatureFlags25.isSecondaryContainerEnabled()) Gravity.START or Gravity.TOP else Gravity.START or Gravity.BOTTOM
            }
            ViewUtils.applyLayoutParams(this, lp)
            // With clipping off, children may draw outside the root's bounds.
            clipChildren = false
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            orientation = LinearLayout.VERTICAL
            if (FeatureFlags25.isCompactHeaderEnabled()) {
                // 触发懒加载初始化
                headerLayoutLazy.value
                // Relative padding follows layout direction; for example, at density 3, 12dp is 36
                // px, so an edge offset of 8 px leaves 28 px of end padding.
                RtlUtils.updatePaddingRelative(
                    this,
                    0,
                    0,
                    DimenUtils.toPx(DpConverter.of(12)) - ComponentArgs.edgeOffset(),
                    0
                )
            } else {
                // 触发懒加载初始化
                headerLayoutLazy.value
                RtlUtils.updatePaddingRelative(
                    this,
                    DimenUtils.toPx(DpConverter.of(20)) - ComponentArgs.edgeOffset(),
                    0,
                    0,
                    0
                )
            }
        }
        // Style and config are applied after the apply block, to the finished root.
        ServiceHub.instance.getProfileService().getUiHelper().applyContainerStyle(isRefine, null, null)
        ConfigBinder.bind(isRefine, config)
        if (FeatureFlags25.isSecondaryContainerEnabled()) {
            // Exists only when the flag is on; otherwise secondaryContainer stays null.
            val container = LinearLayout(context).apply {
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                }
                ViewUtils.applyLayoutParams(this, lp)
                orientation = LinearLayout.VERTICAL
                gravity =
                    Gravity.START or Gravity.CENTER_VERTICAL
                minimumHeight =
                    DimenConverter.toInt(DimenUtils.toPx(DpConverter.of(56)))
                clipChildren = false
            }
            secondaryContainer = container
            // The container is added directly, so any item later added to the root lands after it.
            this@ProfileHeaderAccountInfoComponentV2.isRefine?.addView(
                container
            )
        }
    }

    override fun addAccountInfoItem(index: Int, view: View, tag: String) {
        addChildView(
            tag,
            index,
            view,
            if (FeatureFlags25.isSecondaryContainerEnabled() && (tag == "user_account_name_info" || tag == "user_account_base_info")) {
                secondaryContainer
            } else {
                isRefine
            }
        )
    }

    override fun updateAccountInfo() {
        // Non-compact headers get index 1 and compact ones get index 0.
        val index = if (!FeatureFlags25.isCompactHeaderEnabled()) 1 else 0
        val root = isRefine ?: return
        AbilityLocator.find(
            AbilityLocator.componentScope(this),
            IHeaderUserBasicInfoAbility::class.java,
            null
        )?.bindInfo(
            index,
            root,
            assemTagInternal.orEmpty()
        )
    }

    override fun onCreate() {
        super.onCreate()
        FragmentUtils3.findFragment(this)?.let { fragment ->
            AbilityLocator.register(
                FragmentUtils2.fragmentScope(fragment, null),
                this,
                IHeaderAccountInfoAbility::class.java,
                null,
                null
            )
        }
    }

    override fun setVerticalMargins(top: Int, bottom: Int) {
        // Nothing happens before createLayout, or when the params carry no margins.
        val target = isRefine ?: return
        if (target.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = target.layoutParams as ViewGroup.MarginLayoutParams
            // requestLayout runs only when a margin actually changes.
            if (layoutParams.topMargin == top && layoutParams.bottomMargin == bottom) {
                return
            }
            layoutParams.topMargin = top
            layoutParams.bottomMargin = bottom
            target.requestLayout()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onConfigurationChanged(activity: Activity, newConfig: Configuration) {}

    /**
     * Set only by createLayout when the secondary-container flag is on.
     */
    var secondaryContainer: LinearLayout? = null
}
