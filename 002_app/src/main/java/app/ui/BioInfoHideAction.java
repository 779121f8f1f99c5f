/*
 * Hides a bio business-info container once a non-null value arrives, and always returns Unit.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.profile.platform.business.header.business.bio.business.bainfo.container.BioBusinessInfoBaseComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BioInfoHideAction extends LambdaBase implements Function1 {
    public final BioBusinessInfoBaseComponent component;

    @Override
    public Object invoke(Object value) {
        // A null value leaves the container as it is.
        if (value != null) {
            ViewGroup viewGroup = this.component.container;
            if (viewGroup != null) {
                // 8 is View.GONE, so the container takes no layout space, and a container not yet
                // set is skipped.
                ViewUtils.setVisibility(8, viewGroup);
            }
        }
        return Unit.INSTANCE;
    }

    public BioInfoHideAction(BioBusinessInfoBaseComponent bioBusinessInfoBaseComponent) {
        super(1);
        this.component = bioBusinessInfoBaseComponent;
    }
}
