/*
 * Gson type token capturing MultiLogisticsPanelInfo so the generic type is kept at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MultiLogisticsPanelInfo;

public final class MultiLogisticsPanelInfoTypeToken extends TypeToken<MultiLogisticsPanelInfo> {
}
