/*
 * Forwards a list to the held header advanced-feature component's updateFeatureList and returns
 * Unit, so it fits wherever a one-argument Kotlin function is expected.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.business.header.business.advancedfeature.base.HeaderAdvancedFeatureBaseUIComponent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Function to update advanced feature list
public final class AdvancedFeatureListUpdater extends Lambda implements Function1<List, Unit> {
    public final HeaderAdvancedFeatureBaseUIComponent component;

    public AdvancedFeatureListUpdater(HeaderAdvancedFeatureBaseUIComponent component) {
        super(1);
        this.component = component;
    }

    @Override
    public Unit invoke(List items) {
        // No null check is made here, so whatever reaches invoke, including null, goes straight to
        // the component.
        this.component.updateFeatureList(items);
        return Unit.INSTANCE;
    }
}
