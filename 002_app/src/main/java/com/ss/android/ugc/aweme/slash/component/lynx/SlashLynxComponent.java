/*
 * Lynx component that, on view creation, records a container group. It uses the child with the id
 * ok7, else the root when the root is a ViewGroup, else null. getContainerView falls back to the
 * content view while no container is recorded.
 */
package com.ss.android.ugc.aweme.slash.component.lynx;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.slash.component.lynx.icon.BaseLynxComponent;

public final class SlashLynxComponent extends BaseLynxComponent<SlashLynxModel> {
    public ViewGroup containerView;

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        ViewGroup viewGroup = ((ViewGroup)view.findViewById(online.lihon.tiktok.R.id.ok7));
        if(viewGroup == null) {
            if(view instanceof ViewGroup) {
                viewGroup = ((ViewGroup)view);
            } else {
                viewGroup = null;
            }
        }
        containerView = viewGroup;
    }

    @Override
    public final ViewGroup getContainerView() {
        ViewGroup containerView = this.containerView;
        if(containerView == null) {
            // This fallback runs before onViewCreated, or when neither lookup produced a
            // ViewGroup.
            containerView = (ViewGroup)getContentView();
        }
        return containerView;
    }

    @Override
    public final int getLayoutId() {
        return online.lihon.tiktok.R.layout.few;
    }
}
