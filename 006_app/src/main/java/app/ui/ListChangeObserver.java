/*
 * Observer bound to one AigcPresenter that replaces the presenter's job with a ListChangeAction
 * launched in the presenter's lifecycle scope.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import java.util.List;

/**
 * 列表非空时取消上一个任务，并以新列表启动 ListChangeAction
 */
public final class ListChangeObserver<T> implements Observer {
    public final AigcPresenter presenter;

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        // Null or empty lists are ignored and leave any running job untouched.
        if (list == null || !(!list.isEmpty())) {
            return;
        }

        CoroutineJob job = this.presenter.job;
        if (job != null) {
            job.cancel(null);
        }

        AigcPresenter scopePresenter = this.presenter;
        // The new job is stored back on the presenter so that the next non-empty list can cancel
        // it first.
        scopePresenter.job = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(scopePresenter), null, null, new ListChangeAction(this.presenter, list, null), 3);
    }

    public ListChangeObserver(AigcPresenter presenter) {
        this.presenter = presenter;
    }
}
