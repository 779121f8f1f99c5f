/*
 * When the runtime pending flag is on at creation, this sends the session controller a restore
 * action whose route is resolved from the pending keyword's effect id. Unlike EffectSearchPanel,
 * it leaves the flag and the keyword set.
 */
package app.ui

class PendingSearchHandler(override val diContainer: DiContainer) : BaseComponent<ApiComponent>(), ApiComponent, DiContainerOwner {

    val self: ApiComponent = this
    private val sheetPresenter: TrendingSessionController by lazy {
        diContainer.get(TrendingSessionController::class.java, null)
    }

    override val apiComponent: ApiComponent
        get() = self

    override fun onCreate() {
        super.onCreate()
        if (!RuntimeConfig3.enabled) return
        val pendingKeyword = RuntimeConfig3.pendingKeyword
        val args = RankingShootArgs(pendingKeyword)
        sheetPresenter.handleAction(
            SearchRestoreAction(EffectSearchRoute.resolve(args.effectId)),
        )
    }
}
