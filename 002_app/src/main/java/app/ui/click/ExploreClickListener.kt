package app.ui.click

import app.ui.DebouncedClickListener
import app.ui.DrawableBuilder
import app.ui.EventTracker2
import app.ui.FragmentFinder
import app.ui.ArrayUtils
import app.ui.ParamBuilder
import app.ui.PanelBuilder
import app.ui.PanelItem
import app.ui.SearchHelperOwner
import app.ui.SharePanelHolder
import app.ui.ShareVideoPanelVmFinder
import app.ui.TagConfigHolder
import app.ui.TextToImageAnimFlagA
import app.ui.TextToImageAnimFlagB
import app.ui.TextToImageStore

import android.os.Bundle
import android.view.View

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.address.widget.SearchHelper
import com.ss.android.ugc.aweme.experiment.ImPublicGroupTagConfigModel
import com.ss.android.ugc.aweme.explore.assem.creation.ExploreText2ImageComponent
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.sdk.chat.feature.actionbar.sharevideopanel.viewmodel.ShareVideoPanelViewModel
import com.ss.android.ugc.aweme.publicgroup.popup.`PublicGroupTagIntroPanelHelper$show$1`
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.ability.TextToImageRouteParams
import com.ss.android.ugc.aweme.titlebar.GroupTitleBarCenterAssem

import java.util.UUID

import kotlin.jvm.internal.AFwS246S0000000_30_I1
import kotlin.jvm.internal.AwS95S1200000_30_I1

import online.lihon.tiktok.R

class ExploreClickListener : DebouncedClickListener {

    @JvmField
    val clickType: Int

    @JvmField
    var target: Any?

    constructor(target: Any?, clickType: Int) : super(300L) {
        this.clickType = clickType
        this.target = target
    }

    constructor(callback: AwS95S1200000_30_I1, clickType: Int) : super(500L) {
        this.clickType = clickType
        this.target = callback
    }

