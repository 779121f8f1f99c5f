/*
 * Contract for building and sending measurement URLs for an ad and for reporting measurement
 * events, with a separate V3 reporting path.
 */
package app.ui;

import java.util.Map;

public interface MeasurementEventReporter {

	String buildUrl(String rawUrl, AdModel measurementAd);
	boolean sendUrl(String moatUrl, AdModel measurementAd);
	void reportEvent(AdModel measurementAd, String measurementType, Map measurementData);
	void reportV3Event(AdModel measurementAd, String measurementType, Map measurementData);
}
