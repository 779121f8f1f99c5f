/*
 * Six zero-argument callbacks each combine a captured owner object with a captured String key, and
 * invoke chooses one by caseIndex. Three cases ask a StoryInboxCell whether key matches its story.
 * One reports a parental block confirmation through the event tracker and the event bus, then sets
 * the follow component's view model state. One formats a params map for logging with any data
 * entry left out. One builds a MonitorEvent3 that describes a reused resource request. owner is
 * cast per case, so caseIndex must fit the constructor that stored it.
 */
package kotlin.jvm.internal;

import app.EventBus5;
import app.ui.EventParams3;
import app.ui.EventPayload3;
import app.ui.EventRecord;
import app.ui.EventTracker2;
import app.LambdaBase;
import app.MapUtils2;
import app.ui.MonitorEvent3;
import app.ui.ResourceResult;
import app.TeenBlockState;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.story.inbox.view.StoryInboxCell;
import com.ss.android.ugc.profile.business.ur.platform.follow.HeaderCTAFollowComponent;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public class AwS137S1100000_11_I1 extends LambdaBase implements Function0 {
  public final int caseIndex;
  /**
   * Captured object of a type that differs by case; it is cast back in each helper.
   */
  public Object owner;
  /**
   * Captured text: the story key, the enter_from value, the log prefix, or the URL reported in the
   * monitor event.
   */
  public String key;

  public AwS137S1100000_11_I1(StoryInboxCell storyInboxCell, String str, int caseIndex) {
    super(0);
    this.caseIndex = caseIndex;
    this.owner = storyInboxCell;
    this.key = str;
  }

  public AwS137S1100000_11_I1(String str, ResourceResult resourceResult, int caseIndex) {
    super(0);
    this.caseIndex = caseIndex;
    this.key = str;
    this.owner = resourceResult;
  }

  public AwS137S1100000_11_I1(String str, HeaderCTAFollowComponent headerCTAFollowComponent, int caseIndex) {
    super(0);
    this.caseIndex = caseIndex;
    this.key = str;
    this.owner = headerCTAFollowComponent;
  }

  public AwS137S1100000_11_I1(String str, Map map, int caseIndex) {
    super(0);
    this.caseIndex = caseIndex;
    this.key = str;
    this.owner = map;
  }

  public static final Object checkStoryKey(AwS137S1100000_11_I1 multiTaskFunction0) {
    return ((StoryInboxCell) multiTaskFunction0.owner).isSameStoryKey(multiTaskFunction0.key);
  }

  public static final Object reportBlockConfirm(AwS137S1100000_11_I1 multiTaskFunction0) {
    // The try block lets checked exceptions from JSONObject.put pass through rethrow unchanged,
    // because invoke declares none.
    try {
      EventParams3 rp = new EventParams3();
      rp.put("enter_from", multiTaskFunction0.key);
      rp.putInt(0, "role");
      String str = null;
      User ot = ((HeaderCTAFollowComponent) multiTaskFunction0.owner).getProfileUser();
      if (ot != null) {
        str = ot.getUid();
      }
      // str stays null when there is no profile user, and that null is passed on as the user id.
      rp.put("to_user_id", str);
      EventTracker2.onEvent("block_confirm", rp.params);
      // The timestamp is taken before the JSON payload is built and goes into the EventRecord with
      // the fixed parentBlockUserForTeen name.
      long currentTimeMillis = System.currentTimeMillis();
      JSONObject jSONObject = new JSONObject();
      String str2 = null;
      User ot2 = ((HeaderCTAFollowComponent) multiTaskFunction0.owner).getProfileUser();
      if (ot2 != null) {
        str2 = ot2.getUid();
      }
      jSONObject.put("uid", str2);
      jSONObject.put("block_status", 1);
      EventPayload3 eventPayload3 = new EventPayload3(jSONObject);
      EventBus5.post(new EventRecord(currentTimeMillis, eventPayload3, "parentBlockUserForTeen"));
      ((HeaderCTAFollowComponent) multiTaskFunction0.owner).getViewModel().setBlockState(TeenBlockState.PARENT_CAN_UNBLOCK_FOR_TEEN);
      return Unit.INSTANCE;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public static final Object formatParams(AwS137S1100000_11_I1 multiTaskFunction0) {
    StringBuilder sb = new StringBuilder();
    // Produces text of the form <key> handle: (params: {...}); for example, key load with {data=x,
    // id=7} gives load handle: (params: {id=7}).
    sb.append(multiTaskFunction0.key);
    sb.append(" handle: (params: ");
    Map map = (Map) multiTaskFunction0.owner;
    // A LinkedHashMap keeps the source map's iteration order in the printed text.
    HashMap map2 = new LinkedHashMap();
    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
      // Intrinsics.areEqual compares with equals and accepts a null key.
      if (!Intrinsics.areEqual(entry.getKey(), "data")) {
        map2.put(entry.getKey(), entry.getValue());
      }
    }
    sb.append(map2);
    sb.append(')');
    return sb.toString();
  }

  /**
   * Same check as checkStoryKey; cases 0, 3 and 4 give the same answer for the same owner and key.
   */
  public static final Object checkStoryKeyAgain(AwS137S1100000_11_I1 multiTaskFunction0) {
    return ((StoryInboxCell) multiTaskFunction0.owner).isSameStoryKey(multiTaskFunction0.key);
  }

  public static final Object checkStoryKeyOnce(AwS137S1100000_11_I1 multiTaskFunction0) {
    return ((StoryInboxCell) multiTaskFunction0.owner).isSameStoryKey(multiTaskFunction0.key);
  }

  public static final Object buildFetchEvent(AwS137S1100000_11_I1 multiTaskFunction0) {
    String str = multiTaskFunction0.key;
    // String.valueOf turns a null image into the text null instead of throwing, but request.scene
    // goes through toString and must be non-null.
    String valueOf = String.valueOf(((ResourceResult) multiTaskFunction0.owner).status);
    String obj = ((ResourceResult) multiTaskFunction0.owner).request.scene.toString();
    String valueOf2 = String.valueOf(((ResourceResult) multiTaskFunction0.owner).getImage());
    // key is reported as the url entry, alongside the stringified status, scene and image.
    return new MonitorEvent3("ResourceGroup", "executeFetchTaskAsync", "request reused in executeFetchTaskAsync", MapUtils2.mapOfPairs(new Pair("url", str), new Pair("status", valueOf), new Pair("scene", obj), new Pair("image", valueOf2)), null, true, null, 80);
  }

  @Override
  public final Object invoke() {
    switch (caseIndex) {
      case 0:
        return AwS137S1100000_11_I1.checkStoryKey(this);
      case 1:
        return AwS137S1100000_11_I1.reportBlockConfirm(this);
      case 2:
        return AwS137S1100000_11_I1.formatParams(this);
      case 3:
        return AwS137S1100000_11_I1.checkStoryKeyAgain(this);
      case 4:
        return AwS137S1100000_11_I1.checkStoryKeyOnce(this);
      case 5:
        return AwS137S1100000_11_I1.buildFetchEvent(this);
      default:
        return null;
    }
  }

  // Rethrows checked exceptions (such as JSONException) without declaring them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The method always throws, so its RuntimeException return type lets callers write throw
    // rethrow(t) and have the compiler treat that branch as ending there.
    throw (T) thrown;
  }
}
