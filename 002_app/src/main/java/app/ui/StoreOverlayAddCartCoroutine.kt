/*
 * Animates an item between two points on a store overlay's root view in response to an add-cart
 * event. Action type 1 builds explicit start and end points, converted from dp to pixels. Action
 * type 2 passes the whole event plus a vertical offset to an event-driven animation. A global
 * switch picks the vertical correction: when it is on, the start point may be shifted from window
 * to root-view coordinates; when it is off, the header background and tab bar heights are added
 * instead. Any other action type does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.showcase.mix.ability.StoreHeaderAbility
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.ability.StoreTabBarAbility
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.assem.StoreOverlayAssem
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.event.StoreMixAddCartEvent

suspend fun storeOverlayAddCartCoroutine(
    event: StoreMixAddCartEvent,
    assem: StoreOverlayAssem,
) {
    when (event.actionType) {
        1 -> {
            // A missing point falls back to 0 on both axes before conversion, so a null startPoint
            // yields (0,0).
            val startX =
                DimensionUtils.dpToPx(event.startPoint?.x ?: 0)
            val startY =
                DimensionUtils.dpToPx(event.startPoint?.y ?: 0)
            val endX =
                DimensionUtils.dpToPx(event.endPoint?.x ?: 0)
            val endY =
                DimensionUtils.dpToPx(event.endPoint?.y ?: 0)
            if (MlbbStoreRavenSwitch.config.ravenEnable) {
                val locationConfig = assem.locationConfig()
                // 起点为窗口坐标时，换算成相对根视图的坐标
                val startYUpdate =
                    if (locationConfig?.relativeToWindow == true) {
                        val clRoot = assem.rootView()
                        val location = IntArray(2)
                        // If rootView is null the array stays {0,0}, so startY is left unchanged.
                        clRoot?.getLocationInWindow(location)
                        // Turns a window Y into a root-relative Y; for example, a startY of 900px
                        // with the root at window Y 200 gives 700.
                        startY - location[1].toFloat()
                    } else {
                        startY
                    }
                val clRoot = assem.rootView()
                AroundLayoutHelper.animateBetweenPoints(
                    clRoot,
                    startX, startYUpdate, endX, endY
                )
            } else {
                val headerAbility =
                    assem.abilityLocator.findAbility(
                        StoreHeaderAbility::class.java, null
                    )
                val bgRealHeight = headerAbility?.getBgRealHeight() ?: 0
                val tabBarAbility =
                    assem.abilityLocator.findAbility(
                        StoreTabBarAbility::class.java, null
                    )
                val tabBarHeight = tabBarAbility?.getTabBarHeight() ?: 0
                // Shifts the start Y down by the header background height plus the tab bar height;
                // for example, a startY of 300 with heights 400 and 120 gives 820. A missing
                // ability counts as 0.
                val offsetY = startY + bgRealHeight + tabBarHeight
                AroundLayoutHelper.animateBetweenPoints(
                    assem.rootView(),
                    startX, offsetY, endX, endY
                )
            }
        }

        2 -> {
            if (MlbbStoreRavenSwitch.config.ravenEnable) {
                // The offset is 0 here, whereas the switched-off branch passes the header and tab
                // bar heights.
                AroundLayoutHelper.animateWithEvent(assem.rootView(), event, 0)
            } else {
                val headerAbility =
                    assem.abilityLocator.findAbility(
                        StoreHeaderAbility::class.java, null
                    )
                val bgRealHeight = headerAbility?.getBgRealHeight() ?: 0
                val tabBarAbility =
                    assem.abilityLocator.findAbility(
                        StoreTabBarAbility::class.java, null
                    )
                val tabBarHeight = tabBarAbility?.getTabBarHeight() ?: 0
                // Passes the same combined height that type 1 adds to startY, leaving the event's
                // points to the helper.
                AroundLayoutHelper.animateWithEvent(
                    assem.rootView(),
                    event,
                    bgRealHeight + tabBarHeight
                )
            }
        }
    }
}
