/*
 * Abstract event handler whose sendEvent takes a long and three strings and may throw
 * JSONException.
 */
package app.ui;

import base.BaseEventHandler;

import org.json.JSONException;

public abstract class InspirationJsonEvent extends BaseEventHandler {
    public abstract void sendEvent(long j, String str, String str2, String str3) throws JSONException;
}