    override fun onClick(v: View?) {
        when (clickType) {
            TYPE_TEXT_TO_IMAGE_ENTRANCE -> {
                v ?: return
                val component: ExploreText2ImageComponent = target as ExploreText2ImageComponent

                // Generate an ID to associate shoot event with entry
                val creationId = UUID.randomUUID().toString()

                val keva = TextToImageStore.keva
                val shouldShowEntranceAnim = !(keva.getBoolean("text_to_image_entrance_anim_shown",
                    false) && ((TextToImageAnimFlagA.flag.value as Boolean) || (TextToImageAnimFlagB.flag.value as Boolean)))
                val activity = FragmentFinder.findActivity(component)

                if (activity != null) {
                    if (shouldShowEntranceAnim) {
                        keva.storeBoolean("text_to_image_entrance_anim_shown", true)
                    }
                    pluggableSpi(IExternalService::class.java)?.openTextToImageService()
                        ?.openTextToImage(
                            activity,
                            "",
                            "homepage_explore",
                            TextToImageRouteParams(
                                creationId,
                                "",
                                "explore_quick_entrance",
                                false,
                                true,
                                Bundle(),
                                null,
                                Bundle(),
                                Bundle(),
                                true,
                                false,
                                "",
                                true,
                                false,
                                "",
                                shouldShowEntranceAnim = shouldShowEntranceAnim
                            )
                        )
                    val params = ParamBuilder()
                    params.putEncoded("enter_from", "homepage_explore")
                    params.putEncoded("enter_method", "")
                    params.putEncoded("shoot_way", "explore_quick_entrance")
                    params.putEncoded("creation_id", creationId)
                    params.putEncoded("previous_page", "")

                    EventTracker2.onEvent("shoot", params.values)
                }
            }

            TYPE_HIDE_SEARCH_HELPER -> {
                v ?: return
                val holder = target as SearchHelper
                holder.hide()
                val owner = holder.ownerRef?.get()
                (owner as SearchHelperOwner?)?.onSearchHidden()
            }

            TYPE_SHOW_SHARE_PANEL -> {
                v ?: return
                val holder = target as SharePanelHolder
                val viewModel = if (holder.index < 0) {
                    holder.viewModelLazy.value as ShareVideoPanelViewModel
                } else holder.viewModel ?: holder.fragment.parentFragment?.let {
                    ShareVideoPanelVmFinder.find(it)
                }.also { holder.viewModel = it }

                viewModel?.onItemClick(
                    holder.shareItem,
                    v,
                    holder.shareExtra,
                    holder.shareSource,
                    holder.shareCallback
                )
            }

            TYPE_SHOW_TAG_INTRO_PANEL -> {
                v ?: return
                val cell = target as GroupTitleBarCenterAssem
                val fragment = FragmentFinder.findFragment(cell) ?: return
                if (!fragment.isAdded) return

                val context = fragment.context ?: return
                val fm = fragment.childFragmentManager
                if (fm.LJLJJI()) return
                if (fm.LJJJJZI(PUBLIC_GROUP_TAG_INTRO_PANEL_TAG) != null) return

                val tagPanelConfig =
                    (SettingsManager.getInstance().getValue(
                        "im_public_group_tag_config",
                        ImPublicGroupTagConfigModel::class.java,
                        TagConfigHolder.defaultConfig
                    ) as ImPublicGroupTagConfigModel?)?.tagPanelConfig

                val panel = PanelBuilder().apply {
                    iconDrawable = DrawableBuilder().apply { iconRes = R.drawable.a0l }.build(context)
                    titleGravity = 1
                    mainTitle = tagPanelConfig?.mainTitle.takeUnless { it.isNullOrBlank() }
                        ?: context.getString(2131832652)
                    items = ArrayUtils.toList(
                        arrayOf(
                            PanelItem(
                                tagPanelConfig?.desc1.takeUnless { it.isNullOrBlank() }
                                    ?: context.getString(2131832649),
                                R.raw.icon_magnifying_glass
                            ),
                            PanelItem(
                                tagPanelConfig?.desc2.takeUnless { it.isNullOrBlank() }
                                    ?: context.getString(2131832650),
                                R.raw.icon_eye_lash
                            )
                        )
                    )
                    showCenterBtn = true
                    setCenterButton(
                        tagPanelConfig?.btn.takeUnless { it.isNullOrBlank() }
                            ?: context.getString(2131832648),
                        AFwS246S0000000_30_I1.`get$arr$`(49)
                    )
                }.build()

                val sheet = panel.tuxPanel
                sheet.lifecycle.addObserver(`PublicGroupTagIntroPanelHelper$show$1`(sheet))
                sheet.show(fm, PUBLIC_GROUP_TAG_INTRO_PANEL_TAG)
            }

            TYPE_VIEW_CALLBACK -> {
                v ?: return
                @Suppress("UNCHECKED_CAST")
                (target as (View) -> Unit)?.invoke(v)
            }

            TYPE_DISMISS_CALLBACK -> {
                v ?: return
                @Suppress("UNCHECKED_CAST")
                (target as (View) -> Unit)?.invoke(v)
            }

            TYPE_ALT_CALLBACK -> {
                v ?: return
                @Suppress("UNCHECKED_CAST")
                (target as (View) -> Unit)?.invoke(v)
            }

            else -> super.onClick(v)
        }
    }

    companion object {
        private const val TYPE_ALT_CALLBACK = 5

        private const val TYPE_SHOW_TAG_INTRO_PANEL = 4

        private const val TYPE_SHOW_SHARE_PANEL = 3

        private const val TYPE_DISMISS_CALLBACK = 6

        private const val TYPE_HIDE_SEARCH_HELPER = 2

        private const val TYPE_TEXT_TO_IMAGE_ENTRANCE = 1

        private const val TYPE_VIEW_CALLBACK = 0

        private const val PUBLIC_GROUP_TAG_INTRO_PANEL_TAG = "PublicGroupTagIntroPanel"
    }
}
