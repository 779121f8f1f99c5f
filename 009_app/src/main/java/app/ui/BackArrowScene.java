/*
 * Top-bar scene for the photo-to-sticker flow. Once the activity exists, it observes the state's
 * visible and showBackArrow flags at STARTED, and each flag feeds a listener that updates this
 * scene. When the view is created, it wires the icon click and sets the do7 view's visibility to
 * 8, Android's View.GONE.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.bytedance.tux.icon.TuxIconView;

public final class BackArrowScene extends BaseFragment2<Photo2StickerTopBarState, Photo2StickerTopBarActions> {
    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        observeProperty(getModelHolder(), VisibleGetter.instance, Lifecycle.State.STARTED, new SceneVisibilityToggle(this));
        observeProperty(getModelHolder(), ShowBackArrowGetter.instance, Lifecycle.State.STARTED, new SceneIconUpdater(this));
    }

    public final ViewGroup onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return (ViewGroup) ViewUtils.inflate(layoutInflater, 2080702630, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ViewUtils.setClickListener((TuxIconView) requireViewById(R.id.bt_), new PhotoToStickerClickListener(this));
        ViewUtils.setVisibility(8, requireViewById(R.id.do7));
    }
}
