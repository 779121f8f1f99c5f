package app.ui

import kotlin.jvm.internal.AFwS166S0000000_40_I1

class PerformanceReport {

    override fun toString(): String {
        val reader = getReader()
        return "Performance: \n" + "Upload: " + "getAlbumPublishCnt = " + reader.getInt(0, "publish_type_upload_cnt") + ", " + "getAlbumPublishRate = " + reader.read("publish_type_upload_rate") + " \n" + "Shoot: " + "getShootPublishCnt = " + reader.getInt(0, "publish_type_shoot_cnt") + ", " +

        "getShootPublishRate = " + reader.read("publish_type_shoot_rate") + " \n" +

        "       " + "getShootLabelV2 = " + reader.getInt(0, "shoot_label_v2") + " \n" + "Effect: " +

        "getPropCntSum = " + reader.read("prop_cnt_sum") + ", " +

        "getPropCntAvg = " + reader.read("prop_cnt_avg") + " \n" + "Publish: " +

        "getAllPublishCnt = " + PublishStats.getAllPublishCount() + ", " +

        "getAllPublishRate = " + PublishStats.getAllPublishRate() + " \n" +

        "        " + "getAllPublishTolerance = " + PublishStats.getAllPublishTolerance() + ", " +

        "getAllPublishIntentionScore = " + PublishStats.getAllPublishIntentionScore() + " \n" +

        "        " + "getAllPublishNetworkWifiRate = " + reader.read("publish_network_wifi_rate") + ", " +

        "getAllPublishNetworkMobileRate = " + reader.read("publish_network_mobile_rate") + " \n" +

        "Publish: " + "getAllPublishCnt = " + PublishStats.getAllPublishCount() + ", " +

        "getAllPublishRate = " + PublishStats.getAllPublishRate() + ", " +

        "getAllPublishTolerance = " + PublishStats.getAllPublishTolerance() + " \n" +

        "         " + "getPublishEditRate = " + reader.read("publish_edit_rate") + " \n" +

        "ShootSame: " + "getMusicShootSameRate=" + reader.read("song_shoot_rate")
    }

    companion object {

        @JvmField
        val readerLazy: LazyValue<*> = LazyFactory.create(AFwS166S0000000_40_I1.`get$arr$`(711))

        @JvmStatic
        fun getReader(): StringStoreReader {
            return readerLazy.value as StringStoreReader
        }
    }
}
