package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.model.FeedItem
import com.bytedance.android.livesdkapi.host.IHostFriends
import kotlinx.coroutines.Job
import kotlin.jvm.internal.AFwS143S0000000_22_I1
import online.lihon.tiktok.R

class FriendsButtonController(
    val rootView: View,
    val clickCallback: ClickCallback2,
) {
    var friendsView: View? = null
    var friendsService: IHostFriends? = null
    var pendingJob: Job? = null

    val lazyFriendsService: LazyValue<IHostFriends>? = if (FriendsFeatureFlag.value < 0) {
        LazyFactory.createLazy(AFwS143S0000000_22_I1.`get$arr$`(149))
    } else null
    val featureFlag = FriendsFeatureFlag.value

    fun bindFriends(feedItem: FeedItem?, owner: LifecycleOwner?, callback: (Boolean) -> Unit) {
        pendingJob?.cancel(null)

        run eligible@{
            if (feedItem != null) {
                val room = feedItem.room
                if (room != null) {
                    val user = room.owner
                    if (user != null && owner != null) {
                        val itemType = feedItem.type
                        val isPrivate: Boolean
                        val hasSimilarRoom: Boolean
                        if (itemType != 20) {
                            if (itemType == 19 || itemType == 21) {
                                hasSimilarRoom = itemType == 19
                                isPrivate = false
                            } else {
                                // Other feed types get no friends button
                                return@eligible
                            }
                        } else {
                            isPrivate = true
                            hasSimilarRoom = false
                        }
                        val userId = user.id
                        val roomId = feedItem.room?.id
                        val followStatus = user.followStatus
                        val view = friendsView
                        if (view != null) {
                            friends().bindFriendsView(
                                view,
                                user,
                                owner,
                                FriendsInfoSnapshot(
                                    dispatcher = view,
                                    user = user,
                                    userId = userId,
                                    roomId = roomId,
                                    followStatus = followStatus,
                                    isPrivate = if (isPrivate) 1 else 0,
                                    hasSimilarRoom = if (hasSimilarRoom) 1 else 0,
                                ),
                                FriendsActionCallback(owner, this, view, callback),
                                FriendsDismissCallback(callback),
                            )
                        }
                        return
                    }
                }
            }
        }

        val view2 = friendsView
        if (view2 != null) {
            ViewUtils3.resetView(view2)
        }
        callback(false)
    }

    private fun friends(): IHostFriends {
        return if (featureFlag < 0) {
            lazyFriendsService!!.value as IHostFriends
        } else {
            val existing = friendsService
            if (existing != null) {
                existing
            } else {
                val service = ServiceLocator3.getService(IHostFriends::class.java)
                friendsService = service
                service
            }
        }
    }

    fun ensureFriendsView() {
        if (friendsView != null) return
        if (rootView is ViewGroup) {
            val existing = rootView.findViewById<View>(R.id.nu2)
            if (existing != null) {
                val parent = existing.parent
                if (parent is ViewGroup) {
                    val layoutParams = existing.layoutParams
                    ViewUtils.removeFromParent(existing, parent)
                    val newView = friends().createFriendsView(rootView.context)
                    newView.id = R.id.nu2
                    ViewUtils.applyLayoutParams(newView, layoutParams)
                    ViewUtils.copyTranslationY(newView, existing.getTranslationY())
                    newView.translationZ = existing.translationZ
                    ViewUtils3.resetView(newView)
                    friendsView = newView
                    parent.addView(newView)
                }
            }
        }
    }
}
