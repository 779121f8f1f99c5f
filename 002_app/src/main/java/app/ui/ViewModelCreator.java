/*
 * Creates or fetches an AssemViewModel from a ViewModelStore and attaches it to its owner.
 * createViewModel locks on the class reference and delegates to createViewModelInternal. That
 * method invokes the factory and store producers to build a ViewModelProvider and uses the key to
 * select the instance. It then attaches the lifecycle, hierarchy stores and scope producer, and
 * runs the initializer.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewModelCreator {
    @SuppressWarnings("unchecked")
    public static final AssemViewModel createViewModel(
            Function0 key,
            NewListFactory newListFactory,
            Function0 lifecycleOwner,
            ViewModelStoreProducer storeProducer,
            Function0 viewModelFactory,
            Function0 hierarchyDataStore,
            Function0 hierarchyServiceStore,
            Function0 vScopeProducer,
            Function1 initializer,
            KClassRef viewModelClass) {
        synchronized (viewModelClass) {
            // Arguments are passed in a different order from this method's parameters, matched by
            // name rather than position.
            return createViewModelInternal(viewModelFactory, storeProducer, key, lifecycleOwner, hierarchyDataStore, hierarchyServiceStore, vScopeProducer, newListFactory, initializer, viewModelClass);
        }
    }

    @SuppressWarnings("unchecked")
    public static final AssemViewModel createViewModelInternal(
            Function0 viewModelFactory,
            ViewModelStoreProducer storeProducer,
            Function0 key,
            Function0 lifecycleOwner,
            Function0 hierarchyDataStore,
            Function0 hierarchyServiceStore,
            Function0 vScopeProducer,
            NewListFactory newListFactory,
            Function1 initializer,
            KClassRef viewModelClass) {
        ViewModelProvider.Factory factory = (ViewModelProvider.Factory) viewModelFactory.invoke();
        ViewModelStore viewModelStore = (ViewModelStore) storeProducer.invoke();
        // ViewModelProvider returns the instance already stored under this key if there is one, so
        // the steps below also run again on a reused view model.
        AssemViewModel assemViewModel = (AssemViewModel) new ViewModelProvider(viewModelStore, factory, EmptyCreationExtras.INSTANCE)
                .get((String) key.invoke(), KClassMapping.toJavaClass(viewModelClass));
        // Only a weak reference to the lifecycle is kept, so the view model does not keep its
        // owner's lifecycle reachable.
        assemViewModel.setLifecycleRef(new WeakReference<>(((LifecycleOwner) lifecycleOwner.invoke()).getLifecycle()));
        // A null producer sets the field to null rather than keeping an earlier value.
        assemViewModel.hierarchyDataStore = hierarchyDataStore != null ? (CreationExtras2) hierarchyDataStore.invoke() : null;
        assemViewModel.hierarchyServiceStore = hierarchyServiceStore != null ? (DefaultArgs) hierarchyServiceStore.invoke() : null;

        assemViewModel.injectHierarchyDataVScopeProducer(vScopeProducer);
        // initialize runs last, after the lifecycle, stores and scope producer are set.
        assemViewModel.initialize(new DefaultStateStore<>(), initializer);

        return assemViewModel;
    }
}
