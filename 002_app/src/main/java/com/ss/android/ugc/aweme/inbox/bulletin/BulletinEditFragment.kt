/*
 * Hosts the bulletin editing screen and fills its view model's draft parameters from the fragment
 * arguments. onCreate reads the board id and previous page, and hands the id to the edit view
 * model before the base class is created. onViewCreated reads the rest of the launch arguments,
 * rebuilds the draftParams map from scratch and puts a close icon on the nav bar. The close icon
 * and the host back press both go through trackCloseAndClear, which logs a "close" event with the
 * current draft params and empties the navigator's shared log map. The edit and profile view
 * models are built lazily, so the first call to getEditViewModel creates the edit one.
 */
package com.ss.android.ugc.aweme.inbox.bulletin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.AbilityBinder
import app.ui.AbilityHost
import app.ui.AbilityLoadListener
import app.ui.ActivityAbility
import app.ui.ActivityBinder
import app.ui.ActivityProducer
import app.ui.BulletinEventTracker
import app.ui.BulletinNavigator
import app.ui.DefaultViewModelArgs
import app.ui.FragmentHost
import app.ui.FragmentTaskLauncher
import app.ui.HostScopeProducer
import app.ui.LifecycleProducer
import app.ui.LongParser
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.PageAnnotation
import app.ui.PowerHostDispatcher
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScopedViewModelLazy
import app.ui.StoreOwnerProducer
import app.ui.ThemeAttrs
import app.ui.ViewModelProducers
import app.ui.ViewUtils
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.inbox.bulletin.editvscope.BulletinEditFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEditViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import online.lihon.tiktok.R

