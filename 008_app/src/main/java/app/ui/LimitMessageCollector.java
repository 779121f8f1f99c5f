/*
 * Reacts to events on the photos edit page: when a LimitReachedEvent arrives, it shows a toast
 * formatted from a string template and the fragment's minLimit, then reports an input error for
 * the "image" param of the current prefab effect. Any other value is ignored, and emit returns
 * Unit without suspending.
 */
package app.ui;

import android.content.Context;

import com.bytedance.effectcreatormobile.creatortiktok.prefab.edit.PrefabPhotosEditPageFragment;

import java.util.Arrays;

import kotlin.Unit;

public final class LimitMessageCollector<T> implements FlowCollector<T> {
    public final PrefabPhotosEditPageFragment fragment;
    public final CoroutineScope scope;

    public LimitMessageCollector(CoroutineScope scope, PrefabPhotosEditPageFragment fragment) {
        this.fragment = fragment;
        this.scope = scope;
    }

    @Override
    public Object emit(T value, Continuation<? super Unit> continuation) {
        if (value instanceof LimitReachedEvent) {
            PrefabPhotosEditPageFragment fragment = this.fragment;
            int limit = fragment.minLimit;
            Context context = fragment.getContext();
            // Without a context only the toast is skipped; the error report below still runs.
            if (context != null) {
                String template = context.getString(2131826645);
                String arg = String.valueOf(limit);
                String message = ViewUtils.formatString(template, Arrays.copyOf(new Object[]{arg}, 1));
                ToastUtils.instance.showToast(context, message);
            }
            PrefabPhotosEditPageFragment fragment1 = this.fragment;
            int minLimit = fragment1.minLimit;
            // The reason is "min_limit_" followed by minLimit, so a limit of 3 gives
            // "min_limit_3".
            EffectInputErrorReporter.reportInputError(fragment1.viewModel().getPrefabEffect(), "image",
                StringBuilderPool.release(StringBuilderPool.obtain().append("min_limit_").append(minLimit)));
        }
        return Unit.INSTANCE;
    }
}
