/*
 * Binds live journey data into a card that shows one of two layouts: a guide panel when the detail
 * data carries guide info, or a journey panel with the level, progress icons, up to three tasks
 * and the claimable reward levels. bindJourneyInfo reads featureEnabledCache, picks the panel and,
 * on the first journey bind only, attaches layout managers and adapters to both lists. It then
 * hands the claimable levels to showRewardLevels, which sets visibilities by list size and refills
 * the reward adapter. Views and adapters sit in LazyValue holders; each use reads .value and casts
 * it to the type it needs.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.HolderActionListener
import app.ui.click.HolderClickAction
import app.ui.click.LevelsClickAction
import com.bytedance.android.livesdk.broadcast.setting.LiveCenterNativePageRenew
import com.bytedance.android.livesdk.dataChannel.LiveCenterNativeShowEvent
import java.util.Arrays
import java.util.Collections
import kotlin.jvm.internal.AwS424S0200000_28_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1
import kotlin.jvm.internal.AwS562S0100000_28_I1
import online.lihon.tiktok.R
import webcast.data.LiveJourneyLevelInfo

class LiveJourneyViewHolder(view: View, channelHolder: DataChannelHolder6) : ContextFragment(view, channelHolder) {

    /**
     * Set by no member of this class.
     */
    var listSetUp = false

    /**
     * Guards the one-time list setup in bindJourneyInfo so layout managers and adapters are
     * attached once and not rebuilt on every bind.
     */
    var listInitialized = false

    var unusedFlag = false

    val rootView: View = view

    val clickListener: HolderActionListener = HolderActionListener(this, channelHolder, 23)

    val rewardsCountView: LazyValue<Any> = LazyFactory2.create(AwS531S0100000_28_I1(this, 888))

    val journeyContainer: ConstraintLayout = view.findViewById(R.id.jvb)

    val guideContainer: ConstraintLayout = view.findViewById(R.id.mod)

    val rewardsHeaderIcon: LazyValue<Any> = LazyFactory2.create(AwS531S0100000_28_I1(this, 883))

    val rewardRecyclerView: LazyValue<Any> = LazyFactory2.create(AwS531S0100000_28_I1(this, 887))

    val rewardsSection: LazyValue<Any> = LazyFactory2.create(AwS531S0100000_28_I1(this, 886))

    val taskRecyclerView: LazyValue<Any> = LazyFactory2.create(AwS531S0100000_28_I1(this, 889))

    val levelTextView: LazyValue<Any> = LazyFactory2.create(AwS531S0100000_28_I1(this, 885))

    val levelIcons: LazyValue<Any> = LazyFactory2.create(AwS531S0100000_28_I1(this, 884))

    val rewardAdapter: LazyValue<Any> = LazyFactory2.create(AwS424S0200000_28_I1(this, channelHolder, 57))

    val taskAdapter: LazyValue<Any> = LazyFactory2.create(AwS424S0200000_28_I1(this, channelHolder, 58))

    /**
     * Last position passed to bindJourneyInfo; -1 until the first journey-mode bind.
     */
    var boundPosition = -1

    init {
        // Click handling is bound to the whole root view, not to a single child.
        ViewUtils.bindClickListener(HolderClickAction(this, 4, 42), view)
        // The safe call subscribes to LiveCenterNativeShowEvent only when the holder has a data
        // channel; with none, no event subscription is made.
        channelHolder.dataChannel
            ?.u53(
                null,
                LiveCenterNativeShowEvent::class.java,
                AwS562S0100000_28_I1(this, 506)
            )
        initView()
        // With the renewed page layout, the njq view gets a 10dp start margin and a 4dp top
        // margin, both converted to whole pixels; when the view is absent nothing changes.
        if (LiveCenterNativePageRenew.isEnable()) {
            view.findViewById<View>(R.id.njq)?.let {
                ViewUtils3.setMarginStart(ResourceUtils.dpToPx(10f).toInt(), it)
                ViewUtils3.setMarginTop(ResourceUtils.dpToPx(4f).toInt(), it)
            }
        }
    }

    /**
     * bindJourneyInfo compares the progress step against this value and leaves the icons untouched
     * when they match.
     */
    val noProgressStep = -1

    /**
     * Casts on every access; the holder creates the adapter and the getter only exposes its
     * concrete type.
     */
    val rewardLevelAdapter: RewardLevelAdapter
        get() = rewardAdapter.value as RewardLevelAdapter

    val recyclerView: RewardListView
        get() = rewardRecyclerView.value as RewardListView

    /**
     * Guide info takes priority: when present, the journey panel is hidden and the method returns
     * before the lists are set up or boundPosition changes. With null detail data the journey
     * panel is still shown and the lists set up, but the method stops before filling any content.
     */
    override fun bindJourneyInfo(i: Int) {
        val data = featureEnabledCache.getDetailData()
        val guideInfo = data?.liveJourneyInfo?.guideInfo
        if (guideInfo != null) {
            ViewUtils3.show(guideContainer)
            ViewUtils3.hide(journeyContainer)
            // The guide background is a fixed image, while the guide icon, title and text come
            // from guideInfo.
            ImageLoader2.load(
                rootView.findViewById(R.id.jv6),
                ImageUrlBuilder.buildUrl(
                    "tiktok_live_broadcast_demand_2",
                    "live_journey_rewards_bg.png"
                ),
                null,
                true
            )
            ImageLoader2.load(rootView.findViewById(R.id.jv5), guideInfo.guideIcon, null, true)
            rootView.findViewById<TextView>(R.id.jwi)?.text = guideInfo.guideTitle
            rootView.findViewById<TextView>(R.id.jw8)?.text = guideInfo.guideText
            return
        }
        ViewUtils3.show(journeyContainer)
        ViewUtils3.hide(guideContainer)
        if (!listInitialized) {
            listInitialized = true
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, so reward levels scroll sideways
            // while the task list below uses the default vertical layout.
            recyclerView.setLayoutManager(LinearLayoutManager(
                context,
                0,
                false
            ) as RecyclerView.LayoutManager)
            recyclerView.setAdapter(rewardLevelAdapter)
            recyclerView.setOnTouchListener(RewardListTouchListener(this))
            (taskRecyclerView.value as RecyclerView)
                .layoutManager = LinearLayoutManager(context) as RecyclerView.LayoutManager
            (taskRecyclerView.value as RecyclerView).adapter = taskAdapter.value as RecyclerAdapter
        }
        // Recorded before the null check, so it updates even when liveJourneyInfo is missing.
        boundPosition = i
        val liveJourneyInfo = data?.liveJourneyInfo ?: return
        val currentLevelInfo = liveJourneyInfo.currentLevelInfo
        if (currentLevelInfo != null) {
            val level = currentLevelInfo.level
            // Negative levels are shown as 0.
            val shownLevel = if (level < 0L) 0L else level
            (levelTextView.value as TextView).text = ViewUtils.formatString(
                ResourceUtils.getString(2131855088),
                Arrays.copyOf(arrayOf<Any>(shownLevel), 1)
            )
            // A completed final level hides every progress icon (8 is View.GONE) instead of
            // showing a full row.
            if (currentLevelInfo.isFinalLevel && currentLevelInfo.needExp == currentLevelInfo.currentExp) {
                for (icon in levelIcons.value as List<*>) {
                    ViewUtils.setIconVisibility(icon as RemoteImageView, 8)
                }
            } else {
                val needExp = currentLevelInfo.needExp
                // A needExp of zero or less skips the icon update, which also keeps the division
                // below from dividing by zero.
                if (needExp > 0L) {
                    // 每 25% 进度点亮一个图标
                    val step = (currentLevelInfo.currentExp.toFloat() / needExp * 100.0f / 25).toInt()
                    if (step != noProgressStep) {
                        val defaultIcon = ImageUrlBuilder.buildUrl(
                            "tiktok_live_broadcast_demand_2",
                            "live_center_journey_default_icon.png"
                        )
                        val gainedIcon = ImageUrlBuilder.buildUrl(
                            "tiktok_live_broadcast_demand_2",
                            "live_center_journey_gained_icon.png"
                        )
                        (levelIcons.value as List<*>).forEachIndexed { index, item ->
                            val icon = item as RemoteImageView
                            // Each icon is made visible (0 is View.VISIBLE) first, since the
                            // final-level branch may have hidden it on an earlier bind.
                            ViewUtils.setIconVisibility(icon, 0)
                            if (index < step) {
                                ImageLoader2.load(icon, gainedIcon, null, true)
                            } else {
                                ImageLoader2.loadUrls(
                                    icon,
                                    Collections.singletonList(defaultIcon),
                                    ImageView.ScaleType.FIT_XY,
                                    null,
                                    true
                                )
                            }
                        }
                    }
                }
            }
        }
        val showTaskList = liveJourneyInfo.showTaskList
        // At most three tasks reach the adapter; a shorter list is copied as is and a longer one
        // is cut to its first three.
        if (showTaskList.size < 3) {
            val adapter = taskAdapter.value as TaskRecordAdapter
            (adapter.items as ArrayList<Any?>).clear()
            (adapter.items as ArrayList<Any?>).addAll(showTaskList)
        } else {
            val adapter = taskAdapter.value as TaskRecordAdapter
            val list = CollectionHelper.take(showTaskList, 3)
            (adapter.items as ArrayList<Any?>).clear()
            (adapter.items as ArrayList<Any?>).addAll(list)
        }
        (taskAdapter.value as RecyclerAdapter).notifyDataSetChanged()
        // An empty claimable list still goes through showRewardLevels so the reward views are
        // hidden and the adapter is emptied.
        if (liveJourneyInfo.canClaimLevelList.isNotEmpty()) {
            showRewardLevels(liveJourneyInfo.canClaimLevelList)
            return
        }
        showRewardLevels(ArrayList())
    }

    /**
     * The list size picks the layout: 0 hides the list, the section, the count and the header
     * icon; 1 shows the list and section only; 2 or more shows all four and fills the combined
     * count.
     */
    fun showRewardLevels(list: List<LiveJourneyLevelInfo>) {
        when (list.size) {
            0 -> {
                val listView: View = recyclerView
                val visibility = listView.visibility
                listView.visibility = 8
                // The old and new visibility are both passed so VisibilityTracker sees the change.
                VisibilityTracker.onVisibilityChanged(visibility, 8, listView)
                ViewUtils.setViewVisibility(8, rewardsSection.value as View)
                ViewUtils.setTextVisibility(rewardsCountView.value as StyledTextView, 8)
                ViewUtils.setTextVisibility(rewardsHeaderIcon.value as StyledTextView, 8)
            }
            1 -> {
                val listView: View = recyclerView
                val visibility = listView.visibility
                listView.visibility = 0
                VisibilityTracker.onVisibilityChanged(visibility, 0, listView)
                ViewUtils.setViewVisibility(0, rewardsSection.value as View)
                ViewUtils.setTextVisibility(rewardsCountView.value as StyledTextView, 8)
                ViewUtils.setTextVisibility(rewardsHeaderIcon.value as StyledTextView, 8)
            }
            // 多奖励等级，合并奖励
            else -> {
                val listView: View = recyclerView
                val visibility = listView.visibility
                listView.visibility = 0
                VisibilityTracker.onVisibilityChanged(visibility, 0, listView)
                ViewUtils.setViewVisibility(0, rewardsSection.value as View)
                ViewUtils.setTextVisibility(rewardsCountView.value as StyledTextView, 0)
                ViewUtils.setTextVisibility(rewardsHeaderIcon.value as StyledTextView, 0)
                val arrayList = ArrayList<Int>()
                var i = 0
                for (levelInfo in list) {
                    // A missing reward or num adds 0. Example: levels with num 2, 3 and null give
                    // a total of 5.
                    i += levelInfo.rewardInfo?.rewardInfo?.num?.toInt() ?: 0
                    arrayList.add(levelInfo.level.toInt())
                }
                (rewardsCountView.value as TextView).text = ResourceUtils.getFormattedString(2131855086, i)
                val headerView = rewardsHeaderIcon.value as View
                // The header gets a click action carrying the levels collected in this call.
                ViewUtils.bindClickListener(LevelsClickAction(this, arrayList, 0), headerView)
            }
        }
        val rewardAdapter = rewardLevelAdapter
        (rewardAdapter.items as ArrayList<Any?>).clear()
        (rewardAdapter.items as ArrayList<Any?>).addAll(list)
        // The status is chosen after the refill from the adapter's item count, so "have_rewards"
        // follows a non-empty list and "inprogress" an empty one.
        rewardLevelAdapter.rewardStatus = if (rewardLevelAdapter.itemCount > 0) "have_rewards" else "inprogress"
        rewardLevelAdapter.notifyDataSetChanged()
    }
}
