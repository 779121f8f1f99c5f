/*
 * Runs the bottom part of the tag-friends sheet. It shows a banner when the video already has
 * tagged users and wires a loading button. On submit it compares the view model's selected users
 * with the users tagged on entry, and on a change writes them into the video model and the
 * activity result before finishing the activity. `closeReason` is set by the dismiss and submit
 * paths and is read once in `onDestroy` for the close event log.
 */
package com.ss.android.ugc.aweme.tag.assem

import android.content.Intent
import android.view.View
import app.ui.ActivityResults
import app.ui.AssemConfig
import app.ui.AssemEventBinder
import app.ui.AssemLazyConfigs
import app.ui.AssemLazyValue
import app.ui.AssemLoader
import app.ui.AssemParamProvider
import app.ui.AssemScopes
import app.ui.AssemViewModelFactory
import app.ui.ButtonView
import app.ui.CloseTagEvent
import app.ui.CollectionUtils2
import app.ui.ColorSpec
import app.ui.EncodedText
import app.ui.EventBus4
import app.ui.EventLogger16
import app.ui.FeatureFlags9
import app.ui.FragmentFinder
import app.ui.IMUserCompanion
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils2
import app.ui.ProgressState5
import app.ui.SheetActions
import app.ui.SubmitTagEvent
import app.ui.ViewUtils
import app.ui.VmInitializer
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.feed.model.InteractionTagInfo
import com.ss.android.ugc.aweme.feed.model.InteractionTagInfoEvent
import com.ss.android.ugc.aweme.feed.model.InteractionTagInterestLevel
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.tag.viewmodel.VideoTagFriendsListViewModel
import config.AppContextHolder6
import kotlin.jvm.internal.AwS128S1100000_32_I1
import kotlin.jvm.internal.AwS458S0200000_32_I1
import kotlin.jvm.internal.AwS535S0100000_32_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1
import kotlin.jvm.internal.AwS597S0100000_32_I1
import lambdas.TagClickListener
import lambdas.VmInitObject
import online.lihon.tiktok.R

class SelectedWidgetAssem : UIContentAssem() {

