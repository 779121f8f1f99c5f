/*
 * Gson type token capturing ArrayList of SubscribingInfo for generic deserialization.
 */
package app.ui;

import com.bytedance.android.livesdk.subscribe.model.SubscribingInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class SubscribingInfoListType extends TypeToken<ArrayList<SubscribingInfo>> {
}
