/*
 * Applies server and view-model results to the views and state of a course-management screen, plus
 * a few unrelated callbacks for a repost view model, a string map and an asset store. Each static
 * handler takes an ArityBoundLambda and the two call arguments, casts the shared `target` field to
 * the one type it expects, and acts on that object. Most handlers ignore `first` and read their
 * input from `second`. All of them return Unit except pickAsset, which returns the asset it found
 * or null. The target must already hold an object of the expected type when a handler runs,
 * because every cast here is unchecked against null.
 */
package kotlin.jvm.internal

import app.lambdas.ClickListenerLambda
import app.lambdas.ComparatorLambda
import app.ui.ActivityLauncher
import app.ui.AssemVmLazy
import app.ui.AttrResolver
import app.ui.ColorUtils3
import app.ui.ComposableBlock
import app.ui.ContextUtils
import app.ui.CourseEventParams
import app.ui.CourseEventReporter2
import app.ui.CourseManageState
import app.ui.DialogBuilder3
import app.ui.DialogHelper3
import app.ui.DialogShower
import app.ui.DimenConverter
import app.ui.FeatureFlags66
import app.ui.GradientDrawableBuilder
import app.ui.HitAreaHelper
import app.ui.LambdaBase
import app.ui.LiveSettings5
import app.ui.MapUtils2
import app.ui.MixAsset
import app.ui.PinnedState
import app.ui.PriceTierMapper
import app.ui.ResourceUtils
import app.ui.ResultWrapper
import app.ui.SortUtils
import app.ui.SourceRegistry
import app.ui.StringUtils6
import app.ui.ToastUtils
import app.ui.ValueHolder5Wrapper
import app.ui.ViewUtils
import app.ui.ViewUtils4
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import assets.AssetStore

import com.bytedance.android.livesdk.chatroom.api.PriceTier
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.provider.impl.GScope
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.adapter.widget.repost.LiveRepostVM
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCoursePinnedNoticeAssem
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCoursePriceTierAssem
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCourseVideoListAssem
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.PcsCourseManagementContainerAssemV2
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.PcsCourseManagementContentAssemV2
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.PcsCourseManagementFragmentV2
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.powerlist.CourseVideoListTitleCell
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.PcsCourseManageVM

import online.lihon.tiktok.R

import webcast.api.smb.GetSMBCourseDetailResponse

/**
 * A two-argument function object whose only state is `target`. The class itself does not show
 * which companion handler a given instance routes to.
 */
open class ArityBoundLambda : LambdaBase(), Function2<Any?, Any?, Any?> {
    /**
     * Exposed as a plain field so the static handlers can read it directly. Each handler casts it
     * to a non-null type, so a null or mismatched target makes that cast throw before any view is
     * touched.
     */
    @JvmField
    var target: Any? = null

