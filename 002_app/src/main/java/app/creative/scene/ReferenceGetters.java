/*
 * Hands objects held by a template search or feed screen to a DI container. The type index picks
 * the getter: 0, 1 and 3 return the target itself after a cast, and 2 asks a TemplateFeedFragment
 * target for its fallback view model. Other indexes fall back to ProviderBase's provide.
 */
package app.creative.scene;

import app.ui.DiContainer;
import app.ui.PlayerManager4;
import app.ui.ProviderBase;
import app.ui.TemplateFeedFragment;
import app.ui.TemplateSearchView;

public class ReferenceGetters extends ProviderBase {
    public final int type;
    public Object target;

    public ReferenceGetters(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object provide(DiContainer container) {
        switch (this.type) {
            case 0:
                return get0(this, container);
            case 1:
                return get1(this, container);
            case 2:
                return get2(this, container);
            case 3:
                return get3(this, container);
            default:
                return super.provide(container);
        }
    }

    public static final Object get0(ReferenceGetters getter, DiContainer container) {
        // The cast returns the same reference; its effect is to throw ClassCastException when the
        // target is not a PlayerManager4.
        return ((PlayerManager4) getter.target);
    }

    public static final Object get1(ReferenceGetters getter, DiContainer container) {
        return ((TemplateSearchView) getter.target);
    }

    public static final Object get2(ReferenceGetters getter, DiContainer container) {
        return ((TemplateFeedFragment) getter.target).getFallbackViewModel();
    }

    public static final Object get3(ReferenceGetters getter, DiContainer container) {
        return ((TemplateSearchView) getter.target);
    }

}
