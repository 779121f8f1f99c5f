/*
 * Builds a nav bar with a title that depends on state, an optional protection subtitle, a close
 * icon and a shown back arrow. The nav bar sits under the f16 container. bindPage does not call
 * super, so the base styling, "back" and "delete" reports and delete action are not applied here.
 * It also does not call onFragmentViewCreated. The override of that hook swaps the v2h and se6
 * views inside cgq.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS589S0100000_24_I1
import online.lihon.tiktok.R

/**
 * 地址编辑页导航栏（标题、保护副标题、关闭按钮）的绑定类。
 */
class AddressEditNavBinder(owner: LifecycleOwner) : AddressEditBaseBinder(owner) {

    override fun bindPage(
        fragment: Fragment?,
        activity: HostActivity?,
        viewModel: AddressEditViewModel,
        eventList: List<ActionItem>
    ) {
        fragment ?: return
        activity ?: return
        // The !! throws if the fragment view or f16 is missing. A z72 view that is not a nav bar
        // only yields null.
        val navBar = fragment.view?.findViewById<View>(R.id.f16)!!
            .findViewById<View>(R.id.z72) as? TuxNavBar

        // ══════════════ 标题与副标题 ══════════════
        val titleModel = NavBarItemModel().apply {
            // Checked in order: read-only wins even when an address exists. An existing address
            // then picks a title by whether mapFragment is null. Anything else gets the remaining
            // title.
            title = when {
                viewModel.isReadOnly -> ResUtils.getString(2131833489)
                viewModel.existingAddress != null ->
                    if (viewModel.mapFragment == null)
                        ResUtils.getString(2131833478)
                    else
                        ResUtils.getString(2131833475)
                else -> ResUtils.getString(2131833459)
            }
            // The subtitle needs both the config flag and a found nav bar; otherwise it is the
            // empty string.
            subtitle =
                if (AddressEditConstants.config.value.enableProtectionSubtitle && navBar != null)
                    IconHelper.resolve(
                        navBar,
                        ResUtils.getString(2131825375),
                        R.attr.a2n,
                        R.raw.icon_shield_tick,
                        null
                    )
                else ""
        }

        // ══════════════ 关闭按钮 ══════════════
        val navActions = NavActions()
        navActions.title = titleModel
        navActions.addActions(NavBarIconConfig().apply {
            applyDefaultStyle()
            iconRes = R.raw.icon_x_mark_small
            isEnabled = true
            title = ResUtils.getString(2131823327)
            // The close click is bound to the eventList through a helper object.
            setClickListener(AwS533S0100000_30_I1(eventList, 1))
        })
        // The background comes from the c3 attribute, or 0 when the fragment has no context.
        navActions.bgColor = fragment.context?.let { ThemeUtils.resolveContextColor(R.attr.c3, it) } ?: 0
        navActions.showBack = true
        // With no nav bar found, the actions are built but not shown.
        navBar?.setNavActions(navActions)

        // Same AllKeyItemFilledProperty subscription as the base binder.
        SubscribeUtils.subscribe(this, viewModel, AllKeyItemFilledProperty, AwS589S0100000_24_I1(fragment, 263))
    }

    /**
     * Swaps the v2h and se6 views inside cgq. Both are detached, then each is re-added at the
     * other's old index, and se6 gets new margins.
     */
    override fun onFragmentViewCreated(fragment: Fragment) {
        // 交换 v2h 与 se6 在 cgq 中的位置
        val content = fragment.view?.findViewById<View>(R.id.f16)!!
        val actionBox = content.findViewById<View?>(R.id.v2h)
        val actionButton = content.findViewById<View?>(R.id.se6)
        // Both views must exist under f16, or nothing changes.
        if (actionBox != null && actionButton != null) {
            val actionBoxIndex = content.findViewById<ViewGroup>(R.id.cgq)
                .indexOfChild(content.findViewById<View>(R.id.cgq).findViewById(R.id.v2h))
            val actionButtonIndex = content.findViewById<ViewGroup>(R.id.cgq)
                .indexOfChild(content.findViewById<View>(R.id.cgq).findViewById(R.id.se6))

            // indexOfChild returns -1 for a view that is not a direct child of cgq, so the swap is
            // skipped in that case.
            if (actionBoxIndex >= 0 && actionButtonIndex >= 0) {
                ViewUtils.detach(
                    content.findViewById<LinearLayoutCompat>(R.id.cgq),
                    content.findViewById<View>(R.id.cgq).findViewById(R.id.v2h)
                )
                ViewUtils.detach(
                    content.findViewById<LinearLayoutCompat>(R.id.cgq),
                    content.findViewById<View>(R.id.cgq).findViewById(R.id.se6)
                )

                content.findViewById<ViewGroup>(R.id.cgq).addView(actionBox, actionButtonIndex)
                content.findViewById<ViewGroup>(R.id.cgq).addView(actionButton, actionBoxIndex)

                // Margins are reset because the button now sits in a different slot.
                actionButton.setMargins(16.dp, 0.dp, 16.dp, 12.dp)
            }
        }
    }
}
