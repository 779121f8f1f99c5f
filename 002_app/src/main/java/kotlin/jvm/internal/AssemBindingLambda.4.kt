/*
 * Static bodies for one function-object class, each taking the lambda instance `i` plus the call
 * argument `o` and working only on `i.capturedFirst`, `i.capturedSecond` and `o`. Most cast `o` to
 * an `Assembler` and register views, view holders or slot configuration on the captured component,
 * often gated by feature flags. Some take a state object and return a copied state (`invoke45`,
 * `invoke54`, `invoke55`). Others fill in a mutable config, state or builder and return `Unit`.
 * Every body casts the captured values to the exact types it expects, so a lambda built with
 * values of other types fails with `ClassCastException` at the first cast.
 */
package kotlin.jvm.internal

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.AdAssemFlag
import app.ui.AssemBuilder
import app.ui.AssemClass
import app.AssemDsl
import app.BindPayload
import app.BooleanRef
import app.ClassResolver
import app.CollectionTarget
import app.CollectionUtils
import app.DialogBuilder
import app.FeedItem
import app.FeedLoadResult
import app.ui.FriendsLogger
import app.ui.FriendsV3FeedListState
import app.LambdaBase
import app.LandscapeState
import app.ListState
import app.LoadSuccess
import app.ui.MaskState
import app.PageInfo
import app.ui.RefreshInfo
import app.SceneSlotFlag
import app.SlotBannerFlag
import app.SlotLayoutFlag
import app.SlotParams
import app.SlotStateFlag
import app.StatusView
import app.StoryTagView
import app.SuccessResult
import app.ThemeAttrs
import app.ui.ViewConfig
import app.ViewUtils
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionContentFragment
import com.ss.android.ugc.aweme.favorites.business.collection.collaborative.CollaborativeCollectionListStateAssem
import com.ss.android.ugc.aweme.feed.adapter.AdMultiContentViewHolder
import com.ss.android.ugc.aweme.feed.adapter.ad.adcard.AdCardRootAssem
import com.ss.android.ugc.aweme.feed.adapter.ad.adcard.AdCardViewHolder
import com.ss.android.ugc.aweme.feed.adapter.ad.organiccard.OrganicCardRootAssem
import com.ss.android.ugc.aweme.feed.adapter.ad.organiccard.OrganicCardViewHolder
import com.ss.android.ugc.aweme.feed.assem.story.FeedStoryTagTriggerV2
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem
import com.ss.android.ugc.aweme.feed.collection.friends.component.FriendsDetailBottomAreaAssem
import com.ss.android.ugc.aweme.feed.landscape.viewmodels.LandscapeFeedViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3FeedListViewModel
import com.ss.android.ugc.aweme.im.messagelist.protocols.AIGroupShotGetStartedBannerAssem
import com.ss.android.ugc.aweme.im.messagelist.protocols.DynamicCardReusedUISlot
import com.ss.android.ugc.feed.platform.cell.interact.bottom.InteractBottomBannerComponent
import kotlin.jvm.functions.Function1
import lambdas.ConfirmAction
import lambdas.DismissAction
import online.lihon.tiktok.R

// Function object whose two captured values are read by the static bodies below.
class AssemBindingLambda : LambdaBase(), Function1<Any?, Any?> {
    /**
     * First captured value; each body below casts it to its own expected type, such as a fragment,
     * an assem, a view model or a load result.
     */
    @JvmField
    var capturedFirst: Any? = null

    /**
     * Second captured value, cast per body just like `capturedFirst`; in `invoke43` and `invoke47`
     * the pair is filled from values those bodies pass when they build a nested instance.
     */
    @JvmField
    var capturedSecond: Any? = null

