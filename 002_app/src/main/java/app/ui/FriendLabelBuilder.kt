/*
 * Builds the relation label shown for a matched friend. buildLabel routes on the recType string to
 * a RelationLabelFactory builder, and unknown types or thrown exceptions fall back to a default
 * label. buildLabelWithCampusAnchor first handles the campus setting and school anchor. After
 * that, when BuildConfig_Kt.enabled is set, it builds both the recType-based label and a label
 * chosen from which data structures are present. It logs a report if their text or avatar info
 * differ and returns the structure-based label. When the flag is off, it returns buildLabel's
 * result.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct
import online.lihon.tiktok.R

object FriendLabelBuilder {

    /**
     * Text-only types (1-4 to 1-7, 3-10 to 3-14, 4-0, 6-1, 8-1) ignore style. Any Exception from a
     * builder is replaced by buildDefaultLabel(data), so callers get a Label unless that default
     * builder throws too.
     */
    fun buildLabel(data: MatchedFriendStruct, style: LabelStyle): Label {
        return try {
            when (data.recType) {
                "1-1" -> RelationLabelFactory.buildContactLabel(data, style)
                "1-2" -> RelationLabelFactory.buildFacebookLabel(data, style)
                "1-4",
                "1-5",
                "1-6",
                "1-7" -> RelationLabelFactory.buildTextLabel(data)
                "3-1" -> RelationLabelFactory.buildMutualLabel1(data, style)
                "3-2" -> RelationLabelFactory.buildMutualLabel2(data, style)
                "3-3" -> RelationLabelFactory.buildMutualLabel3(data, style)
                "3-10",
                "3-11",
                "3-12",
                "3-13",
                "3-14" -> RelationLabelFactory.buildTextLabel(data)

                "3-15" -> {
                    // 3-15 通过 mutualType 字段重映射为 3-1、3-2、3-3 对应的展示逻辑
                    val mutualStruct = data.mMutualStruct ?: return RelationLabelFactory.buildDefaultLabel(null)
                    // A missing mMutualStruct, or a mutualType outside 1 to 3, gives
                    // buildDefaultLabel(null) rather than the outer else's
                    // buildDefaultLabel(data). For example, mutualType 2 renders the same as
                    // recType "3-2".
                    when (mutualStruct.mutualType) {
                        1 -> RelationLabelFactory.buildMutualLabel1(data, style)
                        2 -> RelationLabelFactory.buildMutualLabel2(data, style)
                        3 -> RelationLabelFactory.buildMutualLabel3(data, style)
                        else -> RelationLabelFactory.buildDefaultLabel(null) // fallback
                    }
                }

                "4-0",
                "6-1",
                "8-1" -> RelationLabelFactory.buildTextLabel(data)

                else -> RelationLabelFactory.buildDefaultLabel(data)
            }
        } catch (e: Exception) {
            // This also covers data whose recType is null, which falls to the else branch without
            // throwing.
            RelationLabelFactory.buildDefaultLabel(data)
        }
    }

    /**
     * Turns indexed placeholders into positional ones. For example, "{0} and {12} mutual" becomes
     * "%s and %s mutual", so arguments must be supplied in order of appearance. "{}" has no digit
     * and stays unchanged.
     */
    fun replacePlaceholders(text: String): String {
        // 使用字符串格式化策略
        return text.replace(Regex("""\{\d+\}"""), "%s")
    }

    fun buildLabelWithCampusAnchor(data: MatchedFriendStruct, style: LabelStyle): Label {
        // If the setting equals 2, school data is present and recType is null or empty, this
        // returns a Label whose three fields are all null. No other branch runs in that case.
        if (SettingsManager2.instance.getInt(
                31744,
                0,
                "campus_fyp_anchor_style",
                false
            ) == 2 && data.schoolMutualStruct != null && data.recType.isNullOrEmpty()
        ) {
            return Label(null, null, null)
        }
        // A non-empty school anchor takes priority over any recType. The setting is read again
        // here: a value of 1 adds the PhD icon resource, and any other value leaves
        // documentIconRes null.
        if (!data.schoolMutualStruct?.anchor.isNullOrEmpty()) {
            var isDocumentIcon =
                SettingsManager2.instance.getInt(
                    31744,
                    0,
                    "campus_fyp_anchor_style",
                    false
                ) == 1;
            return Label(
                textInfo = TextInfo(data.schoolMutualStruct?.anchor ?: "", emptyList()),
                avatarInfo = null,
                documentIconRes = if (isDocumentIcon) R.raw.icon_person_phd_fill else null,
            )
        }
        // 开关打开时对比旧逻辑与重构后的标签，不一致时上报差异
        if (BuildConfig_Kt.enabled) {
            // This label serves only as the baseline for comparison; the method returns the
            // structure-based label instead.
            val label = buildLabel(data, style)
            var info = ""
            val res =
                try {
                    val friendFromRelationLabel: Label =
                        if (ExperimentFlags12.get() == 2 && data.isRecMore == true) {
                            val title =
                                StringResolver2.getString(
                                    2131831238
                                )
                            Label(
                                TextInfo(
                                    RelationLabelFactory.placeholderRegex.replace(title, "").trim(),
                                    emptyList()
                                ),
                                if (style.showAvatar) ModelConverter.toAvatarInfo(data) else null,
                                null
                            )
                        } else {
                            // Branches are checked in order: non-empty mutual users first, then
                            // the external struct (username before hashed phone), then plain text.
                            // So external data holding both a username and a hashed phone gets the
                            // Facebook label. info records the branch taken.
                            if (data.mMutualStruct != null && data.mMutualStruct?.userList?.isNotEmpty() == true) {
                                info += "Reached 2nd degree relationship branch"
                                RelationLabelFactory.buildSecondDegreeLabel(data, style)
                            } else if (data.externalRecommendReasonStruct != null) {
                                val externalStruct = data.externalRecommendReasonStruct
                                if (externalStruct?.externalUsername != null) {
                                    info += "Reached 1-2 Facebook branch"
                                    RelationLabelFactory.buildFacebookLabel(data, style)
                                } else if (externalStruct?.hashedPhoneNumber != null) {
                                    info += "Reached 1-1 Contact branch"
                                    RelationLabelFactory.buildContactLabel(data, style)
                                } else {
                                    info += "Reached external default branch"
                                    RelationLabelFactory.buildExternalDefaultLabel(data)
                                }
                            } else {
                                info += "Reached pure text label data branch"
                                RelationLabelFactory.buildTextLabel(data)
                            }
                        }
                    FriendLabelResult(friendFromRelationLabel, info)
                } catch (e: Exception) {
                    // info keeps any text appended before the throw. For example, a throw inside
                    // buildFacebookLabel leaves "Reached 1-2 Facebook branchReached catch
                    // exception branch".
                    info += "Reached catch exception branch"
                    val defaultLabel = RelationLabelFactory.buildDefaultLabel(data)
                    FriendLabelResult(defaultLabel, info)
                }

            val friendFromRelationLabelResult = res.label
            info = res.info
            val textInfoChanged = label.textInfo != friendFromRelationLabelResult.textInfo
            val avatarInfoChanged =
                label.avatarInfo != friendFromRelationLabelResult.avatarInfo
            val recType = data.recType
            val hasMutualStruct = data.mMutualStruct != null
            val hasExternalRecommendReasonStruct = data.externalRecommendReasonStruct != null
            // Only textInfo and avatarInfo are compared, so labels that differ only in
            // documentIconRes produce no report.
            if (label.textInfo != friendFromRelationLabelResult.textInfo ||
                label.avatarInfo != friendFromRelationLabelResult.avatarInfo
            ) {
                // Under the tag "relation_label_refactor", the report lists both labels, the
                // change flags, recType and which structs are present. It also lists each label's
                // format string and avatar counts, and the branch info.
                RelationLabelFactory.logger.log(
                    "relation_label_refactor", "${
                        StringBuilder().appendField("original label is ", label, "\n")
                            .appendField(
                                "refactored label is ",
                                friendFromRelationLabelResult,
                                "\n"
                            )
                            .appendField("textInfo changed is ", textInfoChanged, "\n")
                            .appendField("avatarInfo changed is ", avatarInfoChanged, "\n")
                            .appendFields("recType is ", recType, "\n")
                            .appendField("has MutualStruct is ", hasMutualStruct, "\n")
                            .appendField(
                                "has ExternalRecommendReasonStruct is ",
                                hasExternalRecommendReasonStruct,
                                "\n"
                            )
                            .appendFields(
                                "originalLabel.textInfo?.formatString is ",
                                label.textInfo?.formatString,
                                "\n"
                            )
                            .appendField(
                                "originalLabel.avatarInfo?.srcList?.size is ",
                                label.avatarInfo?.srcList?.size,
                                "\n"
                            )
                            .appendField(
                                "originalLabel.avatarInfo?.total is ",
                                label.avatarInfo?.total,
                                "\n"
                            )
                            .appendFields(
                                "refactoredLabel.textInfo?.formatString is ",
                                friendFromRelationLabelResult.textInfo?.formatString,
                                "\n"
                            )
                            .appendField(
                                "refactoredLabel.avatarInfo?.srcList?.size is ",
                                friendFromRelationLabelResult.avatarInfo?.srcList?.size,
                                "\n"
                            )
                            .appendField(
                                "refactoredLabel.avatarInfo?.total is ",
                                friendFromRelationLabelResult.avatarInfo?.total,
                                "\n"
                            )
                            .appendFields("newLabelBranchInfo is ", info, ".\n")
                    }"
                )
            }

            // The structure-based label is returned whether or not it matched buildLabel's result.
            return friendFromRelationLabelResult
        } else {
            // With the flag off, only buildLabel runs and nothing is compared or logged.
            return buildLabel(data, style)
        }
    }
}
