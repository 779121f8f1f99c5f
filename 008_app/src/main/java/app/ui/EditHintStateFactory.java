/*
 * Function0 that builds a new EditHintPanelHolder from the captured fragment on each call. It
 * fills in the fragment's view model, the fragment itself and its hint layout.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.edithint.TTEditHitPanelFragment;
import com.bytedance.effectcreatormobile.creatortiktok.fragment.edithint.TTEditHitPanelViewModel;

import kotlin.jvm.functions.Function0;

/**
 * EditHintStateFactory - Creates UI state holder.
 */
public final class EditHintStateFactory extends Lambda implements Function0<EditHintPanelHolder> {
    public final TTEditHitPanelFragment fragment;
    public EditHintStateFactory(TTEditHitPanelFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        EditHintPanelHolder holder = new EditHintPanelHolder();
        TTEditHitPanelFragment f = fragment;
        // Reading the Kotlin Lazy with getValue creates the view model on first access, so this
        // must run when the fragment is able to supply it.
        TTEditHitPanelViewModel viewModel = (TTEditHitPanelViewModel) f.viewModelLazy.getValue();
        // hintLayout is read at call time, so the holder gets whatever the field holds at that
        // moment.
        FrameLayout layout = f.hintLayout;
        holder.viewModel = viewModel;
        holder.fragment = f;
        holder.layout = layout;
        return holder;
    }


}