@PageAnnotation
class BulletinEditFragment : BaseFragment(), FragmentHost, AbilityHost, ScopeProvider {
    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwiKyArHELIOSZic5JSM2PCwiZw0mJCkpPSY9DSElPQkhKSIhLCEn"
    }

    /**
     * Holds 0 until onCreate parses the "bulletin_board_id" argument.
     */
    var boardId: Long = 0

    var templateText: String? = null

    var enterMethod: String? = null

    var interactiveMethod: String? = null

    var templateType: String? = null

    var taskId: String? = null

    var inspirationalContent: String? = null

    var inspirationalPair: Pair<String, String>? = null

    var enableActivityEvent: Int? = null

    var uniqueKey: String? = null

    /**
     * Empty string when no "previous_page" argument is present.
     */
    var previousPage: String = ""

    val editViewModelLazy = ScopedViewModelLazy(
        BulletinEditViewModel::class,
        { this },
        DefaultViewModelArgs(),
        ViewModelProducers.fragmentStoreOwner(this),
        HostScopeProducer.of(this),
        { },
        StoreOwnerProducer(this, false),
        LifecycleProducer(this, true),
        ActivityProducer(this)
    )

    val profileViewModelLazy = ScopedViewModelLazy(
        BulletinProfileViewModel::class,
        { this },
        DefaultViewModelArgs(),
        ViewModelProducers.fragmentStoreOwner(this),
        HostScopeProducer.of(this),
        { },
        StoreOwnerProducer(this, false),
        LifecycleProducer(this, true),
        ActivityProducer(this)
    )

    /**
     * Kotlin lazy runs this lookup once and keeps the result, including null, so the first access
     * must come after the view exists; onViewCreated is the first caller.
     */
    val navBarLazy: Lazy<TuxNavBar?> = lazy {
        view?.findViewById<TuxNavBar>(R.id.bn3)
    }

    /**
     * Default entry source; onViewCreated overwrites it, and only a missing argument keeps this
     * value.
     */
    var enterFrom: String = "bulletin_board_page"

    fun getEditViewModel(): BulletinEditViewModel = editViewModelLazy.value

    /**
     * Reports the channel type only while the draft can be published, otherwise null, together
     * with the draft params and keyboard state; the shared log map is cleared after logging so
     * later pages start empty.
     */
    fun trackCloseAndClear() {
        val channelType = if (getEditViewModel().canPublish) getEditViewModel().channelType else null
        BulletinEventTracker.logBulletinEditEvent(
            boardId,
            "close",
            channelType,
            getEditViewModel().draftParams,
            getEditViewModel().keyboardVisible
        )
        (BulletinNavigator.logPbMap as LinkedHashMap<*, *>).clear()
    }

    override fun onCurrentFragmentChanged(isCurrentFragment: Boolean) {
    }

    override fun onHostSaveInstanceState(outState: Bundle?) {
    }

    override fun bindAbility(ability: Any?, abilityClass: Class<*>?) {
        AbilityBinder.bind(this, ability, abilityClass)
    }

    override fun checkParentScope() {
        // Requires BulletinEditFragmentScope as the parent scope, matching getParentScopes.
        ScopeChecker.checkParentScopes(this, arrayOf<Class<*>>(BulletinEditFragmentScope::class.java))
    }

    override fun getAbility(abilityClass: Class<*>?): Any? {
        // No ability is provided for any class.
        return null
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(BulletinEditFragmentScope::class.java)
        return list
    }

    override fun getScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(BulletinEditFragmentScope::class.java)
        return list
    }

    override fun onHostActivityCreated(activity: Activity?) {
        // Keep the layout in place when the soft keyboard opens
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    /**
     * Logging and clearing run first, then the host dispatcher handles the back press, and last
     * the text draft is stored with the template and inspiration values captured in onViewCreated.
     */
    override fun onHostBackPressed() {
        trackCloseAndClear()
        PowerHostDispatcher.dispatchBackPressed(this)
        getEditViewModel().storeTextDraft2(templateText, inspirationalContent, inspirationalPair)
    }

    override fun onActivityFinish() {
    }

    override fun onActivityKeyDown(keyCode: Int, event: KeyEvent): Boolean? {
        return null
    }

    override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent): Boolean? {
        return null
    }

    override fun onActivityKeyUp(keyCode: Int, event: KeyEvent): Boolean? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // For example, an argument of 42 gives boardId 42 and bulletinId "42"; the edit view model
        // is used here before super.onCreate.
        boardId = LongParser.parseLong(arguments, "bulletin_board_id")
        getEditViewModel().bulletinId = boardId.toString()
        previousPage = arguments?.getString("previous_page") ?: ""
        super.onCreate(savedInstanceState)
        systemUiConfiguration { }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The safe cast yields null when the inflated result is not a View, and null is then
        // returned.
        val view = ViewUtils.inflate(inflater, R.layout.a9d, container, false) as? View
        // Any exception while attaching the tree owners or binding the activity is swallowed, and
        // the view is still returned.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                val hostActivity = activity
                ActivityBinder.bind(hostActivity as? ActivityAbility)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = view.context

        templateText = arguments?.getString("bulletin_template_text")
        enterMethod = arguments?.getString("enter_method")
        interactiveMethod = arguments?.getString("interactive_method")
        templateType = arguments?.getString("template_type")
        taskId = arguments?.getString("task_id")
        uniqueKey = arguments?.getString("unique_key")
        enterFrom = arguments?.getString("enter_from") ?: "bulletin_board_page"
        inspirationalContent = arguments?.getString("inspirational_content")
        // The guidance pair comes from the profile view model and is kept for the back-press
        // draft.
        inspirationalPair = profileViewModelLazy.value.buildGuidancePairs(ctx)
        // Falls back to the pair's second value: content "" with pair ("a", "b") becomes "b".
        if (inspirationalContent.isNullOrBlank()) inspirationalContent = inspirationalPair?.second
        (getEditViewModel().draftParams as LinkedHashMap<*, *>).clear()
        // "write" is used when no enter method was passed.
        getEditViewModel().draftParams["enter_method"] = enterMethod ?: "write"
        // Optional keys are added only when non-blank; orEmpty just gives the map a non-null
        // String.
        if (!interactiveMethod.isNullOrBlank()) {
            getEditViewModel().draftParams["interactive_method"] = interactiveMethod.orEmpty()
        }
        if (!templateType.isNullOrBlank()) {
            getEditViewModel().draftParams["template_type"] = templateType.orEmpty()
        }
        if (!taskId.isNullOrBlank()) {
            getEditViewModel().draftParams["task_id"] = taskId.orEmpty()
        }
        if (!uniqueKey.isNullOrBlank()) {
            getEditViewModel().draftParams["unique_key"] = uniqueKey.orEmpty()
        }
        // enterFrom is blank only when the argument was passed as a blank string, and then the key
        // is left out.
        if (enterFrom.isNotBlank()) {
            getEditViewModel().draftParams["enter_from"] = enterFrom
        }
        getEditViewModel().draftParams["is_full_screen"] = "1"

        // Reset so the close event reports a hidden keyboard until something else updates it.
        getEditViewModel().keyboardVisible = false
        // Non-numeric text gives null: "1" becomes 1 and "yes" becomes null.
        enableActivityEvent = arguments?.getString("enable_activity_event")?.toIntOrNull()
        val closeAction = NavIconAction()
        closeAction.applyDefaults()
        closeAction.iconRes = R.raw.icon_x_mark
        // The close icon only logs and clears; unlike a back press, it does not dispatch through
        // the host or store the draft.
        closeAction.onClick { trackCloseAndClear() }
        val navActions = NavActionsBuilder()
        navActions.addRightAction(closeAction)
        navBarLazy.value?.setNavActions(navActions)
        navBarLazy.value?.setNavBackground(ThemeAttrs.resolve(R.attr.v1))
        FragmentTaskLauncher.launch(this) {
        }
    }

    override fun onHostResumed() {
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener?) {
    }

    override fun onHostNewIntent(intent: Intent?) {
    }

    override fun unbindAbility(ability: Any?, abilityClass: Class<*>?) {
        AbilityBinder.unbind(this, ability, abilityClass)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener?) {
    }

    /**
     * The result goes to the host dispatcher first; only a result code of 10001 then finishes the
     * host activity.
     */
    override fun onHostActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        PowerHostDispatcher.dispatchActivityResult(this, requestCode, resultCode, data)
        if (resultCode == 10001) {
            activity?.finish()
        }
    }
}
