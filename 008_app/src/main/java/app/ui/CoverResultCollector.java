/*
 * Collects the outcome of cover generation as a pair of output path and percent, then finishes the
 * host activity. When either part is missing, result code 0 (Activity.RESULT_CANCELED) is set with
 * an encoded text argument. When both are present, an intent carrying the path and percent as
 * extras is set with result code -1 (Activity.RESULT_OK). In both cases the activity is then
 * finished, and each activity access is skipped when the fragment is no longer attached.
 */
package app.ui;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.effectcreatormobile.creatortiktok.cover.AMECoverEditFragment;

import kotlin.Pair;
import kotlin.Unit;

public final class CoverResultCollector<T> implements FlowCollector {
    public final AMECoverEditFragment fragment;
    public final CoroutineScope scope;
    @Override
    public final Object emit(T value, Continuation<? super Unit> continuation) {
        // A null value is treated like a failed generation: path and percent both stay null.
        Pair pair = (Pair) value;
        String path = null;
        Float percent = null;
        if (pair != null) {
            path = (String) pair.getFirst();
            percent = (Float) pair.getSecond();
        }
        AppLogger.info("AMECoverEditFragment", "generate cover done, percent " + percent + ", path " + path);
        // Both values must be present; a path with a null percent still takes the failure branch.
        if (path == null || percent == null) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                EditTextUtils.setResultCode(activity, 0, new EncodedText("dzBzEgAjS8/YVFkiQFyBYEX3a2w90uwm6aLMSbFiJWE1UvgwGwYwVn7+IBzUzvTPbQrCh2Sl/aS71IvTPbmw+Sw538TViBwAH5Qqwo4COgJMsF6mrVqInNINXYkRf96RGM7yU6LVXVrFmH54/xodkUVwrbP4h8zgBio7WsfwA+v5dsFOcvSLyt0f6wkzBFG5nvgPo4vJ", null));
            }
            FragmentActivity finishingActivity = fragment.getActivity();
            if (finishingActivity != null) {
                finishingActivity.finish();
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("cover_result_path", path);
            // The percent is unboxed only here, after the branch above has ruled out null.
            intent.putExtra("result_cover_percent", percent.floatValue());
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                EditTextUtils.setResultWithIntent(-1, intent, activity, new EncodedText("dzBzEgAjS8/YVFkiQFyBYEX3a2w90uwm6aLMSbFiJWE1UvgwGwYwVn7+IBzUzvTPbQrCh2Sl/aS71IvTPbmw+Sw538TViBwAH5Qqwo4COgJMsF6mrVqInNINXYkRf96RGM7yU6LVXVrFmH54/xodkUVwrbP4h8zgBio7WsfwA+v5dsFOcvSLyt0f6wkzBFG5nvgPo4vJ", null));
            }
            FragmentActivity finishingActivity = fragment.getActivity();
            if (finishingActivity != null) {
                finishingActivity.finish();
            }
        }
        // The collector never suspends and returns Unit at once.
        return Unit.INSTANCE;
    }

    public CoverResultCollector(CoroutineScope scope, AMECoverEditFragment fragment) {
        this.fragment = fragment;
        this.scope = scope;
    }
}
