/*
 * Routes a debounced click to one of three static handlers, chosen by a branch number fixed at
 * construction. The three untyped fields hold different objects depending on the constructor and
 * branch, and each handler casts them back. Branches 0 and 1 handle theme item clicks: they check
 * the holder's adapter position and theme data, then pass the item to an ItemClickCallback with a
 * needs-download flag. Branch 2 gathers Mix Studio home page state and page data into one
 * click-tracking call, then updates the base and home view models. Any other branch falls through
 * to the superclass onClick.
 */
package app.listeners

import android.view.View
import app.ui.AutoCutItemHolder
import app.ui.DebouncedClickListener2
import app.ui.DownloadState
import app.ui.DropdownOption
import app.ui.ElementState
import app.ui.EnterFromSource2
import app.ui.EnterMethod
import app.ui.ImagineStudioTracker
import app.ui.ItemClickCallback
import app.ui.Logger11
import app.ui.MixStudioState
import app.ui.MixStudioSwitch
import app.ui.PageAction
import app.ui.PageData
import app.ui.PageEvent4
import app.ui.PageLocation
import app.ui.PageType
import app.ui.TextElement
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem
import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageViewModel
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.FriendsIDInfo
import kotlin.jvm.internal.AwS386S0200000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1

/**
 * Click listener shared by the auto cut theme items and the Mix Studio home page; [branch] selects the handler.
 */
open class AutoCutClickListener : DebouncedClickListener2 {
    /**
     * Values 0, 1 and 2 select onDoClick, onForceDownloadClick and onGenerateClick; any other
     * value defers to the superclass.
     */
    val branch: Int
    /**
     * owner, callback and target are untyped so one class can serve both constructors. What each
     * holds is listed in the doc of every handler, and a mismatch between branch and constructor
     * makes the handler's casts throw ClassCastException.
     */
    var owner: Any?
    var callback: Any?
    var target: Any?

    constructor(pageData: PageData, assem: MixStudioHomePageAssem, pageEvent: PageEvent4<out List<DropdownOption>>, branch: Int) : super() {
        // This layout matches only onGenerateClick; branch is not checked here, so it must be 2
        // for the casts to succeed.
        this.branch = branch
        owner = assem
        callback = pageData
        target = pageEvent
    }

    /**
     * callback and target swap by branch: branch 0 gets callback=View and target=ItemClickCallback
     * for onDoClick, and any other branch gets the reverse for onForceDownloadClick.
     */
    constructor(itemView: View, holder: AutoCutItemHolder, onThemeClick: ItemClickCallback, branch: Int) : super() {
        this.branch = branch
        if (branch != 0) {
            owner = holder
            callback = onThemeClick
            target = itemView
        } else {
            owner = holder
            callback = itemView
            target = onThemeClick
        }
    }

