/*
 * Interface through which a handler is supplied that receives the BannerComponent whose remind
 * button was clicked.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BannerComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface BannerRemindCallback {
    void setRemindButtonClick(Function1<? super BannerComponent, Unit> function1);
}
