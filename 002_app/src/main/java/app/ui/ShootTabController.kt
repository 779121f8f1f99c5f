/*
 * Tracks the current shooting tab and mode, and passes each tab change on to per-tab listeners,
 * two observable holders and an optional pluggable bottom-tab service. The starting state comes
 * from the tab repository's initial tab and selected group. changeTab is the one path that moves
 * the current tab, and it notifies everyone in a fixed order. The ordered lists handed to callers
 * are built from the shared ShootModeStore on first request, with default tags first, and then
 * kept.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.als.BackHandler2
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.gamora.recorder.bottom.IBottomTabChangeService
import recordenv.AppContextHolder6
import X._1H1c

class ShootTabController(
    val parentScene: ParentScene,
    override val diContainer: DiContainer
) : BaseComponent(), DiContainerOwner, ComponentMarker2 {

    /**
     * Holds the tab that was current after the last changeTab, or after a listener registered for
     * the current tab. It is null until then, so the first switch sends no onTabLeave.
     */
    private var previousTab: ContentType2? = null

    private var tabChangeTag: String? = null

    private val tabs: MutableList<TabItem4> = ArrayList()

    private val perSceneTabs: MutableList<ShootModeEntry> = ArrayList()

    /**
     * Holds one listener per tab type; registering again for the same type replaces the earlier
     * listener.
     */
    private val tabListeners = HashMap<ContentType2, TabSwitchListener>()

    private val tabRepository: SocialRecordPolicy by DiInjection.inject(diContainer, SocialRecordPolicy::class.java, null)

    val shortVideoContext: ShortVideoContext by DiInjection.inject(diContainer, ShortVideoContext::class.java, null)

    /**
     * This must stay declared after tabRepository and before the two holders below, because both
     * holders call getCurrentTab() while the object is being built.
     */
    private var currentTab: ContentType2 = tabRepository.initialTab.value

    private var currentModeType: ShootModeType = tabRepository.selectedGroup.value.modeType

    private val tabChangeFlow = BackHandler2(ShootModeUpdate(null, getCurrentTab(), null))

    private val tabSelectionSubject: _1H1c<Pair<TabItem4, Boolean>> = _1H1c.LJLZ()

    /**
     * Created on the first configSwitchDuration call without locking, so that first access should
     * come from one thread.
     */
    private val switchDurationConfigFactory by lazy(LazyThreadSafetyMode.NONE) {
        SwitchDurationConfigFactory(diContainer, shortVideoContext)
    }

    private val bottomTabChangeFlow = BackHandler2(
        ShootModeIndex(null, BottomTagMapper.toBottomTag(getCurrentTab()), 0)
    )

    private val tabColorUpdate: _1H1c<Pair<Int, Int>> = _1H1c.LJLZ()

    private fun defaultTabTags(): List<String> = listOf(ContentType2.STORY.tag)

    private fun defaultModeTags(): List<String> = listOf(ShootModeType.STORY.tag)

    private fun initObservers() {
        getTabChangeFlow().observe(this) { }
    }

    override fun getBottomColorEvents(): _1H1c<Pair<Int, Int>> {
        return tabColorUpdate
    }

    override fun getTabChangeFlow(): ValueHolder3<ShootModeUpdate> {
        return tabChangeFlow
    }

    override fun setTabChangeTag(tag: String?) {
        tabChangeTag = tag
    }

    override fun getCurrentModeType(): ShootModeType {
        return currentModeType
    }

    override fun getCurrentTab(): ContentType2 {
        return currentTab
    }

    fun setCurrentModeType(type: ShootModeType) {
        currentModeType = type
    }

    fun setCurrentTab(type: ContentType2) {
        currentTab = type
    }

    override fun registerTabListener(type: ContentType2, listener: TabSwitchListener) {
        tabListeners[type] = listener
        // A listener registered for the tab that is already current gets onTabEnter at once with
        // the latest posted update. Its tab also becomes previousTab, so the next changeTab sends
        // it onTabLeave.
        if (getCurrentTab() == type) {
            tabListeners[type]?.onTabEnter(getTabChangeFlow().current())
            previousTab = getCurrentTab()
        }
    }

    override fun configSwitchDuration(event: SwitchDurationEvent) {
        switchDurationConfigFactory.onEvent(event)
    }

    override fun couldShowToolbar(): Boolean {
        return !TextUtils.equals(getCurrentBottomTag(), "record_mode_editor_tab")
    }

    /**
     * Order matters here: listeners see the leave before the enter, and the tab holder is posted
     * before the bottom holder. previousTab is overwritten only at the end, so the bottom index
     * event still carries the old tag. Switching to the tab that is already current sends
     * onTabLeave and then onTabEnter to the same listener.
     */
    override fun changeTab(type: ContentType2, index: Int) {
        setCurrentTab(type)
        val oldTab = previousTab
        val update = ShootModeUpdate(oldTab, type, tabChangeTag)
        oldTab?.let { tabListeners[it] }?.onTabLeave(update)
        tabListeners[type]?.onTabEnter(update)
        tabChangeFlow.post(update)
        bottomTabChangeFlow.post(
            ShootModeIndex(
                BottomTagMapper.toBottomTag(previousTab),
                BottomTagMapper.toBottomTag(getCurrentTab()),
                index
            )
        )
        // When no implementation is plugged in, the call is skipped; otherwise the service
        // receives the new tag just posted to the bottom holder.
        val service = pluggableSpi(IBottomTabChangeService::class.java)
        service?.onBottomTabChanged(bottomTabChangeFlow.current().newTag)
        previousTab = getCurrentTab()
    }

    /**
     * The first tab registered for a type is kept in the shared store, and later ones for that
     * type are ignored without any event.
     */
    override fun registerTab(type: ContentType2, tab: TabItem4) {
        val map = ShootModeStore.tabItems
        if (map.containsKey(type)) {
            return
        }
        map[type] = tab
        tabs.add(tab)
        // Subscribers get the tab together with whether its type matched the current tab at
        // registration time.
        val selected = getCurrentTab() == type
        tabSelectionSubject.onNext(Pair(tab, selected))
    }

    override fun getApiComponent(): ApiComponent {
        getApi()
        return this
    }

    override fun getBottomTabIndexChangeEvent(): ValueHolder3<ShootModeIndex> {
        return bottomTabChangeFlow
    }

    override fun getCurrentBottomTag(): String {
        return BottomTagMapper.toBottomTag(getCurrentTab())
    }

    override fun getTabSelectionEvents(): _1H1c<Pair<TabItem4, Boolean>> {
        return tabSelectionSubject
    }

    override fun onCreate() {
        super.onCreate()
        initObservers()
    }

    override fun provideRecordEnv(): AppContextHolder6 {
        // When the parent scope has no "record_env_context" entry, a new holder built from false
        // and null arguments is returned, so the result is never null.
        val env = parentScene.getScope().lookup("record_env_context") as AppContextHolder6?
        return env ?: AppContextHolder6(false, null, null, null)
    }

    override fun getTabItem(type: ContentType2): TabItem4? {
        return ShootModeStore.tabItems[type]
    }

    fun getApi(): ComponentMarker2 = this

    override fun setBottomSelectedTextColor(
        iconColor: Int,
        iconColorHighlighted: Int
    ) {
        tabColorUpdate.onNext(Pair(iconColor, iconColorHighlighted))
    }

    // Entries with a default tag come first, in tag order; the remaining ones follow.
    override fun getAvailableTabs(): List<ShootModeEntry> {
        // The list is built only while empty, so the first non-empty result is kept, and an empty
        // store means the next call tries again. For example, defaults [STORY] with a store
        // holding STORY and two other modes give STORY first, then the other two in the store's
        // iteration order.
        if (perSceneTabs.isEmpty()) {
            val tags = defaultModeTags()
            for (tag in tags) {
                for (value in ShootModeType.values()) {
                    if (value.tag == tag) {
                        val map = ShootModeStore.modeEntries
                        if (map.containsKey(value)) {
                            val storeEntry = map[value]
                            if (storeEntry != null) {
                                perSceneTabs.add(storeEntry)
                            }
                        }
                        break
                    }
                }
            }
            val allModes = ShootModeStore.modeEntries.map { it.value }
            val additional = allModes.filter { entry ->
                !tags.contains(entry.type.tag)
            }
            perSceneTabs.addAll(additional)
        }
        return perSceneTabs
    }

    // Tabs with a default tag come first, in tag order; the remaining ones follow.
    override fun getTabItems(): List<TabItem4> {
        // Ordering and caching work as in getAvailableTabs. However, registerTab also fills tabs,
        // so once any tab has registered, this returns the registration order instead.
        if (tabs.isEmpty()) {
            val tags = defaultTabTags()
            for (tag in tags) {
                for (value in ContentType2.values()) {
                    if (value.tag == tag) {
                        val map = ShootModeStore.tabItems
                        if (map.containsKey(value)) {
                            val storeEntry = map[value]
                            if (storeEntry != null) {
                                tabs.add(storeEntry)
                            }
                        }
                        break
                    }
                }
            }
            val allModes = ShootModeStore.tabItems.map { it.value }
            val additional = allModes.filter { item ->
                !tags.contains(item.type.tag)
            }
            tabs.addAll(additional)
        }
        return tabs
    }
}
