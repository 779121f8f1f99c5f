/*
 * Bundles six wallet collaborators in one object so they can be passed around together; each
 * concrete source given to the constructor is stored under an interface-typed field, which
 * compiles only while that source implements the field's type.
 */
package app.ui;

public final class WalletUseCases {
    public final RecordProvider recordProvider;
    public final EmailUseCaseContract emailUseCase;
    public final UserInfoProvider userInfoProvider;
    public final OrderProvider orderProvider;
    public final RechargeButtonContract rechargeButton;
    public final LogProvider logProvider;

    public WalletUseCases(RecordSource recordSource, EmailIncentiveFetcher emailIncentiveFetcher, UserInfoSource userInfoSource, OrderSource orderSource, RechargeButtonMapper rechargeButtonMapper, CheckRechargeRedirect checkRechargeRedirect) {
        this.recordProvider = recordSource;
        this.emailUseCase = emailIncentiveFetcher;
        this.userInfoProvider = userInfoSource;
        this.orderProvider = orderSource;
        this.rechargeButton = rechargeButtonMapper;
        this.logProvider = checkRechargeRedirect;
    }
}
