/*
 * Declares the cla_perf_translation_prefetch_start event as eight parameter names mapped to
 * EventParam3 specs. The map is built once in the constructor and returned unchanged by
 * getEventParams, and addParamProvider appends to the inherited provider list and returns this.
 * Every key here also appears, with the same type, in the prefetch end event.
 */
package com.ss.android.ugc.aweme.cla.et.newet;

import app.ui.AbstractEvent;
import app.ClassRefs;
import app.ui.EventParam3;
import app.MapUtils2;
import app.ParamProvider;

import java.util.Map;

import kotlin.Pair;

public final class ClaPerfTranslationPrefetchStartEvent extends AbstractEvent {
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

  public ClaPerfTranslationPrefetchStartEvent() {
    super("cla_perf_translation_prefetch_start");
    final Pair[] pairs;
    // Eight slots, indices 0 to 7, in alphabetical key order; the length must equal the number of
    // keys set.
    pairs = new Pair[8];
    // All eight specs pass false as the first argument and null, false as the last two.
    EventParam3 EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(String.class)), null, false);
    pairs[0] = new Pair<String, EventParam3>("author_id", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(String.class)), null, false);
    pairs[1] = new Pair<String, EventParam3>("element_type", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(String.class)), null, false);
    pairs[2] = new Pair<String, EventParam3>("enter_from", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(String.class)), null, false);
    pairs[3] = new Pair<String, EventParam3>("group_id", EventParam3);
    // item_duration is the only int entry, built from Integer.TYPE; the other seven are String.
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(Integer.TYPE)), null, false);
    pairs[4] = new Pair<String, EventParam3>("item_duration", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(String.class)), null, false);
    pairs[5] = new Pair<String, EventParam3>("original_lang", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(String.class)), null, false);
    pairs[6] = new Pair<String, EventParam3>("prefetch_lang", EventParam3);
    EventParam3 = new EventParam3(false, typeOf(ClassRefs.wrap(String.class)), null, false);
    pairs[7] = new Pair<String, EventParam3>("user_id", EventParam3);
    eventParams = MapUtils2.mapOf(pairs);
  }
}
