/*
 * Gson type token capturing LogisticPanelModule so the generic type is kept at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticPanelModule;

public final class LogisticPanelModuleTypeToken extends TypeToken<LogisticPanelModule> {
}
