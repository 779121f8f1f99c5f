/*
 * Holds a location use bar, a GPS flag and candidate input data, all final. The masked constructor
 * nulls chosen fields and always passes null input data.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.CandInputData;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.LocationUseBar;

public final class CandInputState {

    public final LocationUseBar locationBar;
    public final Boolean gpsEnabled;
    public final CandInputData inputData;

    public CandInputState(LocationUseBar locationBar, Boolean gpsEnabled, CandInputData inputData) {
        this.locationBar = locationBar;
        this.gpsEnabled = gpsEnabled;
        this.inputData = inputData;
    }

    /**
     * Bit 1 drops use and bit 2 drops gps; mask 1 keeps only gps, mask 3 makes all three fields
     * null.
     */
    public CandInputState(LocationUseBar use, Boolean gps, int mask) {
        this((mask & 1) != 0 ? null : use,
             (mask & 2) != 0 ? null : gps,
             null);
    }

    public CandInputState() {
        // Mask 7 includes bits 1 and 2, so all three fields end null.
        this(null, null, 7);
    }
}
