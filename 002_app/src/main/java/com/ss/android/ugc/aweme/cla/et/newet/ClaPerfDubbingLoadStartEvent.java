/*
 * Declares the cla_perf_dubbing_load_start event as a fixed table of eleven parameter names, each
 * paired with an EventParam3 spec that carries a String or int value type. The constructor hands
 * the event name to AbstractEvent and builds the table once. getEventParams then returns that same
 * map on each call, and addParamProvider appends to the superclass's provider list and returns
 * this so calls can chain.
 */
package com.ss.android.ugc.aweme.cla.et.newet;

import app.ui.AbstractEvent;
import app.ClassRefs;
import app.ui.EventParam3;
import app.MapUtils2;
import app.ParamProvider;

import java.util.Map;

import kotlin.Pair;

public final class ClaPerfDubbingLoadStartEvent extends AbstractEvent {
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

  public ClaPerfDubbingLoadStartEvent() {
    super("cla_perf_dubbing_load_start");
    final Pair[] pairs;
    // The length must match the eleven assignments below, indices 0 to 10, which run in
    // alphabetical key order.
    pairs = new Pair[11];
    // Only author_id, group_id and user_id get true as the first argument; the other eight pass
    // false, and every spec ends with null and false.
    EventParam3 EventParam3 = new EventParam3(true, typeOf(ClassRefs.wrap(String.class)), null, false);
    pairs[0] = new Pair<String, EventParam3>("author_id", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(String.class)), null, false);
    pairs[1] = new Pair<String, EventParam3>("dub_model", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(String.class)), null, false);
    pairs[2] = new Pair<String, EventParam3>("dubbing_original_language", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(String.class)), null, false);
    pairs[3] = new Pair<String, EventParam3>("enter_from", EventParam3);
    EventParam3 = new EventParam3(true, typeOf(ClassRefs.wrap(String.class)), null, false);
    pairs[4] = new Pair<String, EventParam3>("group_id", EventParam3);
    // Integer.TYPE is the primitive int class, so has_tts, is_translated_audio and item_duration
    // are typed as int, not String.
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(Integer.TYPE)), null, false);
    pairs[5] = new Pair<String, EventParam3>("has_tts", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(Integer.TYPE)), null, false);
    pairs[6] = new Pair<String, EventParam3>("is_translated_audio", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(Integer.TYPE)), null, false);
    pairs[7] = new Pair<String, EventParam3>("item_duration", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(String.class)), null, false);
    pairs[8] = new Pair<String, EventParam3>("player_session_id", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(String.class)), null, false);
    pairs[9] = new Pair<String, EventParam3>("target_language", EventParam3);
    EventParam3 = new EventParam3(true, typeOf(ClassRefs.wrap(String.class)), null, false);
    pairs[10] = new Pair<String, EventParam3>("user_id", EventParam3);
    eventParams = MapUtils2.mapOf(pairs);
  }
}
