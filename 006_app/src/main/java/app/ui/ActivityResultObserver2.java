/*
 * Handles activity results for MediaPickerPresenter. When the picker returns successfully, it
 * takes the first chosen media and either posts it straight to the presenter's result LiveData or
 * hands it to a background task that processes it for the owner's file resource type.
 */
package app.ui;

import android.content.Intent;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.List;

public final class ActivityResultObserver2<T> implements ValueObserver {
    public final MediaPickerPresenter presenter;

    public ActivityResultObserver2(MediaPickerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object obj) {
        ResultTriple triple = (ResultTriple) obj;
        int intValue = ((Number) triple.getFirst()).intValue();
        int intValue2 = ((Number) triple.getSecond()).intValue();
        Intent intent = (Intent) triple.getThird();
        // Acts only when the first element is 10300, the code reload passes to RouteNavigator, and
        // the second is -1, Android's RESULT_OK; every other result is ignored.
        if (intValue == 10300 && intValue2 == -1) {
            List<MediaModel> list = this.presenter.parseMediaList(intent);
            if (list != null) {
                if (!list.isEmpty()) {
                    // Only the first item is used, which matches the picker arguments limiting
                    // selection to one item.
                    MediaModel media = (MediaModel) ListProtector.get(list, 0);
                    FileResourceType fileResourceType = this.presenter.owner.getFileResourceType$tools_ai_uikit_df_release();
                    if (fileResourceType != null) {
                        // With a resource type, MediaResourceTask runs in the presenter's
                        // lifecycle scope on the io dispatcher, with the presenter's exception
                        // handler added to the context.
                        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.presenter), ((DispatcherContext) UnconfinedReference21.io).plus(this.presenter.exceptionHandler), null, new MediaResourceTask(this.presenter, fileResourceType, media, null), 2);
                        return;
                    } else {
                        this.presenter.postResult(media);
                        return;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        } else {
            return;
        }
    }
}
