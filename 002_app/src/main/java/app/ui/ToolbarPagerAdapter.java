/*
 * Pager adapter over a fixed list of views whose page presenters are toolbar view holders sharing
 * one RecorderState.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public final class ToolbarPagerAdapter extends BasePagerAdapter2 {
    
    public final RecorderState viewModel;

    public ToolbarPagerAdapter(LifecycleOwner owner,
                               List<View> viewList,
                               RecorderState viewModel) {
        super(owner, viewList);
        this.viewModel = viewModel;
    }

    @Override
    public final Dimens createPresenter(PageOwner owner) {
        return new ToolbarViewHolder(dataChannel, owner, adapter, viewModel);
    }
}
