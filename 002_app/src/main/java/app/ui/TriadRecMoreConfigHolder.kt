package app.ui

import com.ss.android.ugc.aweme.relation.experiment.RecMoreByTriadCooldownConfigModel
import com.ss.android.ugc.aweme.relation.experiment.TriadRecMoreConfig
import kotlin.jvm.internal.AFwS131S0000000_11_I1

object TriadRecMoreConfigHolder {
  val config: TriadRecMoreConfig = TriadRecMoreConfig(
      RecMoreByTriadCooldownConfigModel(
          3,
          intArrayOf(5, 5, 5, 5),
          intArrayOf(3, 7, 14, 28)
      ),
      1000,
      1
  )
  val configValue: LazyValue = LazyFactory.create(AFwS131S0000000_11_I1.`get$arr$`(106))
}
