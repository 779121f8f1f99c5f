/*
 * One-argument callback that records a new draft id in two places, the fragment's draft view model
 * and the pass-through params carried on the host activity's intent, tagging both with the source
 * "automatic". The view model is always updated; the intent only when params exist and the
 * fragment has an activity with an intent.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bytedance.effectcreatormobile.ckeapi.data.PassThroughParams;
import com.bytedance.effectcreatormobile.creatortiktok.preview.TTNewCreatorFragment;
import com.bytedance.effectcreatormobile.creatortiktok.preview.viewmodel.EffectDraftExtraViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PassThroughParamsSaver extends LambdaBase implements Function1 {

    public final TTNewCreatorFragment fragment;

    public PassThroughParamsSaver(TTNewCreatorFragment tTNewCreatorFragment) {
        super(1);
        this.fragment = tTNewCreatorFragment;
    }

    // Stores the new draft id in the view model and in the activity's pass-through params.
    @Override
    public final Object invoke(Object draftId) {
        String value = (String) draftId;
        // Reading the lazy creates the view model on first access and reuses it afterwards.
        EffectDraftExtraViewModel viewModel = (EffectDraftExtraViewModel) this.fragment.draftExtraViewModelLazy.getValue();
        viewModel.updateDraft(value, "automatic");

        // When no params are found nothing is written to the intent, but the view model update
        // above has already taken effect.
        PassThroughParams original = PassThroughLookup.find(this.fragment);
        if (original != null) {
            // Builds the updated params from the original, supplying the draft id and the
            // "automatic" source; the other optional arguments are passed as null.
            PassThroughParams updated = PassThroughParams.copy(
                    original,
                    null,
                    null,
                    null,
                    value,
                    "automatic",
                    null,
                    null,
                    1900543);
            Fragment base = (Fragment) this.fragment;
            Activity activity = base.getActivity();
            // A detached fragment or an activity without an intent drops the updated params
            // silently.
            if (activity != null) {
                Intent intent = activity.getIntent();
                if (intent != null) {
                    // putExtra replaces any earlier value stored under "key_pass_through" on this
                    // intent.
                    intent.putExtra("key_pass_through", updated);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
