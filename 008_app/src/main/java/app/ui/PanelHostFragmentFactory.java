/*
 * Supplier that builds a new TTPanelHostFragment on each invoke, so every call yields a separate
 * fragment instance.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTPanelHostFragment;

import kotlin.jvm.functions.Function0;

public final class PanelHostFragmentFactory extends LambdaBase implements Function0<TTPanelHostFragment> {
    @Override
    public final Object invoke() {
        return new TTPanelHostFragment();
    }

    public PanelHostFragmentFactory() {
        super(0);
    }
}
