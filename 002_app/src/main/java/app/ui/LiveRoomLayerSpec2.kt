package app.ui

import com.bytedance.android.live.setting.LiveExtendedScreenUiOptimizeSetting
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.LayeredTestingConstraintWidget
import com.bytedance.ies.sdk.widgets.animation
import com.bytedance.ies.sdk.widgets.element
import com.bytedance.ies.sdk.widgets.groupableElement
import com.bytedance.ies.sdk.widgets.onAttach
import kotlin.jvm.internal.AFwS189S0000000_22_I1
import online.lihon.tiktok.R

class LiveRoomLayerSpec2(dcHolder: DataChannelHolder2) : LayerSpecImpl(dcHolder) {
    init {
        registerElement(ControlElementSpec().apply {
            bindGroups(CollectionUtils.listOf(arrayOf(RoomGroups.ROOM, CommonGroups.EXTENDED_SCREEN, CommonGroups.ANIMATION)))
            bindGroups(CollectionUtils.mutableListOf(arrayOf(SceneGroups.CLEAR_SCREEN, CommonGroups.TOP_BAR, RoomGroups.ROOM_OVERLAY, SceneGroups.MINIMIZED)))
        })

        registerElement(GroupedSceneSpec(R.id.utj).apply {
            bindGroups(
                CollectionUtils.mutableListOf(
                    arrayOf(
                        SceneGroups.CLEAR_SCREEN,
                        CommonGroups.TOP_BAR,
                        RoomGroups.ROOM_OVERLAY,
                        CommonGroups.BOTTOM_BAR,
                        SceneGroups.MINIMIZED,
                    )
                )
            )
        })

        element(R.id.gsq)

        registerElement(
            GroupedSceneSpec(R.id.j2_).apply {
                bindGroups(CollectionUtils.listOf(arrayOf(SceneGroups.CLEAR_SCREEN, SceneGroups.MINIMIZED, CommonGroups.EXTENDED_SCREEN)))
            }
        )

        registerElement(GroupedSceneSpec(R.id.jzr).apply {
            setConstraintWidget(LayeredTestingConstraintWidget())
            bindGroups(CollectionUtils.mutableListOf(arrayOf(SceneGroups.CLEAR_SCREEN, CommonGroups.TOP_BAR, RoomGroups.ROOM_OVERLAY, CommonGroups.BOTTOM_BAR, SceneGroups.MINIMIZED)))
            addSceneObserver(MaxWidthOnHiddenObserverD())
        })

        registerElement(GroupableElementSpecImpl(R.id.c6t).apply {
            bindGroups(CollectionUtils.listOf(arrayOf(RoomGroups.ROOM, CommonGroups.EXTENDED_SCREEN, CommonGroups.ANIMATION)))
            bindGroups(CollectionUtils.listOf(arrayOf(SceneGroups.CLEAR_SCREEN, CommonGroups.TOP_BAR, RoomGroups.ROOM_OVERLAY, SceneGroups.MINIMIZED)))
        })

        registerElement(GroupableElementSpecImpl(R.id.yu_).apply {
            bindGroups(CollectionUtils.listOf(arrayOf(RoomGroups.ROOM, CommonGroups.EXTENDED_SCREEN, CommonGroups.ANIMATION)))
            bindGroups(CollectionUtils.listOf(arrayOf(SceneGroups.CLEAR_SCREEN, RoomGroups.ROOM, CommonGroups.EXTENDED_SCREEN, SceneGroups.MINIMIZED, CommonGroups.COMMERCE, CommonGroups.TOP_BAR)))
        })

        registerElement(ExtraGroupableElement())

        registerElement(GroupableElementSpecImpl(R.id.njd).apply {
            bindGroups(CollectionUtils.listOf(arrayOf(RoomGroups.ROOM, CommonGroups.EXTENDED_SCREEN, CommonGroups.ANIMATION)))
            val groups = CollectionUtils.mutableListOf(arrayOf(SceneGroups.CLEAR_SCREEN, SceneGroups.SOCIAL, SceneGroups.MINIMIZED))
            groups.add(CommonGroups.TOP_BAR)
            groups.add(RoomGroups.ROOM_OVERLAY)
            bindGroups(groups)
        })

        registerElement(GroupableElementSpecImpl(R.id.zka).apply {
            bindGroups(CollectionUtils.listOf(arrayOf(RoomGroups.ROOM, CommonGroups.EXTENDED_SCREEN, CommonGroups.ANIMATION)))
            bindGroups(CollectionUtils.listOf(arrayOf(SceneGroups.CLEAR_SCREEN, CommonGroups.TOP_BAR, RoomGroups.ROOM_OVERLAY, SceneGroups.MINIMIZED, CommonGroups.COMMERCE)))
            onAttach(AFwS189S0000000_22_I1.`get$arr$`(239))
        })
        registerElement(GroupableElementSpecImpl(R.id.zco).apply {
            bindGroups(CollectionUtils.listOf(arrayOf(RoomGroups.ROOM, CommonGroups.EXTENDED_SCREEN, CommonGroups.ANIMATION)))
            bindGroups(CollectionUtils.listOf(arrayOf(SceneGroups.CLEAR_SCREEN, CommonGroups.TOP_BAR, RoomGroups.ROOM_OVERLAY, SceneGroups.MINIMIZED, CommonGroups.COMMERCE)))
        })

        RoomGroups.registerRoomElement(this, R.id.zs0)
        registerElement(GroupableElementSpecImpl(R.id.wci).apply {
            bindGroups(CollectionUtils.listOf(arrayOf(RoomGroups.ROOM, CommonGroups.EXTENDED_SCREEN, CommonGroups.ANIMATION)))
            val groups = CollectionUtils.mutableListOf(arrayOf(SceneGroups.CLEAR_SCREEN, SceneGroups.MINIMIZED, CommonGroups.COMMERCE))
            groups.add(SceneGroups.SOCIAL)
            bindGroups(groups)
            onAttach(AFwS189S0000000_22_I1.`get$arr$`(234))
        })
        RoomGroups.registerRoomElement(this, R.id.pos)
        groupableElement(R.id.niz, AFwS189S0000000_22_I1.`get$arr$`(235))

        // Also hidden with the extended-screen group when the setting hides the second row
        registerElement(GroupedSceneSpec(R.id.tqt).apply {
            setConstraintWidget(LayeredTestingConstraintWidget())
            val groups = CollectionUtils.mutableListOf(arrayOf(SceneGroups.CLEAR_SCREEN, CommonGroups.TOP_BAR, RoomGroups.ROOM_OVERLAY, SceneGroups.MINIMIZED))
            if (LiveExtendedScreenUiOptimizeSetting.hideSecondRow(dcHolder.dataChannel)) {
                groups.add(CommonGroups.EXTENDED_SCREEN)
            }
            bindGroups(groups)
        })

        registerElement(GroupedSceneSpec(R.id.tqu).apply {
            setConstraintWidget(LayeredTestingConstraintWidget())
            val groups = CollectionUtils.mutableListOf(arrayOf(SceneGroups.CLEAR_SCREEN, CommonGroups.TOP_BAR, RoomGroups.ROOM_OVERLAY, SceneGroups.MINIMIZED))
            if (LiveExtendedScreenUiOptimizeSetting.hideSecondRow(dcHolder.dataChannel)) {
                groups.add(CommonGroups.EXTENDED_SCREEN)
            }
            bindGroups(groups)
        })

        registerElement(GroupedSceneSpec(R.id.pv4).apply {
            bindGroup(CommonGroups.INTERACTION)
            bindGroups(CollectionUtils.mutableListOf(arrayOf(SceneGroups.CLEAR_SCREEN, SceneGroups.SOCIAL, SceneGroups.MINIMIZED)))
        })

        // Also hidden with the extended-screen group when the setting hides the first row
        registerElement(GroupedSceneSpec(R.id.bdy).apply {
            bindGroups(CollectionUtils.listOf(arrayOf(SceneGroups.CLEAR_SCREEN, CommonGroups.TOP_BAR, RoomGroups.ROOM_OVERLAY, SceneGroups.MINIMIZED, CommonGroups.HEADER)))
            if (LiveExtendedScreenUiOptimizeSetting.hideFirstRow(dcHolder.dataChannel)) {
                bindGroup(CommonGroups.EXTENDED_SCREEN)
            }
        })

        registerElement(GroupedSceneSpec(R.id.user_info_container).apply {
            bindGroups(CollectionUtils.listOf(arrayOf(SceneGroups.CLEAR_SCREEN, CommonGroups.TOP_BAR, RoomGroups.ROOM_OVERLAY, SceneGroups.MINIMIZED)))
            if (LiveExtendedScreenUiOptimizeSetting.hideFirstRow(dcHolder.dataChannel)) {
                bindGroup(CommonGroups.EXTENDED_SCREEN)
            }
        })

        registerElement(GroupedSceneSpec(R.id.ncr).apply {
            bindGroups(CollectionUtils.listOf(arrayOf(SceneGroups.CLEAR_SCREEN, CommonGroups.TOP_BAR, RoomGroups.ROOM_OVERLAY, SceneGroups.MINIMIZED)))
            if (LiveExtendedScreenUiOptimizeSetting.hideFirstRow(dcHolder.dataChannel)) {
                bindGroup(CommonGroups.EXTENDED_SCREEN)
            }
        })

        registerElement(GroupableElementSpecImpl(R.id.wpi).apply {
            bindGroups(CollectionUtils.listOf(arrayOf(RoomGroups.ROOM, CommonGroups.EXTENDED_SCREEN, CommonGroups.ANIMATION)))
            bindGroups(CollectionUtils.listOf(arrayOf(SceneGroups.LANDSCAPE, SceneGroups.PROFILE, SceneGroups.EFFECT, SceneGroups.BANNER)))
        })
        registerElement(GroupableElementSpecImpl(R.id.eio).apply {
            bindGroups(CollectionUtils.listOf(arrayOf(RoomGroups.ROOM, CommonGroups.EXTENDED_SCREEN, CommonGroups.ANIMATION)))
            bindGroups(CollectionUtils.listOf(arrayOf(SceneGroups.LANDSCAPE, SceneGroups.PROFILE)))
            animation(ElementAnimation(id, dcHolder))
        })
        registerElement(GroupableElementSpecImpl(R.id.jtp).apply {
            bindGroups(CollectionUtils.listOf(arrayOf(RoomGroups.ROOM, CommonGroups.EXTENDED_SCREEN, CommonGroups.ANIMATION)))
            bindGroups(CollectionUtils.listOf(arrayOf(SceneGroups.LANDSCAPE, SceneGroups.PROFILE)))
            animation(ElementAnimationBinder(id, dcHolder))
        })
        groupableElement(R.id.gmb, AFwS189S0000000_22_I1.`get$arr$`(236))

        registerElement(GroupableElementSpecImpl(R.id.wco).apply {
            bindGroups(CollectionUtils.listOf(arrayOf(RoomGroups.ROOM, CommonGroups.EXTENDED_SCREEN, CommonGroups.ANIMATION)))
            bindGroups(CollectionUtils.listOf(arrayOf(SceneGroups.GIFT, SceneGroups.MINIMIZED, SceneGroups.EFFECT, SceneGroups.BANNER)))
        })

        registerElement(GroupedSceneSpec(R.id.video_animate_container).apply {
            bindGroups(CollectionUtils.listOf(arrayOf(SceneGroups.LANDSCAPE, CommonGroups.ANIMATION)))
        })
        registerElement(SceneBoundSpecB(dcHolder).apply {
            bindGroups(
                CollectionUtils.listOf(
                    arrayOf(
                        SceneGroups.CLEAR_SCREEN,
                        CommonGroups.EXTENDED_SCREEN,
                        RoomGroups.ROOM_SCENE,
                        SceneGroups.MINIMIZED,
                        CommonGroups.ANIMATION,
                        SceneGroups.EFFECT,
                        SceneGroups.BANNER,
                    )
                )
            )
        })

        registerElement(GroupableElementSpecImpl(R.id.wcq).apply {
            bindGroups(CollectionUtils.listOf(arrayOf(RoomGroups.ROOM, CommonGroups.EXTENDED_SCREEN, CommonGroups.ANIMATION)))
            bindGroups(CollectionUtils.listOf(arrayOf(SceneGroups.GIFT, SceneGroups.MINIMIZED, SceneGroups.EFFECT, SceneGroups.BANNER)))
        })
        registerElement(GroupableElementSpecImpl(R.id.wpt).apply {
            bindGroups(CollectionUtils.listOf(arrayOf(RoomGroups.ROOM, CommonGroups.EXTENDED_SCREEN, CommonGroups.ANIMATION)))
            bindGroups(CollectionUtils.listOf(arrayOf(SceneGroups.LANDSCAPE, SceneGroups.PROFILE)))
        })

        groupableElement(R.id.eka, AFwS189S0000000_22_I1.`get$arr$`(237))
        groupableElement(R.id.c6y, AFwS189S0000000_22_I1.`get$arr$`(238))
        registerElement(GroupableElementSpecImpl(R.id.nk5).apply {
            bindGroups(CollectionUtils.listOf(arrayOf(RoomGroups.ROOM, CommonGroups.EXTENDED_SCREEN, CommonGroups.ANIMATION)))
            val groups = CollectionUtils.mutableListOf(arrayOf(SceneGroups.CLEAR_SCREEN, SceneGroups.SOCIAL, SceneGroups.MINIMIZED))
            groups.add(CommonGroups.TOP_BAR)
            groups.add(RoomGroups.ROOM_OVERLAY)
            bindGroups(groups)
        })
    }
}
