/*
 * Hosts the game-challenge contact search panel. Its create methods build the presenter, the
 * tracker, the sheet and the search protocol, each bound to this host and to one part of
 * GameChallengeSearchConfig. In the group-shot flow, launchTemplateSelection resolves a
 * template-selection view model scoped to the selector fragment. It then starts a coroutine that
 * preselects a random template. onPageEvent logs a panel-show event whenever a PageShowEvent
 * arrives.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotTemplateSelectionFactory;
import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotTemplateSelectionVM;
import com.ss.android.ugc.aweme.interactive.task.game.invitation.ContactsPanelType;
import com.ss.android.ugc.tiktok.im.contact.selector.api.AbsContactSelectorFragment;

public final class GameChallengeSearchHost extends PanelContext {
    public String searchKeyword;

    /**
     * Each guard returns silently when its value is missing: not group-shot flow, no host, no
     * fragment, no template id, no selection factory, or no view-model factory. Only when every
     * step succeeds is a coroutine launched.
     */
    public final void launchTemplateSelection() {
        if (this.config.editPreviewApi.isGroupShotFlow()) {
            ConvSearchHost host = this.selectorHost;
            if (host != null) {
                AbsContactSelectorFragment fragment = host.getFragment();
                if (fragment != null) {
                    // randomOrNull gives null for an empty templateResourceIds list, which stops
                    // the launch.
                    String templateId = (String) ListUtils3.randomOrNull(
                            AIGroupShotConfig2.get().templateResourceIds, RandomProvider.Default);
                    if (templateId != null) {
                        AIGroupShotTemplateSelectionFactory selectionFactory =
                                (AIGroupShotTemplateSelectionFactory) GroupShotFactoryHolder.factoryLazy.getValue();
                        if (selectionFactory != null) {
                            ViewModelProvider.Factory factory = selectionFactory.getViewModelFactory();
                            if (factory != null) {
                                Object generatedObject;
                                try {
                                    ClassReference vmClass = ClassReferences.get(AIGroupShotTemplateSelectionVM.class);
                                    FactoryProvider2 factoryProvider = new FactoryProvider2(factory);
                                    IdentityMapper23 stateMapper = new IdentityMapper23();
                                    FragmentStoreOwnerProvider storeOwnerProvider = new FragmentStoreOwnerProvider(fragment, false);
                                    FragmentHostOwnerProvider hostOwnerProvider = new FragmentHostOwnerProvider(fragment, true);
                                    FragmentExtrasProvider extrasProvider = new FragmentExtrasProvider(fragment);
                                    // Any Throwable from resolving the view model is caught and
                                    // wrapped as a ResultFailure. The exception is reported inside
                                    // a RuntimeException, and vm is then treated as null.
                                    generatedObject = (AIGroupShotTemplateSelectionVM) new ScopedViewModelLazy(vmClass, null,
                                            new DefaultViewModelKey(), FragmentScopes.of(fragment), factoryProvider,
                                            stateMapper, storeOwnerProvider, hostOwnerProvider, extrasProvider)
                                            .resolve();
                                    ResultValue.constructor_impl(generatedObject);
                                } catch (Throwable throwable) {
                                    generatedObject = new ResultFailure(throwable);
                                    ResultValue.constructor_impl(generatedObject);
                                }
                                Throwable exception = ResultValue.exceptionOrNull_impl(generatedObject);
                                if (exception != null) {
                                    getTag();
                                    ErrorReporter.report(new RuntimeException(exception));
                                }
                                AIGroupShotTemplateSelectionVM vm = (AIGroupShotTemplateSelectionVM) (ResultValue.isFailure_impl(generatedObject)
                                        ? null : generatedObject);
                                if (vm != null) {
                                    // The coroutine runs in the fragment's lifecycle scope and
                                    // gets the fragment, the view model, this host and the chosen
                                    // templateId.
                                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                                            new PreselectedTemplateLauncher(fragment, vm, this, templateId, null), 3);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final BaseSelectorPresenter createDataProtocol() {
        return new GroupChatInvitePresenter(this, this.config.dataParams);
    }

    public final SelectorListPresenter createTracker() {
        return new GroupChatMemberTracker(this, this.config.changeAvatarApi);
    }

    public final SelectorSession createSheetProvider() {
        return new SelectPanelSheet(this, this.config.debugMatcherView);
    }

    public final BaseSearchDataSourceProtocol createSearchProtocol() {
        // The cast throws ClassCastException if searchParams.value holds anything other than an
        // InvitationContactsCell.
        return new GameChallengeSearchDataProtocol(this, (InvitationContactsCell) this.config.searchParams.value);
    }

    @Override
    public final ConfigType getConfig() {
        return this.config;
    }

    /**
     * this.config is assigned only after super(config) returns. getConfig() therefore returns null
     * if it is called during the superclass constructor.
     */
    public GameChallengeSearchHost(GameChallengeSearchConfig config) {
        super(config);
        this.config = config;
        this.searchKeyword = "";
    }

    @Override
    public final void onPageEvent(PageEvent event) {
        // The base handler runs first. The show log then reads the panel type's enter-from and
        // event enter method.
        super.onPageEvent(event);
        if (event instanceof PageShowEvent) {
            ContactsPanelType type = this.config.editPreviewApi;
            ImServiceHolder.instance.getImService().getLogService()
                    .logPanelShow(type.getEnterFrom(), type.getEventEnterMethod());
        }
    }

    public final GameChallengeSearchConfig config;
}
