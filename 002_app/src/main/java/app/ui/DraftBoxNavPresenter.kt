/*
 * Builds and updates the draft box navigation bar. bind sets up a back action, two hidden text
 * actions, a title and a trailing select action, each tagged with a string. It also subscribes to
 * draft-list, select-mode and draft-migration updates for the host activity. toggleSelectMode
 * flips selectMode, rebuilds the actions through bindNavActions and posts reset values to the view
 * model's selection streams. bindNavActions and updateSelectAction reach existing actions only by
 * the tags set in bind, so bind must run first.
 */
package app.ui

import Y.DoubleRefObserver
import Y.SingleRefObserver
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.draft.AVDraftMigrateService
import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxPageViewModel
import kotlin.jvm.internal.AwS16S0010000_17_I1
import kotlin.jvm.internal.AwS382S0200000_17_I1
import kotlin.jvm.internal.AwS520S0100000_17_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import online.lihon.tiktok.R

class DraftBoxNavPresenter : PageBinder {

    var navBar: TuxNavBar? = null
    var viewModel: DraftBoxPageViewModel? = null
    var params: PageParams? = null

    var selectMode = false

    var sectionAdapter: SectionAdapter? = null
    var dismissCallback: AwS520S0100000_17_I1? = null
    var dirty = false
    var navInitialized = false
    var lifecycleOwner: LifecycleOwner? = null

    override fun bind(view: View, model: DraftBoxPageViewModel, pageParams: PageParams) {
        // A view that is not a TuxNavBar leaves navBar null, which skips both setup blocks below
        // and makes bindNavActions, updateSelectAction and finishActivity do nothing.
        navBar = view as? TuxNavBar
        viewModel = model

        this.params = pageParams
        navBar?.let { bar ->
            val ctx = bar.context ?: return@let
            bar.setNavBackground(android.R.color.transparent)

            // Setup nav actions
            val navActions = NavActionsBuilder()
            // The tag given to each action here is the key bindNavActions and updateSelectAction
            // use to find it, so renaming a tag needs the same change in those methods.
            navActions.addLeadingActions(NavIconAction().apply {
                applyDefaults()
                iconRes = R.raw.icon_arrow_left_ltr
                tag = "back"
                onClick(AwS520S0100000_17_I1(this@DraftBoxNavPresenter, 435))
            })
            val buttonStyle = NavButtonStyle.SECONDARY
            navActions.addLeadingActions(NavTextAction().apply {
                text = ctx.getString(R.string.gsp)
                style = buttonStyle
                tag = "select_all"
                // Select-all and organizer actions start hidden, unlike the back and select
                // actions.
                visible = false
                onClick(AwS520S0100000_17_I1(this@DraftBoxNavPresenter, 436))
            })
            navActions.addLeadingActions(NavTextAction().apply {
                text = ctx.getString(R.string.jr6)
                style = buttonStyle
                tag = "organizer_manage"
                visible = false
                onClick(AwS520S0100000_17_I1(this@DraftBoxNavPresenter, 437))
            })
            navActions.navTitle = NavTitle().apply {
                // bindNavActions repeats this check and also blanks the title while in select
                // mode.
                title = if (DraftBoxHelper.isTitleHidden()) {
                    ""
                } else {
                    ctx.getText(R.string.gv_)
                }
            }
            navActions.addTrailingActions(NavTextAction().apply {
                text = ctx.getString(R.string.hlx)
                style = buttonStyle
                tag = "select"
                onClick(AwS520S0100000_17_I1(this@DraftBoxNavPresenter, 438))
            })
            navActions.enabled = true
            bar.setNavActions(navActions)
        }
        navBar?.let { bar ->
            val ctx = bar.context ?: return@let
            // The observers below need the activity as their LifecycleOwner; without an activity
            // none of them are registered.
            val activity = ctx.asActivity() ?: return@let
            viewModel?.draftListState?.observe(activity, SingleRefObserver(this, 31))

            viewModel?.selectModeChanged?.observe(activity, DoubleRefObserver(this, activity, 5))

            val draftMigrateService = pluggableSpi(AVDraftMigrateService::class.java) as AVDraftMigrateService?
            if (draftMigrateService != null && draftMigrateService.enableM1MigrateDraft()) {
                val migrateService = pluggableSpi(AVDraftMigrateService::class.java) as AVDraftMigrateService?
                migrateService?.observeMigrateFlowStatus(activity, AwS551S0100000_17_I1(this, 701))
            }
        }

    }

    fun toggleSelectMode() {
        // selectMode is flipped before bindNavActions so the rebuilt title reads the new value.
        selectMode = !selectMode
        bindNavActions()
        // Count and file size are reset to zero on every toggle, whether entering or leaving
        // select mode.
        viewModel?.selectModeChanged?.let { ModelEventBus.post(it, true) }
        viewModel?.isSelectMode?.let { ModelEventBus.post(it, selectMode) }
        viewModel?.selectedCount?.let { ModelEventBus.post(it, 0) }
        viewModel?.selectedFileSize?.let { ModelEventBus.post(it, 0L) }

        // The selection manager is cleared only when leaving select mode.
        if (!selectMode) {
            viewModel?.selectionManager()?.clearAll()
        }
    }

    fun bindNavActions() {
        val bar = navBar ?: return
        val ctx = bar.context ?: return

        // Each call pairs a newly created action object with one of the tags set in bind.
        bar.LJJ(AwS551S0100000_17_I1(this, 698), "back")
        bar.LJJ(AwS382S0200000_17_I1(ctx, this, 50), "select")

        bar.LJJ(AwS551S0100000_17_I1(this, 699), "select_all")
        bar.LJJ(AwS551S0100000_17_I1(this, 700), "organizer_manage")

        bar.LJIJJ(NavTitle().apply {
            // Example: with selectMode true the title is empty even when isTitleHidden() returns
            // false.
            title = if (selectMode || DraftBoxHelper.isTitleHidden()) {
                ""
            } else {
                ctx.getString(R.string.gv_)
            }
        })
    }

    fun updateSelectAction(selectMode: Boolean){
        navBar?.LJJ(AwS16S0010000_17_I1(selectMode, 3), "select")

    }

    fun finishActivity() {
        // runCatching discards any exception thrown while resolving or finishing the activity, and
        // an activity that is already finishing is not finished again.
        runCatching {
            navBar?.context?.asActivity()?.apply {
                if (isFinishing) return@apply
                finish()
            }
        }
    }

    override fun onDestroy() {
    }
}
