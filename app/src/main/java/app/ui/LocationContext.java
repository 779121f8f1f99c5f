package app.ui;

import com.bytedance.i18n.location.api.LocationData;
import com.bytedance.i18n.location.core.network.model.response.DataModel;

import java.util.UUID;

/** What the strategies of one pipeline stage read and change: the request, its location and the server's answer. */
public final class LocationContext {
    public LocationData data;
    public LocationRequest request;
    /** The client call that started it (124 current location, 125 last location); 0 inside the pipeline. */
    public final int type;
    public final String uuid = UUID.randomUUID().toString();
    public DataModel model;
    public ExtraInfo3 extraInfo;
    public Object cellResult;
    public LocationResult locationResult;
    public Object wifiResult;
    public String source;

    public LocationContext(LocationData data, LocationRequest request, int type) {
        this.data = data;
        this.request = request;
        this.type = type;
    }

    public LocationContext(LocationData data, LocationRequest request) {
        this(data, request, 0);
    }

    @Override
    public String toString() {
        return "LocationContext(" + data + ", " + request + ")";
    }
}
