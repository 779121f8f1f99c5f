/*
 * Callback that reconnects R.id.p1w to R.id.utj inside the ConstraintLayout R.id.qu8 of the
 * fragment's view. It acts only when the DecorationState is enabled and the fragment retains
 * widgets. It copies the layout's current constraints into a ConstraintSetBuilder, adds that one
 * connection and applies the set back, so every other constraint is kept.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class RelayoutConstraints implements Function1 {
    public final AbsAudienceInteractionFragment fragment;

    public RelayoutConstraints(AbsAudienceInteractionFragment absAudienceInteractionFragment) {
        this.fragment = absAudienceInteractionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        AbsAudienceInteractionFragment absAudienceInteractionFragment = this.fragment;
        DecorationState decorationState = (DecorationState) obj;
        absAudienceInteractionFragment.getClass();
        // A null state, a disabled state or a fragment that does not retain widgets leaves the
        // layout untouched.
        if (decorationState != null && decorationState.enabled && absAudienceInteractionFragment.shouldRetainWidgets()) {
            View view = absAudienceInteractionFragment.getView();
            // The root view is kept only if it exists and contains R.id.qu8; otherwise nothing is
            // changed.
            if (view == null || view.findViewById(R.id.qu8) == null) {
                view = null;
            }
            if (view != null) {
                View findViewById = view.findViewById(R.id.qu8);
                if (findViewById instanceof ConstraintLayout) {
                    // R.id.p1w and R.id.utj must both be found, otherwise the layout is left as it
                    // is.
                    if (!(view.findViewById(R.id.p1w) == null || view.findViewById(R.id.utj) == null)) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById;
                        ConstraintSetBuilder constraintSetBuilder = new ConstraintSetBuilder();
                        int childCount = constraintLayout.getChildCount();
                        boolean z = constraintSetBuilder.generateMissingIds;
                        // Children without an id get one before the constraints are copied
                        for (int i = 0; i < childCount; i++) {
                            View childAt = constraintLayout.getChildAt(i);
                            // The id pass runs only when the builder's generateMissingIds flag is
                            // set; -1 is Android's View.NO_ID, the id of a view that has none.
                            if (z && childAt.getId() == -1) {
                                childAt.setId(View.generateViewId());
                            }
                        }
                        constraintSetBuilder.copyFrom(constraintLayout);
                        // Side values 6 and 7 are passed as given; this is the only connection
                        // added to the copied set.
                        constraintSetBuilder.connect(R.id.p1w, 6, R.id.utj, 7);
                        constraintSetBuilder.applyTo(constraintLayout);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
