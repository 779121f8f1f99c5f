/*
 * Abstract base for mix page UI slot assems, parameterized by a page meta type.
 */
package com.ss.android.ugc.aweme.ecommerce.mix.view;

import app.ui.PageMeta;

import com.bytedance.assem.arch.view.UISlotAssem;

public abstract class MixUISlotAssem<T extends PageMeta> extends UISlotAssem {
    public MixUISlotAssem() {
    }
}
