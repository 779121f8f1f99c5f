/*
 * Holds mutable parameters for a caller to fill in and pass along. It has no behaviour, defaults
 * or checks, so every field starts as null, 0 or false.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public final class ParamsBundle {
    public String title;
    public int mode;
    public boolean enabled;
    public DataChannel dataChannel;
    public Map<String, String> extras;
    public long timestamp;
    public Context context;
    public String subtitle;
}
