/*
 * Coroutine body that clears the in-memory card cache of LiveExtraCardFrequencyManager and then
 * prunes its persisted store. For every card key listed under KEY_CARD_IDS, it drops timestamp
 * entries older than fifteen days and erases keys left empty. It writes the key list back only if
 * a key was erased. invoke builds a fresh instance and runs invokeSuspend with Unit at once. Any
 * failure during cleanup is caught, and the block still returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.extracard.LiveExtraCardFrequencyManager;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.bytedance.android.livesdk.chatroom.ui.extracard.LiveExtraCardFrequencyManager$clearCache$1", f = "LiveExtraCardFrequencyManager.kt", l = {}, m = "invokeSuspend")
public final class ExtraCardCacheCleaner extends SuspendBlock implements Function2 {
  public ExtraCardCacheCleaner(
      ContinuationHandle<? super ExtraCardCacheCleaner> continuation) {
    super(2, (ContinuationHandle) continuation);
  }

  @Override
  public final ContinuationHandle<Unit> create(Object param1Object, ContinuationHandle<?> param1Continuation) {
    return (ContinuationHandle<Unit>) (ContinuationHandle) new ExtraCardCacheCleaner((ContinuationHandle) param1Continuation);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    ContinuationHandle continuation = (ContinuationHandle) p2;
    return new ExtraCardCacheCleaner(continuation).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object paramObject) {
    TraceLogger.begin("LiveExtraCardFrequencyManager@260.clearCache$1");
    CoroutineMarkers.suspended();
    ResultUtils.throwOnFailure(paramObject);
    try {
      // The map is cleared before the field is nulled, so any other holder of the same reference
      // also sees it empty.
      Map<String, Set<String>> cardCache = LiveExtraCardFrequencyManager.cardCache;
      if (cardCache != null) {
        cardCache.clear();
      }
      LiveExtraCardFrequencyManager.cardCache = null;

      Set<String> set = LiveExtraCardFrequencyManager.storage.getStringSet(
          "KEY_CARD_IDS", EmptyValueSet.INSTANCE);
      // registeredCardKeySet is what the loop walks and what the final size check compares
      // against. set is the collection that loses erased keys.
      Set registeredCardKeySet = CollectionUtils.toSet(set);
      for (String str : (Set<String>) registeredCardKeySet) {
        Set<String> key = LiveExtraCardFrequencyManager.storage.getStringSet(str, EmptyValueSet.INSTANCE);
        // Entries older than 15 days (in seconds) are expired
        long l = System.currentTimeMillis() / 1000 - 1296000;
        HashSet expired = new LinkedHashSet<>();
        for (String str1 : key) {
          // The test is strictly less than, so an entry exactly at the cutoff is kept.
          if (CastLongProtector.parseLong(str1) < l)
            expired.add(str1); 
        } 
        key.removeAll(expired);
        // A key with no entries left is erased from storage and dropped from the key list.
        // continue skips the per-key rewrite.
        if (key.isEmpty()) {
          LiveExtraCardFrequencyManager.storage.erase(str);
          set.remove(str);
          continue;
        } 
        // A key is written back only when at least one of its entries was dropped, which avoids
        // writes for untouched keys.
        if (!expired.isEmpty()) {
          LiveExtraCardFrequencyManager.storage.storeStringSet(str, key);
        }
      } 
      // A size mismatch means at least one key was erased in this pass, so the shrunken list is
      // stored.
      if (set.size() != registeredCardKeySet.size()) {
        LiveExtraCardFrequencyManager.storage.storeStringSet("KEY_CARD_IDS", set);
      }
      ResultValue.constructor_impl(Unit.INSTANCE);
    } catch (Throwable e) {
      // The failure is wrapped but not returned or rethrown, so errors stay inside this block.
      ResultValue.constructor_impl(new ResultFailure(e));
    } 
    Unit unit = Unit.INSTANCE;
    TraceLogger.end("LiveExtraCardFrequencyManager@260.clearCache$1");
    return unit;
  }
}
