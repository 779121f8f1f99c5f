/*
 * Declares the cla_perf_translation_prefetch_end event as fifteen parameter names mapped to
 * EventParam3 specs, ten typed String and five typed int. The constructor registers the event name
 * with AbstractEvent and builds the map once. getEventParams returns that same final map, and
 * addParamProvider appends to the inherited provider list and returns this. Its key set holds all
 * eight keys of the prefetch start event with the same types, plus timing, error, cache and status
 * fields.
 */
package com.ss.android.ugc.aweme.cla.et.newet;

import app.ui.AbstractEvent;
import app.ClassRefs;
import app.ui.EventParam3;
import app.MapUtils2;
import app.ParamProvider;

import java.util.Map;

import kotlin.Pair;

public final class ClaPerfTranslationPrefetchEndEvent extends AbstractEvent {
  public final Map<String, EventParam3> eventParams;

  @Override
  public final AbstractEvent addParamProvider(ParamProvider provider) {
    providers().add(provider);
    return this;
  }

  @Override
  public final Map<String, EventParam3> getEventParams() {
    return eventParams;
  }

  public ClaPerfTranslationPrefetchEndEvent() {
    super("cla_perf_translation_prefetch_end");
    final Pair[] pairs;
    // Fifteen slots, indices 0 to 14, filled in alphabetical key order; the length has to track
    // the number of keys.
    pairs = new Pair[15];
    // Each of the fifteen specs passes false first and null, false last; only the wrapped class
    // varies.
    EventParam3 EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(Integer.TYPE)), null, false);
    pairs[0] = new Pair<String, EventParam3>("ailab_duration", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(String.class)), null, false);
    pairs[1] = new Pair<String, EventParam3>("author_id", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(Integer.TYPE)), null, false);
    pairs[2] = new Pair<String, EventParam3>("duration", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(String.class)), null, false);
    pairs[3] = new Pair<String, EventParam3>("element_type", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(String.class)), null, false);
    pairs[4] = new Pair<String, EventParam3>("enter_from", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(Integer.TYPE)), null, false);
    // error_code is an int while error_msg just after it is a String, so a numeric code and its
    // text travel as separate typed fields.
    pairs[5] = new Pair<String, EventParam3>("error_code", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(String.class)), null, false);
    pairs[6] = new Pair<String, EventParam3>("error_msg", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(String.class)), null, false);
    pairs[7] = new Pair<String, EventParam3>("group_id", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(String.class)), null, false);
    // hit_cache is declared with String, not the int class used for the duration fields.
    pairs[8] = new Pair<String, EventParam3>("hit_cache", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(Integer.TYPE)), null, false);
    pairs[9] = new Pair<String, EventParam3>("item_duration", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(String.class)), null, false);
    pairs[10] = new Pair<String, EventParam3>("original_lang", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(String.class)), null, false);
    pairs[11] = new Pair<String, EventParam3>("prefetch_lang", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(String.class)), null, false);
    pairs[12] = new Pair<String, EventParam3>("prefetch_status", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(Integer.TYPE)), null, false);
    pairs[13] = new Pair<String, EventParam3>("server_duration", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(String.class)), null, false);
    pairs[14] = new Pair<String, EventParam3>("user_id", EventParam3);
    eventParams = MapUtils2.mapOf(pairs);
  }
}
