/*
 * Request context that starts with params from MapUtils2.emptyMap() and null extras and source;
 * both constructors produce the same state.
 */
package app.ui;

import androidx.annotation.Nullable;

import java.util.Map;

public final class RequestContext5 {

    public Map<String,String> params;

    @Nullable
    public Map<String,String> extras;

    @Nullable
    public String source;


    // 参数未使用
    public RequestContext5(Object ignored) {
       this.params = MapUtils2.emptyMap();
       this.extras = null;
       this.source = null;
    }

    public RequestContext5() {
       this(null);
    }
}
