/*
 * Bound function reference that passes matched-user events into a ConnectNowMatchVM; invoke casts
 * the receiver, so it must be that view model. Only BlockUserEvent2 is acted on. Its uid is
 * dropped from both the user list and the new-follower list, set to true in the view model's
 * permissionFlags and logged. Then both filtered lists are written back in one setState.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.ffp.nearby.vm.ConnectNowMatchVM

/**
 * Arity 1 and the JVM signature of processEvent match the single-argument Function1 below.
 */
class MatchedUserEventProcessor(receiver: Any?) :
    FunctionReferenceBase(
        1, receiver, ConnectNowMatchVM::class.java, "processEvent",
        "processEvent(Lcom/ss/android/ugc/aweme/relation/ffp/nearby/vm/MatchedUserStateEvent;)V", 0
    ), Function1<MatchedUserStateEvent, Unit>  {
     override fun invoke(p1: MatchedUserStateEvent) {
            val receiver = this.receiver as ConnectNowMatchVM
            when (p1) {
                is BlockUserEvent2 -> {
                    // remove uid from list
                    val uid = p1.uid
                    val userList = (receiver.state as NearByUsersVMState).userList
                    val filteredUserList = ArrayList<AvatarUserItem>()
                    // Keeps every item whose user uid differs, in order; e.g. users a, b, c with b
                    // blocked leaves a, c.
                    for (item in userList) {
                        if (item.user.uid != uid) {
                            filteredUserList.add(item)
                        }
                    }

                    val newFollowerList = (receiver.state as NearByUsersVMState).newFollowerList
                    val filteredFollowerList = ArrayList<AvatarUserItem>()
                    for (item in newFollowerList) {
                        if (item.user.uid != uid) {
                            filteredFollowerList.add(item)
                        }
                    }

                    if (uid != null) {
                        receiver.permissionFlags[uid] = true
                        BleLogger.shared.of(BleLogLevel.CONNECT_NOW).log(
                            "ConnectNowMatchVM",
                            "add $uid to blocked set, current set: ${receiver.permissionFlags}, ${System.identityHashCode(receiver.permissionFlags)}"
                        )
                    }
                    BleLogger.shared.of(BleLogLevel.CONNECT_NOW).log(
                        "ConnectNowMatchVM",
                        "new list after block $filteredUserList, new follower list $filteredFollowerList"
                    )
                    // Both lists are replaced in a single copy, so the other state fields keep
                    // their values.
                    receiver.setState { copy(userList = filteredUserList, newFollowerList = filteredFollowerList) }
                }
            }
        }
    }