    /**
     * Each handler reads the listener's fields rather than its view argument, which none of the
     * three uses.
     */
    companion object {
        /**
         * owner=AutoCutItemHolder  callback=View  target=ItemClickCallback
         */
        @JvmStatic
        fun onDoClick(listener: AutoCutClickListener, view: View) {
            val holder = listener.owner as AutoCutItemHolder
            Logger11.info("EditAutoCutScene", "doClick: pos=${holder.absoluteAdapterPosition}, selectedBorder=${holder.selectedBorder?.visibility == View.VISIBLE}, theme=${holder.themeData?.indexFromSource}, clickable=${(listener.callback as View).isClickable}, downloadState=${holder.themeData?.downloadState}")
            // absoluteAdapterPosition is -1 when the holder is not bound to an adapter position,
            // so the click is dropped instead of reporting a bogus index.
            if (holder.absoluteAdapterPosition == -1) return
            // A visible selected border marks the theme as already chosen, so clicking it again
            // does nothing.
            if (holder.selectedBorder?.visibility == View.VISIBLE) return
            val theme: AutoCutThemeData = holder.themeData ?: return

            // 通过 Callback 告诉外层：该主题是否还需要下载
            val needsDownload = theme.downloadState != DownloadState.COMPLETED
            Logger11.info("EditAutoCutScene", "doClick: downloadState=${theme.downloadState}, needsDownload=$needsDownload")
            (listener.target as ItemClickCallback).invoke(
                listener.callback as View,
                holder.absoluteAdapterPosition,
                theme,
                needsDownload
            )
        }

        /**
         * owner=AutoCutItemHolder  callback=ItemClickCallback  target=View
         */
        @JvmStatic
        fun onForceDownloadClick(listener: AutoCutClickListener, view: View) {
            val holder = listener.owner as AutoCutItemHolder
            // Unlike onDoClick, this path skips the selected-border check and always passes true
            // as the download flag, so an already selected theme can still be re-downloaded.
            if (holder.absoluteAdapterPosition == -1) return
            val theme: AutoCutThemeData = holder.themeData ?: return
            (listener.callback as ItemClickCallback).invoke(
                listener.target as View,
                holder.absoluteAdapterPosition,
                theme,
                true
            )
        }

        /**
         * owner=MixStudioHomePageAssem  callback=PageData  target=PageEvent4<List<DropdownOption>>
         */
        @JvmStatic
        fun onGenerateClick(listener: AutoCutClickListener, view: View) {
            val assem = listener.owner as MixStudioHomePageAssem
            // The selection-change event is tracked before any state is read or changed.
            assem.trackSelectionChange(PageAction.GENERATE, null)
            // The state is fetched and cast separately for each of the three option events.
            var params: PageEvent4<out List<DropdownOption>> = (assem.getHomeViewModel().getState_2() as MixStudioState).primaryOptions
            var params2: PageEvent4<out List<DropdownOption>> = (assem.getHomeViewModel().getState_2() as MixStudioState).secondaryOptions
            var params3: PageEvent4<out List<DropdownOption>> = (assem.getHomeViewModel().getState_2() as MixStudioState).extraOptions
            var string: EnterFromSource2 = assem.getBaseVM2().getEnterFrom()
            var boolean: Boolean = assem.getBaseVM2().isNewUser()
            var trackInfo: ElementState = ImagineStudioTracker.getElementState((listener.callback as PageData).element)
            var string2: PageLocation = (listener.callback as PageData).location
            var enterMethod: EnterMethod = EnterMethod.HOME_PAGE
            var pageKey: String? = ImagineStudioTracker.getElementName((listener.callback as PageData).element)
            var pageIndex: Int? = (listener.callback as PageData).index
            var value: FriendsIDInfo? = assem.getPageArgs()?.friendsIdInfo
            var chatType: String? = value?.chatType
            var string3: String? = (listener.target as PageEvent4<*>).getKey()
            // With the migration switch on, the count comes from the id view model. Otherwise it
            // is the primary count plus the secondary count, with a null secondary treated as 0: 3
            // and null gives 3. A null primary count gives null.
            var integer: Int? = if (MixStudioSwitch.isMixStudioApiMigrationEnabled()) {
                assem.getIdViewModel().getTotalCount()
            } else {
                params.getCount()?.let { it + (params2.getCount() ?: 0) }
            }
            var integer2: Int? = (listener.target as PageEvent4<*>).getPosition()
            // The selected key follows the same switch: the id view model's key, or else the extra
            // options' key.
            var select: String? = if (MixStudioSwitch.isMixStudioApiMigrationEnabled()) {
                assem.getIdViewModel().getKey()
            } else {
                params3.getKey()
            }
            // Only a TextElement supplies a description; for any other element it is null.
            var description: String? = ((listener.callback as PageData).element as? TextElement)?.text
            var handle = ImagineStudioTracker.getElementExtra((listener.callback as PageData).element)
            // Arguments are positional and must keep this order to match trackClick's parameters.
            ImagineStudioTracker.trackClick(string, boolean,
                trackInfo,
                string2,
                enterMethod,
                pageKey,
                pageIndex,
                chatType,
                string3,
                integer,
                integer2,
                select,
                description,
                handle)
            // The base view model's state update runs only after tracking, so the tracked values
            // reflect the state before the click.
            assem.getBaseVM2().setState(AwS555S0100000_21_I1(PageType.HOME_PAGE, 508))
            val homeViewModel: MixStudioHomePageViewModel = assem.getHomeViewModel()
            // The enter-from source is read again here, after the setState call above.
            homeViewModel.withState(AwS386S0200000_21_I1(homeViewModel, assem.getBaseVM2().getEnterFrom(), 142))
        }
    }

    /**
     * Final, so subclasses cannot bypass the branch dispatch.
     */
    final override fun onClick(view: View) {
        when (branch) {
            0 -> onDoClick(this, view)
            1 -> onForceDownloadClick(this, view)
            2 -> onGenerateClick(this, view)
            else -> super.onClick(view)
        }
    }
}
