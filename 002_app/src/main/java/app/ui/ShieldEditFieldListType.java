/*
 * Gson TypeToken capturing List<ShieldEditFieldInfo> as a runtime type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.profile.model.ShieldEditFieldInfo;

import java.util.List;

public class ShieldEditFieldListType extends TypeToken<List<ShieldEditFieldInfo>> {
}
