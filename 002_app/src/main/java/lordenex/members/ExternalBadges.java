/*
 * Loads two remote badge catalogs that map user ids to badge images, caches them on disk and in
 * memory, and turns a user's badges into ExternalBadgeSpan objects. start must run first to set
 * the context. update fetches both catalogs on a two-thread pool, at most once per interval; each
 * result is published to the shared maps in a callback posted to the main looper, followed by
 * MemberBadge.refreshViews. spans reads those maps and builds spans only for bitmaps already in
 * the memory cache. It queues loadImage for the rest, so those badges appear on a later refresh.
 */
package lordenex.members;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.LruCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lordenex.luna.LunaPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExternalBadges {
	private ExternalBadges() {}

	private static final String YOU = "https://catalog-one.example/api/v1/badges";
	private static final String MARGY = "https://catalog-two.example/api/badges";
	private static final int YOU_ACCENT = -185258;
	/**
	 * Times are in milliseconds: catalogs are reused for a day, icon files for a week, a failed
	 * icon is skipped for five minutes, and update runs at most every fifteen minutes.
	 */
	private static final long CATALOG_TTL = 86400000L;
	private static final long IMAGE_TTL = 604800000L;
	private static final long FAILURE_TTL = 300000L;
	private static final long MINIMUM_INTERVAL = 900000L;
	/**
	 * Byte caps for one catalog reply and one icon; larger replies fail in read.
	 */
	private static final int CATALOG_LIMIT = 2 * 1024 * 1024;
	private static final int IMAGE_LIMIT = 512 * 1024;
	private static final int MAX_USERS = 50_000;
	private static final int MAX_BADGES = 200;
	private static final int MAX_PENDING_IMAGES = 32;

	/**
	 * image is either one of the two asset names or an https URL; a null tint draws the bitmap
	 * unchanged.
	 */
	static final class Badge {
		final String image;
		final String source;
		final Integer tint;
		Badge(String image, String source, Integer tint) {
			this.image = image;
			this.source = source;
			this.tint = tint;
		}
	}

	private static final Handler main = new Handler(Looper.getMainLooper());
	private static final ExecutorService io = Executors.newFixedThreadPool(2);
	/**
	 * Keyed by source name, then by uid, with each list holding at most eight badges.
	 */
	private static final Map<String, Map<String, List<Badge>>> catalogs = new HashMap<>();
	/**
	 * Wall-clock time each published catalog was obtained; spans ignores a catalog older than
	 * CATALOG_TTL.
	 */
	private static final Map<String, Long> updated = new HashMap<>();
	/**
	 * URLs with an image load in flight, capped at MAX_PENDING_IMAGES.
	 */
	private static final Set<String> loading = new HashSet<>();
	/**
	 * elapsedRealtime value before which a failed URL is not tried again.
	 */
	private static final Map<String, Long> retry = new HashMap<>();
	/**
	 * The 4 MiB budget is counted in bitmap allocation bytes rather than in entries.
	 */
	private static final LruCache<String, Bitmap> images = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
		@Override protected int sizeOf(String key, Bitmap value) { return value.getAllocationByteCount(); }
	};
	private static Context context;
	private static long nextFetch;
	private static boolean fetching;

	public static void start(Context value) {
		// Only the first context is kept, as its application context, so the static field never
		// holds a shorter-lived context.
		if (context == null) context = value.getApplicationContext();
		LunaPreferences.init(context);
	}

	/**
	 * Returns at once if start has not run, the preference is off, a fetch is running, or the
	 * interval has not passed.
	 */
	public static void update() {
		if (context == null || !LunaPreferences.foreignBadges() || fetching
				|| SystemClock.elapsedRealtime() < nextFetch) return;
		fetching = true;
		// The interval starts before the fetch, so a failed fetch also waits fifteen minutes.
		nextFetch = SystemClock.elapsedRealtime() + MINIMUM_INTERVAL;
		io.execute(() -> {
			String [] urls = {"you", "margy"};
			for (String source : urls) {
				File file = new File(context.getCacheDir(), "luna-badges-" + source + ".json");
				try {
					// A disk copy younger than CATALOG_TTL is published first with its file time
					// as its stamp, so badges show before the network reply; the network fetch
					// still follows.
					if (file.isFile() && System.currentTimeMillis() - file.lastModified() < CATALOG_TTL)
						deliver(source, read(new FileInputStream(file), CATALOG_LIMIT), file.lastModified());
				} catch (Exception e) {}
				try {
					byte[] body = get(source.equals("you") ? YOU : MARGY, CATALOG_LIMIT);
					// Parsing comes before the write, so an unparsable reply never replaces the
					// cached file; if the write fails, the thrown exception also stops this reply
					// from being published.
					Map<String, List<Badge>> parsed = parse(source, new String(body, StandardCharsets.UTF_8));
					atomicWrite(file, body);
					long stamp = System.currentTimeMillis();
					main.post(() -> { catalogs.put(source, parsed); updated.put(source, stamp); MemberBadge.refreshViews(); });
				} catch (Exception e) {}
			}
			// Cleared only after both sources are done, in a main-looper callback like the other
			// flag updates.
			main.post(() -> fetching = false);
		});
	}

	private static void deliver(String source, byte[] body, long stamp) throws Exception {
		Map<String, List<Badge>> parsed = parse(source, new String(body, StandardCharsets.UTF_8));
		main.post(() -> { catalogs.put(source, parsed); updated.put(source, stamp); MemberBadge.refreshViews(); });
	}

	/**
	 * Each catalog's format is handled in its own branch. An oversized catalog throws and is
	 * rejected whole, while a malformed entry is only skipped.
	 */
	static Map<String, List<Badge>> parse(String source, String text) throws Exception {
		Map<String, List<Badge>> out = new HashMap<>();
		if (source.equals("you")) {
			JSONArray users = new JSONArray(text);
			if (users.length() > MAX_USERS) throw new IOException("Catalog too large");
			for (int i = 0; i < users.length(); i++) {
				JSONObject user = users.optJSONObject(i);
				if (user == null) continue;
				String uid = user.optString("uid", "");
				String image = user.optString("badgeUrl", "");
				boolean developer = user.optBoolean("isDeveloper", false);
				// A missing or "null" badgeUrl falls back to a bundled asset chosen by
				// isDeveloper; the words developer and supporter also map to those assets.
				if (image.isEmpty() || image.equals("null")) image = developer ? "asset:developer.png" : "asset:supporter.png";
				if (image.equals("developer")) image = "asset:developer.png";
				if (image.equals("supporter")) image = "asset:supporter.png";
				if (!safeImage(image)) continue;
				// A present, non-null "tinted" value wins; otherwise bundled assets are tinted and
				// remote images are not.
				boolean tinted = user.has("tinted") && !user.isNull("tinted") ? user.optBoolean("tinted") : image.startsWith("asset:");
				add(out, uid, new Badge(image, source, tinted ? YOU_ACCENT : null));
			}
		} else if (source.equals("margy")) {
			JSONObject root = new JSONObject(text);
			JSONArray badges = root.getJSONArray("badges");
			if (badges.length() > MAX_BADGES) throw new IOException("Catalog too large");
			for (int i = 0; i < badges.length(); i++) {
				JSONObject badge = badges.optJSONObject(i);
				if (badge == null) continue;
				String image = badge.optString("image", "");
				// Only letters, digits, underscore, dot and dash, with an optional query of
				// similar characters, so the name appended below stays under the icon path.
				if (!image.matches("[A-Za-z0-9_.-]+(?:\\?[A-Za-z0-9_=&.-]+)?")) continue;
				String colour = badge.optString("colour", "");
				// Six hex digits get full alpha, so "ff8800" becomes 0xffff8800; any other value
				// means no tint.
				Integer tint = colour.matches("[0-9A-Fa-f]{6}") ? (int) (0xff000000L | Long.parseLong(colour, 16)) : null;
				JSONArray users = badge.optJSONArray("users");
				// A badge with too many users is skipped without rejecting the rest of the
				// catalog.
				if (users == null || users.length() > MAX_USERS) continue;
				// One Badge instance is shared by every user in this badge's list.
				Badge value = new Badge("https://catalog-two.example/api/icon/" + image, source, tint);
				for (int j = 0; j < users.length(); j++) add(out, users.optString(j, ""), value);
			}
		} else throw new IOException("Unknown catalog");
		return out;
	}

	/**
	 * Drops uids that MemberNames.validUid refuses, a repeat of the same image for one user, and
	 * any badge past the eighth.
	 */
	private static void add(Map<String, List<Badge>> out, String uid, Badge badge) {
		if (!MemberNames.validUid(uid)) return;
		List<Badge> list = out.get(uid);
		if (list == null) out.put(uid, list = new ArrayList<>());
		for (Badge value : list) if (value.image.equals(badge.image)) return;
		if (list.size() < 8) list.add(badge);
	}

	/**
	 * Spans come from "you" first, then "margy", each in catalog order; calling update here is
	 * cheap because update throttles itself.
	 */
	public static List<ExternalBadgeSpan> spans(String uid, float textSize) {
		List<ExternalBadgeSpan> spans = new ArrayList<>();
		if (!LunaPreferences.foreignBadges()) return spans;
		update();
		for (String source : new String[]{"you", "margy"}) {
			Map<String, List<Badge>> map = catalogs.get(source);
			Long stamp = updated.get(source);
			if (map == null || stamp == null || System.currentTimeMillis() - stamp > CATALOG_TTL) continue;
			List<Badge> badges = map.get(uid);
			if (badges == null) continue;
			for (Badge badge : badges) {
				Bitmap image = images.get(badge.image);
				if (image != null) spans.add(new ExternalBadgeSpan(image, textSize, badge.source, badge.tint));
				else loadImage(badge.image);
			}
		}
		return spans;
	}

	/**
	 * Accepts the two asset names, or https URLs with no user info and the default or 443 port,
	 * under a fixed path prefix on one of two fixed hosts.
	 */
	static boolean safeImage(String value) {
		if (value.equals("asset:developer.png") || value.equals("asset:supporter.png")) return true;
		try {
			URL url = new URL(value);
			if (!url.getProtocol().equals("https") || url.getUserInfo() != null || (url.getPort() != -1 && url.getPort() != 443)) return false;
			return url.getHost().equals("cdn.jsdelivr.net")
					? url.getPath().startsWith("/gh/example-user/badge-static@")
					: url.getHost().equals("catalog-two.example") && url.getPath().startsWith("/api/icon/");
		} catch (Exception ex) { return false; }
	}

	/**
	 * Does nothing if the URL is already loading, 32 loads are pending, the URL is refused, or its
	 * retry time has not come.
	 */
	private static void loadImage(String url) {
		if (context == null || loading.contains(url) || loading.size() >= MAX_PENDING_IMAGES || !safeImage(url)) return;
		Long delay = retry.get(url);
		if (delay != null && SystemClock.elapsedRealtime() < delay) return;
		loading.add(url);
		io.execute(() -> {
			Bitmap decoded = null;
			try {
				byte[] body;
				if (url.startsWith("asset:")) body = read(context.getAssets().open("lordenex/compat/" + url.substring(6)), IMAGE_LIMIT);
				else {
					// The cache file is named by the 64-character hex SHA-256 of the URL.
					byte[] hash = MessageDigest.getInstance("SHA-256").digest(url.getBytes(StandardCharsets.UTF_8));
					StringBuilder name = new StringBuilder();
					for (byte value : hash) name.append(String.format(Locale.ROOT, "%02x", value & 0xff));
					File file = new File(context.getCacheDir(), "luna-icon-" + name + ".png");
					if (file.isFile() && System.currentTimeMillis() - file.lastModified() < IMAGE_TTL)
						body = read(new FileInputStream(file), IMAGE_LIMIT);
					else {
						body = get(url, IMAGE_LIMIT);
						atomicWrite(file, body);
					}
				}
				BitmapFactory.Options bounds = new BitmapFactory.Options();
				bounds.inJustDecodeBounds = true;
				// A bounds-only decode rejects images outside 1 to 2048 pixels per side before any
				// pixels are allocated.
				BitmapFactory.decodeByteArray(body, 0, body.length, bounds);
				if (bounds.outWidth < 1 || bounds.outHeight < 1 || bounds.outWidth > 2048 || bounds.outHeight > 2048)
					throw new IOException("Invalid icon");
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Sampling by the longer side over 128: 512 gives 4, 300 gives 2, 100 gives 1; the
				// decoder rounds other values down to a power of two.
				options.inSampleSize = Math.max(1, Math.max(bounds.outWidth, bounds.outHeight) / 128);
				decoded = BitmapFactory.decodeByteArray(body, 0, body.length, options);
			} catch (Exception e) {}
			Bitmap result = decoded;
			main.post(() -> {
				// loading is cleared on both paths; success caches the bitmap and refreshes views,
				// and failure, including any exception above, blocks the URL for FAILURE_TTL.
				loading.remove(url);
				if (result != null) { images.put(url, result); MemberBadge.refreshViews(); }
				else retry.put(url, SystemClock.elapsedRealtime() + FAILURE_TTL);
			});
		});
	}

	private static byte[] get(String address, int limit) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
		// Redirects are not followed, so a 3xx reply fails like any other non-200 code.
		connection.setInstanceFollowRedirects(false);
		connection.setConnectTimeout(6000);
		connection.setReadTimeout(6000);
		connection.setRequestProperty("User-Agent", "ExampleDev-Luna-BadgeCompatibility/1");
		try {
			int code = connection.getResponseCode();
			if (code != 200) throw new IOException("Catalog unavailable");
			return read(connection.getInputStream(), limit);
		} finally {
			connection.disconnect();
		}
	}

	private static byte[] read(InputStream source, int limit) throws Exception {
		try (InputStream input = source; ByteArrayOutputStream output = new ByteArrayOutputStream()) {
			byte[] buffer = new byte[4096];
			int count;
			while ((count = input.read(buffer)) != -1) {
				output.write(buffer, 0, count);
				// The size check runs after each 4 KB chunk, so at most one chunk past the limit
				// is buffered before the throw.
				if (output.size() > limit) throw new IOException("Reply too large");
			}
			return output.toByteArray();
		}
	}

	private static void atomicWrite(File target, byte[] body) throws Exception {
		// Writing to a .part file and renaming it means readers see either the old file or a
		// complete new one.
		File temp = new File(target.getPath() + ".part");
		try (FileOutputStream output = new FileOutputStream(temp)) { output.write(body); }
		if (!temp.renameTo(target)) throw new IOException("Cache write failed");
	}
}
