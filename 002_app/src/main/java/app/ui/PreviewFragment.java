/*
 * Edit fragment that inflates the preview layout. Once the view exists, it looks up the preview
 * child and makes it clickable through a content click listener bound to this fragment.
 */
package app.ui;

import app.listener.ContentClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import online.lihon.tiktok.R;

public final class PreviewFragment extends BaseEditFragment<PreviewViewModel2, Callback15> {

    public View previewView;

    @Override
    public final ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) ViewUtils.inflate(inflater, R.layout.e0m, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read from mView after the base class's onViewCreated has run. If the child is missing,
        // previewView stays null and every later step, including the click binding, is skipped.
        previewView = mView.findViewById(R.id.slf);

        if (previewView != null) {
            previewView.findViewById(R.id.nyh);
        }
        if (previewView != null) {
            previewView.findViewById(R.id.title);
        }

        if (previewView != null) {
            ViewUtils.bindClickListener(
                    new ContentClickListener(this, 71),
                    previewView
            );
        }
    }
}
