/*
 * Declares the cla_perf_offline_preload_status event as twelve parameter names mapped to
 * EventParam3 specs, five typed String and seven typed int. As in the sibling events, the
 * constructor passes the event name to AbstractEvent and fills the final map once. getEventParams
 * returns that map unchanged, and addParamProvider adds to the inherited provider list and returns
 * this for chaining.
 */
package com.ss.android.ugc.aweme.cla.et.newet;

import app.ui.AbstractEvent;
import app.ClassRefs;
import app.ui.EventParam3;
import app.MapUtils2;
import app.ParamProvider;

import java.util.Map;

import kotlin.Pair;

public final class ClaPerfOfflinePreloadStatusEvent extends AbstractEvent {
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

  public ClaPerfOfflinePreloadStatusEvent() {
    super("cla_perf_offline_preload_status");
    final Pair[] pairs;
    // Twelve slots for indices 0 to 11; adding or dropping a key means changing this length too,
    // and the keys stay in alphabetical order.
    pairs = new Pair[12];
    // Every spec here passes false as its first argument, including author_id, group_id and
    // user_id, which are true in the dubbing load event.
    EventParam3 EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(String.class)), null, false);
    pairs[0] = new Pair<String, EventParam3>("author_id", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(String.class)), null, false);
    pairs[1] = new Pair<String, EventParam3>("enter_from", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(String.class)), null, false);
    pairs[2] = new Pair<String, EventParam3>("group_id", EventParam3);
    // The int entries are item_duration, loaded_sub, predicted_advanced_by, preload_sub,
    // preload_sub_match, user_setting_changed and video_first_caption_pts, each built from
    // Integer.TYPE, the primitive int class.
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(Integer.TYPE)), null, false);
    pairs[3] = new Pair<String, EventParam3>("item_duration", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(Integer.TYPE)), null, false);
    pairs[4] = new Pair<String, EventParam3>("loaded_sub", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(String.class)), null, false);
    pairs[5] = new Pair<String, EventParam3>("player_session_id", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(Integer.TYPE)), null, false);
    pairs[6] = new Pair<String, EventParam3>("predicted_advanced_by", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(Integer.TYPE)), null, false);
    pairs[7] = new Pair<String, EventParam3>("preload_sub", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(Integer.TYPE)), null, false);
    pairs[8] = new Pair<String, EventParam3>("preload_sub_match", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(String.class)), null, false);
    pairs[9] = new Pair<String, EventParam3>("user_id", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(Integer.TYPE)), null, false);
    pairs[10] = new Pair<String, EventParam3>("user_setting_changed", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(Integer.TYPE)), null, false);
    pairs[11] = new Pair<String, EventParam3>("video_first_caption_pts", EventParam3);
    eventParams = MapUtils2.mapOf(pairs);
  }
}
