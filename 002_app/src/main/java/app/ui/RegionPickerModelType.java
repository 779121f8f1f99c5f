/*
 * Gson type token for deserializing JSON into a RegionPickerModel.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.RegionPickerModel;

public final class RegionPickerModelType extends TypeToken<RegionPickerModel> {
}
