/*
 * Holds one HSL adjust fragment; HslColorItemClickListener reaches that fragment's binding and
 * adapter through it.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.filteradjust.hsl.HSLAdjustFragment;

public final class HslFragmentHolder {
    public final HSLAdjustFragment fragment;

    public HslFragmentHolder(HSLAdjustFragment fragment) {
        this.fragment = fragment;
    }
}
