/*
 * Declares the onboarding link touch point for TouchPointDataProvider. It parses data as
 * OnboardingLink, uses id 45, and builds an OnboardingLinkViewModel owned by the shared
 * ViewModelOwnerHost.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import com.bytedance.touchpoint.api.model.OnboardingLink;
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM;
import com.bytedance.touchpoint.data.parser.notify.OnboardingLinkViewModel;

public final class OnboardingLinkProvider extends TouchPointDataProvider<OnboardingLink> {
    @Override
    public Class<OnboardingLink> getModelClass() {
        return OnboardingLink.class;
    }

    @Override
    public BaseTouchPointDataVM createViewModel() {
        ViewModelOwnerHost owner = ViewModelOwnerHost.INSTANCE;
        ClassRef viewModelClass = ClassRefs.of(OnboardingLinkViewModel.class);
        OnboardingLinkViewModelInitializer initializer = new OnboardingLinkViewModelInitializer();
        // getValue() is called immediately, so every call resolves the view model. The owner's
        // default factory is supplied only if the owner implements
        // HasDefaultViewModelProviderFactory, and null otherwise.
        return (BaseTouchPointDataVM) new LazyViewModel<>(viewModelClass, null, new DefaultKeyProvider(), ViewModelOwners.from(owner),
                ViewModelFactories.of((Object) owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) (Object) owner : null), initializer, null, null, null).getValue();
    }

    /**
     * Id 45 is unique among this package's providers.
     */
    @Override
    public int getTouchPointId() {
        return 45;
    }
}
