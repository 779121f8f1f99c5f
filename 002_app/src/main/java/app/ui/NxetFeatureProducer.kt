package app.ui

import com.ss.android.ugc.aweme.nxet.ITracingService
import com.ss.ugc.clientai.core.api.FeatureProducer
import com.ss.ugc.clientai.core.api.meta.ReturnCode
import kotlin.jvm.internal.AFwS166S0000000_40_I1
import org.json.JSONObject

object NxetFeatureProducer : FeatureProducer() {

    override var producerName: String = "f_nxet_features"

    @JvmField
    val producerLazy: LazyValue<*> = LazyFactory.create(AFwS166S0000000_40_I1.`get$arr$`(0))

    init {
        val callback = NxetTracingCallback()
        val srv: ITracingService? = TracingHolder.getService()
        if (srv != null) {
            srv.registerCallback(callback)
        }
        val currentDwPage: DwPageHolder? = PageHolder.getCurrent()
        if (currentDwPage != null) {
            val pageInfo: DwPage? = currentDwPage.getPage()
            if (pageInfo != null) {
                getProducer().setFeature("nxet_cur_page_oid", pageInfo.getOid())
                getProducer().setFeature("nxet_cur_page_spm", pageInfo.getSpm())
                val spmList = ArrayList<Any?>(pageInfo.getMultirefers())
                spmList.add(pageInfo.getSpm())
                getProducer().setFeature("nxet_page_spm_list", spmList)
            }
        }
    }

    @JvmStatic
    fun getProducer(): NxetProducerImpl {
        return producerLazy.value as NxetProducerImpl
    }

    override fun getFeatureInternal(featureName: String, context: JSONObject?, version: String?, outCode: ReturnCode?): Any? {
        if (outCode != null) {
            outCode.code = 200
        }
        when (featureName) {
            "nxet_cur_page_spm" -> return getProducer().getFeature("nxet_cur_page_spm")
            "nxet_cur_page_oid" -> return getProducer().getFeature("nxet_cur_page_oid")
            "nxet_page_spm_list" -> return getProducer().getFeature("nxet_page_spm_list")
        }
        if (outCode != null) {
            outCode.code = 1
        }
        return null
    }
}
