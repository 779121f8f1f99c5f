/*
 * Gson TypeToken subclass that captures the generic type CacheEntry<MusicDetail>, so cache entries
 * can be deserialized with their MusicDetail payload typed.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.music.cache.CacheManager;
import com.ss.android.ugc.aweme.music.model.MusicDetail;

public final class MusicDetailCacheEntryType extends TypeToken<CacheManager.CacheEntry<MusicDetail>> {
}
