/*
 * Declares the keys used when logging click events. Simple and text keys turn their value into a
 * string with toString. The display_method, container_stage, fail_reason and click_stage keys log
 * the enum's value string instead.
 */
package app.ui

internal object ClickLogKeys : BaseEventKeys() {

    val isLynx = AdEventKeyFactory.simpleKey("is_lynx") { it.toString() }

    val buttonType = AdEventKeyFactory.simpleKey("button_type") { it.toString() }

    val displayMethod = MappedEventKey<LogStageValue, String>(
        "display_method"
    ) { enumValue ->
        enumValue.value
    }

    val containerInfo = AdEventKeyFactory.textKey("container_info") { it.toString() }

    val containerStage = EnumEventKey<ContainerStage, String>(
        "container_stage"
    ) { enumValue ->
        enumValue.value
    }

    val failReason = MappedEventKey<AdBlockReason, String>(
        "fail_reason"
    ) { enumValue ->
        enumValue.value
    }

    val clickPurpose = AdEventKeyFactory.textKey("click_purpose") { it.toString() }

    val clickStage = MappedEventKey<ClickStage, String>(
        "click_stage"
    ) { enumValue ->
        enumValue.value
    }
}
