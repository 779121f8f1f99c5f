/*
 * Gson TypeToken subclass that captures SelectDistrictEvent as a runtime Type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.SelectDistrictEvent;

public final class SelectDistrictEventToken extends TypeToken<SelectDistrictEvent> {

}
