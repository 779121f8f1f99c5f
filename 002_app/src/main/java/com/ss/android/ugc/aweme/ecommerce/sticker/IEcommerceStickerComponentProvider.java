/*
 * Contract for supplying the sticker component class to use.
 */
package com.ss.android.ugc.aweme.ecommerce.sticker;

import app.ui.ComponentBase;

public interface IEcommerceStickerComponentProvider {

    Class<? extends ComponentBase<?>> getStickerComponent();

}
