/*
 * Immutable snapshot of weak-network measurements: three boolean signals, a network quality level,
 * two speeds and an elapsed time in milliseconds. Equality, hashing and text form cover all seven
 * fields, so two snapshots are equal only when every field matches.
 */
package app.ui;

public final class WeakNetworkContext {
    /**
     * Elapsed time for the speed test, logged as speed_test_elapsed_ms by
     * ReportSpeedTestResultLambda.
     */
    public final long elapsedMs;
    public final boolean isSpeedTestTimeout;
    public final boolean isTtnetSlow;
    public final boolean isWeakNetwork;
    public final long speedToGetEncodeSetting;
    /**
     * Quality level kept as a raw int; no range is checked here.
     */
    public final int ttnetNqeLevel;
    public final long uploadProbeSpeed;

    /**
     * Arguments map in declaration order: the three flags, the level, then the probe speed, the
     * encode-setting speed and the elapsed time; passing two longs in the wrong order goes
     * unnoticed.
     */
    public WeakNetworkContext(boolean z, boolean z2, boolean z3, int i, long j, long j2, long j3) {
        this.isWeakNetwork = z;
        this.isSpeedTestTimeout = z2;
        this.isTtnetSlow = z3;
        this.ttnetNqeLevel = i;
        this.uploadProbeSpeed = j;
        this.speedToGetEncodeSetting = j2;
        this.elapsedMs = j3;
    }

    @Override
    public boolean equals(Object other) {
        // Identical references short-circuit to true; otherwise the other object must be this type
        // and every field must match, and the first mismatch falls through to false.
        if (this != other) {
            if (other instanceof WeakNetworkContext) {
                WeakNetworkContext weakNetworkContext = (WeakNetworkContext) other;
                if (this.isWeakNetwork == weakNetworkContext.isWeakNetwork) {
                    if (this.isSpeedTestTimeout == weakNetworkContext.isSpeedTestTimeout) {
                        if (this.isTtnetSlow == weakNetworkContext.isTtnetSlow) {
                            if (this.ttnetNqeLevel == weakNetworkContext.ttnetNqeLevel) {
                                if (this.uploadProbeSpeed == weakNetworkContext.uploadProbeSpeed) {
                                    if (this.speedToGetEncodeSetting == weakNetworkContext.speedToGetEncodeSetting) {
                                        if (this.elapsedMs == weakNetworkContext.elapsedMs) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in as h * 31 + next, starting with isWeakNetwork and going through the
        // first five fields; the level is added as is, while the booleans and longs go through
        // helper hashes.
        int iHashBoolean = (((((((ViewUtils.hashBoolean(this.isWeakNetwork) * 31) + ViewUtils.hashBoolean(this.isSpeedTestTimeout)) * 31) + ViewUtils.hashBoolean(this.isTtnetSlow)) * 31) + this.ttnetNqeLevel) * 31) + ViewUtils.hashLong(this.uploadProbeSpeed);
        // Continues the same fold with the last two longs, so equal snapshots always hash the
        // same, as equals requires.
        return (((iHashBoolean * 31) + ViewUtils.hashLong(this.speedToGetEncodeSetting)) * 31) + ViewUtils.hashLong(this.elapsedMs);
    }

    @Override
    public String toString() {
        // Lists all seven fields by name in constructor order.
        return "WeakNetworkContext(isWeakNetwork=" + this.isWeakNetwork + ", isSpeedTestTimeout=" + this.isSpeedTestTimeout + ", isTtnetSlow=" + this.isTtnetSlow + ", ttnetNqeLevel=" + this.ttnetNqeLevel + ", uploadProbeSpeed=" + this.uploadProbeSpeed + ", speedToGetEncodeSetting=" + this.speedToGetEncodeSetting + ", elapsedMs=" + this.elapsedMs + ")";
    }
}
