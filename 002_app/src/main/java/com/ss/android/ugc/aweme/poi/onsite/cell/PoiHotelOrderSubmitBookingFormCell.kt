package com.ss.android.ugc.aweme.poi.onsite.cell

import app.ui.ActivityScope
import app.ui.AttrResolver
import app.ui.BookingFormCellItem
import app.ui.BookingFormSection
import app.ui.ContactInfoView
import app.ui.CountryCode
import app.ui.CustomVMScope
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EditTextUtils
import app.ui.EmailFieldView
import app.ui.GuestInfo
import app.ui.GuestListView
import app.ui.HostVMScope
import app.ui.LazyFactory
import app.ui.PhoneCodes
import app.ui.PhoneFieldView
import app.ui.RegionUtils
import app.ui.SpecialRequestView
import app.ui.ViewBindingDelegate
import app.ui.ViewUtils
import app.ui.getValue

import Y.AObjectS160S0200000_25_I1
import Y.AObjectS90S0100000_25_I1

import android.view.View
import android.widget.LinearLayout

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.onsite.PoiHotelOrderSubmitViewModel
import com.ss.android.ugc.tiktok.poi.databinding.PoiHotelOrderSubmitBookingFormCellBinding

import java.util.Locale
import java.util.UUID

import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS390S0200000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import kotlin.jvm.internal.AwS590S0100000_25_I1

import online.lihon.tiktok.R

class PoiHotelOrderSubmitBookingFormCell : PowerCell<BookingFormCellItem>() {

    private val binding: PoiHotelOrderSubmitBookingFormCellBinding by ViewBindingDelegate<PoiHotelOrderSubmitBookingFormCellBinding>(
        AwS559S0100000_25_I1(this, 333)
    )

