/*
 * Shows a bottom-sheet guide for adding a home-screen shortcut, with its texts and image chosen by
 * panelType. showPopup inflates the custom view, wires its buttons and close icon, builds the
 * sheet, stores it in sheet, and then launches ShortcutGuideShowBlock in the owner's
 * lifecycleScope. showDialog later attaches that stored sheet to a fragment manager, and sheet
 * together with shown keeps it from being shown twice. contentImageUrl and getEnterFrom map
 * panelType to an image address and an event source, with remote shortcut config able to override
 * the image. logClickEvent reports clicks tagged with both values.
 */
package app.ui

import Y.ACListenerS157S0100000_30_I1
import Y.ACListenerS76S0300000_30_I1
import Y.ADListenerS439S0100000_30_I1

import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.launcher.service.launchershortcut.ILauncherShortcutService

import kotlin.jvm.internal.AwS533S0100000_30_I1

import online.lihon.tiktok.R

@PopupTaskName("shortcut_guide_add_dialog_task")
class Presenter(
    em: ChatPopupConfig,
    val hostActivity: HostActivity? = null,
    val fragment: Fragment? = null,
    val panelType: String,
    val onDismiss: (() -> Unit)? = null,
    val onShortcutClick: ((String) -> Unit)? = null,
    val onAction: ((String) -> Unit)? = null,
    val onToggle: ((Boolean) -> Unit)? = null
) : BasePopup2(em), TaskContextProvider {
    /**
     * A fixed value that is the same for every panel type.
     */
    override val priority: Int
        get() = 7005

    /**
     * Set only by showPopup. Until then it is null, and showDialog's sheet?.show calls do nothing.
     */
    var sheet: TuxSheet? = null

    /**
     * Set by showDialog after its first pass, even when no fragment manager was found, so later
     * showDialog calls return early.
     */
    var shown: Boolean = false

    /**
     * Tries three sources in order: the scene's context, then the fragment, then the activity. If
     * fragment is non-null but has no context, this returns null without falling back to
     * hostActivity.
     */
    override fun hostContext(): TaskContext? {
        if (scene.hostContext() != null) {
            return scene.hostContext()
        }
        if (fragment != null) {
            return fragment.context?.let { TaskContext(it, fragment, null) }
        }
        if (hostActivity != null) {
            return TaskContext(hostActivity, hostActivity, null)
        }
        return null
    }

    /**
     * Any panelType other than "search", "shop" or "tako", including "inbox", is reported as
     * "notification_page".
     */
    fun getEnterFrom(): String {
        when (panelType) {
            "search" -> {
                return "search_blankpage"
            }

            "shop" -> {
                return "homepage_shop_mall"
            }

            "tako" -> {
                return "tako_chat"
            }

            else -> return "notification_page"
        }
    }

    /**
     * A String stored in the shortcut config's extraParams under "dark_content_img" or
     * "content_img" takes priority. If that entry is missing, is not a String, or there is no
     * config, the built-in address for the panel is used. For example, with panelType "shop",
     * darkMode true and no override, the dark mall image is returned.
     */
    fun contentImageUrl(darkMode: Boolean): String {
        val shortcutConfig = ServiceManager.get().getService(ILauncherShortcutService::class.java)
            .getShortcutConfig(panelType)
        val extra = when (panelType) {
            "search" -> {
                if (darkMode) {
                    "https://static-va.example/obj/eden-va2/jpyleh7ubrpsnuhd/dark_search_content_img.png"
                } else {
                    "https://static-va.example/obj/eden-va2/jpyleh7ubrpsnuhd/search_content_img.png"
                }
            }

            "shop" -> {
                if (darkMode) {
                    "https://static-va.example/obj/eden-va2/jpyleh7ubrpsnuhd/dark_mall_content_img.png"
                } else {
                    "https://static-va.example/obj/eden-va2/jpyleh7ubrpsnuhd/mall_content_img.png"
                }
            }

            "tako" -> {
                // Variant A is checked first, so when both flags are enabled the A images are
                // used.
                if (TakoGuideVariantA.isEnabled()) {
                    if (darkMode) {
                        "https://images-sg.example/tos-alisg-i-hsxm0ehi2f-sg/c3f36909c0a9435ebd285a1d4e32be2c~tplv-hsxm0ehi2f-webp.webp"
                    } else {
                        "https://images-sg.example/tos-alisg-i-hsxm0ehi2f-sg/20dc19921d964b2da3cf3dd81da375db~tplv-hsxm0ehi2f-webp.webp"
                    }
                } else if (TakoGuideVariantB.isEnabled()) {
                    if (darkMode) {
                        "https://images-sg.example/tos-alisg-i-hsxm0ehi2f-sg/99d4b4b5b3984a9989f63bc35291d6d7~tplv-hsxm0ehi2f-webp.webp"
                    } else {
                        "https://images-sg.example/tos-alisg-i-hsxm0ehi2f-sg/731f04d1a20e4e149e6904342f3d3502~tplv-hsxm0ehi2f-webp.webp"
                    }
                } else {
                    if (darkMode) {
                        "https://images-va.example/tos-maliva-i-5l1dkyyhkn-us/guide_popup_window_dark_mode"
                    } else {
                        "https://images-va.example/tos-maliva-i-5l1dkyyhkn-us/guide_popup_window"
                    }
                }
            }

            else -> if (darkMode) {
                "https://static-va.example/obj/eden-va2/jpyleh7ubrpsnuhd/dark_inbox_content_img.png"
            } else {
                "https://static-va.example/obj/eden-va2/jpyleh7ubrpsnuhd/inbox_content_img.png"
            }
        }
        // A null config or a null map both lead to the built-in value through the safe calls.
        val map = shortcutConfig?.extraParams()
        val key = if (darkMode) {
            "dark_content_img"
        } else {
            "content_img"
        }
        val str = map?.get(key) as? String
        val content = str ?: extra
        return content
    }

    /**
     * Sends one "add_home_screen_icon_panel" event whose action_type is always "click". The
     * caller's string goes into click_type, and enter_from comes from getEnterFrom.
     */
    fun logClickEvent(str: String) {
        val eventParams3 = EventParams3()
        eventParams3.putEncoded(
            "enter_from",
            this.getEnterFrom()
        )
        eventParams3.putEncoded(
            "panel_type",
            this.panelType
        )
        eventParams3.putEncoded(
            "action_type",
            "click"
        )
        eventParams3.putEncoded(
            "click_type",
            str
        )
        EventLogger2.logEvent(
            "add_home_screen_icon_panel",
            eventParams3.values
        )
    }

    /**
     * The guard returns early if the sheet is already added or this presenter has already run
     * showDialog once.
     */
    fun showDialog(taskContext: TaskContext) {
        if ((this.sheet != null && sheet!!.isAdded()) || this.shown) {
            return
        }
        // A Fragment owner shows the sheet through its parent fragment manager. Any other owner
        // uses the activity's support fragment manager, and if that activity is null nothing is
        // shown.
        if (taskContext.owner is Fragment) {
            (taskContext.owner as Fragment).getParentFragmentManager()?.let {
                sheet?.show(
                    it,
                    "shortcut_guide_add_dialog_task"
                )
            }
        } else {
            taskContext.activity()?.getSupportFragmentManager()?.let {
                sheet?.show(
                    it,
                    "shortcut_guide_add_dialog_task"
                )
            }
        }
        this.shown = true
    }

    /**
     * Returns the sheet it built. The shortcut config is fetched once here and handed to the ddm
     * button's listener together with taskContext.
     */
    override fun showPopup(taskContext: TaskContext): Any? {
        val shortcutConfig = ServiceManager.get().getService(ILauncherShortcutService::class.java)
            .getShortcutConfig(this.panelType)
        val cusom: View = ViewUtils.inflate(taskContext.context, R.layout.b76, null)

        cusom.findViewById<ButtonView>(R.id.ddk).run {
            ViewUtils.setButtonClickListener(
                this,
                ACListenerS157S0100000_30_I1(this@Presenter, 446)
            )
        }
        cusom.findViewById<ButtonView>(R.id.ddm).run {
            ViewUtils.setButtonClickListener(
                this,
                ACListenerS76S0300000_30_I1(
                    this@Presenter,
                    shortcutConfig,
                    taskContext,
                    19
                )
            )
        }
        // Panel types that match no branch keep the texts from the layout. Only "tako" also
        // resizes m15, to 200dp by 200dp.
        when (this.panelType) {
            "search" -> {
                cusom.findViewById<TextView>(R.id.tv_content).setText(2131836435)
                cusom.findViewById<TextView>(R.id.tv_desc).setText(2131836434)
            }

            "shop" -> {
                cusom.findViewById<TextView>(R.id.tv_content).setText(2131836445)
                cusom.findViewById<TextView>(R.id.tv_desc).setText(2131836444)
            }

            "tako" -> {
                cusom.findViewById<TextView>(R.id.tv_content).setText(2131851474)
                cusom.findViewById<TextView>(R.id.tv_desc).setText(2131851473)
                val findViewById = cusom.findViewById<View>(R.id.m15)
                val layoutParams = findViewById.layoutParams
                layoutParams.width =
                    DensityUtils.round(
                        DimensionUtils.dpToPx(200)
                    )
                layoutParams.height =
                    DensityUtils.round(
                        DimensionUtils.dpToPx(200)
                    )
            }

            "inbox" -> {
                cusom.findViewById<TextView>(R.id.tv_content).setText(2131836433)
                cusom.findViewById<TextView>(R.id.tv_desc).setText(2131836432)
            }
        }
        // The close icon is the only end action. Dragging neither dismisses the sheet nor shows a
        // drag bar, so the sheet closes only through the icon, the buttons, or cancel and dismiss
        // events handled by the listeners below.
        var sheetBuilder = SheetBuilder(
            false
        )
        sheetBuilder.setStyle(0)
        sheetBuilder.sheet.customView = cusom
        var jx = NavActions()
        var actions: Array<NavAction?> = arrayOfNulls<NavAction>(1)
        var nhm: NavBarIconConfig = NavBarIconConfig()
        nhm.markCloseButton()
        nhm.iconRes = R.raw.icon_x_mark_small

        nhm.setOnClick(AwS533S0100000_30_I1(this, 1054))

        actions[0] = nhm
        jx.setEndActions(actions)
        sheetBuilder.sheet.navActions = jx
        sheetBuilder.sheet.headerContent = null
        sheetBuilder.sheet.onDismissListener = ADListenerS439S0100000_30_I1(this, 9)
        sheetBuilder.sheet.onCancelListener = CancelListener6(this, 10)
        sheetBuilder.sheet.dismissOnDrag = false
        sheetBuilder.sheet.showDragBar = false
        // The sheet is stored before the launch, so anything the launched block calls, such as
        // showDialog, can read it.
        this.sheet = sheetBuilder.sheet
        // The block runs in the owner's lifecycleScope, so it is cancelled when that owner's
        // lifecycle is destroyed.
        CoroutineLauncher.launchDefault(
            taskContext.owner.lifecycleScope,
            null,
            null,
            ShortcutGuideShowBlock(
                this,
                taskContext,
                cusom,
                null
            ),
            3
        )
        return this.sheet
    }
}