    /**
     * Every handler has the same shape: the lambda instance that carries `target`, then the two
     * Function2 arguments.
     */
    companion object {
        @JvmStatic
        fun updatePinnedNotice(baseDelegate: ArityBoundLambda, first: Any?, second: Any?): Any {
            // The detail payload may be null. In that case the pushed text falls back to an empty
            // string and the audit-status block below is skipped, leaving the views unchanged.
            val data = second as GetSMBCourseDetailResponse.Data?
            val viewModel = ((baseDelegate.target as PcsCoursePinnedNoticeAssem)
                .viewModelLazy as AssemVmLazy<*>).value as AssemViewModel<*>
            // This state update runs before any null check on pinText, so the view model always
            // receives the current text, even an empty one.
            viewModel.setState(ValueHolder5Wrapper(data?.course?.pinText?.content ?: "", false))

            val pinText = data?.course?.pinText
            if (pinText != null) {
                val notice = baseDelegate.target as PcsCoursePinnedNoticeAssem
                // Statuses 1, 2 and 3 each show the container with their own string, text colour
                // and icon. Any other value hides it. A null pinText reaches none of these
                // branches.
                when (pinText.auditStatus) {
                    1 -> {
                        val setting = LiveSettings5.pinnedNoticeStatus
                        // The stored map is copied into a LinkedHashMap so it can be changed and
                        // written back. When nothing is stored yet, it starts empty.
                        val stored = setting.get() as Map<*, *>?
                        val statusMap: LinkedHashMap<Any?, Any?> =
                            if (stored != null) LinkedHashMap<Any?, Any?>(stored) else LinkedHashMap()
                        // entries are keyed by course id; a stored false means the notice was already shown
                        val status = statusMap[(notice.getDefaultSource()?.courseId).toString()]
                        // A missing key (null) or true both show the notice. False skips it. For
                        // example, with {"42": false} stored, course 42 is skipped, while course 7
                        // has no entry, so it is shown and the map becomes {"42": false, "7":
                        // false}. Status 1 therefore shows once per course.
                        if (status != false) {
                            val actionView = notice.actionView
                            if (actionView != null) {
                                actionView.setText(ResourceUtils.getString(2131858001))
                                actionView.setTextColor(ColorUtils3.getColor(R.attr.f4x, actionView.getContext()))
                            }
                            val iconView = notice.iconView
                            if (iconView != null) {
                                iconView.setIconTintAttr(R.attr.f57)
                                iconView.setIconAttr(R.attr.eo_)
                            }
                            val group = notice.containerView
                            if (group != null) {
                                ViewUtils4.show(group)
                            }

                            // With a null course id, the lookup above uses the key "null", and
                            // this write is skipped. Such a notice is shown on every call.
                            val courseId = notice.getDefaultSource()?.courseId
                            if (courseId != null) {
                                statusMap[courseId.toString()] = false
                                setting.set(MapUtils2.toMap(statusMap))
                            }
                        }
                    }
                    // Status 2 uses the same colour attribute for both the text and the icon tint.
                    2 -> {
                        val actionView = notice.actionView
                        if (actionView != null) {
                            actionView.setText(ResourceUtils.getString(2131858002))
                            actionView.setTextColor(ColorUtils3.getColor(R.attr.f4y, actionView.getContext()))
                        }
                        val iconView = notice.iconView
                        if (iconView != null) {
                            iconView.setIconTintAttr(R.attr.f4y)
                            iconView.setIconAttr(R.attr.dr7)
                        }
                        val group = notice.containerView
                        if (group != null) {
                            ViewUtils4.show(group)
                        }
                    }
                    3 -> {
                        val actionView = notice.actionView
                        if (actionView != null) {
                            actionView.setText(ResourceUtils.getString(2131858003))
                            actionView.setTextColor(ColorUtils3.getColor(R.attr.f4x, actionView.getContext()))
                        }
                        val iconView = notice.iconView
                        if (iconView != null) {
                            iconView.setIconTintAttr(R.attr.f4x)
                            iconView.setIconAttr(R.attr.d7q)
                        }
                        val group = notice.containerView
                        if (group != null) {
                            ViewUtils4.show(group)
                        }
                    }
                    else -> {
                        // An unknown status hides the container but leaves the action text and
                        // icon as an earlier call set them.
                        val group = notice.containerView
                        if (group != null) {
                            ViewUtils4.hide(group)
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun updateVideoCount(baseDelegate: ArityBoundLambda, first: Any?, second: Any?): Any {
            (second as Number).toInt()
            // The list is re-read from the manage view model, passed to updateVideos, and then
            // given to the adapter. An adapter that is not yet created is skipped.
            val videoListAssem = baseDelegate.target as PcsCourseVideoListAssem
            videoListAssem.updateVideos(videoListAssem.getManageVm().getVideoList())
            val listAssem = baseDelegate.target as PcsCourseVideoListAssem
            val adapter = listAssem.videoListAdapter
            if (adapter != null) {
                adapter.videoList = listAssem.getManageVm().getVideoList()
                // A full refresh, with no per-item change notifications.
                adapter.notifyDataSetChanged()
            }
            return Unit
        }

        @JvmStatic
        fun updatePinnedText(baseDelegate: ArityBoundLambda, first: Any?, second: Any?): Any {
            // The title is always replaced. The container is only ever hidden here, never shown;
            // showing it is left to updatePinnedNotice.
            val state = second as PinnedState
            val textView = (baseDelegate.target as PcsCoursePinnedNoticeAssem).titleView
            if (textView != null) {
                textView.setText(state.text)
            }

            if (state.hideNotice) {
                val group = (baseDelegate.target as PcsCoursePinnedNoticeAssem).containerView
                if (group != null) {
                    ViewUtils4.hide(group)
                }
            }
            return Unit
        }

        @JvmStatic
        fun updatePriceTier(baseDelegate: ArityBoundLambda, first: Any?, second: Any?): Any {
            val data = second as GetSMBCourseDetailResponse.Data?
            val state = (baseDelegate.target as PcsCoursePriceTierAssem)
                .getViewModel().state
            // The tier is seeded from server data only while none is selected. Once a tier is
            // chosen, later detail payloads no longer overwrite it.
            val selectedTier = (state as CourseManageState).selectedTier
            var reason: String? = null
            if (selectedTier == null) {
                val priceInfo = data?.course?.priceInfo
                val viewModel = (baseDelegate.target as PcsCoursePriceTierAssem).getViewModel()
                // When priceInfo is missing, a null tier is still pushed into the state.
                val priceTier = if (priceInfo != null) {
                    PriceTierMapper.toPriceTier(priceInfo)
                } else {
                    null
                }

                viewModel.setState(PinCardCallbackLambda(priceTier, 588))
            }
            // A null payload leaves the reason null, which sends control to the unblocked branch
            // below.
            if (data != null) {
                reason = data.blockPriceChangeReason
            }

            val priceTierAssem = baseDelegate.target as PcsCoursePriceTierAssem
            // A non-empty reason switches the views to the blocked look: one colour across price,
            // title and icon, with the reason visible. Otherwise the views take the normal colours
            // and the reason is hidden. The two branches bind different ClickListenerLambda
            // variants to the container.
            if (StringUtils6.hasText(reason)) {
                val context = priceTierAssem.getContext2()
                if (context != null) {
                    val color = AttrResolver.resolveColor(R.attr.f4x, context)
                    // If the attribute does not resolve, no colour changes at all in this branch.
                    if (color != null) {
                        val colorValue: Int = color
                        priceTierAssem.priceView?.setTextColor(colorValue)
                        priceTierAssem.titleView?.setTextColor(colorValue)
                        priceTierAssem.iconView?.setIconTint(colorValue)
                    }
                }
                val reasonView = priceTierAssem.reasonView
                if (reasonView != null) {
                    reasonView.setText(reason)
                    ViewUtils4.show(reasonView)
                }
                val view = priceTierAssem.getContainerView()
                ViewUtils.bindClick(ClickListenerLambda(priceTierAssem, 164), view)
            } else {
                val context = priceTierAssem.getContext2()
                if (context != null) {
                    val priceView = priceTierAssem.priceView
                    if (priceView != null) {
                        // An unresolved attribute falls back to colour 0, which is fully
                        // transparent in Android's ARGB ints.
                        priceView.setTextColor(AttrResolver.resolveColor(R.attr.f4u, context) ?: 0)
                    }
                    val titleView = priceTierAssem.titleView
                    if (titleView != null) {
                        titleView.setTextColor(AttrResolver.resolveColor(R.attr.f4u, context) ?: 0)
                    }
                    priceTierAssem.iconView?.setIconTintAttr(R.attr.f4w)
                }

                // The reason view is passed straight through, even when it is null.
                ViewUtils4.hide(priceTierAssem.reasonView)
                val view = priceTierAssem.getContainerView()
                ViewUtils.bindClick(ClickListenerLambda(priceTierAssem, 75), view)
            }
            return Unit
        }

        @JvmStatic
        fun sortVideos(baseDelegate: ArityBoundLambda, first: Any?, second: Any?): Any {
            // maps each item to its position in the given order
            val map = (second as Iterable<*>?)
                ?.withIndex()
                ?.associate { it.value to it.index }

            // This is the view model's own list, so sorting it in place also reorders the data the
            // view model holds.
            val videoList = (baseDelegate.target as PcsCourseVideoListAssem)
                .getManageVm().getVideoList()
            // The order map maps each value to its position in `second`. For example, ["b", "a"]
            // gives {b=0, a=1}, and a duplicate value keeps its last index. The map is handed to
            // the comparator. Lists with zero or one item are not sorted.
            if (map != null && videoList.size > 1) {
                SortUtils.sortWith(videoList, ComparatorLambda(map, 11))
            }
            val adapter = (baseDelegate.target as PcsCourseVideoListAssem).videoListAdapter
            if (adapter != null) {
                // The adapter receives the same list object that was just sorted and is refreshed
                // in full.
                adapter.videoList = videoList
                adapter.notifyDataSetChanged()
            }
            return Unit
        }

        @JvmStatic
        fun updateLocalPrice(baseDelegate: ArityBoundLambda, first: Any?, second: Any?): Any {
            // A null tier, or one without a local price, clears the price text.
            val tier = second as PriceTier?
            val textView = (baseDelegate.target as PcsCoursePriceTierAssem).priceView
            if (textView != null) {
                textView.setText(tier?.localPrice ?: "")
            }
            return Unit
        }

        @JvmStatic
        fun sendRepost(baseDelegate: ArityBoundLambda, first: Any?, second: Any?): Any {
            // `first` must be a non-null Boolean and `second` a nullable String. Note that they
            // are passed to updateRepost in the opposite order.
            val flag = first as Boolean
            val text = second as String?
            (baseDelegate.target as LiveRepostVM).updateRepost(text, flag)
            return Unit
        }

        @JvmStatic
        fun putString(baseDelegate: ArityBoundLambda, first: Any?, second: Any?): Any {
            // The target is used as a mutable map: `first` becomes the key and the string form of
            // `second` the value. A null `second` throws at the `!!`.
            @Suppress("UNCHECKED_CAST")
            (baseDelegate.target as MutableMap<Any?, Any?>)
                .put(first, second!!.toString())
            return Unit
        }

        @JvmStatic
        fun showSource(baseDelegate: ArityBoundLambda, first: Any?, second: Any?): Any {
            val courseManagementFragmentV2 = baseDelegate.target as PcsCourseManagementFragmentV2
            // Event parameters are looked up once and cached on the fragment. If the registry has
            // no entry, the field stays null, so the lookup is repeated on the next call.
            if (courseManagementFragmentV2.eventParams == null) {
                val holder =
                    SourceRegistry.find(GScope.GLOBAL, "source_default_key", CourseEventParams::class.java, null)
                courseManagementFragmentV2.eventParams =
                    if (holder != null) holder.getSource() as CourseEventParams? else null
            }
            // Logs a page "show" event even when the event parameters are still null.
            CourseEventReporter2.logPageEvent(
                courseManagementFragmentV2.eventParams,
                (baseDelegate.target as PcsCourseManagementFragmentV2).getPageName(),
                "",
                "show"
            )
            return Unit
        }

        @JvmStatic
        fun confirmUnsaved(baseDelegate: ArityBoundLambda, first: Any?, second: Any?): Any {
            val data = second as GetSMBCourseDetailResponse.Data?
            if (data != null) {
                val course = data.course
                // The prompt appears only for a course with unsaved changes while the view model
                // reports no dialog as shown. This handler never sets that flag itself.
                if (course != null && course.hasUnsavedChanges &&
                    !(baseDelegate.target as PcsCourseManagementContainerAssemV2).getVm().dialogShown
                ) {
                    val container = baseDelegate.target as PcsCourseManagementContainerAssemV2
                    val context = container.getContext2()
                    if (context != null) {
                        // The composable screen is used only when the flag is on and the context
                        // resolves to an activity. Otherwise a classic dialog is built that cannot
                        // be cancelled.
                        if (FeatureFlags66.isEnabled() && ContextUtils.getActivity(context) != null) {
                            val content = DataChannelLambda(container, 53)
                            ActivityLauncher.launch(context, ComposableBlock(true, -413716513, content))
                        } else {
                            val builder = DialogBuilder3(context)
                            builder.setTitle(2131857965)
                            builder.cancelable = false
                            DialogHelper3.setActions(builder, PinCardCallbackLambda(container, 568))
                            DialogShower(builder).show()
                        }

                        // The dialog event is logged on either path, but only when a context was
                        // available.
                        CourseEventReporter2.logDialogEvent(container.getVm().getCourseEventParams(), "", "show")
                    }
                }
            }
            // This toast check runs on every call, including calls with a null payload or no
            // unsaved changes.
            if ((baseDelegate.target as PcsCourseManagementContainerAssemV2).getVm().needsToast()) {
                ToastUtils.show(2131857944)
            }
            return Unit
        }

        @JvmStatic
        fun updateContentVideos(baseDelegate: ArityBoundLambda, first: Any?, second: Any?): Any {
            // `second` must be a ResultWrapper. Its data is cast to a list that may be null, and
            // that list is forwarded unchanged.
            val list = (second as ResultWrapper<*>).data as List<*>?
            (baseDelegate.target as PcsCourseManagementContentAssemV2).updateVideoList(list)
            return Unit
        }

        @JvmStatic
        fun markDescription(baseDelegate: ArityBoundLambda, first: Any?, second: Any?): Any {
            val data = second as GetSMBCourseDetailResponse.Data?
            val content = data?.course?.description?.content
            // A non-empty description sets hasVideos once and re-pushes the current list. Later
            // calls find the flag already set and do nothing. A null or empty description changes
            // nothing.
            if (content != null && content.length != 0) {
                val contentAssem = baseDelegate.target as PcsCourseManagementContentAssemV2
                if (!contentAssem.hasVideos) {
                    contentAssem.hasVideos = true
                    contentAssem.updateVideoList(contentAssem.videoList)
                }
            }
            return Unit
        }

        @JvmStatic
        fun pickAsset(baseDelegate: ArityBoundLambda, first: Any?, second: Any?): Any? {
            // `first` is the position to stamp on the asset, and `second` is the lookup key.
            val index = (first as Number).toInt()
            val lookup = (baseDelegate.target as AssetStore).lookup
            if (lookup != null) {
                val asset = lookup.find(second) as MixAsset?
                if (asset != null) {
                    // A found asset has its offset reset to 0 and its position set to the index
                    // before it is returned. A missing lookup or a missing asset gives null.
                    asset.offset = 0
                    asset.position = index
                    return asset
                }
            }
            return null
        }

        @JvmStatic
        fun updateTitleCell(baseDelegate: ArityBoundLambda, first: Any?, second: Any?): Any {
            val cell = baseDelegate.target as CourseVideoListTitleCell
            val list = ((cell.manageVmLazy as AssemVmLazy<*>)
                .value as PcsCourseManageVM).getVideoList()
            // Only items whose status reports uploaded are counted here. This count decides which
            // title string is shown.
            val uploadedList = list.filter { courseSelection ->
                courseSelection.getStatus().isUploaded()
            }
            // An empty list shows the upload area and hides the edit area; a non-empty list does
            // the reverse. Each branch binds its own click lambda and enlarges its hit area by 24.
            if (list.isEmpty()) {
                ViewUtils4.hide(cell.editArea.value as View)
                ViewUtils4.show(cell.uploadArea.value as View)

                ViewUtils.bindGroupClick(
                    cell.uploadArea.value as ViewGroup,
                    ClickListenerLambda(cell, 180)
                )
                HitAreaHelper.instance.expand(24, cell.uploadArea.value as View)
                // The empty state uses a drawable resource. The other branch builds its background
                // in code, so each rebind replaces the previous background.
                cell.itemView.setBackgroundResource(R.drawable.cjz)
            } else {
                ViewUtils4.show(cell.editArea.value as View)
                ViewUtils4.hide(cell.uploadArea.value as View)

                ViewUtils.bindIconClick(
                    cell.editIcon.value as TuxIconView,
                    ClickListenerLambda(cell, 181)
                )
                HitAreaHelper.instance.expand(24, cell.editIcon.value as View)
                (cell.titleText.value as TextView)
                    .setText(
                        if (uploadedList.isEmpty()) {
                            // A non-empty list with nothing uploaded shows a fixed string.
                            ResourceUtils.getString(2131857984)
                        } else {
                            // The number formatted into the title is the size of the full list,
                            // fetched again from the view model, not the uploaded count.
                            val videoCount =
                                ((cell.manageVmLazy as AssemVmLazy<*>).value as PcsCourseManageVM).getVideoList().size
                            ResourceUtils.formatString(2131857985, videoCount)
                        }
                    )
                val context = cell.context
                // Without a context the background is left as it was.
                if (context != null) {
                    val itemView = cell.itemView
                    val builder = GradientDrawableBuilder()
                    builder.colorAttr = R.attr.f2t
                    // Only the top two corners are rounded, using 22 dp converted to pixels.
                    builder.topStartRadius = DimenConverter.dpToPx(22)
                    builder.topEndRadius = DimenConverter.dpToPx(22)
                    itemView.setBackground(builder.build(context))
                }
            }
            return Unit
        }
    }
}
