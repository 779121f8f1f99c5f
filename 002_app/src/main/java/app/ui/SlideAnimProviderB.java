/*
 * Supplies enter and exit animation pairs that switch for right-to-left layouts. Enter keeps the
 * same second animation in both directions, exit passes 0 as its first animation, and release does
 * nothing because no resources are held.
 */
package app.ui;

import android.content.Context;

import online.lihon.tiktok.R;

public final class SlideAnimProviderB implements AnimationProvider {
    public final Context context;

    @Override
    public final AnimPair getEnterAnim() {
        return !RtlUtils2.isRtl(this.context) ? new AnimPair(R.anim.g6, R.anim.ed) : new AnimPair(R.anim.g5, R.anim.ed);
    }

    @Override
    public final AnimPair getExitAnim() {
        return !RtlUtils2.isRtl(this.context) ? new AnimPair(0, R.anim.g8) : new AnimPair(0, R.anim.g7);
    }

    @Override
    public final void release() {
    }

    public SlideAnimProviderB(Context context) {
        this.context = context;
    }
}
