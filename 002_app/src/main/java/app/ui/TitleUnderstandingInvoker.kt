/*
 * Handles a title-classification inference result. On success it turns each JSONArray output into
 * a list of doubles. It then picks a category from "/Softmax" when that output's top score passes
 * the classification threshold, or else a fixed category when the "/Softmax_1" score passes the
 * binary threshold. The result, possibly null, goes to a follow-up callback. On error it records
 * and logs the error code. Every call first raises the stored inference count.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.subscription.LivePCSAnchorTitleAnaliseWithAISetting
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS18S2200000_20_I1
import org.json.JSONArray
import org.json.JSONException

class TitleUnderstandingInvoker(
    private val useAltMetric: Boolean, 
    private val context: TitleUnderstandingContext, 
    private val channelKey: String, 
    private val requestId: String, 
    private val onResult: Function1<Int, Unit>
) : Function1<InferenceResult, Unit> {
    
    override fun invoke(p1: InferenceResult) {
        // The stored count is the recorder's count plus one; a count of 4 stores 5.0.
        val count = InferenceRecorder.count()
        LiveSettings5.inferenceCount.setValue((count + 1).toDouble())
        
        if (p1 is InferenceSuccess) {
            val builder = StringBuilderUtils.obtain().append("InferenceResult: ")
            Logger13.logDebug("ServicePlusTitleUnderstandingDelegate", StringBuilderUtils.build(builder.append(p1.payload.data)))
            
            // Only success sets a metric flag, and useAltMetric chooses which one.
            if (useAltMetric) {
                LiveSettings5.altMetricEnabled.setValue(true)
            } else {
                LiveSettings5.defaultMetricEnabled.setValue(true)
            }
            
            var map: Map<String, Any?>? = p1.payload.data
            // Data that is not a map becomes null, so no outputs are parsed and result stays null.
            if (map !is Map<*, *>) map = null
            
            // This follow-up is invoked only once, with the final result at the end of the success
            // branch.
            val i1 = AwS18S2200000_20_I1(context, channelKey, requestId, onResult, 0)
            var result: TitleCategoryResult? = null
            
            val map1 = LinkedHashMap<Any, Any>()
            if (map != null) {
                for (entry in map.entries) {
                    val key = entry.key
                    val value = entry.value
                    // Only JSONArray values are kept. Elements that fail to convert are logged and
                    // skipped, which can make a list shorter than its array and shift later
                    // indexes.
                    if (value is JSONArray) {
                        val list = ArrayList<Double>()
                        val length = value.length()
                        for (i2 in 0 until length) {
                            try {
                                list.add(JSONArrayProtectorUtils.getDouble(value, i2))
                            } catch (e: JSONException) {
                                Logger13.logError("TitleUnderstandingUtil", StringBuilderUtils.build(StringBuilderUtils.obtain().append("Error converting JSONArray item to Double: ").append(e)))
                            }
                        }
                        map1[key] = list
                    }
                }
            }
            
            val list = map1["/Softmax"] as List<Double>?
            val list1 = map1["/Softmax_1"] as List<Double>?
            val d = if (list1 != null) ListUtils.getOrNull(1, list1) else null
            // Without "/Softmax", no result is made, even if "/Softmax_1" passes its threshold.
            if (list != null) {
                val d1 = ListUtils.maxOrNull(list)
                // For example, with scores [0.1, 0.7, 0.2] and a threshold of 0.5, the max of 0.7
                // sits at index 1, so tagList[1] decides the title. With tied maxima, indexOf
                // takes the first one.
                if (d1 != null && d1 > LivePCSAnchorTitleAnaliseWithAISetting.classificationThreshold) {
                    val indexOf = list.indexOf(d1)
                    val tagList = LivePCSAnchorTitleAnaliseWithAISetting.tagList
                    // An index past the end of tagList leaves result null.
                    if (indexOf != -1 && indexOf < tagList.size) {
                        // Tags without a category title keep a null title
                        val title: Int? = when (ListProtector.get(tagList, indexOf)) {
                            "agriculture" -> null
                            "others" -> 2131854454
                            "finance" -> 2131854453
                            "education" -> 2131854452
                            "real_estate" -> 2131854455
                            "professional_consulting" -> 2131854451
                            "not_leads" -> null
                            "vehicles" -> 2131854450
                            else -> null
                        }
                        result = TitleCategoryResult(title, indexOf)
                    }
                } else if (d != null && d > LivePCSAnchorTitleAnaliseWithAISetting.binaryThreshold) {
                    result = TitleCategoryResult(2131854454, 2)
                }
            }
            // It receives null when no category qualified.
            i1.invoke(result)
        } else if (p1 is InferenceError) {
            // The error is recorded with -1 and the error code, and the follow-up callback is not
            // invoked.
            InferenceRecorder.record(context.dataChannel, channelKey, requestId, -1, p1.payload.code)
            Logger13.logError("ServicePlusTitleUnderstandingDelegate", StringBuilderUtils.build(StringBuilderUtils.obtain().append("InferenceResult Error: ").append(p1.payload.message)))
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}
