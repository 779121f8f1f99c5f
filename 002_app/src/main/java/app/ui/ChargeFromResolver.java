/*
 * Maps a numeric source and two flags to a ChargeFromType, returning null when source is null or
 * is anything other than 0, 1 or 5.
 */
package app.ui;

public final class ChargeFromResolver {
	public static ChargeFromType resolve(boolean firstLaunch, boolean fromWallet, Integer source) {
		if (source == null) return null;

		int s = source;
		ChargeFromType chargeFrom = null;
		// Both flags matter here. resolve(true, false, 0) gives CHARGE_FROM_HASH_V3_LIVE_ROOM, and
		// firstLaunch false gives the V2 value whatever fromWallet is.
		if (s == 0) {
			chargeFrom = firstLaunch ? (fromWallet ?
					ChargeFromType.CHARGE_FROM_HASH_V3_PHASE2_LIVE_ROOM : ChargeFromType.CHARGE_FROM_HASH_V3_LIVE_ROOM)
					: ChargeFromType.CHARGE_FROM_HASH_V2_LIVE_ROOM;

		} else if (s == 5) {
			// Sources 5 and 1 ignore firstLaunch. fromWallet true picks the plain value, and false
			// picks the phase-2 value.
			chargeFrom = fromWallet ? ChargeFromType.CHARGE_FROM_HASH_PROMOTION :
					ChargeFromType.CHARGE_FROM_HASH_V3_PHASE2_PROMOTION;

		} else if (s == 1) {
			chargeFrom = fromWallet ? ChargeFromType.CHARGE_FROM_HASH_BALANCE :
					ChargeFromType.CHARGE_FROM_HASH_V3_PHASE2_BALANCE;

		}

		return chargeFrom;
	}
}
