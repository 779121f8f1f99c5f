/*
 * Bottom tab presenter for light record mode that leaves most tab operations as no-ops. It
 * attaches the live tab and scene tabs into the R.id.tzs container through SceneAttacher. It reads
 * screen-adapt state from the injected light screen component and serves itself as the
 * BottomTabApi.
 */
package app.ui

import online.lihon.tiktok.R

class RecordBottomTabPresenter(sceneHost: SceneHost, diContainer: DiContainer, features: List<BottomTabFeature>) : LighteningTabHelper(sceneHost, diContainer, features) {
    private val apiComponent: BottomTabApi = this
    private val lightRecordScreenAdaptApiComponent: LightRecordScreenAdaptApiComponent by DiProvider.inject(this.diContainer, LightRecordScreenAdaptApiComponent::class.java, null)
    private val shownTags: MutableSet<String> = mutableSetOf()

    override fun addLiveBottomTab(index: Int, feature: BottomTabFeature, hint: Int) {
        val host = sceneHost
        // The live tab is added only when no connected tab already carries the LIVE tag, so
        // repeated calls do not duplicate it.
        val liveTab = tabManager().connected.firstOrNull { it.info.tag == EditorTabType.LIVE.tag }
        liveTab ?: tabManager().addTab(isLightMode(), index, feature) {
            SceneAttacher.attachView(host, R.id.tzs, it, EditorTabType.LIVE.tag)
        }
    }

    override fun selectDefaultSubTab() {
        // do nothing for light tab
    }

    override fun configSwitchDuration(duration: DurationConfig) {
        // do nothing
    }

    override fun getScreenAdaptState() = lightRecordScreenAdaptApiComponent.getScreenAdaptState()

    override fun showAllTabsAndExitDuetMode() {
        // do nothing
    }

    override fun showComplexTab(visible: Boolean) {
        // do nothing
    }

    override fun showComplexTab(index: Int, extra: ActionEvent8) {
        // do nothing
    }

    override fun switchToPreviousTab() {
        // do nothing
    }

    override fun getApiComponent(): BottomTabApi = apiComponent

    override fun onTabsUpdated(tabs: List<TabConfig>) {
        // do nothing for light record
    }

    override fun bringTabToFront(tabConfig: TabConfig) {
        // Configs without a scene are ignored. A tag already in shownTags returns early, so later
        // calls for it neither reattach nor bring the view forward again.
        val key = tabConfig.scene ?: return
        val type = key.tag
        if (shownTags.contains(type)) {
            return
        }
        SceneAttacher.attachView(sceneHost, R.id.tzs, key, type)
        adapter().mView?.bringToFront()
        shownTags.add(type)
    }

    override fun showBottomTab(visible: Boolean) {
        FLAG_LIMIT.setVisible(visible)
    }

    override fun couldShowToolbar(): Boolean = false
}
