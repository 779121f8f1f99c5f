/*
 * Reacts to a tablet inbox screen event. It builds the child fragment for the event's type,
 * replaces the content of container R.id.l74 in the parent fragment manager, and rebuilds the tab
 * items with their checked state from the tablet view model. For chat screens it also resizes a
 * header view. Nothing happens when the fragment has no tablet view model.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinPageFragment
import com.ss.android.ugc.aweme.inbox.followerv2.InboxFollowerFragmentV2
import com.ss.android.ugc.aweme.inbox.tablet.TabletInboxEmptyFragment
import com.ss.android.ugc.aweme.inbox.tablet.TabletInboxViewModel
import com.ss.android.ugc.aweme.inbox.v2.InboxFragmentV2
import com.ss.android.ugc.aweme.notification.creator.NotificationContainerFragment
import com.ss.android.ugc.aweme.notification.sysnotice.SystemNotificationContainerFragment
import online.lihon.tiktok.R

class TabletInboxScreenObserver<T>(private val fragment: InboxFragmentV2, private val rootView: View) : Observer<TabletInboxScreenEvent> {
    override fun onChanged(fp: TabletInboxScreenEvent) {
        val model: TabletInboxViewModel = fragment.tabletViewModel ?: return
        StringBuilderUtils.build(StringBuilderUtils.obtain().append("TabletViewModel: Creating a fragment of type ").append(fp.type))
        val fq = model.factory
        val ft = fp.type
        val bundle = fp.args
        val child: Fragment
        when (ft) {
            InboxScreenType.EMPTY -> child = TabletInboxEmptyFragment()
            // When the event has a bundle, the flag is written into it in place; otherwise a new
            // bundle is made, so the child always receives the flag.
            InboxScreenType.FOLLOWERS -> {
                child = InboxFollowerFragmentV2()
                if (bundle == null) {
                    val bundle1 = Bundle()
                    bundle1.putBoolean("tablet_create_top_nav", true)
                    child.arguments = bundle1
                } else {
                    bundle.putBoolean("tablet_create_top_nav", true)
                    child.arguments = bundle
                }
            }
            InboxScreenType.NOTIFICATIONS -> {
                child = SystemNotificationContainerFragment()
                if (bundle == null) {
                    val bundle1 = Bundle()
                    bundle1.putBoolean("hide_back_button", true)
                    child.arguments = bundle1
                } else {
                    bundle.putBoolean("hide_back_button", true)
                    child.arguments = bundle
                }
            }
            // The bundle is passed on unchanged, so it may be null.
            InboxScreenType.ACTIVITY -> {
                child = NotificationContainerFragment()
                child.arguments = bundle
            }
            // When the bundle holds EnterChatParams, tablet optimisation is turned on and the
            // params are written back under the same key. If the stored value is missing or of
            // another type, null is written back.
            InboxScreenType.CHAT -> {
                val serializable = bundle?.getSerializable("key_enter_chat_params")
                val params = (serializable as? EnterChatParams)?.also { it.setTabletOptimizationEnabled(true) }
                if (bundle != null) {
                    ViewUtils.putSerializableArg(bundle, "key_enter_chat_params", params)
                }
                // If the chat service returns no fragment, the method returns before any
                // transaction or tab update.
                child = IMServiceProvider.get().imChatService.createChatFragment(bundle) ?: return
            }
            // The flag is set only on an existing bundle; without one, the child gets null
            // arguments.
            InboxScreenType.BULLETIN -> {
                child = BulletinPageFragment()
                if (bundle != null) {
                    bundle.putBoolean("hide_back_button", true)
                }
                child.arguments = bundle
            }
            else -> {
                val s1 = StringBuilderUtils.build(StringBuilderUtils.obtain().append("InboxScreenType is not supported: ").append(ft))
                throw UnsupportedOperationException(s1)
            }
        }
        // commit() schedules the replacement; it does not run it at once.
        val ga = fragment.getParentFragmentManager().beginTransaction()
        ga.replace(R.id.l74, child, null as String?)
        ga.commit()
        val nb = fragment.tabState()
        val list = fragment.tabState().data.items
        val v = fragment
        // The list is presized from the item list, with 10 passed as the default.
        val i1 = CollectionUtils.collectionSizeOrDefault(list, 10)
        val list1 = ArrayList<InboxTabItem>(i1)
        val iterator = list.iterator()
        // Each item is rebuilt from its list item and a checked flag. The flag stays false while
        // the view model is null.
        while (true) {
            val hasNext = iterator.hasNext()
            var z = false
            if (!hasNext) break
            val u = iterator.next().listItem
            val model1 = v.tabletViewModel
            if (model1 != null) {
                z = model1.isItemChecked(u)
            }
            val ib = InboxTabItem(u, z)
            list1.add(ib)
        }
        // refreshing is cleared after updateItems is called with the new list and its callback.
        nb.updateItems(list1, InboxTabUpdateCallback(nb, list1))
        nb.refreshing = false
        // Chat screens only: if the view R.id.ch2 exists, its height becomes the pixel value of 49
        // dp minus the status bar height. For example, 147 px minus a 72 px status bar gives 75
        // px.
        if (fp.type == InboxScreenType.CHAT) {
            val view = rootView.findViewById<View>(R.id.ch2)
            if (view != null) {
                val fragment1 = fragment
                val layoutParams = view.layoutParams
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                layoutParams.height = DimenUtils.pxOf(DpConverter.dp(49)) - ScreenUtils2.statusBarHeight(fragment1.getContext())
                ViewUtils.applyLayoutParams(view, layoutParams)
            }
        }
    }
}