    // Builds the view model lazy according to the scope it is bound to.
    val vm: PoiHotelOrderSubmitViewModel by run {
        val scope: Any = ActivityScope
        val vmClass = PoiHotelOrderSubmitViewModel::class
        val keyProvider = AwS528S0100000_25_I1(vmClass, 940)
        val argumentsProvider = AFwS194S0000000_25_I1.`get$arr$`(311)
        when (scope) {
            DefaultVMScope -> AssemVMLazy(
                AwS528S0100000_25_I1(vmClass, 950), keyProvider, AFwS147S0000000_25_I1.`get$arr$`(281),
                AwS528S0100000_25_I1(this, 933), AwS528S0100000_25_I1(this, 935),
                AObjectS90S0100000_25_I1(this, 398), argumentsProvider, AwS528S0100000_25_I1(this, 937), null,
                AwS528S0100000_25_I1(this, 938)
            )
            is CustomVMScope -> {
                val ownerProducer = AwS528S0100000_25_I1(this, 934)
                val storeOwnerProducer = AObjectS90S0100000_25_I1(this, 397)
                val vmClassProducer = AwS528S0100000_25_I1(vmClass, 936)
                val ownerHolder = LazyFactory.create(AObjectS160S0200000_25_I1(scope, ownerProducer, 24))
                AssemVMLazy(
                    vmClassProducer, keyProvider, DefaultViewModelFactory(),
                    AObjectS90S0100000_25_I1(ownerHolder, 399), AObjectS90S0100000_25_I1(ownerHolder, 400),
                    storeOwnerProducer, argumentsProvider, AObjectS90S0100000_25_I1(ownerHolder, 401),
                    AObjectS90S0100000_25_I1(ownerHolder, 402), AObjectS90S0100000_25_I1(ownerHolder, 403)
                )
            }
            ActivityScope -> AssemVMLazy(
                AwS528S0100000_25_I1(vmClass, 939), keyProvider, AFwS147S0000000_25_I1.`get$arr$`(279),
                AwS528S0100000_25_I1(this, 941), AwS528S0100000_25_I1(this, 942),
                AObjectS90S0100000_25_I1(this, 404), argumentsProvider, AwS528S0100000_25_I1(this, 943), null,
                AwS528S0100000_25_I1(this, 944)
            )
            HostVMScope -> AssemVMLazy(
                AwS528S0100000_25_I1(vmClass, 945), keyProvider, AFwS147S0000000_25_I1.`get$arr$`(280),
                AwS528S0100000_25_I1(this, 946), AwS528S0100000_25_I1(this, 947),
                AwS528S0100000_25_I1(this, 948), argumentsProvider, null, null,
                AwS528S0100000_25_I1(this, 949)
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    override fun getLayoutId(): Int = R.layout.`e7u`

    override fun onBindItemView(item: BookingFormCellItem) {
        super.onBindItemView(item)
        vm.requirements = item.requirements
        vm.formConfig = item.formConfig
        vm.setState(AwS390S0200000_25_I1(item.requirements, item.formConfig, 214))
        // The item's phone prefix and guest flag are applied only on the first bind.
        val boundForm = run {
            val prefix = item.phonePrefix
            val sameAsContact = item.sameAsContact
            val form = vm.getState().bookingFormData
            if (vm.prefilled) {
                form
            } else {
                vm.prefilled = true
                val resolvedPrefix =
                    if (prefix.isNullOrBlank()) {
                        form.phonePrefix
                    } else {
                        prefix
                    }
                form.copy(
                    form.contact,
                    form.email,
                    resolvedPrefix,
                    form.phoneAlpha2,
                    form.phoneNumber,
                    sameAsContact,
                    form.guests,
                    form.specialRequest,
                    form.promoCode
                )
            }
        }
        binding.bookingForm.apply {
            setFormChangeListener(AwS559S0100000_25_I1(this@PoiHotelOrderSubmitBookingFormCell, 917))
            formData = boundForm.deepCopy()
            sectionOrder = item.sections.ifEmpty { BookingFormSection.DEFAULT_ORDER }
            requirements = item.requirements
            maxGuestCount = item.maxGuestCount
            specialRequestMaxLength = item.specialRequestMaxLength
            formConfig = item.formConfig
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
            removeAllViews()
            contactInfoView = null
            emailFieldView = null
            phoneFieldView = null
            guestListView = null
            specialRequestView = null

            val titleView = TuxTextView(context, null, 6, 0)
            titleView.setTuxFont(33)
            titleView.setTextColor(AttrResolver.resolveColor(R.attr.`a2a`, titleView.context) ?: 0)
            titleView.text = titleView.context.getString(2131859424)
            addView(titleView)

            for (section in sectionOrder) {
                val sectionView: LinearLayout = when (section) {
                    BookingFormSection.CONTACT_INFO -> {
                        val contactView = ContactInfoView(context)
                        contactView.setNamePattern(formConfig.contactNamePattern)
                        contactView.setRequired(requirements.contactRequired)
                        contactView.setTitle(context.getString(2131859425), requirements.contactRequired)
                        contactView.setOnChanged(AwS559S0100000_25_I1(this, 944))
                        contactView.bind(formData.contact)
                        contactInfoView = contactView
                        contactView
                    }
                    BookingFormSection.EMAIL -> {
                        val emailView = EmailFieldView(context)
                        emailView.setEmailPattern(formConfig.emailPattern)
                        emailView.setRequired(requirements.emailRequired)
                        emailView.setOnEmailChanged(AwS559S0100000_25_I1(this, 945))
                        val email = formData.email
                        // Suppresses change callbacks while the stored value is filled in.
                        emailView.isBinding = true
                        EditTextUtils.setText(emailView.emailInput, email)
                        emailView.isBinding = false
                        emailView.updateState()
                        emailFieldView = emailView
                        emailView
                    }
                    BookingFormSection.PHONE -> {
                        val phoneView = PhoneFieldView(context)
                        phoneView.setPhonePattern(formConfig.phonePattern)
                        phoneView.setRequired(requirements.phoneRequired)
                        phoneView.setOnPhoneChanged(AwS590S0100000_25_I1(this, 273))
                        val data = formData
                        val phonePrefix = data.phonePrefix
                        val phoneAlpha2 = data.phoneAlpha2
                        val phoneNumber = data.phoneNumber
                        val normalizedPrefix = PhoneCodes.normalizePrefix(phonePrefix)
                        if (normalizedPrefix.isNotEmpty()) {
                            val input = phoneView.phoneInput
                            input.regionAlpha2 = phoneAlpha2?.trim()?.uppercase(Locale.US) ?: ""
                            input.setPrefix(normalizedPrefix)
                        } else {
                            // Without a stored prefix, fall back to the device region.
                            val region = RegionUtils.getRegion().trim().uppercase(Locale.US)
                            val regionPrefix = if (region.isNotEmpty()) PhoneCodes.prefixByRegion[region] else null
                            val country = if (regionPrefix != null) CountryCode(region, regionPrefix) else null
                            val input = phoneView.phoneInput
                            input.regionAlpha2 = country?.alpha2?.trim()?.uppercase(Locale.US) ?: ""
                            input.setPrefix(country?.prefix)
                        }
                        phoneView.isBinding = true
                        phoneView.phoneInput.setPhoneNumber(phoneNumber)
                        phoneView.isBinding = false
                        phoneView.updateState()
                        phoneFieldView = phoneView
                        phoneView
                    }
                    BookingFormSection.GUEST -> {
                        val guestView = GuestListView(context)
                        guestView.setNamePattern(formConfig.guestNamePattern)
                        guestView.setMaxGuestCount(maxGuestCount)
                        guestView.setFirstGuestRequired(requirements.guestRequired)
                        guestView.setOnChanged(AwS590S0100000_25_I1(this, 272))
                        guestView.setOnStructureChanged(AwS528S0100000_25_I1(this, 2154))
                        val data = formData
                        val guestSameAsContact = data.guestSameAsContact
                        val guests = data.guests
                        guestView.isBinding = true
                        guestView.guestItems.clear()
                        guestView.guestItems.addAll(
                            guests.map { guest -> guest.copy(guest.id, guest.title, guest.firstName, guest.lastName) }
                                .ifEmpty { listOf(GuestInfo(UUID.randomUUID().toString(), null, "", "")) }
                        )
                        guestView.sameAsContactCheckBox.setChecked(guestSameAsContact)
                        guestView.renderGuests()
                        ViewUtils.setVisibility(
                            if (guestSameAsContact) View.GONE else View.VISIBLE,
                            guestView.guestContainer
                        )
                        guestView.isBinding = false
                        guestListView = guestView
                        guestView
                    }
                    BookingFormSection.SPECIAL_REQUEST -> {
                        val requestView = SpecialRequestView(context)
                        requestView.setMaxLength(specialRequestMaxLength)
                        requestView.setOnSpecialRequestChanged(AwS559S0100000_25_I1(this, 946))
                        val specialRequest = formData.specialRequest
                        requestView.isBinding = true
                        requestView.messageInput.setMessage(specialRequest)
                        requestView.isBinding = false
                        specialRequestView = requestView
                        requestView
                    }
                }
                val topMargin = when (section) {
                    BookingFormSection.CONTACT_INFO -> DimenUtils.roundToInt(DpConverter.dpToPx(16))
                    BookingFormSection.EMAIL -> DimenUtils.roundToInt(DpConverter.dpToPx(20))
                    BookingFormSection.PHONE -> DimenUtils.roundToInt(DpConverter.dpToPx(20))
                    BookingFormSection.GUEST -> DimenUtils.roundToInt(DpConverter.dpToPx(20))
                    BookingFormSection.SPECIAL_REQUEST -> DimenUtils.roundToInt(DpConverter.dpToPx(24))
                }
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.topMargin = topMargin
                addView(sectionView, params)
            }
            updateFieldStates()
            notifyFormChanged()
        }
        if (vm.getState().phoneVerifyCount > 0) {
            binding.bookingForm.scrollToError()
        }
    }

}
