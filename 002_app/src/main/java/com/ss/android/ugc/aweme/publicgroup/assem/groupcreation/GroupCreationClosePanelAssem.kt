/*
 * Closes out group creation when a PublicGroupCreateEvent reports success. It registers on the
 * default EventBus in onCreate and unregisters in onDestroy, so events are handled only between
 * those calls. On success it clears the key_is_first_create flag for fan groups. It then passes
 * the style's finishAction, the activity and the fragment to GroupNavigator.
 */
package com.ss.android.ugc.aweme.publicgroup.assem.groupcreation

import common.SubscribeEvent
import app.ui.LazyValue3
import app.ui.ViewModelFactory2
import app.ui.FragmentUtils3
import app.ui.GroupType
import app.ui.ButtonStyleHolder
import common.DefaultStorage
import common.GroupNavigator
import common.PublicGroupCreateEvent
import com.bytedance.assem.arch.view.UIContentAssem
import org.greenrobot.eventbus.EventBus

class GroupCreationClosePanelAssem : UIContentAssem() {
    @JvmField
    val stateHolder: LazyValue3<ButtonStyleHolder> = LazyValue3(checkSupervisorPrepared(), ViewModelFactory2(this, ButtonStyleHolder::class.java, null))

    @SubscribeEvent
    public fun onPublicGroupCreateFinish(event: PublicGroupCreateEvent) {
        if (event.success) {
            if (event.groupType == GroupType.FAN_GROUP.value) {
                DefaultStorage.getInstance().storeBoolean("key_is_first_create", false)
            }
            GroupNavigator.onGroupCreated((stateHolder.value as ButtonStyleHolder).shareContext.styleColors.finishAction, FragmentUtils3.findActivity(this), FragmentUtils3.findFragment(this))
        }
    }

    public override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
    }

    public override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
