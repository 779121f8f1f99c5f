/*
 * On each call, picks which TabSelectionListener5 to build for the captured TemplateFragment.
 */
package app.ui;

import com.bytedance.effectcreatormobile.template.TemplateFragment;

import kotlin.jvm.functions.Function0;

public final class TemplateFragmentSupplier extends LambdaBase implements Function0<TabSelectionListener5> {
    public final TemplateFragment fragment;

    public TemplateFragmentSupplier(TemplateFragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override
    public final Object invoke() {
        TemplateFragment templateFragment = this.fragment;
        // The feature switch decides which listener variant is used
        if (FeatureSwitch.isEnabled()) {
            return new SwitchedTabSelectionListener(templateFragment);
        }
        return new DefaultTabSelectionListener(templateFragment);
    }
}
