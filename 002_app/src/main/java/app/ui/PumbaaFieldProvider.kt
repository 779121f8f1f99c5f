package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.legoImp.task.pumbaa2.PumbaaProTask
import kotlin.jvm.internal.AFwS156S0000000_31_I1
import kotlin.jvm.internal.AwS516S0100000_13_I1
import kotlin.jvm.internal.AwS534S0100000_31_I1

class PumbaaFieldProvider(task: PumbaaProTask, context: Context) :
    FieldProvider {

    override val taskName: String = "host"

    override val fields: List<FieldSpec> = listOf(

        PumbaaProTask.createStringConstantItem(
            task,
            "pumbaa_app_version",
            AndroidApplicationInfo.appVersionName()
        ),

        FieldSpec(
            "pumbaa_version_code",
            Long::class.javaObjectType,
            FieldKind.CATEGORY,
            FieldValueSource(DirectValue(AndroidApplicationInfo.appVersionCode()))
        ),

        PumbaaProTask.createStringItem(
            "background_status",
            FieldKind.CATEGORY,
            AwS534S0100000_31_I1(task, 508)
        ),

        PumbaaProTask.createBooleanItem(
            task,
            "is_before_init",
            AFwS156S0000000_31_I1.`get$arr$`(1343)
        ),

        PumbaaProTask.createStringConstantItem(
            task,
            "release_build",
            runCatching { BuildInfo.get() }.getOrNull().orEmpty()
        ),

        FieldSpec(
            "is_regression_test",
            Boolean::class.javaObjectType,
            FieldKind.CATEGORY,
            FieldValueSource(DirectValue(false))
        ),

        PumbaaProTask.createStringItem(
            "store_region",
            FieldKind.CATEGORY,
            AFwS156S0000000_31_I1.`get$arr$`(1344)
        ),

        PumbaaProTask.createStringItem(
            "priority_region",
            FieldKind.CATEGORY,
            AFwS156S0000000_31_I1.`get$arr$`(1345)
        ),

        PumbaaProTask.createBooleanItem(
            task,
            "is_not_consent",
            AFwS156S0000000_31_I1.`get$arr$`(1346)
        ),

        PumbaaProTask.createBooleanItem(
            task,
            "is_login",
            AFwS156S0000000_31_I1.`get$arr$`(1347)
        ),

        PumbaaProTask.createBooleanItem(
            task,
            "is_guest_mode",
            AFwS156S0000000_31_I1.`get$arr$`(1348)
        ),

        PumbaaProTask.createBooleanItem(
            task,
            "is_personalized_ads_enabled",
            AFwS156S0000000_31_I1.`get$arr$`(1349)
        ),

        PumbaaProTask.createBooleanItem(
            task,
            "is_personal_account",
            AFwS156S0000000_31_I1.`get$arr$`(1350)
        ),

        PumbaaProTask.createStringItem(
            "dfid",
            FieldKind.CATEGORY,
            AFwS156S0000000_31_I1.`get$arr$`(1331)
        ),

        PumbaaProTask.createStringItem(
            "cert_token",
            FieldKind.EXTRA,
            AFwS156S0000000_31_I1.`get$arr$`(1332)
        ),

        PumbaaProTask.createStringItem(
            "unidfid",
            FieldKind.EXTRA,
            AFwS156S0000000_31_I1.`get$arr$`(1333)
        ),

        PumbaaProTask.createStringItem(
            "method_id",
            FieldKind.CATEGORY,
            AFwS156S0000000_31_I1.`get$arr$`(1334)
        ),

        PumbaaProTask.createStringItem(
            "method_id_extra_info",
            FieldKind.EXTRA,
            AFwS156S0000000_31_I1.`get$arr$`(1335)
        ),

        PumbaaProTask.createBooleanItem(
            task,
            "is_teen_mode",
            AFwS156S0000000_31_I1.`get$arr$`(1336)
        ),

        PumbaaProTask.createBooleanItem(
            task,
            "is_cross_stack",
            AFwS156S0000000_31_I1.`get$arr$`(1337)
        ),

        PumbaaProTask.createStringConstantItem(
            task,
            "app_id",
            AndroidApplicationInfo.appId.toString()
        ),

        PumbaaProTask.createStringConstantItem(
            task,
            "channel",
            AndroidApplicationInfo.channel
        ),

        PumbaaProTask.createStringConstantItem(
            task,
            "package_name",
            context.packageName
        ),

        PumbaaProTask.createStringItem(
            "nxet_info",
            FieldKind.EXTRA,
            AFwS156S0000000_31_I1.`get$arr$`(1338)
        ),

        PumbaaProTask.createStringItem(
            "stack",
            FieldKind.EXTRA,
            AFwS156S0000000_31_I1.`get$arr$`(1339)
        ),

        PumbaaProTask.createStringItem(
            "stack_extra_info",
            FieldKind.EXTRA,
            AFwS156S0000000_31_I1.`get$arr$`(1340)
        ),

        PumbaaProTask.createStringItem(
            "pl_page_stack",
            FieldKind.EXTRA,
            AFwS156S0000000_31_I1.`get$arr$`(1341)
        ),

        FieldSpec(
            "pl_btm_stack",
            List::class.java,
            FieldKind.EXTRA,
            FieldValueSource(LazyValue8(AwS516S0100000_13_I1(AFwS156S0000000_31_I1.`get$arr$`(1342), 230)))
        )
    )
}
