package app.ui;

import java.util.List;

/** One location request: its scene and certificate, and what it accepts (age, accuracy, granularity). */
public final class LocationRequest {
    public String scene;
    public ClientCertInfo certInfo;
    /** -1 and -2 mark one-shot requests that never share a consumer manager. */
    public long intervalMillis;
    public String requestType;
    public Granularity granularity = Granularity.LatLng;
    /** Oldest accepted cached location in ms; -1 only the SDK cache, -2 only the system's last location. */
    public long maxAgeMs;
    public String source;
    public String uploadSource;
    public long timeOut = 10_000L;
    public long cacheTime;
    public List<String> allowedSignals;
    public AccuracyRequirement accuracyRequirement = AccuracyRequirement.None;

    public LocationRequest(String scene, ClientCertInfo certInfo) {
        this.scene = scene;
        this.certInfo = certInfo;
        this.source = certInfo == null ? null : certInfo.source;
    }

    /** The locate type that results are reported under. */
    public String locateType() {
        if (maxAgeMs == -2L) {
            return "GPS_system_cache";
        }
        return maxAgeMs == -1L ? "GPS_cache" : "GPS";
    }

    @Override
    public String toString() {
        return "LocationRequest(scene=" + scene + ", maxAge=" + maxAgeMs + ", granularity=" + granularity
                + ", accuracy=" + accuracyRequirement + ")";
    }
}
