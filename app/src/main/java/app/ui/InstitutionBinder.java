/*
 * Binds an institution to the tv_enter view of the assem's fragment. When an institution is
 * present, the view is made visible with an animation from its previous visibility, then given the
 * institution to render centered. A null institution leaves the view unchanged.
 */
package app.ui;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.biz.bnpl.network.model.Institution;

import kotlin.Unit;

import online.lihon.tiktok.R;
import kotlin.jvm.functions.Function2;

public final class InstitutionBinder extends LambdaBase implements Function2<UIAssem, Institution, Unit> {
    public InstitutionBinder() {
        super(2);
    }

    @Override
    public Unit invoke(UIAssem assem, Institution mInstitution) {
        AssemHost assemHost = (AssemHost) assem;
        if (mInstitution != null) {
            Fragment fragment = FragmentFinder.findFragment(assemHost);
            if (fragment != null && fragment.getView() != null) {
                View tvEnter = fragment.getView().findViewById(R.id.tv_enter);
                if (tvEnter != null) {
                    // The old visibility is read before setVisibility so the animation knows which
                    // state it starts from.
                    int visibility = tvEnter.getVisibility();
                    tvEnter.setVisibility(View.VISIBLE);
                    ViewAnimator2.animateVisibility(visibility, View.VISIBLE, tvEnter);
                }
            }

            // The fragment is looked up again, and the same tv_enter view is cast to
            // InstitutionView for binding.
            Fragment fragment2 = FragmentFinder.findFragment(assemHost);
            if (fragment2 != null && fragment2.getView() != null) {
                InstitutionView mTvEnter = fragment2.getView().findViewById(R.id.tv_enter);
                if (mTvEnter != null) {
                    mTvEnter.bindInstitution(mInstitution, Gravity.CENTER, 2131100375);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
