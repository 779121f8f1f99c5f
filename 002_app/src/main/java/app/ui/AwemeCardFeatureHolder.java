/*
 * Holds one process-wide lazy AwemeCardFeature value, keyed by its Kotlin class; getInst reads it
 * by passing this holder and the matching property reference to the lazy value.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.messagelist.AwemeCardFeature;

public final class AwemeCardFeatureHolder {
 /**
  * Index 0 describes the inst property and is the entry handed to the lazy value on each read.
  */
 public static final KProperty<Object>[] properties = new KProperty[]{new PropertyReference1Impl(AwemeCardFeatureHolder.class, "inst", "getInst()Lcom/ss/android/ugc/aweme/im/saas/host/api/feature/messagelist/AwemeCardFeature;", 0)};
 public static final AwemeCardFeatureHolder INSTANCE = new AwemeCardFeatureHolder();
 public static final LazyValue5<AwemeCardFeature> inst = new LazyValue5<>(Reflection.getOrCreateKotlinClass(AwemeCardFeature.class));

 public final AwemeCardFeature getInst() {
  return inst.getValue(this, properties[0]);
 }
}
