/*
 * Supplies a minimal bridge context for the entrance reward call. Activity and context both
 * resolve to the given Activity, while events, extras, view and container id are empty or null.
 * Its one real service is resolving SchemaParserData: first the captured schema, then the
 * handler's provider, then the session default.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;

import org.json.JSONObject;

public final class EntranceRewardContext implements BridgeContext {
    public final Activity activity;
    public final SchemaParserData schemaData;
    public final EntranceRewardHandler handler;

    public EntranceRewardContext(Activity activity, SchemaParserData schemaData, EntranceRewardHandler handler) {
        this.activity = activity;
        this.schemaData = schemaData;
        this.handler = handler;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void sendEvent(String s, JSONObject jsonObject) {
    }

    @Override
    public BridgeContextExtra getExtra() {
        return null;
    }

    @Override
    public String getContainerID() {
        return "";
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public <T> T provide(Class<T> type) {
        // Only SchemaParserData or its subtypes are served; any other requested type yields null.
        if (SchemaParserData.class.isAssignableFrom(type)) {
            SchemaParserData result = schemaData;
            if (result == null) {
                result = handler.schemaProvider == null ? null : handler.schemaProvider.invoke();
                // Falls back to the session's schema unless an exact schema is required.
                if (result == null && !handler.requireExactSchema) {
                    result = MinisSession.defaultSchemaData;
                }
            }
            // Example: no captured schema, a provider returning null and requireExactSchema false
            // give MinisSession.defaultSchemaData; with requireExactSchema true the result is
            // null. type.cast passes null through and throws ClassCastException if the object is
            // not an instance of the requested subtype.
            return type.cast(result);
        }
        return null;
    }
}
