/*
 * On attach, drops the constraints on sides 1, 2, 7 and 6, then rebuilds them according to the
 * setting. With the new gift guide animation, side 2 ties to side 2 of id 0 and attachMargin goes
 * on side 2. Otherwise side 1 ties to side 2 of R.id.xq_ and attachMargin goes on side 7. The
 * result is then applied and updated against the container.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.revenuestrategy.GiftGuideLynxPopupEnableSetting;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class GiftGuideAttach extends Lambda implements Function1 {

    public final CohostSpecContext spec;

    public GiftGuideAttach(CohostSpecContext cohostSpecContext) {
        super(1);
        this.spec = cohostSpecContext;
    }

    @Override
    public final Object invoke(Object obj) {
        ConstraintProperty constraintProperty = (ConstraintProperty) obj;
        constraintProperty.removeConstraints(1);
        constraintProperty.removeConstraints(2);
        constraintProperty.removeConstraints(7);
        constraintProperty.removeConstraints(6);
        if (GiftGuideLynxPopupEnableSetting.INSTANCE.isNewGiftGuideAnimation()) {
            constraintProperty.connect(2, 0, 2, 0);
            constraintProperty.margin(2, this.spec.attachMargin);
        } else {
            constraintProperty.connect(1, R.id.xq_, 2, 0);
            constraintProperty.margin(7, this.spec.attachMargin);
        }
        constraintProperty.applyAndUpdate(this.spec.getContainer());
        return Unit.INSTANCE;
    }
}
