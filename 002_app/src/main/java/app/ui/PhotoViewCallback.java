/*
 * Events a photo view reports to its owner; PhotoViewCallbackAdapter supplies empty defaults and
 * PhotoViewCallbackImpl routes them to a SearchPhotoHolder.
 */
package app.ui;

import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;

public interface PhotoViewCallback {
    void onItemShown(int i, int i2, int i3);

    void onViewReady(View view);

    void onImageLoaded(SmartImageView smartImageView, boolean z);

    void onScrollChanged(int i, int i2);

    void onProgressUpdate(int i, int i2, long j);
}
