/*
 * Declares the page service contract: adding parameters to event models, building chain and id
 * values from a BtmModel, registering and unregistering pages, views and hybrid containers, and
 * applying setting and config updates. It also exposes the collaborators the service runs on
 * (thread executor, monitor, page lifecycle, launch API and hybrid load callback), and this
 * package holds an implementation of each.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.bytedance.android.bcm.api.model.BcmParams;
import com.bytedance.android.btm.api.BtmPageLifecycle;
import com.bytedance.android.btm.api.config.BtmEventConfigModel;
import com.bytedance.android.btm.api.model.PageFinder;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

public interface BtmApi extends ScriptInitState {
   boolean addBtmBySourceBtmToken(String sourceBtmToken, BcmParams params);

   /**
    * The two overloads cover the V1 and V3 event model formats; each takes an event and returns a
    * model of the same format.
    */
   EventModelV1 addBtmEventParam(EventModelV1 event);

   EventModelV3 addBtmEventParam(EventModelV3 event);

   void checkEventParam(EventModelV1 event);

   /**
    * Declared to throw JSONException, so callers must handle a failure while the chain object is
    * built.
    */
   JSONObject createBtmChain(BtmModel model) throws JSONException;

   String createBtmId(BtmModel model);

   String createExternalEvokeBtmToken(String schema, String btm, BcmParams params);

   String createJumpSourceBtmToken(JumpSourceParams params, boolean flag);

   Map<String, Object> createReportParams(String eventName, PageFinder finder, Set<? extends ReportParamType> types);

   boolean enableDeepLinkProcess(String schema);

   boolean enableRouterMonitor();

   Map<String, Object> generateBtmEventParams(String eventName, int type, String btm);

   String getBcmChainStandardStringByFinder(String eventName, PageFinder finder, BcmParams params);

   BtmPageInfo getBtmPageInfo(PageFinder finder);

   BtmPageInfo getBtmPageInfoV2(PageFinder finder);

   Object getCurrentResumedPage();

   /**
    * NoOpHybridCallback in this package implements the returned callback type and ignores every
    * schema load.
    */
   HybridLoadSchemaCallback getHybridContainerLoadSchemaCallback();

   Object getLastCreatePage();

   /**
    * NoOpApiListener in this package implements LaunchApi with no members of its own.
    */
   LaunchApi getLaunchApi();

   /**
    * NoOpMonitor implements the returned ScriptLogger type and drops every report and log message.
    */
   ScriptLogger getMonitor();

   void getPageBtmWithSchemaAsync(String schema, ScriptKeyListener listener);

   String getPageId(PageFinder finder);

   /**
    * NoOpPageLifecycle implements this type, ignoring each callback and reporting pages as not
    * visible with a null state.
    */
   BtmPageLifecycle getPageLifecycle();

   /**
    * BtmThreadPools and NoOpThreadExecutor in this package implement the returned ThreadExecutor.
    */
   ThreadExecutor getThreadExecutor();

   void init();

   void onLowMemory();

   void onRegisterHybridContainer(HybridContainer container);

   /**
    * Pages register as either views or activities, but an unregister call is declared only for
    * activity pages.
    */
   void onRegisterPage(ViewPage page);

   void onRegisterPage(ActivityPage page);

   void onUnregisterPage(ActivityPage page);

   void preloadWhenInit();

   void processEventModel(EventModelV1 event);

   void registerAndRunActivityCallbackIfNotInitOnLaunch(List<ActivityPage> pages, boolean flag);

   void registerAndRunFirstActivityCallbackAfterInit(Activity activity, Bundle savedInstanceState);

   Pair<Boolean, String> registerBtmPage(View view, String btm, String pageName);

   void registerBtmPageCallback(BtmPageCallback callback);

   void registerEventChecker(EventChecker checker);

   void registerPageBtmWithSchemaAsync(String schema, Object page, String btm, String pageName);

   boolean removeBcmChainPageId();

   boolean removeSourceBtmTokenInQueue(String token);

   void setInitTag(String tag);

   void setStartNode(StartNode node);

   void unregisterBtmPageCallback(BtmPageCallback callback);

   void updateBtmPage(Object page, String btm);

   void updateHybridPatternSetting(String setting);

   void updateLibraConfig(BtmEventConfigModel config);

   void updateSDKSetting(String setting);

   boolean useV2ApiMall();
}
