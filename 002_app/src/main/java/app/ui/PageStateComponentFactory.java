/*
 * Each invocation passes the page-state component's owner to the ability resolver and returns
 * whatever the resolver gives back.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.pagestate.PageStateCommonComponent;

import kotlin.jvm.functions.Function0;

public final class PageStateComponentFactory extends LambdaBase implements Function0 {
    public final PageStateCommonComponent component;

    public PageStateComponentFactory(final PageStateCommonComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        return AbilityResolver.resolve(AbilityLocator.getOwner(component));
    }
}
