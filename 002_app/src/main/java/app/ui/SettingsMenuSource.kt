/*
 * Gathers the entries of eight settings groups into one flat list of searchable menu items tagged
 * with the source "SETTINGS". getSearchableMenus first checks that the fragment is attached and
 * has a view, then resolves one view model per group through fragment-scoped delegates, asks each
 * to build its menus, and maps every menu to a SearchableMenuItem carrying its category title.
 * Output order follows the group order of the map: the untitled top group first, then account,
 * visibility, interactions, content, cache, support and login.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.account.AccountGroupVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.cache.CacheGroupVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.ContentGroupVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.login.LoginGroupVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.privacy.InteractionsGroupVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.privacy.VisibilityGroupVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.support.SupportGroupVM
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.top.TopGroupVM
import kotlin.Pair

class SettingsMenuSource(val fragment: Fragment) : SearchableMenuSource {

    companion object {
        private const val TAG = "ProfileMenuViewModel"
    }

    override fun getSearchableMenus(): List<SearchableMenuItem> {
        val items = mutableListOf<SearchableMenuItem>()
        // Every later step reads the fragment's context, view models and arguments, so an
        // unattached or view-less fragment yields an empty list instead of reaching
        // requireContext.
        if (!fragment.isAdded || fragment.isDetached || fragment.view == null) {
            logw(TAG, "getSearchableMenus, the fragment is not added, source:SETTINGS")
            return items
        }

        // One lazily resolved view model per settings group
        val topGroupClass = TopGroupVM::class
        // Each delegate is built the same way: the fragment supplies the class, store owner and
        // host, the Java class name serves as the key, the fragment arguments are passed on, and
        // only the group initializer differs. As delegated properties they are resolved through
        // the delegate when read below.
        val topGroupVM by AssemVMLazy(
            FragmentVMProviders.classProvider(fragment, topGroupClass),
            { topGroupClass.java.name },
            LazyVMHolder(),
            FragmentVMProviders.storeOwnerProvider(fragment),
            FragmentVMProviders.hostProvider(fragment),
            { fragment.arguments },
            TopGroupInitializer,
        )
        val accountGroupClass = AccountGroupVM::class
        val accountGroupVM by AssemVMLazy(
            FragmentVMProviders.classProvider(fragment, accountGroupClass),
            { accountGroupClass.java.name },
            LazyVMHolder(),
            FragmentVMProviders.storeOwnerProvider(fragment),
            FragmentVMProviders.hostProvider(fragment),
            { fragment.arguments },
            AccountGroupInitializer,
        )
        val visibilityGroupClass = VisibilityGroupVM::class
        val visibilityGroupVM by AssemVMLazy(
            FragmentVMProviders.classProvider(fragment, visibilityGroupClass),
            { visibilityGroupClass.java.name },
            LazyVMHolder(),
            FragmentVMProviders.storeOwnerProvider(fragment),
            FragmentVMProviders.hostProvider(fragment),
            { fragment.arguments },
            VisibilityGroupInitializer,
        )
        val interactionsGroupClass = InteractionsGroupVM::class
        val interactionsGroupVM by AssemVMLazy(
            FragmentVMProviders.classProvider(fragment, interactionsGroupClass),
            { interactionsGroupClass.java.name },
            LazyVMHolder(),
            FragmentVMProviders.storeOwnerProvider(fragment),
            FragmentVMProviders.hostProvider(fragment),
            { fragment.arguments },
            InteractionsGroupInitializer,
        )
        val contentGroupClass = ContentGroupVM::class
        val contentGroupVM by AssemVMLazy(
            FragmentVMProviders.classProvider(fragment, contentGroupClass),
            { contentGroupClass.java.name },
            LazyVMHolder(),
            FragmentVMProviders.storeOwnerProvider(fragment),
            FragmentVMProviders.hostProvider(fragment),
            { fragment.arguments },
            ContentGroupInitializer,
        )
        val cacheGroupClass = CacheGroupVM::class
        val cacheGroupVM by AssemVMLazy(
            FragmentVMProviders.classProvider(fragment, cacheGroupClass),
            { cacheGroupClass.java.name },
            LazyVMHolder(),
            FragmentVMProviders.storeOwnerProvider(fragment),
            FragmentVMProviders.hostProvider(fragment),
            { fragment.arguments },
            CacheGroupInitializer,
        )
        val supportGroupClass = SupportGroupVM::class
        val supportGroupVM by AssemVMLazy(
            FragmentVMProviders.classProvider(fragment, supportGroupClass),
            { supportGroupClass.java.name },
            LazyVMHolder(),
            FragmentVMProviders.storeOwnerProvider(fragment),
            FragmentVMProviders.hostProvider(fragment),
            { fragment.arguments },
            SupportGroupInitializer,
        )
        val loginGroupClass = LoginGroupVM::class
        val loginGroupVM by AssemVMLazy(
            FragmentVMProviders.classProvider(fragment, loginGroupClass),
            { loginGroupClass.java.name },
            LazyVMHolder(),
            FragmentVMProviders.storeOwnerProvider(fragment),
            FragmentVMProviders.hostProvider(fragment),
            { fragment.arguments },
            LoginGroupInitializer,
        )

        // Reading topGroupVM inside the log message already resolves it, before its menus are
        // built.
        logi(TAG, "initMenuSource, topGroupVM = $topGroupVM")

        // The top group is listed without a category title; its title lookup result is not used
        val topGroupMenus = topGroupVM.buildMenus(fragment)
        val topContext = fragment.requireContext()
        if (SettingsSearchConfig.isEnabled()) {
            topContext.getString(2131849291)
        }

        // Menus of every group keyed to the title of their category
        val categorizedLists = mapOf(
            Pair(topGroupMenus, ""),
            Pair(accountGroupVM.buildMenus(fragment), fragment.requireContext().getString(R.string.angr)),
            Pair(visibilityGroupVM.buildMenus(fragment), fragment.requireContext().getString(R.string.angs)),
            Pair(interactionsGroupVM.buildMenus(fragment), fragment.requireContext().getString(R.string.alqm)),
            Pair(contentGroupVM.buildMenus(fragment), fragment.requireContext().getString(R.string.angj)),
            Pair(cacheGroupVM.buildMenus(fragment), fragment.requireContext().getString(R.string.angi)),
            Pair(supportGroupVM.buildMenus(fragment), fragment.requireContext().getString(R.string.angk)),
            Pair(loginGroupVM.buildMenus(fragment), fragment.requireContext().getString(R.string.angl)),
        )

        // The map is keyed by the menu lists themselves and mapOf keeps insertion order; if two
        // groups return equal lists, for example two empty ones, they share one key and the later
        // category title wins, so equal non-empty lists would be emitted once under that title.
        categorizedLists.forEach { (profileMenuItems, categoryName) ->
            profileMenuItems.forEach { item: SettingsMenuItem ->
                val context = fragment.requireContext()
                // Prefers the literal label, then the string resource, then an empty title; for
                // example a null label with labelResId set gives the resolved string, and both
                // null give "". The icon follows the same order, falling back to iconFallback and
                // then 0, and a missing key becomes an empty pid.
                val title: String = item.label ?: item.labelResId?.let { context.getString(it) } ?: ""
                // click is bound to this item, so invoking it later calls click on the same
                // SettingsMenuItem; from and priority mark every entry as coming from the settings
                // source.
                items += SearchableMenuItem(
                    pid = item.key ?: "",
                    title = title,
                    iconId = item.icon?.resId ?: item.iconFallback?.resId ?: 0,
                    click = item::click,
                    from = "SETTINGS",
                    priority = MenuSourceKind.SETTINGS.priority,
                    categoryName = categoryName,
                )
            }
        }

        // Empty only if the guard returned early or every group built no menus.
        return items
    }

    /**
     * Matches the from value stamped on every item built above.
     */
    override fun getSource(): String {
        return "SETTINGS"
    }
}
