/*
 * Base for account user-info components: configures their view and creates it through a renderer.
 * applyViewConfig binds the view to IAccountUserInfoAbility and, under a feature flag, caps the
 * width of the name text next to an icon. createView builds a ComponentRenderConfig from the
 * component data and the platform protocol's colours and image settings, then renders it with a
 * RenderCallback2. The rendered view is tagged with the assem tag. Both methods are final.
 */
package com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.base

import android.view.View
import android.widget.TextView
import app.ui.AbilityLocator
import app.ui.AttrResolver
import app.ui.ComponentRenderConfig
import app.ui.ComponentRendererFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags
import app.ui.ModifyNameGate
import app.ui.RenderCallback2
import app.ui.ScreenInfoProvider
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.profile.platform.base.data.BizBaseData
import com.ss.android.ugc.profile.platform.base.data.ProfileComponentUIConfig
import online.lihon.tiktok.R

open class AccountUserInfoBaseUIComponent<T : BizBaseData> : AccountInfoBaseUIComponent<T>() {

    /**
     * The view is bound with layoutId -1 when no component node is found, and with an empty tag
     * when there is no assem tag.
     */
    final override fun applyViewConfig() {
        // Bind the component view to the user info ability
        lifecycleHelper?.let { view ->
            AbilityLocator.find(AbilityLocator.scopeOf(this), IAccountUserInfoAbility::class.java, null)
                ?.bindView(
                    findComponentNode()?.layoutId ?: -1,
                    view,
                    assemTagInternal ?: ""
                )
        }

        // Limit the width of the name text shown next to the icon
        if (FeatureFlags.isIconWidthLimitEnabled() && lifecycleHelper is TuxIconView) {
            val tag = componentInfoAdapter?.components?.componentName
            // For the modify-name component with ModifyNameGate enabled, the method returns early
            // and the text width stays unlimited.
            if (tag == "user_account_user_name_modify" && ModifyNameGate.isEnabled()) return
            (lifecycleHelper?.parent as? View)?.let { v ->
                v.findViewById<TextView>(
                    R.id.t6l
                )?.let {
                    // The text view is found by id in the icon's parent view; screenRating 1 gets
                    // a 125dp cap, and any other rating gets 163dp.
                    it.maxWidth = if (ScreenInfoProvider.get().screenRating == 1)
                        DimenUtils.roundToInt(DpConverter.dpToPx(125))
                    else
                        DimenUtils.roundToInt(DpConverter.dpToPx(163))
                }
            }
        }
    }

    final override fun createView(config: ProfileComponentUIConfig): View? {
        // Returns null when canCreateView is false or there is no context.
        if (!canCreateView()) return null
        val ctx = context ?: return null
        val rendererConfig: ComponentRenderConfig? = componentInfoAdapter?.components?.let { components ->
            val id = components.componentId ?: return@let null
            ComponentRenderConfig(
                ctx,
                id,
                components.uiData,
                aimeRepository,
                getPlatformProtocol()?.getPrimaryTextColor() ?: AttrResolver.resolveColor(R.attr.a2d, ctx),
                getPlatformProtocol()?.getSecondaryTextColor() ?: AttrResolver.resolveColor(R.attr.a2d, ctx),
                getPlatformProtocol()?.getImageResId(),
                getPlatformProtocol()?.getImageSize() ?: 61,
                getPlatformProtocol()?.getStyleName(),
                getPlatformProtocol()?.getPictureStyle()?.type
            )
        }
        // A null renderer from the factory, or a null result from render, makes createView return
        // null.
        return ComponentRendererFactory.create(rendererConfig)
            ?.let { renderer ->
                renderer.render(
                    getPlatformProtocol()?.getPictureStyle(),
                    RenderCallback2(this, renderer, ctx)
                )?.apply {
                    tag = assemTagInternal
                }
            }
    }
}
