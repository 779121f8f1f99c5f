/*
 * Consumer that stores each received list into the static GeoFencingStore.list, replacing the
 * previous one; one shared INSTANCE suffices since it holds no state.
 */
package app.ui;

import java.util.List;

public final class GeoFencingHistoryCallback<T> implements Consumer2 {

	public static final GeoFencingHistoryCallback INSTANCE = new GeoFencingHistoryCallback<>();

	@Override
	public final void accept(Object obj) {
		TraceLogger.beginSection("GeoFencingHistoryDataSource@c205.list$3");
		GeoFencingStore.list = (List) obj;
		TraceLogger.endSection("GeoFencingHistoryDataSource@c205.list$3");
	}

}
