/*
 * Serves the extended_common scene with layout goa, building ExtendedCommonViewHolder instances
 * that combine a constructor flag, the config's avatar switch and two fixed true switches.
 */
package app.ui;

import android.view.View;

import online.lihon.tiktok.R;

public final class CommonExtendedDelegate extends BaseItemDelegate {

    /**
     * Fixed per instance; the registry in this package creates this delegate with false.
     */
    public final boolean flag;

    public CommonExtendedDelegate(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final String getSceneName() {
        return "extended_common";
    }

    /**
     * Only the avatar switch follows the config; the last two arguments are always true.
     */
    @Override
    public final PublicScreenViewHolder createViewHolder(View view) {
        return new ExtendedCommonViewHolder<>(
                view,
                createLabelHolder(view),
                flag,
                getConfig().avatarEnabled,
                true,
                true
        );
    }

    @Override
    public final boolean isHighPriority() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.goa;
    }
}
