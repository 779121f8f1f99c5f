/*
 * Handles a click on a story relation label. The click is first offered to the pluggable
 * IMutualRelationService. If that shows the relation, the handler stops. Otherwise it reads the
 * mutual struct from the aweme's author. With no mutual users it dispatches "to_profile" and
 * tracks a profile entry. With users it requests the mutual user list by uid and sec uid. The
 * service path and the list path call updateCollectionPlayMode(true) after opening, and pass a
 * callback that calls it with false.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.mutual.IMutualRelationService
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p0.StoryRelationLabelInfoComponent

class MutualFriendClickListener(
    val component: StoryRelationLabelInfoComponent,
    val struct: MatchedFriendStruct,
    val aweme: Aweme,
    val params: VideoItemParams,
    val user: User
) : View.OnClickListener {

    override fun onClick(view: View) {
        val comp = this.component
        val activity = FragmentUtils3.findHostActivity(comp)
        // Without a host activity, the click is ignored.
        if (activity == null) return

        val struct = this.struct
        val serviceClass = IMutualRelationService::class.java
        val service = pluggableSpi<IMutualRelationService>(serviceClass)
        if (service != null) {
            // Only a true result ends the handler. A false result or a null service falls through
            // to the code below, which reads the mutual data from the aweme, not from this.struct.
            if (service.showMutualRelation(activity, struct) { comp.updateCollectionPlayMode(false) }) {
                comp.updateCollectionPlayMode(true)
                return
            }
        }

        val awemeAuthor = aweme.author
        val matched = awemeAuthor?.matchedFriendStruct
        val mutualStruct = matched?.mMutualStruct
        // mutualType is null when the author, matched struct or mutual struct is missing, and is
        // passed to the formatter as is.
        val mutualType = mutualStruct?.mutualType
        val label = RelationTextFormatter.formatMutualLabel(
            comp.getContainerView().context,
            mutualType
        )
        // A missing struct gives total 0 and an empty list, which takes the profile path below.
        val total = mutualStruct?.total ?: 0
        val userList = mutualStruct?.userList ?: emptyList()

        if (userList.isEmpty()) {
            val dataCenter = this.params.dataCenter
            if (dataCenter != null) {
                // The profile path does not change the collection play mode.
                dataCenter.dispatch(null as String?, "to_profile")
            }
            val trackEvent = ExperimentManager.instance.longPressTracker()
            val entrance = EntranceUtils.toEntrance(
                (comp.itemParamsHolder?.itemParams as VideoItemParams).baseFeedPageParams?.param?.from
            )
            trackEvent.track(entrance, "click_relation_label", ProfileEnterAction.ENTER_PROFILE, this.user, null, false)
            return
        }

        // Null users and null ids are skipped separately, so the two lists can differ in length.
        // For example, users a(uid 1, no sec uid) and b(uid 2, sec uid s2) give [1, 2] and [s2].
        val uidList = ArrayList<String>()
        for (mutualUser in userList) {
            val uid = mutualUser?.getUid()
            if (uid != null) {
                uidList.add(uid)
            }
        }
        val finalUidList = ArrayList(uidList)

        val secUidList = ArrayList<String>()
        for (mutualUser in userList) {
            val secUid = mutualUser?.getSecUid()
            if (secUid != null) {
                secUidList.add(secUid)
            }
        }
        val finalSecUidList = ArrayList(secUidList)

        MutualRelationHelper.requestMutualUsers(
            activity,
            finalUidList,
            finalSecUidList,
            total,
            label
        ) { comp.updateCollectionPlayMode(false) }
        // Runs right after the request is made; the callback above later sets the mode back to
        // false.
        comp.updateCollectionPlayMode(true)
    }
}
