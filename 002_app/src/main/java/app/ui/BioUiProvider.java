/*
 * Supplies the bio component's content view on demand. It reads the view at call time rather than
 * at construction, so it returns whatever view is current.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.business.header.business.bio.base.BioBaseUIComponent;

import kotlin.jvm.functions.Function0;

public final class BioUiProvider extends LambdaBase implements Function0 {
    public final BioBaseUIComponent component;

    @Override
    public final Object invoke() {
        return component.getContentView();
    }

    public BioUiProvider(BioBaseUIComponent component) {
        super(0);
        this.component = component;
    }
}
