/*
 * A scene that exposes a dependency container through getDiContainer and inflates its view from a
 * fixed layout. Once that view exists, it looks up the title text view.
 */
package app.ui;

import Y.ARunnableS119S0100000_23_I1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.scene.Scene;
import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class DiContainerScene extends Scene implements DiContainerOwner {
    public final DiContainer diContainer;

    public TuxTextView titleView;
    public final ARunnableS119S0100000_23_I1 refreshTask;

    @Override
    public final DiContainer getDiContainer() {
        return this.diContainer;
    }

    public DiContainerScene(DiContainer container) {
        this.diContainer = container;
        // The refresh runnable is built once per scene, with this scene passed to it.
        this.refreshTask = new ARunnableS119S0100000_23_I1(this, 51);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // titleView stays null until onViewCreated runs. requireViewById reads it from the layout
        // inflated in onCreateView.
        titleView = (TuxTextView) this.requireViewById(R.id.aha);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        return ViewUtils.inflate(inflater, R.layout.d5u, parent, false);
    }
}
