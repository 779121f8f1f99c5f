/*
 * Reports whether cold-boot admission is on at all: true when the current strategy enables any of
 * its three admission flags.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.ColdBootNewLegoStrategy;

public final class AdmissionChecker {

    public static boolean isAdmissionOpen() {
        ColdBootNewLegoStrategy.NewLegoStrategy legoStrategy = ColdBootNewLegoStrategy.getStrategy();
        return legoStrategy.admissionMain || legoStrategy.admissionDoFrame || legoStrategy.admissionFeed;
    }
}
