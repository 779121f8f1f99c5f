/*
 * Renders the header for a claimed store page by reading the poi id from PoiDetailInfoViewModel
 * and the response and header fields from HierarchyData, then calling the base class bind helpers
 * in a fixed order. Nothing is bound unless both the response and the poi id are present. After
 * name, review summary, parent poi, key info and address, it fills the owner section with the
 * unique id, badge, avatar, click handling and follow button, or hides that section. Click
 * reporting and booking are bound last.
 */
package com.ss.android.ugc.aweme.poi.detail.basicinfo.header

import app.ui.AssemScopes
import app.ui.AssemVMFactory
import app.ui.AvatarView3
import app.ui.ButtonStyle
import app.ui.ContentHeaderPolicy
import app.ui.ContextOwners
import app.ui.HierarchyData
import app.ui.LayoutDirectionUtils
import app.ui.LazyValue3
import app.ui.NoOpTouchListener
import app.ui.NoopComponentMarker
import app.ui.OwnerClickListener
import app.ui.PoiShareUtils
import app.ui.StringChecks
import app.ui.TouchableView
import app.ui.UserCardConfigBuilder
import app.ui.ViewModelFactory
import app.ui.ViewUtils

import app.lambda.ClassKeyProvider
import app.lambda.HeaderTouchListener

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.poi.detail.container.PoiDetailInfoViewModel
import com.ss.android.ugc.aweme.profile.model.User

import kotlin.jvm.internal.AwS151S1100000_25_I1

import online.lihon.tiktok.R

class PoiDetailContentHeaderClaimedStoreAssemV3 : PoiDetailContentHeaderBaseAssemV3() {

    /**
     * Resolves HierarchyData through a ViewModelFactory under the given string key;
     * hierarchyData() reads its value.
     */
    val hierarchyLazy = LazyValue3<HierarchyData>(checkSupervisorPrepared(), ViewModelFactory(this, HierarchyData::class.java, "PoiDetailContentHeaderHierarchyDataV3"))

    private val poiDetailHeaderVm: PoiDetailInfoViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.scopeHolder(this, PoiDetailInfoViewModel::class),
        NoopComponentMarker,
        AssemScopes.DEFAULT,
        ClassKeyProvider(PoiDetailInfoViewModel::class, 100),
        ContentHeaderPolicy.instance,
        null,
        true
    )

    /**
     * Reads the lazy value on every call, so each header field below is fetched through it again
     * rather than from a local copy.
     */
    private fun hierarchyData(): HierarchyData? = hierarchyLazy.value

    /**
     * If either the hierarchy response or the poi id is null, no view is touched and whatever was
     * bound before stays on screen.
     */
    override fun onBindViews(bindView: View) {
        val poiId = poiDetailHeaderVm.poiId
        hierarchyData()?.response?.also { response ->
            if (poiId != null) {
                bindName(poiId, response)
                bindReviewSummary(
                    response,
                    poiId,
                    subTitle = hierarchyData()?.header?.subtitle,
                    content = hierarchyData()?.header?.tagline
                )
                bindFatherPoi(response)

                poiId?.also { poiId ->
                    val enableShare = PoiShareUtils.isEnabled(bindView.context)
                    bindKeyInfo(
                        poiId,
                        enableShare,
                        response,
                        category = hierarchyData()?.header?.category,
                        booking = hierarchyData()?.header?.booking,
                        address = hierarchyData()?.header?.address,
                        subtitle = hierarchyData()?.header?.subtitle,
                        tagline = hierarchyData()?.header?.tagline,
                        withCollect = response.collectInfo
                    )
                }

                bindAddress(poiId, response, hierarchyData()?.header)

                // Captured once here so the owner click listener gets the same category, booking
                // and address values.
                val category = hierarchyData()?.header?.category
                val booking = hierarchyData()?.header?.booking
                val address = hierarchyData()?.header?.address

                // bind owner info
                val ownerInfoView = headerContainer().findViewById<ViewGroup>(R.id.s2b)
                val ownerInfo = response.ownerInfo
                // The owner section is shown only when owner info exists and both uniqueId and uid
                // are non-empty; any other case hides the whole container at the else branch.
                if (ownerInfo != null && StringChecks.isNotEmpty(ownerInfo.uniqueId) && StringChecks.isNotEmpty(ownerInfo.uid)) {
                    ViewUtils.setVisibility(View.VISIBLE, ownerInfoView)
                    headerContainer().findViewById<TextView>(R.id.s2f).also { uniqueIdTextView ->
                        uniqueIdTextView.text = ownerInfo.uniqueId
                        // Text direction follows the layout direction, so the unique id reads
                        // right to left in RTL locales.
                        uniqueIdTextView.textDirection =
                            if (LayoutDirectionUtils.isRtl(uniqueIdTextView.context)) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
                    }
                    // GONE rather than INVISIBLE, so a missing badge takes no space next to the
                    // unique id.
                    ViewUtils.updateVisibility(
                        if (ownerInfo.blueIcon) View.VISIBLE else View.GONE,
                        headerContainer().findViewById<View>(R.id.s2g)
                    )
                    // Takes the first avatar url via ListProtector.get at index 0; a missing list,
                    // missing entry or empty url skips loading and leaves the avatar view
                    // unchanged.
                    ownerInfo.avatarThumb?.urlList?.let { urlList -> ListProtector.get(urlList, 0) }
                        ?.takeIf { StringChecks.isNotEmpty(it) }
                        ?.also { url ->
                            headerContainer().findViewById<AvatarView3>(R.id.s2d).load(
                                url = url,
                                forCommentImage = false
                            )
                        }
                    val ownerLayout = headerContainer().findViewById<LinearLayout>(R.id.s2e)
                    // The listener gets the owner info, the container view, the poi id and the
                    // header fields captured above.
                    ViewUtils.bindClickListener(
                        ownerLayout,
                        OwnerClickListener(
                            ownerInfo,
                            this,
                            ownerInfoView,
                            poiId,
                            category,
                            booking,
                            address
                        )
                    )

                    ownerLayout.setOnTouchListener(
                        NoOpTouchListener
                    )

                    // The follow button is configured only when the response carries
                    // followOwnerStatus and the owner uid is non-null; the touch listener is set
                    // either way.
                    headerContainer().findViewById<TouchableView>(R.id.s2c).let { followView ->
                        if (response.followOwnerStatus != null && ownerInfo.uid != null) {
                            // followStatus is 1 when followOwnerStatus is true and 0 when it is
                            // false, so the button starts in the matching state.
                            val ownerUser = User().apply {
                                uid = ownerInfo.uid
                                followStatus =
                                    if (response.followOwnerStatus == true) 1 else 0
                            }
                            val builder = UserCardConfigBuilder(ownerUser)
                            builder.style = ButtonStyle.NORMAL
                            builder.owner = ContextOwners.resolve(followView.context)
                            builder.showFollow = true
                            followView.bindConfig(builder.build())

                            followView.setTracker(AwS151S1100000_25_I1(this, poiId, 37))
                        }

                        followView.setOnTouchListener(HeaderTouchListener(this, 18))
                    }
                } else {
                    ViewUtils.setVisibility(View.GONE, ownerInfoView)
                }

                // Runs after every bind step above, once the header views are filled.
                sendClickEvent(poiId, response, bindView.context, hierarchyData()?.header)
                bindBooking(poiId, response)
            }
        }
    }
}
