/*
 * Builds one scroll-to-bottom ability from a layout manager provider and a load-more provider on
 * first request and returns that same instance from every later get call. Creation uses
 * double-checked locking on a volatile field.
 */
package app.ui;

import Y.AObjectS102S0100000_37_I1;

import com.ss.android.ugc.aweme.im.messagelist.api.ability.LoadMoreAbility;
import com.ss.android.ugc.aweme.im.ui.recyclerview.ChatLinearLayoutManager;

public final class ScrollToBottomAbilityProvider implements ScrollToBottomProvider {
    /**
     * One-entry reflective property metadata for the provider accessor, set once in the static
     * initializer.
     */
    public static final KProperty<Object>[] PROPERTIES;
    public volatile ScrollToBottomAbility provider;
    public final LazyValue loadMoreProvider;
    public final LazyValue layoutManagerProvider;

    static {
        KProperty[] propertyArr = new KProperty[1];
        PropertyReference prop = new PropertyReference(ScrollToBottomAbilityProvider.class, "provider", "getProvider()Lcom/ss/android/ugc/aweme/im/messagelist/impl/ability/IMScrollToBottomAbilityImpl;", 0);

        Reflection.factory.getClass();
        propertyArr[0] = prop;
        PROPERTIES = propertyArr;
    }

    @Override
    public final ScrollAbilityConfig get() {
        ScrollToBottomAbility obj;
        // Lock-free fast path: once the volatile field is set, callers return it without taking
        // the monitor.
        ScrollToBottomAbility provider3 = this.provider;
        if (provider3 != null) {
            return provider3;
        }
        synchronized (this) {
            obj = this.provider;
            // Rechecked under the lock so concurrent first callers share one instance; the two
            // lazies wrap callbacks bound to this provider and are not evaluated here.
            if (obj == null) {
                    LazyValue lazyValue = LazyFactory.lazy(new AObjectS102S0100000_37_I1(this, 285));
                    LazyValue lazyValue2 = LazyFactory.lazy(new AObjectS102S0100000_37_I1(this, 286));
                    ScrollToBottomAbility toBottomAbility = new ScrollToBottomAbility(lazyValue, lazyValue2);
                    this.provider = toBottomAbility;
                    obj = toBottomAbility;
            }
        }

        return obj;
    }

    public ScrollToBottomAbilityProvider(LazyValue<? extends ChatLinearLayoutManager> lazyValue, LazyValue<? extends LoadMoreAbility> lazyValue2) {

        this.layoutManagerProvider = lazyValue;
        this.loadMoreProvider = lazyValue2;
    }
}