    companion object {
        @JvmStatic
        fun invoke33(i: AssemBindingLambda, o: Any?): Any? {
            // The argument must be a `Collection`, otherwise the cast throws; it is copied so that
            // the emptiness check below runs on a list this method holds itself.
            val list = ArrayList<Any?>(o as Collection<*>)
            // Holds the flag later passed to `bindEmptyView`; it starts at true, and the callback
            // handed to `withState` receives the same ref, so its value is whatever it holds once
            // `withState` returns.
            val ref = BooleanRef()
            ref.element = true
            val assem = i.capturedFirst as CollaborativeCollectionListStateAssem
            assem.withState(assem.getListViewModel(), BoundFunction1(ref, 74))
            // With an empty list, the status view is bound and shown with `VISIBLE` (0); with any
            // entries, it is hidden with `GONE` (8).
            if (list.isEmpty()) {
                (i.capturedFirst as CollaborativeCollectionListStateAssem).bindEmptyView(
                    i.capturedSecond as StatusView,
                    ref.element
                )
                // Made visible only after `bindEmptyView` has configured it, so it never shows
                // before it is bound.
                ViewUtils.setVisibility(i.capturedSecond as StatusView, 0)
            } else {
                ViewUtils.setVisibility(i.capturedSecond as StatusView, 8)
            }
            return Unit
        }

        @JvmStatic
        fun invoke34(i: AssemBindingLambda, o: Any?): Any? {
            val assembler = o as Assembler
            val fragment = i.capturedFirst as CollectionContentFragment
            // Two state bindings and one view binding are registered on the same fragment in this
            // order; the third callback captures the root view rather than the fragment.
            assembler.bindState(fragment, BoundFunction1(fragment, 81))
            val fragmentAgain = i.capturedFirst as CollectionContentFragment
            assembler.bindState(fragmentAgain, BoundFunction1(fragmentAgain, 82))
            assembler.bindTo(
                i.capturedFirst as CollectionContentFragment,
                BoundFunction1(i.capturedSecond as View, 85)
            )
            return Unit
        }

        @JvmStatic
        fun invoke35(i: AssemBindingLambda, o: Any?): Any? {
            // `o` must be a dialog builder; the confirm action receives both captured values,
            // while the negative button's action captures neither.
            val dialog = o as DialogBuilder
            dialog.setPositiveButton(
                R.string.t6h,
                ConfirmAction(
                    i.capturedFirst as CollectionTarget,
                    i.capturedSecond as CollectionContentFragment,
                    1
                )
            )
            dialog.setNegativeButton(R.string.f_t, DismissAction(2))
            return Unit
        }

        @JvmStatic
        fun invoke36(i: AssemBindingLambda, o: Any?): Any? {
            val assembler = o as Assembler
            // With `AdAssemFlag` on, binding goes through `bindHolder` with a callback that
            // carries the payload. With it off, the holder's assem is looked up and bound
            // directly.
            if (AdAssemFlag.isEnabled()) {
                assembler.bindHolder(
                    i.capturedFirst as AdMultiContentViewHolder,
                    BoundFunction1(i.capturedSecond as BindPayload, 105)
                )
            } else {
                val holderAssem = assembler.findHolderAssem(i.capturedFirst as AdMultiContentViewHolder)
                // A holder with no assem registered is skipped silently, so nothing is bound on
                // this path.
                if (holderAssem != null) {
                    holderAssem.bind(i.capturedSecond as BindPayload, null, null)
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke37(i: AssemBindingLambda, o: Any?): Any? {
            val assembler = o as Assembler
            // Three optional registrations on the same card root, all built from the same root
            // view; they differ only in the number passed to `BoundFunction1`.
            assembler.optional(i.capturedFirst as AdCardRootAssem, BoundFunction1(i.capturedSecond as View, 97))
            assembler.optional(i.capturedFirst as AdCardRootAssem, BoundFunction1(i.capturedSecond as View, 98))
            assembler.optional(i.capturedFirst as AdCardRootAssem, BoundFunction1(i.capturedSecond as View, 99))
            return Unit
        }

        @JvmStatic
        fun invoke38(i: AssemBindingLambda, o: Any?): Any? {
            val assembler = o as Assembler
            // Same flag split as `invoke36`, applied to the ad card holder.
            if (AdAssemFlag.isEnabled()) {
                assembler.bindHolder(
                    i.capturedFirst as AdCardViewHolder,
                    BoundFunction1(i.capturedSecond as BindPayload, 100)
                )
            } else {
                val holderAssem = assembler.findHolderAssem(i.capturedFirst as AdCardViewHolder)
                // Skipped when the lookup finds no assem for this holder.
                if (holderAssem != null) {
                    holderAssem.bind(i.capturedSecond as BindPayload, null, null)
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke39(i: AssemBindingLambda, o: Any?): Any? {
            val assembler = o as Assembler
            // Organic-card counterpart of `invoke37`, with three optional registrations built from
            // one root view.
            assembler.optional(i.capturedFirst as OrganicCardRootAssem, BoundFunction1(i.capturedSecond as View, 101))
            assembler.optional(i.capturedFirst as OrganicCardRootAssem, BoundFunction1(i.capturedSecond as View, 102))
            assembler.optional(i.capturedFirst as OrganicCardRootAssem, BoundFunction1(i.capturedSecond as View, 103))
            return Unit
        }

        @JvmStatic
        fun invoke4(i: AssemBindingLambda, o: Any?): Any? {
            (o as Assembler).bindTo(
                i.capturedFirst as Fragment,
                BoundFunction1(i.capturedSecond as View, 15)
            )
            return Unit
        }

        @JvmStatic
        fun invoke40(i: AssemBindingLambda, o: Any?): Any? {
            val assembler = o as Assembler
            // Same flag split as `invoke36`, applied to the organic card holder.
            if (AdAssemFlag.isEnabled()) {
                assembler.bindHolder(
                    i.capturedFirst as OrganicCardViewHolder,
                    BoundFunction1(i.capturedSecond as BindPayload, 104)
                )
            } else {
                val holderAssem = assembler.findHolderAssem(i.capturedFirst as OrganicCardViewHolder)
                // Without a registered assem the payload is not bound at all.
                if (holderAssem != null) {
                    holderAssem.bind(i.capturedSecond as BindPayload, null, null)
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke41(i: AssemBindingLambda, o: Any?): Any? {
            val v = o as MaskState
            // The tag view is created only when the assem has a host context. Without one,
            // `tagView` stays null and the mask state's view is set to null.
            val hostContext = (i.capturedFirst as VideoAuthorInfoRelationAssem).getHostContext()
            var tagView: StoryTagView? = null
            if (hostContext != null) {
                val root = i.capturedSecond as View
                tagView = StoryTagView(hostContext, null)
                // The new tag view is attached inside the container found by id under the captured
                // root, so it becomes part of that root's hierarchy.
                root.findViewById<ViewGroup>(R.id.y71).addView(tagView)
            }
            v.view = tagView
            // The trigger class is fixed here, unlike `invoke42`, which takes it from the captured
            // value.
            v.triggerClass = ClassResolver.classOf(FeedStoryTagTriggerV2::class.java)
            return Unit
        }

        @JvmStatic
        fun invoke42(i: AssemBindingLambda, o: Any?): Any? {
            val v = o as MaskState
            // `findViewById` returns null when no view with that id exists under the captured
            // view, and that null is stored as the mask's view.
            v.view = (i.capturedFirst as android.view.View).findViewById(R.id.vcf)
            v.triggerClass = i.capturedSecond as AssemClass
            return Unit
        }

        @JvmStatic
        fun invoke43(i: AssemBindingLambda, o: Any?): Any? {
            val assembler = o as Assembler
            // Theme attributes are applied to the assem before any slot is required, so they are
            // in place before the bindings below run.
            ThemeAttrs.instance.applyAttrs(
                i.capturedFirst as FriendsDetailBottomAreaAssem,
                R.attr.er,
                R.attr.iz
            )
            // Slot and area arrays are registered in a fixed order of required and optional
            // entries; the nested banner config sits between the fourth `require` and the optional
            // slot array.
            assembler.require(i.capturedFirst as FriendsDetailBottomAreaAssem, SlotConfigFunctions.getArray(103))
            assembler.require(i.capturedFirst as FriendsDetailBottomAreaAssem, AreaConfigFunctions.getArray(61))
            assembler.require(i.capturedFirst as FriendsDetailBottomAreaAssem, SlotConfigFunctions.getArray(104))
            assembler.require(i.capturedFirst as FriendsDetailBottomAreaAssem, SlotConfigFunctions.getArray(105))
            val params = (i.capturedFirst as FriendsDetailBottomAreaAssem).getBottomAreaState().pageParams
            // The banner config is registered only when the bottom-area state has page params;
            // with null params, that optional registration is skipped entirely.
            if (params != null) {
                val assem = i.capturedFirst as FriendsDetailBottomAreaAssem
                val root = i.capturedSecond as View
                // The nested lambda captures the root view and the page params in that order, the
                // same order in which `invoke44` reads a `View` and then a `BaseFeedPageParams`.
                assembler.optional(assem, AssemBindingLambda(root, params, 44))
            }
            assembler.optional(i.capturedFirst as FriendsDetailBottomAreaAssem, SlotConfigFunctions.getArray(106))
            assembler.require(i.capturedFirst as FriendsDetailBottomAreaAssem, AreaConfigFunctions.getArray(62))
            assembler.require(i.capturedFirst as FriendsDetailBottomAreaAssem, AreaConfigFunctions.getArray(63))
            return Unit
        }

        @JvmStatic
        fun invoke44(i: AssemBindingLambda, o: Any?): Any? {
            val viewConfig = o as ViewConfig<*>
            // The config's layout id and the component's anchor lookup use the same id, so the
            // anchor is the view at the spot the config names.
            viewConfig.layoutId = R.id.iin
            val component = InteractBottomBannerComponent()
            val root = i.capturedFirst as View
            val params = i.capturedSecond as BaseFeedPageParams
            // The anchor is looked up under the captured root; if no view has that id, the anchor
            // is null.
            component.anchorView = root.findViewById(R.id.iin)
            component.pageParams = params
            viewConfig.component = component
            return Unit
        }

        @JvmStatic
        fun invoke45(i: AssemBindingLambda, o: Any?): Any? {
            val state = o as LandscapeState
            // Builds a success result from the captured list state's items, or from an empty list
            // when the items are null.
            val items = (i.capturedFirst as ListState<*>).items
            val awemes: ArrayList<Aweme>
            if (items != null) {
                // Keep only the entries that carry a video.
                val collected = ArrayList<Aweme>()
                for (item in items) {
                    // Each item must be a `FeedItem`; entries whose `aweme` is null are dropped,
                    // so 3 items with one null `aweme` yield 2 entries.
                    val aweme = (item as FeedItem).aweme
                    if (aweme != null) {
                        collected.add(aweme)
                    }
                }
                awemes = ArrayList(collected)
            } else {
                awemes = ArrayList()
            }
            // Only the result argument is supplied; the other arguments are `null` and the
            // trailing `1`, and the shown code does not reveal which fields those leave unchanged.
            return LandscapeState.copyDefault(state, null, SuccessResult(awemes), 1)
        }

        @JvmStatic
        fun invoke46(i: AssemBindingLambda, o: Any?): Any? {
            val listState = (o as LandscapeState).listState
            // Captured list of awemes; each one is wrapped into a `FeedItem`, in order, to rebuild
            // the list state's items.
            val awemes = i.capturedFirst as List<Aweme>
            // The initial capacity comes from `CollectionUtils.sizeOrDefault(awemes, 10)`.
            val items = ArrayList<FeedItem>(CollectionUtils.sizeOrDefault(awemes, 10))
            for (aweme in awemes) {
                items.add(FeedItem(aweme))
            }
            // Only the items argument is supplied; the rest are `null` plus the trailing `7`, and
            // the new list state is pushed to the captured view model instead of being returned.
            val newListState = ListState.copyDefault(listState, null, null, null, items, 7)
            (i.capturedSecond as LandscapeFeedViewModel).newState(newListState)
            return Unit
        }

        @JvmStatic
        fun invoke47(i: AssemBindingLambda, o: Any?): Any? {
            val slot = i.capturedFirst as ReusedUISlotAssem
            val slotParams = i.capturedSecond as SlotParams
            // Starts assembly on the captured slot with a nested lambda that carries the same slot
            // and slot params on to the next step.
            AssemDsl.assemble(slot, null, AssemBindingLambda(slot, slotParams, 155))
            return Unit
        }

        @JvmStatic
        fun invoke48(i: AssemBindingLambda, o: Any?): Any? {
            val assembler = o as Assembler
            // The first array is always required. The remaining ones are registered only under
            // `SlotLayoutFlag`, and one more only for the `"Friends_v3"` scene.
            assembler.require(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(176))
            if (SlotLayoutFlag.isEnabled()) {
                assembler.require(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(178))
                assembler.require(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(180))
                assembler.optional(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(182))
                val sceneInfo = (i.capturedSecond as SlotParams).getSceneInfo()
                // A null scene info makes the safe call yield null, so the comparison is false and
                // the scene-specific slot is not required.
                if (sceneInfo?.sceneName == "Friends_v3") {
                    assembler.require(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(184))
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke49(i: AssemBindingLambda, o: Any?): Any? {
            val assembler = o as Assembler
            // The base slot is always required, and the banner slot is optional and gated on its
            // own flag. The layout and state flags then choose between two branches: one with four
            // arrays, where the last depends on the `"Friends_v3"` scene, and one with a single
            // fallback array.
            assembler.require(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(186))
            if (SlotBannerFlag.isEnabled()) {
                assembler.optional(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(188))
            }
            if (SlotLayoutFlag.isEnabled()) {
                assembler.require(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(190))
                if (SlotStateFlag.isEnabled()) {
                    assembler.require(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(192))
                    assembler.optional(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(194))
                    val sceneInfo = (i.capturedSecond as SlotParams).getSceneInfo()
                    if (sceneInfo?.sceneName == "Friends_v3") {
                        assembler.require(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(196))
                    }
                } else {
                    assembler.require(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(198))
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke5(i: AssemBindingLambda, o: Any?): Any? {
            (o as Assembler).bindTo(
                i.capturedFirst as Fragment,
                BoundFunction1(i.capturedSecond as ConstraintLayout, 16)
            )
            return Unit
        }

        @JvmStatic
        fun invoke50(i: AssemBindingLambda, o: Any?): Any? {
            val assembler = o as Assembler
            // Same flag layout as `invoke49`, plus an optional slot right after the first required
            // one; a different set of arrays is registered.
            assembler.require(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(200))
            assembler.optional(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(202))
            if (SlotBannerFlag.isEnabled()) {
                assembler.optional(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(204))
            }
            if (SlotLayoutFlag.isEnabled()) {
                assembler.require(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(206))
                if (SlotStateFlag.isEnabled()) {
                    assembler.require(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(207))
                    assembler.optional(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(208))
                    val sceneInfo = (i.capturedSecond as SlotParams).getSceneInfo()
                    if (sceneInfo?.sceneName == "Friends_v3") {
                        assembler.require(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(209))
                    }
                } else {
                    assembler.require(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(210))
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke51(i: AssemBindingLambda, o: Any?): Any? {
            val assembler = o as Assembler
            // Two arrays are always required, and the rest depend only on `SlotStateFlag`. With it
            // off, a single fallback array is required instead.
            assembler.require(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(211))
            assembler.require(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(212))
            if (SlotStateFlag.isEnabled()) {
                assembler.require(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(213))
                assembler.optional(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(214))
                // `SceneSlotFlag.enabled.value` must hold a `Boolean`, and the scene check runs
                // only when it is true; so the `"Friends_v3"` slot needs both flags on and a
                // matching scene name.
                if (SceneSlotFlag.enabled.value as Boolean) {
                    val sceneInfo = (i.capturedSecond as SlotParams).getSceneInfo()
                    if (sceneInfo?.sceneName == "Friends_v3") {
                        assembler.require(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(171))
                    }
                }
            } else {
                assembler.require(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(173))
            }
            return Unit
        }

        @JvmStatic
        fun invoke52(i: AssemBindingLambda, o: Any?): Any? {
            val assembler = o as Assembler
            // Same pattern as `invoke51`, with an added optional banner slot under
            // `SlotBannerFlag`; the array after the banner check is required no matter how the
            // flags are set.
            assembler.require(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(175))
            assembler.optional(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(177))
            if (SlotBannerFlag.isEnabled()) {
                assembler.optional(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(179))
            }
            assembler.require(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(181))
            if (SlotStateFlag.isEnabled()) {
                assembler.require(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(183))
                assembler.optional(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(185))
                // The scene-specific slot needs `SlotStateFlag`, `SceneSlotFlag` and a
                // `"Friends_v3"` scene name all at once.
                if (SceneSlotFlag.enabled.value as Boolean) {
                    val sceneInfo = (i.capturedSecond as SlotParams).getSceneInfo()
                    if (sceneInfo?.sceneName == "Friends_v3") {
                        assembler.require(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(187))
                    }
                }
            } else {
                assembler.require(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(189))
            }
            return Unit
        }

        @JvmStatic
        fun invoke53(i: AssemBindingLambda, o: Any?): Any? {
            val assembler = o as Assembler
            // Same structure as `invoke48`, with an extra optional slot and a banner-gated
            // optional slot before the layout-flag block.
            assembler.require(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(193))
            assembler.optional(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(195))
            if (SlotBannerFlag.isEnabled()) {
                assembler.optional(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(197))
            }
            if (SlotLayoutFlag.isEnabled()) {
                assembler.require(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(199))
                assembler.require(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(201))
                assembler.optional(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(203))
                val sceneInfo = (i.capturedSecond as SlotParams).getSceneInfo()
                if (sceneInfo?.sceneName == "Friends_v3") {
                    assembler.require(i.capturedFirst as ReusedUISlotAssem, SlotConfigFunctions.getArray(205))
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke54(i: AssemBindingLambda, o: Any?): Any? {
            val state = o as FriendsV3FeedListState
            FriendsLogger.info("listVM", "manualListRefresh, real refresh")
            // The refresh is triggered on the captured view model before the new state is
            // returned, so the refresh starts while the returned state still has to be applied by
            // the caller.
            FriendsV3FeedListViewModel.triggerRefresh(i.capturedFirst as FriendsV3FeedListViewModel)
            // Returns the state with the captured refresh info supplied and every other argument
            // passed as `null`, plus the trailing `254`.
            return FriendsV3FeedListState.copyDefault(
                state,
                i.capturedSecond as RefreshInfo,
                null, null, null, null, null, null,
                254
            )
        }

        @JvmStatic
        fun invoke55(i: AssemBindingLambda, o: Any?): Any? {
            val state = o as FriendsV3FeedListState
            val listState = state.listState
            // Null flags in the response count as false; for example, `hasMore = true` with
            // `hasMoreUp = null` gives `PageInfo(false, true)`, because the upward flag is the
            // first argument.
            val hasMore = (i.capturedFirst as FeedLoadResult).response.hasMore ?: false
            val hasMoreUp = (i.capturedFirst as FeedLoadResult).response.hasMoreUp ?: false
            val pageInfo = PageInfo(hasMoreUp, hasMore)
            // The list state is rebuilt with a `LoadSuccess` carrying the page info; the captured
            // success result and the response's `newlyShownMafIds` are passed alongside it.
            return FriendsV3FeedListState.copyDefault(
                state,
                null, null, null,
                ListState.copyDefault(listState, LoadSuccess(pageInfo), null, null, null, 14),
                i.capturedSecond as SuccessResult<*>,
                null,
                (i.capturedFirst as FeedLoadResult).response.newlyShownMafIds,
                167
            )
        }

        @JvmStatic
        fun invoke56(i: AssemBindingLambda, o: Any?): Any? {
            val builder = o as AssemBuilder<*>
            // `o` is the builder being configured; the companion binding below is made on the
            // captured assembler, not on `o`.
            builder.assemClass = ClassResolver.classOf(DynamicCardReusedUISlot::class.java)
            builder.layoutId = R.id.gpu
            (i.capturedFirst as Assembler).bindCompanion(
                i.capturedSecond as AIGroupShotGetStartedBannerAssem,
                IndexedFunction1.getArray(63)
            )
            return Unit
        }
    }
}