    /**
     * Read once at construction; its sign chooses how `isTagged` decides, so a later flag change
     * has no effect on this instance.
     */
    val mode: Int = FeatureFlags9.tagMode
    val vm: VideoTagFriendsListViewModel by run {
        val vmClass = VideoTagFriendsListViewModel::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.storeOwner(this, vmClass),
            AssemConfig.INSTANCE,
            AssemLazyConfigs.DEFAULT,
            VmInitObject(vmClass, 260),
            VmInitializer.INSTANCE,
            null,
            true
        )
    }
    /**
     * Supplies the entry state for this assem; its value may be null, which `taggedState` replaces
     * with a default `ProgressState5`.
     */
    val taggedStateHolder: AssemLazyValue<ProgressState5?> =
        AssemLazyValue(checkSupervisorPrepared(), AssemParamProvider(this, ProgressState5::class.java, null))
    /**
     * Null means not yet computed. `isTagged` fills it on its first call when `mode` is not
     * negative, and never resets it.
     */
    var hasTaggedCache: Boolean? = null

    // A negative mode resolves the tagged flag lazily instead of from the entry state
    val hasTaggedLazy: LazyValue<*>? = if (mode < 0) LazyFactory.create(AwS535S0100000_32_I1(this, 792)) else null

    /**
     * Stays "click_close" unless `dismissSheet(true)` or `submitTaggedUsers` switches it to
     * "click_done"; `onDestroy` reports it.
     */
    var closeReason = "click_close"

    lateinit var loadingView: ButtonView
    lateinit var tagBanner: View

    /**
     * A negative `mode` uses the lazy value cast to Boolean. Otherwise the first call checks
     * whether the entry state's tagged list is non-empty and caches the answer, e.g. two tagged
     * users on entry gives true for every later call.
     */
    fun isTagged(): Boolean {
        if (mode < 0) {
            return hasTaggedLazy!!.value as Boolean
        }
        var cached = hasTaggedCache
        if (cached == null) {
            cached = taggedState.tagged.isNotEmpty()
            hasTaggedCache = cached
        }
        return cached
    }

    override fun onViewCreated(rootView: View) {
        // Without a host activity nothing is bound and the lateinit views stay unset, so
        // `setLoading` needs this method to have got past here.
        val activity = FragmentFinder.findHostActivity(this) ?: return
        if (!AppContextHolder6.isEnabled()) {
            AssemLoader.load(this, AwS566S0100000_32_I1(this, 265))
        }
        this.tagBanner = LJJIZ().findViewById<View>(R.id.cmr)
        val loadingView = LJJIZ().findViewById<ButtonView>(R.id.gep)
        ViewUtils.setOnClick(loadingView, TagClickListener(this, 38))
        this.loadingView = loadingView
        // Visibility 0 is View.VISIBLE; the banner is only ever shown here, never hidden, so
        // untagged videos keep the layout's own visibility.
        if (isTagged()) {
            ViewUtils.applyVisibility(0, this.tagBanner)
        }
        val viewModel = vm
        subscribe(viewModel, AssemScopes.scopeFor(viewModel.usedInReusedScene), null, AwS597S0100000_32_I1(this, 27))
        // The submit and close handlers capture the host activity found above.
        AssemEventBinder.bindEvent(this, vm, SubmitTagEvent.INSTANCE, null, AwS458S0200000_32_I1(this, activity, 8), 6)
        AssemEventBinder.bindEvent(this, vm, CloseTagEvent.INSTANCE, null, AwS458S0200000_32_I1(this, activity, 9), 6)
    }

    val taggedState: ProgressState5
        get() = (taggedStateHolder.value ?: ProgressState5())

    /**
     * Keeps the button's spinner and `vm.loading` in step.
     */
    fun setLoading(z: Boolean) {
        this.loadingView.setLoading(z)
        vm.loading = z
    }

    /**
     * `z` true marks the close as "click_done". The sheet target is applied only when an enclosing
     * fragment is found, and the view model is asked to dismiss in either case.
     */
    fun dismissSheet(z: Boolean) {
        if (z) {
            this.closeReason = "click_done"
        }
        val fragment = FragmentFinder.findFragment(this)
        if (fragment != null) {
            SheetActions.applyTarget(fragment, ColorSpec.DEFAULT)
        }
        vm.requestDismiss(z)
    }

    fun submitTaggedUsers() {
        this.closeReason = "click_done"
        val activity = FragmentFinder.findHostActivity(this) ?: return
        val viewModel = vm
        val intent = Intent()
        // A size difference alone proves a change, e.g. three selected against two tagged gives
        // true. Equal sizes still need the membership check below.
        var z = viewModel.selectedUsers().size != viewModel.progressState().tagged.size
        // A selected user who was not tagged before also counts as a change
        val frozenCopy = CollectionUtils2.frozenCopy(ListUtils2.copyList(viewModel.selectedUsers()).map { user: IMUser ->
            if (!z && !viewModel.progressState().tagged.contains(user)) {
                z = true
            }
            // Every selected user is converted to the tagged form, whether or not a change is
            // found; the resulting list is then frozen.
            IMUserCompanion.toTaggedUser(user)
        })
        // Only a change updates the video's interaction tag info, reusing it or creating one with
        // the UNDEFINED level, posts the event, and adds the extras. With no change the result is
        // still set, but with an empty intent.
        if (z) {
            val aweme = viewModel.progressState().aweme
            if (aweme != null) {
                val interactionTagInfo = aweme.interactionTagInfo
                if (interactionTagInfo != null) {
                    interactionTagInfo.setTaggedUsers(frozenCopy)
                } else {
                    aweme.interactionTagInfo = InteractionTagInfo(InteractionTagInterestLevel.UNDEFINED.level, "", frozenCopy)
                }
                EventBus4.post(InteractionTagInfoEvent(aweme))
            }
            intent.putExtra("tagged_user_list", ArrayList(frozenCopy))
            intent.putExtra("need_update", true)
        }
        // -1 is Activity.RESULT_OK, so the caller always sees success and must check
        // "need_update".
        ActivityResults.setResult(-1, intent, activity, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6pZNHPzyEvNQsopSpSHfDh1hhUGZmpFJ/irwz5J4e1Q61ZGTlzf48=", null))
        activity.finish()
    }

    override fun onDestroy() {
        val viewModel = vm
        val str = this.closeReason
        // Only "click_done" is pushed to the view model; otherwise the view model keeps whatever
        // reason it already holds.
        if (str == "click_done") {
            viewModel.closeReason = str
        }
        if (AppContextHolder6.isEnabled()) {
            // The view model's "other" or "click_close" is reported as is; any other value falls
            // back to the local reason, e.g. a view model reason of "x" with a local "click_close"
            // logs "click_close".
            val closeTag = when (viewModel.closeReason) {
                "other" -> "other"
                "click_close" -> "click_close"
                else -> str
            }
            // A logging failure is swallowed, so `super.onDestroy` still runs.
            runCatching {
                EventLogger16.log("close_tag_mention_page", AwS128S1100000_32_I1(viewModel, closeTag, 3))
            }
        } else {
            runCatching {
                EventLogger16.log("close_tag_mention_page", AwS128S1100000_32_I1(viewModel, str, 4))
            }
        }
        super.onDestroy()
    }
}
