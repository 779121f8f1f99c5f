/*
 * Builds the factory for the face stretch view model from the fragment's current fields each time
 * it is called. Null text fields become empty strings and a missing timestamp becomes -1. The name
 * is the base name with the name view model's count added, and the fragment's effect is passed on
 * unchanged.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.effectcreatormobile.camera.face.FaceStretchFragment;
import com.bytedance.effectcreatormobile.camera.face.FaceStretchNameViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FaceStretchFactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {
    public final FaceStretchFragment fragment;

    public FaceStretchFactoryProvider(FaceStretchFragment faceStretchFragment) {
        this.fragment = faceStretchFragment;
        super(0);
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        String title = fragment.title;
        if (title == null) title = "";

        String subtitle = fragment.subtitle;
        if (subtitle == null) subtitle = "";

        // The counter is only appended once it is above 1
        Integer count = ((FaceStretchNameViewModel) fragment.nameViewModel.getValue()).count;
        String name = fragment.baseName + (count.intValue() <= 1 ? "" : count);

        String category = fragment.category;
        if (category == null) category = "";

        String thumbUrl = fragment.thumbUrl;
        if (thumbUrl == null) thumbUrl = "";

        long timestamp = fragment.timestamp != null ? fragment.timestamp : -1;

        return new FaceStretchViewModelFactory(title, subtitle, name, category, thumbUrl, timestamp, fragment.effect);
    }

}
