/*
 * Turns a fetched form response into the list of blocks the form view model shows, and fills each
 * field's starting value from the first prefill source that yields one. accept either marks the
 * form as already submitted or builds a purpose block, a section of typed fields and a disclaimer
 * block, then publishes a loaded state and logs a "show" event. While building, it resets and
 * refills the view model's maps of field sources, consent values and required consent keys, so the
 * view model must be read only after accept returns. resolvePrefill supplies each field's prefill,
 * checking sources in a fixed order.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.form.LivePcsFormPrefillSetting
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.form.LivePcsFormUxOptSetting
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.vm.PcsFormVm
import com.bytedance.android.livesdkapi.host.IHostPCS
import com.bytedance.android.livesdkapi.host.IHostUser
import org.json.JSONObject
import webcast.api.smb.SMBFormDetailResponse

class FormFetchHandler<T>(
    @JvmField val viewModel: PcsFormVm,
) : Consumer2<T> {
    /**
     * Each path ends the trace it begins, so the early return below closes it first.
     */
    override fun accept(t: T) {
        MethodTrace.begin("PcsFormVm@8cf5.fetchFormData\$2")
        // The unchecked cast assumes every element delivered here is a form detail response.
        val response = t as BaseResponse<SMBFormDetailResponse.ResponseData>
        val form = response.data.form
        // A form already submitted skips building fields and does not log the "show" event.
        if (form?.hasSubmitted == true) {
            viewModel.submitState = SubmitState.PRIOR_SUBMIT
            viewModel.setState(SubmittedState())
            MethodTrace.end("PcsFormVm@8cf5.fetchFormData\$2")
            return
        }
        // A null form gives an empty block list, so the loaded state is still published.
        val answers = form?.let { form ->
            buildList {
                // The purpose block appears only when both headline and purpose statement are
                // non-empty.
                if (form.headline.isNotEmpty() && form.purposeStatement.isNotEmpty()) {
                    add(PurposeBlock(form.headline, form.purposeStatement))
                }

                // Cleared before the map below refills it, so sources from an earlier fetch do not
                // remain.
                viewModel.fieldValues.clear()
                add(SectionBlock(
                    form.fields.mapIndexed { index, field ->
                        val fieldId = "${field.brickIndex}$index"
                        // Prefill is found per field, so each field can pass through several
                        // stores and services in turn.
                        val prefill = resolvePrefill(field.fieldType, field.brickIndex)
                        // A prefilled value wins over the server default
                        val (resolved, source) = when {
                            // Precedence: any prefill source, then a non-empty server default,
                            // else an empty value with no source.
                            prefill.source != PrefillSource.NONE -> prefill.value to prefill.source
                            field.defaultValue.isNotEmpty() -> field.defaultValue to PrefillSource.SERVER_DEFAULT
                            else -> "" to PrefillSource.NONE
                        }
                        // Only fields with a real source get an entry, so a missing key means the
                        // field starts empty.
                        if (source != PrefillSource.NONE) {
                            viewModel.fieldValues[fieldId] = source
                        }
                        // Field ids join brick index and position, for example brick index "b" at
                        // position 2 gives "b2".
                        val config = FieldModel(
                            id = fieldId,
                            brickIndex = field.brickIndex,
                            label = field.labelText,
                            inputType = InputType.entries.firstOrNull { it.value == field.inputType }
                                ?: InputType.UNKNOWN,
                            defaultValue = resolved,
                            isRequired = !field.isOptional,
                            placeholder = field.placeholder,
                            validationRegex = if (field.validation.isBlank()) {
                                null
                            } else {
                                // A pattern that fails to compile becomes null, the same as a
                                // blank one, rather than failing the whole form.
                                runCatching { Regex(field.validation) }.getOrNull()
                            },
                            options = field.options.takeIf { it.isNotEmpty() },
                            autofillHints = FieldTypeMapper.keysFor(field.fieldType),
                            fieldType = field.fieldType,
                            originalName = when (field.fieldType) {
                                // Any field type not listed below gets the name
                                // "customized_question".
                                1 -> "first_name"
                                2 -> "last_name"
                                3 -> "name"
                                6 -> "gender"
                                19 -> "company_name"
                                20 -> "job_title"
                                4 -> "email"
                                5 -> "phone_number"
                                21 -> "work_phone_number"
                                22 -> "work_email"
                                8 -> "country_region"
                                12 -> "address"
                                13 -> "province_state"
                                14 -> "city"
                                15 -> "post_zip_code"
                                else -> "customized_question"
                            }
                        )
                        // Country, phone and single-select inputs get their own field kinds; every
                        // other input type, UNKNOWN included, becomes a text field.
                        when (config.inputType) {
                            InputType.COUNTRY -> CountryField(config)
                            InputType.PHONE -> PhoneField(config)
                            InputType.SINGLE_SELECT -> SingleSelectField(config)
                            else -> TextField(config)
                        }
                    }
                ))

                // Both consent collections are rebuilt from scratch, matching the field map above.
                viewModel.consentValues.clear()
                viewModel.requiredConsents.clear()
                form.disclaimer?.consents?.forEachIndexed { index, item ->
                    val key = "$index${item.label}"
                    viewModel.consentValues[key] = false
                    // Each consent starts unchecked; only non-optional ones are added to the
                    // required set.
                    if (!item.isOptional) viewModel.requiredConsents.add(key)
                }

                // The disclaimer block is added even when the form has no disclaimer, receiving a
                // null disclaimer.
                add(
                    DisclaimerBlock(
                        viewModel.showDisclaimer,
                        form.ppCompanyName,
                        form.ppLinkUrl,
                        form.ppTiktokUrl,
                        form.disclaimer
                    )
                )
            }
        } ?: listOf()
        viewModel.setState(LoadedState(answers))
        // With no form the safe-call chain turns null into the text "null".
        viewModel.trackingData.sourceType = response.data?.form?.sourceType.toString()
        EventTracker.track(viewModel.trackingData, "show", null)
        // Closes the trace on the normal path, matching the early-return close above.
        MethodTrace.end("PcsFormVm@8cf5.fetchFormData\$2")
    }

    // Tries local storage, the ad autofill profile, the user profile and the region, in that order
    private fun resolvePrefill(fieldType: Int, brickIndex: String): PrefillResult {
        // With autofill switched off no source is tried, not even the server default logic's
        // alternatives here.
        if (!LivePcsFormUxOptSetting.isAutofillEnabled()) {
            return PrefillResult.EMPTY
        }
        // Local storage needs both settings, a supported field type and a non-empty brick index.
        if (LivePcsFormPrefillSetting.enableLocalStoragePrefill() && LocalFormCache.isEnabled() &&
            LocalFormCache.supportsField(fieldType) && brickIndex.isNotEmpty()
        ) {
            // Saved values are looked up by brick index, not by the per-position field id.
            val saved = (PcsLocalStore.FORM_VALUES.get() as HashMap<String, String>?)?.get(brickIndex)
            if (saved != null) {
                return PrefillResult(saved, PrefillSource.LOCAL_STORAGE)
            }
        }
        // Only the first autofill key of a field type is used; a type with no keys gets no prefill
        // at all.
        val key = FieldTypeMapper.keysFor(fieldType)?.firstOrNull() ?: return PrefillResult.EMPTY

        // The cached autofill profile is dropped once the user changes
        if (AutofillProfile.profileLoaded && AutofillProfile.profileUserId != AutofillProfile.currentUserId()) {
            AutofillProfile.profileJson = null
            AutofillProfile.profileUserId = 0L
            AutofillProfile.profileLoaded = false
        }
        // The profile loads lazily, once per user, after the reset above.
        if (!AutofillProfile.profileLoaded) {
            AutofillProfile.loadProfile()
        }
        // A user id of 0 skips the ad autofill profile entirely.
        if (AutofillProfile.currentUserId() != 0L) {
            val json: JSONObject? = AutofillProfile.profileJson
            if (json != null) {
                // Any exception while reading the profile yields null, so the chain moves on to
                // the next source.
                val value = try {
                    when (key) {
                        "countryCode" -> null
                        "countryName" -> json.optString("country")
                        "emailAddress" -> json.optString("email")
                            .takeIf { it.isNotEmpty() && FormPatterns.EMAIL.matcher(it).matches() }
                        "addressRegion" -> json.optString("state")
                        "streetAddress" -> json.optString("address")
                        "name" -> {
                            // Joined then trimmed, so first name "Ann" with no last name gives
                            // "Ann".
                            val firstName = json.optString("first_name")
                            val lastName = json.optString("last_name")
                            if (firstName.isNotEmpty() || lastName.isNotEmpty()) {
                                "$firstName $lastName".trim()
                            } else {
                                null
                            }
                        }
                        "phone" -> AutofillProfile.phoneFrom(json)
                        "extendedAddress" -> json.optString("unit")
                        "streetAddressLine1" -> json.optString("address")
                        "streetAddressLine2" -> json.optString("unit")
                        "familyName" -> json.optString("last_name")
                        "givenName" -> json.optString("first_name")
                        "postalAddress" -> {
                            // An address with a unit becomes "unit/address", for example unit "5"
                            // and address "1 Main St" give "5/1 Main St"; no address gives null.
                            val address = json.optString("address")
                            val unit = json.optString("unit")
                            when {
                                address.isEmpty() -> null
                                unit.isNotEmpty() -> "$unit/$address"
                                else -> address
                            }
                        }
                        "addressLocality" -> json.optString("city")
                        "postalCode" -> json.optString("zip_code")
                        else -> null
                    }
                } catch (e: Exception) {
                    null
                }
                // A value that fails the text check is skipped and the search continues with the
                // profile source.
                if (TextChecks.hasText(value) && value != null) {
                    return PrefillResult(value, PrefillSource.AD_AUTOFILL)
                }
            }
        }
        // This source only covers email and phone; other keys fall through.
        if (LivePcsFormPrefillSetting.enableProfilePrefill() && AutofillProfile.currentUserId() != 0L) {
            val value = runCatching {
                when (key) {
                    "emailAddress" -> ServiceLocator.getService(IHostUser::class.java)?.email?.takeIf { it.isNotEmpty() }
                    "phone" -> AutofillProfile.phoneFromHost(
                        ServiceLocator.getService(IHostPCS::class.java)?.getPhoneInfo()
                    )
                    else -> null
                }
            }.getOrNull()
            if (value != null) {
                return PrefillResult(value, PrefillSource.PROFILE)
            }
        }
        // Region is the last resort and applies only to the country name key.
        if (key == "countryName") {
            val context: Context? = HostContext.getContext()
            val pcs = if (context != null) ServiceLocator.getService(IHostPCS::class.java) else null
            if (context != null && pcs != null) {
                val regionName = pcs.getRegionInfo(context).regionName
                if (regionName.isNotEmpty()) {
                    return PrefillResult(regionName, PrefillSource.PNS)
                }
            }
        }
        // No source matched, so the field uses its server default if it has one.
        return PrefillResult.EMPTY
    }
}
