/*
 * Builds the app's object graph and hands out every repository, network client, database access
 * object and view model through a tree of scoped components. A Builder creates the singleton
 * component, which creates retained-activity and service components on demand; the retained
 * component creates activity components, which create fragment, view and view-model components.
 * Each child keeps references to all its ancestors, so it can reach longer-lived objects but never
 * shorter-lived ones. Each component produces objects through an int-keyed SwitchingProvider whose
 * switch calls the matching constructor or module factory. Constructing a component builds
 * nothing, because every object is made only when some provider's get() runs.
 */
package se.brinorex;

import android.app.Activity;
import android.app.Service;
import android.content.ClipboardManager;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import se.brinorex.application.B2BActivityViewModel;
import se.brinorex.application.B2BActivityViewModel_HiltModules;
import se.brinorex.application.B2BActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.application.B2BActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.application.B2BViewModel;
import se.brinorex.application.B2BViewModel_HiltModules;
import se.brinorex.application.B2BViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.application.B2BViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.application.B2CViewModel;
import se.brinorex.application.B2CViewModel_HiltModules;
import se.brinorex.application.B2CViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.application.B2CViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.application.MainActivityB2B;
import se.brinorex.application.MainActivityB2B_MembersInjector;
import se.brinorex.application.MainActivityB2C;
import se.brinorex.application.BrinorexActivity;
import se.brinorex.application.BrinorexActivityViewModel;
import se.brinorex.application.BrinorexActivityViewModel_HiltModules;
import se.brinorex.application.BrinorexActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.application.BrinorexActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.application.BrinorexActivity_MembersInjector;
import se.brinorex.components.BaseViewModel;
import se.brinorex.components.BaseViewModel_HiltModules;
import se.brinorex.components.BaseViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.components.BaseViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.components.BottomNavigationViewModel;
import se.brinorex.components.BottomNavigationViewModel_HiltModules;
import se.brinorex.components.BottomNavigationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.components.BottomNavigationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.db.DataBase;
import se.brinorex.db.dao.AuthDao;
import se.brinorex.db.dao.CustomerServiceDao;
import se.brinorex.db.dao.DealDao;
import se.brinorex.db.dao.FilterDao;
import se.brinorex.db.dao.StationFavoriteDao;
import se.brinorex.di.ConnectivityModule_Companion_ConnectivityManagerFactory;
import se.brinorex.di.DbModule_Companion_ProvideAppDataBaseFactory;
import se.brinorex.di.DbModule_Companion_ProvideAuthDaoFactory;
import se.brinorex.di.DbModule_Companion_ProvideCustomerServiceDaoFactory;
import se.brinorex.di.DbModule_Companion_ProvideFilterDaoFactory;
import se.brinorex.di.DbModule_Companion_ProvideOfferDaoFactory;
import se.brinorex.di.DbModule_Companion_ProvideStationHistoryDaoFactory;
import se.brinorex.di.HttpModule_Companion_ProvideAuthSessionInterceptorFactory;
import se.brinorex.di.HttpModule_Companion_ProvideCacheFileFactory;
import se.brinorex.di.HttpModule_Companion_ProvideErrorInterceptorFactory;
import se.brinorex.di.HttpModule_Companion_ProvideInterceptorsFactory;
import se.brinorex.di.HttpModule_Companion_ProvideLogInterceptorFactory;
import se.brinorex.di.HttpModule_Companion_ProvideOkHttpCacheFactory;
import se.brinorex.di.HttpModule_Companion_ProvideOkHttpClientFactory;
import se.brinorex.di.LocationSingletonModule;
import se.brinorex.di.LocationSingletonModule_ProvideFusedLocationProviderClientFactory;
import se.brinorex.di.LogModule_Companion_ClipboardManagerFactory;
import se.brinorex.di.LogModule_Companion_ProvideLogTreeFactory;
import se.brinorex.di.LogModule_Companion_ProvideLogsFactory;
import se.brinorex.di.PagingModule_Companion_ProvideTransactionPagingSourceFactory;
import se.brinorex.di.RestClientModule_Companion_ProvideEMSPApiFactory;
import se.brinorex.di.RestClientModule_Companion_ProvideEMSPRetrofitFactory;
import se.brinorex.di.RestClientModule_Companion_ProvidePCPEndpointsFactory;
import se.brinorex.di.RestClientModule_Companion_ProvideRetrofitFactory;
import se.brinorex.di.SharedInterfaceModule_Companion_ProvideThemeInterfaceFactory;
import se.brinorex.di.StringModule_Companion_ProviderClientIdFactory;
import se.brinorex.di.interceptor.AuthSessionInterceptor;
import se.brinorex.di.interceptor.ErrorInterceptor;
import se.brinorex.di.interceptor.HeaderInterceptor;
import se.brinorex.di.logger.LogProvider;
import se.brinorex.network.EMobilityEndpoints;
import se.brinorex.network.PCPEndpoints;
import se.brinorex.pages.benefits.BenefitsViewModel;
import se.brinorex.pages.benefits.BenefitsViewModel_HiltModules;
import se.brinorex.pages.benefits.BenefitsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.benefits.BenefitsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.benefits_order.BenefitsOrderViewModel;
import se.brinorex.pages.benefits_order.BenefitsOrderViewModel_HiltModules;
import se.brinorex.pages.benefits_order.BenefitsOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.benefits_order.BenefitsOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.card.CardPagingSource;
import se.brinorex.pages.card.CardViewModel;
import se.brinorex.pages.card.CardViewModel_HiltModules;
import se.brinorex.pages.card.CardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.card.CardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.card.card_settings.CardSettingsViewModel;
import se.brinorex.pages.card.card_settings.CardSettingsViewModel_HiltModules;
import se.brinorex.pages.card.card_settings.CardSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.card.card_settings.CardSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.card_apply.CardApplyListViewModel;
import se.brinorex.pages.card_apply.CardApplyListViewModel_HiltModules;
import se.brinorex.pages.card_apply.CardApplyListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.card_apply.CardApplyListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.card_details.CardDetailViewModel;
import se.brinorex.pages.card_details.CardDetailViewModel_HiltModules;
import se.brinorex.pages.card_details.CardDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.card_details.CardDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.change_company.ChangeCompanyViewModel;
import se.brinorex.pages.change_company.ChangeCompanyViewModel_HiltModules;
import se.brinorex.pages.change_company.ChangeCompanyViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.change_company.ChangeCompanyViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.charging.ongoing.OngoingChargeViewModel;
import se.brinorex.pages.charging.ongoing.OngoingChargeViewModel_HiltModules;
import se.brinorex.pages.charging.ongoing.OngoingChargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.charging.ongoing.OngoingChargeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.charging.select_connector.SelectConnectorViewModel;
import se.brinorex.pages.charging.select_connector.SelectConnectorViewModel_HiltModules;
import se.brinorex.pages.charging.select_connector.SelectConnectorViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.charging.select_connector.SelectConnectorViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.charging.start.StartChargeViewModel;
import se.brinorex.pages.charging.start.StartChargeViewModel_HiltModules;
import se.brinorex.pages.charging.start.StartChargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.charging.start.StartChargeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.charging.summary.SummaryChargeViewModel;
import se.brinorex.pages.charging.summary.SummaryChargeViewModel_HiltModules;
import se.brinorex.pages.charging.summary.SummaryChargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.charging.summary.SummaryChargeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.communication.CommunicationViewModel;
import se.brinorex.pages.communication.CommunicationViewModel_HiltModules;
import se.brinorex.pages.communication.CommunicationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.communication.CommunicationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.conditions.ConditionsViewModel;
import se.brinorex.pages.conditions.ConditionsViewModel_HiltModules;
import se.brinorex.pages.conditions.ConditionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.conditions.ConditionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.connect_card.ConnectCardViewModel;
import se.brinorex.pages.connect_card.ConnectCardViewModel_HiltModules;
import se.brinorex.pages.connect_card.ConnectCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.connect_card.ConnectCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.coupons.CouponViewModel;
import se.brinorex.pages.coupons.CouponViewModel_HiltModules;
import se.brinorex.pages.coupons.CouponViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.coupons.CouponViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.coupons.CouponsViewModel;
import se.brinorex.pages.coupons.CouponsViewModel_HiltModules;
import se.brinorex.pages.coupons.CouponsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.coupons.CouponsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.customer_service.CustomerServiceViewModel;
import se.brinorex.pages.customer_service.CustomerServiceViewModel_HiltModules;
import se.brinorex.pages.customer_service.CustomerServiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.customer_service.CustomerServiceViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.deal.DealViewModel;
import se.brinorex.pages.deal.DealViewModel_HiltModules;
import se.brinorex.pages.deal.DealViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.deal.DealViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.debug.DebugPageViewModel;
import se.brinorex.pages.debug.DebugPageViewModel_HiltModules;
import se.brinorex.pages.debug.DebugPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.debug.DebugPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.debug.DebugViewModel;
import se.brinorex.pages.debug.DebugViewModel_HiltModules;
import se.brinorex.pages.debug.DebugViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.debug.DebugViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.debug.debug_charger.DebugChargerViewModel;
import se.brinorex.pages.debug.debug_charger.DebugChargerViewModel_HiltModules;
import se.brinorex.pages.debug.debug_charger.DebugChargerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.debug.debug_charger.DebugChargerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.debug.debug_enviroment.DebugEnvironmentViewModel;
import se.brinorex.pages.debug.debug_enviroment.DebugEnvironmentViewModel_HiltModules;
import se.brinorex.pages.debug.debug_enviroment.DebugEnvironmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.debug.debug_enviroment.DebugEnvironmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.debug.debug_impersonate.DebugImpersonateViewModel;
import se.brinorex.pages.debug.debug_impersonate.DebugImpersonateViewModel_HiltModules;
import se.brinorex.pages.debug.debug_impersonate.DebugImpersonateViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.debug.debug_impersonate.DebugImpersonateViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.debug.debug_insider.DebugInsiderViewModel;
import se.brinorex.pages.debug.debug_insider.DebugInsiderViewModel_HiltModules;
import se.brinorex.pages.debug.debug_insider.DebugInsiderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.debug.debug_insider.DebugInsiderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.debug.debug_log.DebugLogViewModel;
import se.brinorex.pages.debug.debug_log.DebugLogViewModel_HiltModules;
import se.brinorex.pages.debug.debug_log.DebugLogViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.debug.debug_log.DebugLogViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.home.HomeB2BViewModel;
import se.brinorex.pages.home.HomeB2BViewModel_HiltModules;
import se.brinorex.pages.home.HomeB2BViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.home.HomeB2BViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.home.HomeViewModel;
import se.brinorex.pages.home.HomeViewModel_HiltModules;
import se.brinorex.pages.home.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.home.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.invoice.InvoiceViewModel;
import se.brinorex.pages.invoice.InvoiceViewModel_HiltModules;
import se.brinorex.pages.invoice.InvoiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.invoice.InvoiceViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.invoice.PaidInvoicePagingSource;
import se.brinorex.pages.login.LoginViewModel;
import se.brinorex.pages.login.LoginViewModel_HiltModules;
import se.brinorex.pages.login.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.login.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.map.MapViewModel;
import se.brinorex.pages.map.MapViewModel_HiltModules;
import se.brinorex.pages.map.MapViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.map.MapViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.map.bottom_sheets.StationDetailViewModel;
import se.brinorex.pages.map.bottom_sheets.StationDetailViewModel_HiltModules;
import se.brinorex.pages.map.bottom_sheets.StationDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.map.bottom_sheets.StationDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.map.filter.StationFilterScreenViewModel;
import se.brinorex.pages.map.filter.StationFilterScreenViewModel_HiltModules;
import se.brinorex.pages.map.filter.StationFilterScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.map.filter.StationFilterScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.member.add_mail.AddMailViewModel;
import se.brinorex.pages.member.add_mail.AddMailViewModel_HiltModules;
import se.brinorex.pages.member.add_mail.AddMailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.member.add_mail.AddMailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.member.apply_member.ApplyMemberViewModel;
import se.brinorex.pages.member.apply_member.ApplyMemberViewModel_HiltModules;
import se.brinorex.pages.member.apply_member.ApplyMemberViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.member.apply_member.ApplyMemberViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.member.verify_mail.VerifyMailViewModel;
import se.brinorex.pages.member.verify_mail.VerifyMailViewModel_HiltModules;
import se.brinorex.pages.member.verify_mail.VerifyMailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.member.verify_mail.VerifyMailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.membership.MembershipViewModel;
import se.brinorex.pages.membership.MembershipViewModel_HiltModules;
import se.brinorex.pages.membership.MembershipViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.membership.MembershipViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.more.MoreB2BViewModel;
import se.brinorex.pages.more.MoreB2BViewModel_HiltModules;
import se.brinorex.pages.more.MoreB2BViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.more.MoreB2BViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.more.MoreViewModel;
import se.brinorex.pages.more.MoreViewModel_HiltModules;
import se.brinorex.pages.more.MoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.more.MoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.my_brinorex.MyBrinorexViewModel;
import se.brinorex.pages.my_brinorex.MyBrinorexViewModel_HiltModules;
import se.brinorex.pages.my_brinorex.MyBrinorexViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.my_brinorex.MyBrinorexViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.my_brinorex_ikano.MyBrinorexIkanoViewModel;
import se.brinorex.pages.my_brinorex_ikano.MyBrinorexIkanoViewModel_HiltModules;
import se.brinorex.pages.my_brinorex_ikano.MyBrinorexIkanoViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.my_brinorex_ikano.MyBrinorexIkanoViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.payment.PaymentCardViewModel;
import se.brinorex.pages.payment.PaymentCardViewModel_HiltModules;
import se.brinorex.pages.payment.PaymentCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.payment.PaymentCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.payment.add_card.AddCardViewModel;
import se.brinorex.pages.payment.add_card.AddCardViewModel_HiltModules;
import se.brinorex.pages.payment.add_card.AddCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.payment.add_card.AddCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.profile.ProfileB2BViewModel;
import se.brinorex.pages.profile.ProfileB2BViewModel_HiltModules;
import se.brinorex.pages.profile.ProfileB2BViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.profile.ProfileB2BViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.profile.ProfileViewModel;
import se.brinorex.pages.profile.ProfileViewModel_HiltModules;
import se.brinorex.pages.profile.ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.profile.ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.profile.edit.EditMailViewModel;
import se.brinorex.pages.profile.edit.EditMailViewModel_HiltModules;
import se.brinorex.pages.profile.edit.EditMailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.profile.edit.EditMailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.profile.edit.EditPhoneNumberViewModel;
import se.brinorex.pages.profile.edit.EditPhoneNumberViewModel_HiltModules;
import se.brinorex.pages.profile.edit.EditPhoneNumberViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.profile.edit.EditPhoneNumberViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.profile.edit.VerifyPhoneNumberViewModel;
import se.brinorex.pages.profile.edit.VerifyPhoneNumberViewModel_HiltModules;
import se.brinorex.pages.profile.edit.VerifyPhoneNumberViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.profile.edit.VerifyPhoneNumberViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.receipt.ReceiptViewModel;
import se.brinorex.pages.receipt.ReceiptViewModel_HiltModules;
import se.brinorex.pages.receipt.ReceiptViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.receipt.ReceiptViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.select_company.SelectCompanyViewModel;
import se.brinorex.pages.select_company.SelectCompanyViewModel_HiltModules;
import se.brinorex.pages.select_company.SelectCompanyViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.select_company.SelectCompanyViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.settings.SettingsViewModelB2B;
import se.brinorex.pages.settings.SettingsViewModelB2B_HiltModules;
import se.brinorex.pages.settings.SettingsViewModelB2B_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.settings.SettingsViewModelB2B_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.stamps.StampViewModel;
import se.brinorex.pages.stamps.StampViewModel_HiltModules;
import se.brinorex.pages.stamps.StampViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.stamps.StampViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.stamps.details.StampsDetailViewModel;
import se.brinorex.pages.stamps.details.StampsDetailViewModel_HiltModules;
import se.brinorex.pages.stamps.details.StampsDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.stamps.details.StampsDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.technical_information.TechnicalInformationViewModel;
import se.brinorex.pages.technical_information.TechnicalInformationViewModel_HiltModules;
import se.brinorex.pages.technical_information.TechnicalInformationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.technical_information.TechnicalInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.theme.ThemeInterface;
import se.brinorex.pages.theme.ThemePageViewModel;
import se.brinorex.pages.theme.ThemePageViewModel_HiltModules;
import se.brinorex.pages.theme.ThemePageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.theme.ThemePageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.transaction_b2b.TransactionViewModel;
import se.brinorex.pages.transaction_b2b.TransactionViewModel_HiltModules;
import se.brinorex.pages.transaction_b2b.TransactionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.transaction_b2b.TransactionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.transactions.TransactionPagingSource;
import se.brinorex.pages.transactions.TransactionsViewModel;
import se.brinorex.pages.transactions.TransactionsViewModel_HiltModules;
import se.brinorex.pages.transactions.TransactionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.transactions.TransactionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.transactions.transaction_details.TransactionDetailViewModel;
import se.brinorex.pages.transactions.transaction_details.TransactionDetailViewModel_HiltModules;
import se.brinorex.pages.transactions.transaction_details.TransactionDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.transactions.transaction_details.TransactionDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.pages.transactions.unpaid.PayUnpaidViewModel;
import se.brinorex.pages.transactions.unpaid.PayUnpaidViewModel_HiltModules;
import se.brinorex.pages.transactions.unpaid.PayUnpaidViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import se.brinorex.pages.transactions.unpaid.PayUnpaidViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import se.brinorex.repository.AppStateRepository;
import se.brinorex.repository.AuthRepository;
import se.brinorex.repository.BankIdRPcpRepository;
import se.brinorex.repository.BankIdRepository;
import se.brinorex.repository.BenefitsRepository;
import se.brinorex.repository.CardPcpRepository;
import se.brinorex.repository.CardRepository;
import se.brinorex.repository.ChargingRepository;
import se.brinorex.repository.ChargingTransactionRepository;
import se.brinorex.repository.ConditionsRepository;
import se.brinorex.repository.CreateMemberRepository;
import se.brinorex.repository.CustomerServiceRepository;
import se.brinorex.repository.DealRepository;
import se.brinorex.repository.DebugRepository;
import se.brinorex.repository.FilterRepository;
import se.brinorex.repository.InvoiceRepository;
import se.brinorex.repository.LocationRepository;
import se.brinorex.repository.MapRepository;
import se.brinorex.repository.MembershipRepository;
import se.brinorex.repository.MessagesRepository;
import se.brinorex.repository.NetworkRepository;
import se.brinorex.repository.OrderRepository;
import se.brinorex.repository.OrganizationRepository;
import se.brinorex.repository.PaymentsRepository;
import se.brinorex.repository.PushRepository;
import se.brinorex.repository.RewardRepository;
import se.brinorex.repository.StampCardRepository;
import se.brinorex.repository.StationsRepository;
import se.brinorex.repository.TransactionsRepository;
import se.brinorex.repository.UserRepository;
import se.brinorex.util.LocationPermissionState;

import timber.log.Timber;

/**
 * Entry point to the graph. Callers never instantiate it; they go through builder() and the
 * Builder it returns.
 */
public final class DaggerBrinorexApplication_HiltComponents_SingletonC {
  /**
   * Private so that builder() is the only way in.
   */
  private DaggerBrinorexApplication_HiltComponents_SingletonC() {
  }

  /**
   * A new Builder on every call. Each build() then creates a separate SingletonCImpl, so two
   * builders give two graphs whose singletons are never shared.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two module instances the singleton component is made from. Setters can be called
   * in any order and more than once, and the last value passed wins.
   */
  public static final class Builder {
    /**
     * Required. build() rejects a null here, and almost every provider below reads the application
     * Context or Application from this module at get() time.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional. If no setter call supplied one, build() creates a default instance, so callers
     * need to set it only to substitute their own module.
     */
    private LocationSingletonModule locationSingletonModule;

    private Builder() {
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, which throws NullPointerException,
     * so a bad argument fails here instead of inside build().
     */
    public Builder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Same null check as the context module. The value replaces whatever default build() would
     * otherwise create.
     */
    public Builder locationSingletonModule(LocationSingletonModule locationSingletonModule) {
      this.locationSingletonModule = Preconditions.checkNotNull(locationSingletonModule);
      return this;
    }

    /**
     * Validates, fills defaults, then constructs the singleton component. Only the providers are
     * created here; no database, HTTP client or repository exists until something first asks for
     * it.
     */
    public BrinorexApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule was never set, because no other
      // step can supply a Context.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Defaults only when unset, so an explicitly supplied module is never overwritten.
      if (locationSingletonModule == null) {
        this.locationSingletonModule = new LocationSingletonModule();
      }
      return new SingletonCImpl(applicationContextModule, locationSingletonModule);
    }
  }

  /**
   * Builds the component for a View that lives inside a fragment. It carries all four ancestor
   * components, so the child can be handed references to every scope above it.
   */
  private static final class ViewWithFragmentCBuilder implements BrinorexApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * The only per-build input. It stays null until view() is called, and build() checks it. A
     * reused builder builds for whichever view was passed last.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Null is rejected here with NullPointerException instead of surfacing later in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BrinorexApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view() was never called, before any component object is
      // made.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Like ViewWithFragmentCBuilder but without a fragment, for views attached directly to an
   * activity. Only the singleton, retained and activity components are passed down.
   */
  private static final class ViewCBuilder implements BrinorexApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Null until view() is called; build() enforces that it was set.
     */
    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Null is rejected immediately with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BrinorexApplication_HiltComponents.ViewC build() {
      // A missing view makes build() throw IllegalStateException, so a ViewCImpl is never
      // constructed without one.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds one view-model component. ActivityCImpl creates it with only the singleton and retained
   * components, so view models can reach application-wide and retained-scope objects but never a
   * specific activity or fragment.
   */
  private static final class ViewModelCBuilder implements BrinorexApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Required input. It is set through savedStateHandle() and checked in build().
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Required input. It is set through viewModelLifecycle() and checked in build().
     */
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null handles are rejected here with NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Null lifecycles are rejected here with NullPointerException.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public BrinorexApplication_HiltComponents.ViewModelC build() {
      // The handle is checked first, so if both inputs are missing the exception names
      // SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Creating ViewModelCImpl only creates its providers. No view model is instantiated until a
      // provider in its map is asked.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds the component for an Android Service. It hangs directly off the singleton component, so
   * a service can reach only application-wide objects.
   */
  private static final class ServiceCBuilder implements BrinorexApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Null until service() is called; build() checks it.
     */
    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BrinorexApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service() was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Builds the retained-activity component, which in Hilt outlives configuration changes of the
   * activity it serves. Activity components and view-model components are created beneath it.
   */
  private static final class ActivityRetainedCBuilder implements BrinorexApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Required input, set through savedStateHandleHolder() and verified in build().
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Null holders are rejected at once with NullPointerException.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public BrinorexApplication_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException if no holder was set, before the component is constructed.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builds the component for one Activity instance. It passes the retained component on, so all
   * activity components created from one retained component share that parent.
   */
  private static final class ActivityCBuilder implements BrinorexApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity() is called; build() checks it.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BrinorexApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The activity is passed into the constructor but nothing in ActivityCImpl's fields depends
      // on it. Injection targets are handed in later through the inject methods.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds a fragment component under a given activity component. It keeps the activity component
   * so fragments can delegate view-model factory lookups to it.
   */
  private static final class FragmentCBuilder implements BrinorexApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Null until fragment() is called; build() checks it.
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BrinorexApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // The fragment becomes a constructor argument. FragmentCImpl keeps only the ancestor
      // components.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Component for a view inside a fragment. It declares no bindings or injection methods of its
   * own, so anything it serves comes from the ancestor references it keeps.
   */
  private static final class ViewWithFragmentCImpl extends BrinorexApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference set by a field initializer, which runs before the constructor body, so it is
     * already non-null when the constructor starts.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Component for a view attached to an activity. Like the fragment-view component, it defines
   * nothing of its own beyond references to its ancestors.
   */
  private static final class ViewCImpl extends BrinorexApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Per-view-model component with one Provider field for each view model and paging source it can
   * build. None of these providers is wrapped in DoubleCheck, so every get() builds a new object.
   * Everything taken from singletonCImpl is shared application-wide.
   */
  private static final class ViewModelCImpl extends BrinorexApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Set by a field initializer before the constructor body runs, so initialize() can already
     * hand this non-null reference to every SwitchingProvider it creates.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The provider fields are package-private. getHiltViewModelMap reads them, and the nested
     * SwitchingProvider reads the paging-source providers through viewModelCImpl.
     */
    Provider<AddCardViewModel> addCardViewModelProvider;

    Provider<AddMailViewModel> addMailViewModelProvider;

    Provider<ApplyMemberViewModel> applyMemberViewModelProvider;

    Provider<B2BActivityViewModel> b2BActivityViewModelProvider;

    Provider<B2BViewModel> b2BViewModelProvider;

    Provider<B2CViewModel> b2CViewModelProvider;

    Provider<BaseViewModel> baseViewModelProvider;

    Provider<BenefitsOrderViewModel> benefitsOrderViewModelProvider;

    Provider<BenefitsViewModel> benefitsViewModelProvider;

    Provider<BottomNavigationViewModel> bottomNavigationViewModelProvider;

    Provider<CardApplyListViewModel> cardApplyListViewModelProvider;

    Provider<CardDetailViewModel> cardDetailViewModelProvider;

    Provider<CardSettingsViewModel> cardSettingsViewModelProvider;

    Provider<CardViewModel> cardViewModelProvider;

    /**
     * Not part of the view-model map. Case 13 hands this provider, not an instance, to
     * CardViewModel, so each get() it makes creates a new CardPagingSource (case 14).
     */
    Provider<CardPagingSource> cardPagingSourceProvider;

    Provider<ChangeCompanyViewModel> changeCompanyViewModelProvider;

    Provider<CommunicationViewModel> communicationViewModelProvider;

    Provider<ConditionsViewModel> conditionsViewModelProvider;

    Provider<ConnectCardViewModel> connectCardViewModelProvider;

    Provider<CouponViewModel> couponViewModelProvider;

    Provider<CouponsViewModel> couponsViewModelProvider;

    Provider<CustomerServiceViewModel> customerServiceViewModelProvider;

    Provider<DealViewModel> dealViewModelProvider;

    Provider<DebugChargerViewModel> debugChargerViewModelProvider;

    Provider<DebugEnvironmentViewModel> debugEnvironmentViewModelProvider;

    Provider<DebugImpersonateViewModel> debugImpersonateViewModelProvider;

    Provider<DebugInsiderViewModel> debugInsiderViewModelProvider;

    Provider<DebugLogViewModel> debugLogViewModelProvider;

    Provider<DebugPageViewModel> debugPageViewModelProvider;

    Provider<DebugViewModel> debugViewModelProvider;

    Provider<EditMailViewModel> editMailViewModelProvider;

    Provider<EditPhoneNumberViewModel> editPhoneNumberViewModelProvider;

    Provider<HomeB2BViewModel> homeB2BViewModelProvider;

    Provider<HomeViewModel> homeViewModelProvider;

    Provider<InvoiceViewModel> invoiceViewModelProvider;

    /**
     * Not part of the view-model map. InvoiceViewModel receives this provider (case 34), and each
     * get() makes a new PaidInvoicePagingSource from the shared InvoiceRepository.
     */
    Provider<PaidInvoicePagingSource> paidInvoicePagingSourceProvider;

    Provider<LoginViewModel> loginViewModelProvider;

    Provider<MapViewModel> mapViewModelProvider;

    Provider<MembershipViewModel> membershipViewModelProvider;

    Provider<MoreB2BViewModel> moreB2BViewModelProvider;

    Provider<MoreViewModel> moreViewModelProvider;

    Provider<MyBrinorexIkanoViewModel> myBrinorexIkanoViewModelProvider;

    Provider<MyBrinorexViewModel> myBrinorexViewModelProvider;

    Provider<OngoingChargeViewModel> ongoingChargeViewModelProvider;

    Provider<PayUnpaidViewModel> payUnpaidViewModelProvider;

    Provider<PaymentCardViewModel> paymentCardViewModelProvider;

    Provider<BrinorexActivityViewModel> brinorexActivityViewModelProvider;

    Provider<ProfileB2BViewModel> profileB2BViewModelProvider;

    Provider<ProfileViewModel> profileViewModelProvider;

    Provider<ReceiptViewModel> receiptViewModelProvider;

    Provider<SelectCompanyViewModel> selectCompanyViewModelProvider;

    Provider<SelectConnectorViewModel> selectConnectorViewModelProvider;

    Provider<SettingsViewModelB2B> settingsViewModelB2BProvider;

    Provider<StampViewModel> stampViewModelProvider;

    Provider<StampsDetailViewModel> stampsDetailViewModelProvider;

    Provider<StartChargeViewModel> startChargeViewModelProvider;

    Provider<StationDetailViewModel> stationDetailViewModelProvider;

    Provider<StationFilterScreenViewModel> stationFilterScreenViewModelProvider;

    Provider<SummaryChargeViewModel> summaryChargeViewModelProvider;

    Provider<TechnicalInformationViewModel> technicalInformationViewModelProvider;

    Provider<ThemePageViewModel> themePageViewModelProvider;

    Provider<TransactionDetailViewModel> transactionDetailViewModelProvider;

    Provider<TransactionViewModel> transactionViewModelProvider;

    /**
     * Fully qualified because the simple name TransactionPagingSource is taken by the import from
     * the transactions package. This is the transaction_b2b class, built from PCPEndpoints alone
     * (case 63).
     */
    Provider<se.brinorex.pages.transaction_b2b.TransactionPagingSource> transactionPagingSourceProvider;

    Provider<TransactionsViewModel> transactionsViewModelProvider;

    /**
     * The imported transactions-package paging source. It is built by the PagingModule factory
     * from both endpoint interfaces (case 65) and handed to TransactionsViewModel as a provider.
     */
    Provider<TransactionPagingSource> provideTransactionPagingSourceProvider;

    Provider<VerifyMailViewModel> verifyMailViewModelProvider;

    /**
     * A second VerifyMailViewModel class from the profile.edit package. The 2 suffix keeps the
     * field distinct, and the view-model map gives it its own key.
     */
    Provider<se.brinorex.pages.profile.edit.VerifyMailViewModel> verifyMailViewModelProvider2;

    Provider<VerifyPhoneNumberViewModel> verifyPhoneNumberViewModelProvider;

    /**
     * The ancestor fields are assigned before the initialize calls, because each SwitchingProvider
     * copies singletonCImpl and activityRetainedCImpl into its own final fields when it is
     * created.
     */
    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // These three calls only assign the 69 provider fields (ids 0 to 68), and nothing is built
      // yet. Splitting the work into three methods does not change the result.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);
      initialize3(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Unscoped: each call makes a new CardPcpRepository over the one shared PCPEndpoints.
     * CardSettingsViewModel and every DebugRepository therefore each get their own instance.
     */
    CardPcpRepository cardPcpRepository() {
      return new CardPcpRepository(singletonCImpl.providePCPEndpointsProvider.get());
    }

    /**
     * Unscoped: each ConditionsViewModel gets a new repository wrapping the shared PCPEndpoints.
     */
    ConditionsRepository conditionsRepository() {
      return new ConditionsRepository(singletonCImpl.providePCPEndpointsProvider.get());
    }

    /**
     * Unscoped and called by cases 19, 20 and 54. Each of those view models gets its own
     * RewardRepository, and StampsDetailViewModel gets one next to a fresh StampCardRepository.
     */
    RewardRepository rewardRepository() {
      return new RewardRepository(singletonCImpl.providePCPEndpointsProvider.get());
    }

    /**
     * The repository object is new per call, but the CustomerServiceDao comes from a scoped
     * singleton provider. Every instance therefore reads and writes through the same DAO from the
     * one database.
     */
    CustomerServiceRepository customerServiceRepository() {
      return new CustomerServiceRepository(singletonCImpl.providePCPEndpointsProvider.get(), singletonCImpl.provideCustomerServiceDaoProvider.get());
    }

    /**
     * Combines three singleton repositories with a freshly built CardPcpRepository. Cases 28 and
     * 64 each call this, so DebugPageViewModel and TransactionsViewModel never share a
     * DebugRepository, though both reach the same payments, charging and transactions singletons.
     */
    DebugRepository debugRepository() {
      return new DebugRepository(singletonCImpl.paymentsRepositoryProvider.get(), singletonCImpl.chargingRepositoryProvider.get(), singletonCImpl.transactionsRepositoryProvider.get(), cardPcpRepository());
    }

    /**
     * A new StampCardRepository per call, built for StampViewModel (case 53) and
     * StampsDetailViewModel (case 54) separately. Its endpoint and AuthRepository arguments are
     * the shared singletons.
     */
    StampCardRepository stampCardRepository() {
      return new StampCardRepository(singletonCImpl.providePCPEndpointsProvider.get(), singletonCImpl.authRepositoryProvider.get());
    }

    /**
     * Wraps the string-keyed map so callers can look up by Class while the backing map stays keyed
     * by class-name strings. For example, a CardViewModel lookup finds cardViewModelProvider,
     * whose id 13 makes get() build a new CardViewModel. The map is rebuilt on every call, but it
     * holds the same provider fields each time.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(getHiltViewModelMapMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Empty, so no view model here is created through an assisted factory. Every view model is
     * obtained from getHiltViewModelMap instead.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Holds 65 entries: the 69 view-model-component providers minus the four paging-source
     * providers, which are not view models. The raw (Provider) casts let providers of different
     * view model types share one Provider<ViewModel> value type. Guava's build() throws on a
     * duplicate key, so the two VerifyMailViewModel keys, taken from classes in different
     * packages, must stay distinct.
     */
    ImmutableMap<String, javax.inject.Provider<ViewModel>> getHiltViewModelMapMapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(65).put(AddCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addCardViewModelProvider)).put(AddMailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addMailViewModelProvider)).put(ApplyMemberViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) applyMemberViewModelProvider)).put(B2BActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) b2BActivityViewModelProvider)).put(B2BViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) b2BViewModelProvider)).put(B2CViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) b2CViewModelProvider)).put(BaseViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) baseViewModelProvider)).put(BenefitsOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) benefitsOrderViewModelProvider)).put(BenefitsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) benefitsViewModelProvider)).put(BottomNavigationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) bottomNavigationViewModelProvider)).put(CardApplyListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) cardApplyListViewModelProvider)).put(CardDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) cardDetailViewModelProvider)).put(CardSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) cardSettingsViewModelProvider)).put(CardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) cardViewModelProvider)).put(ChangeCompanyViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) changeCompanyViewModelProvider)).put(CommunicationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) communicationViewModelProvider)).put(ConditionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) conditionsViewModelProvider)).put(ConnectCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) connectCardViewModelProvider)).put(CouponViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) couponViewModelProvider)).put(CouponsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) couponsViewModelProvider)).put(CustomerServiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) customerServiceViewModelProvider)).put(DealViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) dealViewModelProvider)).put(DebugChargerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) debugChargerViewModelProvider)).put(DebugEnvironmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) debugEnvironmentViewModelProvider)).put(DebugImpersonateViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) debugImpersonateViewModelProvider)).put(DebugInsiderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) debugInsiderViewModelProvider)).put(DebugLogViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) debugLogViewModelProvider)).put(DebugPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) debugPageViewModelProvider)).put(DebugViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) debugViewModelProvider)).put(EditMailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) editMailViewModelProvider)).put(EditPhoneNumberViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) editPhoneNumberViewModelProvider)).put(HomeB2BViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) homeB2BViewModelProvider)).put(HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) homeViewModelProvider)).put(InvoiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) invoiceViewModelProvider)).put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) loginViewModelProvider)).put(MapViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) mapViewModelProvider)).put(MembershipViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) membershipViewModelProvider)).put(MoreB2BViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) moreB2BViewModelProvider)).put(MoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) moreViewModelProvider)).put(MyBrinorexIkanoViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) myBrinorexIkanoViewModelProvider)).put(MyBrinorexViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) myBrinorexViewModelProvider)).put(OngoingChargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) ongoingChargeViewModelProvider)).put(PayUnpaidViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) payUnpaidViewModelProvider)).put(PaymentCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) paymentCardViewModelProvider)).put(BrinorexActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) brinorexActivityViewModelProvider)).put(ProfileB2BViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) profileB2BViewModelProvider)).put(ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) profileViewModelProvider)).put(ReceiptViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) receiptViewModelProvider)).put(SelectCompanyViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) selectCompanyViewModelProvider)).put(SelectConnectorViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) selectConnectorViewModelProvider)).put(SettingsViewModelB2B_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) settingsViewModelB2BProvider)).put(StampViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) stampViewModelProvider)).put(StampsDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) stampsDetailViewModelProvider)).put(StartChargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) startChargeViewModelProvider)).put(StationDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) stationDetailViewModelProvider)).put(StationFilterScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) stationFilterScreenViewModelProvider)).put(SummaryChargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) summaryChargeViewModelProvider)).put(TechnicalInformationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) technicalInformationViewModelProvider)).put(ThemePageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) themePageViewModelProvider)).put(TransactionDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) transactionDetailViewModelProvider)).put(TransactionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) transactionViewModelProvider)).put(TransactionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) transactionsViewModelProvider)).put(VerifyMailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) verifyMailViewModelProvider)).put(se.brinorex.pages.profile.edit.VerifyMailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) verifyMailViewModelProvider2)).put(VerifyPhoneNumberViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) verifyPhoneNumberViewModelProvider)).build();
    }

    /**
     * Assigns providers with ids 0 to 24. Each id must equal the switch case that constructs the
     * field's type. For example, addCardViewModelProvider gets id 0, and case 0 returns an
     * AddCardViewModel built on the shared PaymentsRepository.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.addCardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addMailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.applyMemberViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.b2BActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.b2BViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.b2CViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.baseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.benefitsOrderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.benefitsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.bottomNavigationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.cardApplyListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.cardDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.cardSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      // Id 14 is assigned before id 13, but the order does not matter. Case 13 reads
      // viewModelCImpl.cardPagingSourceProvider only when get() runs, long after the constructor
      // has finished.
      this.cardPagingSourceProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.cardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.changeCompanyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.communicationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.conditionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.connectCardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.couponViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.couponsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.customerServiceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.dealViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.debugChargerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.debugEnvironmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    /**
     * Assigns ids 25 to 49. As in initialize, the field-to-id pairing is what matters, not the
     * order of the lines.
     */
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.debugImpersonateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.debugInsiderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.debugLogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.debugPageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.debugViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.editMailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.editPhoneNumberViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.homeB2BViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      // Paid-invoice paging source (id 35) is set before InvoiceViewModel (id 34). Case 34 reads
      // this field only at get() time, so either order works.
      this.paidInvoicePagingSourceProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.invoiceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.mapViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.membershipViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.moreB2BViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.moreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.myBrinorexIkanoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.myBrinorexViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.ongoingChargeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.payUnpaidViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.paymentCardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.brinorexActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.profileB2BViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.receiptViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
    }

    /**
     * Assigns ids 50 to 68. Ids 63 and 65 are the two paging sources, and 66 and 67 are the two
     * VerifyMailViewModel classes.
     */
    private void initialize3(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.selectCompanyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.selectConnectorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.settingsViewModelB2BProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.stampViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.stampsDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.startChargeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.stationDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
      this.stationFilterScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
      this.summaryChargeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
      this.technicalInformationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
      this.themePageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60);
      this.transactionDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61);
      this.transactionPagingSourceProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63);
      this.transactionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62);
      // The explicit type argument here resolves to the imported transactions-package class,
      // matching case 65, which returns the PagingModule factory's result.
      this.provideTransactionPagingSourceProvider = new SwitchingProvider<TransactionPagingSource>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65);
      this.transactionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64);
      this.verifyMailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 66);
      this.verifyMailViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 67);
      this.verifyPhoneNumberViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 68);
    }

    /**
     * One class serves all 69 view-model-component bindings, and the id picks which object get()
     * returns. It keeps the three components so a case can reach singletons, retained-scope
     * objects and this component's own helper methods and provider fields.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction. Valid values are exactly the case labels 0 to 68 in get(); anything
       * else reaches the default branch.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * The unchecked cast is sound only when a field's id matches its declared type. Giving
       * cardViewModelProvider id 14, for example, would return a CardPagingSource and fail with
       * ClassCastException wherever the caller uses the result as a CardViewModel.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // se.brinorex.pages.payment.add_card.AddCardViewModel 
          // Resolving a singleton provider here may be the first request in the app, in which case
          // it builds that repository and everything beneath it, including the HTTP client and
          // database if they are not built yet.
          return (T) new AddCardViewModel(singletonCImpl.paymentsRepositoryProvider.get());

          case 1: // se.brinorex.pages.member.add_mail.AddMailViewModel 
          // Four singleton repositories are resolved in argument order. A missing or reordered
          // argument shows up only as a constructor mismatch, so the order must follow the
          // AddMailViewModel constructor.
          return (T) new AddMailViewModel(singletonCImpl.createMemberRepositoryProvider.get(), singletonCImpl.bankIdRepositoryProvider.get(), singletonCImpl.appStateRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get());

          case 2: // se.brinorex.pages.member.apply_member.ApplyMemberViewModel 
          // Same creation path as case 1 minus one repository. Both view models share the very
          // same CreateMemberRepository, AppStateRepository and AuthRepository objects.
          return (T) new ApplyMemberViewModel(singletonCImpl.createMemberRepositoryProvider.get(), singletonCImpl.appStateRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get());

          case 3: // se.brinorex.application.B2BActivityViewModel 
          return (T) new B2BActivityViewModel(singletonCImpl.bankIdRPcpRepositoryProvider.get(), singletonCImpl.appStateRepositoryProvider.get());

          case 4: // se.brinorex.application.B2BViewModel 
          // Six singleton repositories. Because every one is scoped, two B2BViewModel instances
          // built from separate components still observe the same repository objects.
          return (T) new B2BViewModel(singletonCImpl.appStateRepositoryProvider.get(), singletonCImpl.organizationRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.dealRepositoryProvider.get(), singletonCImpl.benefitsRepositoryProvider.get(), singletonCImpl.messagesRepositoryProvider.get());

          case 5: // se.brinorex.application.B2CViewModel 
          // Seven singleton dependencies, the most of any case here. Resolving ChargingRepository
          // may in turn build PaymentsRepository, AuthRepository and the EMobilityEndpoints client
          // if nothing has asked for them yet.
          return (T) new B2CViewModel(singletonCImpl.appStateRepositoryProvider.get(), singletonCImpl.dealRepositoryProvider.get(), singletonCImpl.messagesRepositoryProvider.get(), singletonCImpl.chargingRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.bankIdRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get());

          case 6: // se.brinorex.components.BaseViewModel 
          // Needs only the application-state and organization repositories, both shared
          // singletons.
          return (T) new BaseViewModel(singletonCImpl.appStateRepositoryProvider.get(), singletonCImpl.organizationRepositoryProvider.get());

          case 7: // se.brinorex.pages.benefits_order.BenefitsOrderViewModel 
          return (T) new BenefitsOrderViewModel(singletonCImpl.organizationRepositoryProvider.get(), singletonCImpl.orderRepositoryProvider.get());

          case 8: // se.brinorex.pages.benefits.BenefitsViewModel 
          // A single shared BenefitsRepository, which itself depends on PCPEndpoints and
          // OrganizationRepository (singleton case 21).
          return (T) new BenefitsViewModel(singletonCImpl.benefitsRepositoryProvider.get());

          case 9: // se.brinorex.components.BottomNavigationViewModel 
          // Shares ChargingRepository and AppStateRepository with the home, map and charging-flow
          // view models, so all of them work on the same objects.
          return (T) new BottomNavigationViewModel(singletonCImpl.chargingRepositoryProvider.get(), singletonCImpl.appStateRepositoryProvider.get());

          case 10: // se.brinorex.pages.card_apply.CardApplyListViewModel 
          return (T) new CardApplyListViewModel(singletonCImpl.cardRepositoryProvider.get());

          case 11: // se.brinorex.pages.card_details.CardDetailViewModel 
          // The transactions repository here is the singleton from case 26, not the per-call
          // DebugRepository used elsewhere.
          return (T) new CardDetailViewModel(singletonCImpl.transactionsRepositoryProvider.get(), singletonCImpl.bankIdRPcpRepositoryProvider.get(), singletonCImpl.appStateRepositoryProvider.get());

          case 12: // se.brinorex.pages.card.card_settings.CardSettingsViewModel 
          // Goes through the helper, so each CardSettingsViewModel owns a new CardPcpRepository
          // instead of a shared one.
          return (T) new CardSettingsViewModel(viewModelCImpl.cardPcpRepository());

          case 13: // se.brinorex.pages.card.CardViewModel 
          // The second argument is a Provider, not an instance. The view model can call get() on
          // it repeatedly, and case 14 builds a new CardPagingSource each time.
          return (T) new CardViewModel(singletonCImpl.organizationRepositoryProvider.get(), viewModelCImpl.cardPagingSourceProvider);

          case 14: // se.brinorex.pages.card.CardPagingSource 
          // Depends only on the shared PCPEndpoints and is never cached, since this provider is
          // not wrapped in DoubleCheck.
          return (T) new CardPagingSource(singletonCImpl.providePCPEndpointsProvider.get());

          case 15: // se.brinorex.pages.change_company.ChangeCompanyViewModel 
          return (T) new ChangeCompanyViewModel(singletonCImpl.organizationRepositoryProvider.get());

          case 16: // se.brinorex.pages.communication.CommunicationViewModel 
          return (T) new CommunicationViewModel(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.appStateRepositoryProvider.get());

          case 17: // se.brinorex.pages.conditions.ConditionsViewModel 
          // Uses the per-call helper, so the conditions repository lives as long as this view
          // model.
          return (T) new ConditionsViewModel(viewModelCImpl.conditionsRepository());

          case 18: // se.brinorex.pages.connect_card.ConnectCardViewModel 
          return (T) new ConnectCardViewModel(singletonCImpl.cardRepositoryProvider.get(), singletonCImpl.appStateRepositoryProvider.get());

          case 19: // se.brinorex.pages.coupons.CouponViewModel 
          // A fresh RewardRepository per CouponViewModel, distinct from the one case 20 builds.
          return (T) new CouponViewModel(viewModelCImpl.rewardRepository());

          case 20: // se.brinorex.pages.coupons.CouponsViewModel 
          return (T) new CouponsViewModel(viewModelCImpl.rewardRepository(), singletonCImpl.appStateRepositoryProvider.get());

          case 21: // se.brinorex.pages.customer_service.CustomerServiceViewModel 
          // The repository is new per view model, but its DAO is the shared singleton (see
          // customerServiceRepository).
          return (T) new CustomerServiceViewModel(viewModelCImpl.customerServiceRepository());

          case 22: // se.brinorex.pages.deal.DealViewModel 
          return (T) new DealViewModel(singletonCImpl.dealRepositoryProvider.get());

          case 23: // se.brinorex.pages.debug.debug_charger.DebugChargerViewModel 
          return (T) new DebugChargerViewModel(singletonCImpl.chargingRepositoryProvider.get());

          case 24: // se.brinorex.pages.debug.debug_enviroment.DebugEnvironmentViewModel 
          // Asks the context module for the Context three times. The two URL factories are the
          // same ones singleton cases 6 and 13 use to configure their Retrofit instances, given
          // the same Context.
          return (T) new DebugEnvironmentViewModel(UrlModule_Companion_ProvidePcpUrlFactory.providePcpUrl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)), UrlModule_Companion_ProvideEMSPUrlFactory.provideEMSPUrl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 25: // se.brinorex.pages.debug.debug_impersonate.DebugImpersonateViewModel 
          // The third argument is a string from StringModule. The same factory supplies one of the
          // three values in headerInterceptor().
          return (T) new DebugImpersonateViewModel(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.appStateRepositoryProvider.get(), StringModule_Companion_ProvideAppClientIdFactory.provideAppClientId());

          case 26: // se.brinorex.pages.debug.debug_insider.DebugInsiderViewModel 
          return (T) new DebugInsiderViewModel(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.appStateRepositoryProvider.get());

          case 27: // se.brinorex.pages.debug.debug_log.DebugLogViewModel 
          // Receives the singleton LogProvider, the same instance singleton case 0 passes into the
          // Timber tree.
          return (T) new DebugLogViewModel(singletonCImpl.provideLogsProvider.get());

          case 28: // se.brinorex.pages.debug.DebugPageViewModel 
          // Combines shared singletons with a newly built DebugRepository, which itself gets a
          // fresh CardPcpRepository.
          return (T) new DebugPageViewModel(singletonCImpl.provideLogsProvider.get(), singletonCImpl.appStateRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), viewModelCImpl.debugRepository(), singletonCImpl.authRepositoryProvider.get());

          case 29: // se.brinorex.pages.debug.DebugViewModel 
          // Shares the one LogProvider with cases 27 and 28.
          return (T) new DebugViewModel(singletonCImpl.provideLogsProvider.get());

          case 30: // se.brinorex.pages.profile.edit.EditMailViewModel 
          return (T) new EditMailViewModel(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.appStateRepositoryProvider.get());

          case 31: // se.brinorex.pages.profile.edit.EditPhoneNumberViewModel 
          return (T) new EditPhoneNumberViewModel(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.appStateRepositoryProvider.get());

          case 32: // se.brinorex.pages.home.HomeB2BViewModel 
          // Seven shared repositories, so this view model sees the same organization, deal and
          // message objects as the B2B activity view models.
          return (T) new HomeB2BViewModel(singletonCImpl.appStateRepositoryProvider.get(), singletonCImpl.dealRepositoryProvider.get(), singletonCImpl.benefitsRepositoryProvider.get(), singletonCImpl.organizationRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.messagesRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get());

          case 33: // se.brinorex.pages.home.HomeViewModel 
          // Six shared repositories. Its constructor order differs from case 32's, so the
          // arguments cannot be copied between the two cases.
          return (T) new HomeViewModel(singletonCImpl.messagesRepositoryProvider.get(), singletonCImpl.appStateRepositoryProvider.get(), singletonCImpl.dealRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.chargingRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get());

          case 34: // se.brinorex.pages.invoice.InvoiceViewModel 
          // Gets the shared InvoiceRepository plus a provider for paging sources. Each paging
          // source it requests is new, but all of them wrap that same repository.
          return (T) new InvoiceViewModel(singletonCImpl.invoiceRepositoryProvider.get(), viewModelCImpl.paidInvoicePagingSourceProvider);

          case 35: // se.brinorex.pages.invoice.PaidInvoicePagingSource 
          // Built on the singleton InvoiceRepository (case 28), which depends on PCPEndpoints,
          // AuthRepository and OrganizationRepository.
          return (T) new PaidInvoicePagingSource(singletonCImpl.invoiceRepositoryProvider.get());

          case 36: // se.brinorex.pages.login.LoginViewModel 
          // Takes only two shared repositories. The first one is built in singleton case 18 from
          // PCPEndpoints, UserRepository and AuthRepository.
          return (T) new LoginViewModel(singletonCImpl.bankIdRPcpRepositoryProvider.get(), singletonCImpl.messagesRepositoryProvider.get());

          case 37: // se.brinorex.pages.map.MapViewModel 
          // Uses the singleton LocationRepository, the same one LocationPermissionState wraps.
          // Location state seen by activities and by this view model therefore comes from one
          // object.
          return (T) new MapViewModel(singletonCImpl.stationsRepositoryProvider.get(), singletonCImpl.filterRepositoryProvider.get(), singletonCImpl.chargingRepositoryProvider.get(), singletonCImpl.locationRepositoryProvider.get(), singletonCImpl.appStateRepositoryProvider.get());

          case 38: // se.brinorex.pages.membership.MembershipViewModel 
          // Three shared repositories. MembershipRepository is built in singleton case 33 over
          // PCPEndpoints.
          return (T) new MembershipViewModel(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.membershipRepositoryProvider.get(), singletonCImpl.organizationRepositoryProvider.get());

          case 39: // se.brinorex.pages.more.MoreB2BViewModel 
          // Both dependencies are singletons shared with the invoice and organization screens.
          return (T) new MoreB2BViewModel(singletonCImpl.organizationRepositoryProvider.get(), singletonCImpl.invoiceRepositoryProvider.get());

          case 40: // se.brinorex.pages.more.MoreViewModel 
          return (T) new MoreViewModel(singletonCImpl.appStateRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get());

          case 41: // se.brinorex.pages.my_brinorex_ikano.MyBrinorexIkanoViewModel 
          return (T) new MyBrinorexIkanoViewModel(singletonCImpl.cardRepositoryProvider.get(), singletonCImpl.appStateRepositoryProvider.get());

          case 42: // se.brinorex.pages.my_brinorex.MyBrinorexViewModel 
          return (T) new MyBrinorexViewModel(singletonCImpl.appStateRepositoryProvider.get(), singletonCImpl.cardRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get());

          case 43: // se.brinorex.pages.charging.ongoing.OngoingChargeViewModel 
          // Only the shared ChargingRepository, so this view model works on the same charging
          // state as the start and summary view models.
          return (T) new OngoingChargeViewModel(singletonCImpl.chargingRepositoryProvider.get());

          case 44: // se.brinorex.pages.transactions.unpaid.PayUnpaidViewModel 
          // Receives the raw EMobilityEndpoints interface next to two repositories. It is one of
          // the few view models that call the network interface directly.
          return (T) new PayUnpaidViewModel(singletonCImpl.provideEMSPApiProvider.get(), singletonCImpl.chargingTransactionRepositoryProvider.get(), singletonCImpl.chargingRepositoryProvider.get());

          case 45: // se.brinorex.pages.payment.PaymentCardViewModel 
          // Same PaymentsRepository singleton as AddCardViewModel and StartChargeViewModel.
          return (T) new PaymentCardViewModel(singletonCImpl.paymentsRepositoryProvider.get(), singletonCImpl.appStateRepositoryProvider.get());

          case 46: // se.brinorex.application.BrinorexActivityViewModel 
          // Four shared repositories, including the one whose singleton case 16 itself depends on
          // three of the others.
          return (T) new BrinorexActivityViewModel(singletonCImpl.bankIdRepositoryProvider.get(), singletonCImpl.appStateRepositoryProvider.get(), singletonCImpl.messagesRepositoryProvider.get(), singletonCImpl.createMemberRepositoryProvider.get());

          case 47: // se.brinorex.pages.profile.ProfileB2BViewModel 
          return (T) new ProfileB2BViewModel(singletonCImpl.organizationRepositoryProvider.get());

          case 48: // se.brinorex.pages.profile.ProfileViewModel 
          return (T) new ProfileViewModel(singletonCImpl.userRepositoryProvider.get());

          case 49: // se.brinorex.pages.receipt.ReceiptViewModel 
          // Takes the Application rather than a Context, from the same context module, plus the
          // shared EMobilityEndpoints.
          return (T) new ReceiptViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideEMSPApiProvider.get());

          case 50: // se.brinorex.pages.select_company.SelectCompanyViewModel 
          return (T) new SelectCompanyViewModel(singletonCImpl.organizationRepositoryProvider.get(), singletonCImpl.appStateRepositoryProvider.get());

          case 51: // se.brinorex.pages.charging.select_connector.SelectConnectorViewModel 
          // Shares ChargingRepository and StationsRepository with the map and station-detail view
          // models.
          return (T) new SelectConnectorViewModel(singletonCImpl.chargingRepositoryProvider.get(), singletonCImpl.stationsRepositoryProvider.get());

          case 52: // se.brinorex.pages.settings.SettingsViewModelB2B 
          return (T) new SettingsViewModelB2B(singletonCImpl.organizationRepositoryProvider.get());

          case 53: // se.brinorex.pages.stamps.StampViewModel 
          // The stamp-card repository is new per view model; the card repository is the shared
          // singleton.
          return (T) new StampViewModel(viewModelCImpl.stampCardRepository(), singletonCImpl.cardRepositoryProvider.get());

          case 54: // se.brinorex.pages.stamps.details.StampsDetailViewModel 
          // Builds two fresh repositories, so this view model shares neither of them with
          // StampViewModel or the coupon view models.
          return (T) new StampsDetailViewModel(viewModelCImpl.stampCardRepository(), viewModelCImpl.rewardRepository());

          case 55: // se.brinorex.pages.charging.start.StartChargeViewModel 
          // All three arguments are singletons, so a charge started here is seen through the same
          // ChargingRepository that OngoingChargeViewModel and SummaryChargeViewModel receive.
          return (T) new StartChargeViewModel(singletonCImpl.chargingRepositoryProvider.get(), singletonCImpl.appStateRepositoryProvider.get(), singletonCImpl.paymentsRepositoryProvider.get());

          case 56: // se.brinorex.pages.map.bottom_sheets.StationDetailViewModel 
          // MapRepository is built in singleton case 35 from AuthRepository and
          // ChargingRepository, so all three arguments trace back to the same charging singleton.
          return (T) new StationDetailViewModel(singletonCImpl.stationsRepositoryProvider.get(), singletonCImpl.chargingRepositoryProvider.get(), singletonCImpl.mapRepositoryProvider.get());

          case 57: // se.brinorex.pages.map.filter.StationFilterScreenViewModel 
          // Depends only on FilterRepository, which is built in singleton case 32 over the shared
          // FilterDao.
          return (T) new StationFilterScreenViewModel(singletonCImpl.filterRepositoryProvider.get());

          case 58: // se.brinorex.pages.charging.summary.SummaryChargeViewModel 
          // Two charging repositories plus payments, all singletons shared with the other
          // charging-flow view models.
          return (T) new SummaryChargeViewModel(singletonCImpl.chargingRepositoryProvider.get(), singletonCImpl.chargingTransactionRepositoryProvider.get(), singletonCImpl.paymentsRepositoryProvider.get());

          case 59: // se.brinorex.pages.technical_information.TechnicalInformationViewModel 
          // ConnectivityManager and ClipboardManager are looked up from the Context anew on each
          // call, not cached. The string comes from the same StringModule factory used for the
          // header interceptor's first value.
          return (T) new TechnicalInformationViewModel(singletonCImpl.connectivityManager(), singletonCImpl.clipboardManager(), StringModule_Companion_ProviderClientIdFactory.providerClientId());

          case 60: // se.brinorex.pages.theme.ThemePageViewModel 
          // ThemeInterface is a singleton made from AppStateRepository by its module factory
          // (singleton case 36).
          return (T) new ThemePageViewModel(singletonCImpl.provideThemeInterfaceProvider.get());

          case 61: // se.brinorex.pages.transactions.transaction_details.TransactionDetailViewModel 
          // The shared TransactionsRepository from singleton case 26.
          return (T) new TransactionDetailViewModel(singletonCImpl.transactionsRepositoryProvider.get());

          case 62: // se.brinorex.pages.transaction_b2b.TransactionViewModel 
          // Receives only a provider, so every paging source it requests is a new transaction_b2b
          // TransactionPagingSource from case 63.
          return (T) new TransactionViewModel(viewModelCImpl.transactionPagingSourceProvider);

          case 63: // se.brinorex.pages.transaction_b2b.TransactionPagingSource 
          // Fully qualified to select the transaction_b2b class, which takes PCPEndpoints alone,
          // unlike the imported class in case 65.
          return (T) new se.brinorex.pages.transaction_b2b.TransactionPagingSource(singletonCImpl.providePCPEndpointsProvider.get());

          case 64: // se.brinorex.pages.transactions.TransactionsViewModel 
          // Gets a provider for the transactions-package paging source (case 65) and a freshly
          // built DebugRepository, next to two shared repositories.
          return (T) new TransactionsViewModel(singletonCImpl.paymentsRepositoryProvider.get(), singletonCImpl.chargingTransactionRepositoryProvider.get(), viewModelCImpl.provideTransactionPagingSourceProvider, viewModelCImpl.debugRepository());

          case 65: // se.brinorex.pages.transactions.TransactionPagingSource 
          // Built through the PagingModule factory instead of a constructor, and takes both the
          // EMobilityEndpoints and PCPEndpoints singletons.
          return (T) PagingModule_Companion_ProvideTransactionPagingSourceFactory.provideTransactionPagingSource(singletonCImpl.provideEMSPApiProvider.get(), singletonCImpl.providePCPEndpointsProvider.get());

          case 66: // se.brinorex.pages.member.verify_mail.VerifyMailViewModel 
          // The member.verify_mail class, whose constructor takes four singleton repositories.
          return (T) new VerifyMailViewModel(singletonCImpl.createMemberRepositoryProvider.get(), singletonCImpl.appStateRepositoryProvider.get(), singletonCImpl.bankIdRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get());

          case 67: // se.brinorex.pages.profile.edit.VerifyMailViewModel 
          // The profile.edit class of the same simple name. It takes only two repositories, so the
          // two cases cannot be swapped.
          return (T) new se.brinorex.pages.profile.edit.VerifyMailViewModel(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.appStateRepositoryProvider.get());

          case 68: // se.brinorex.pages.profile.edit.VerifyPhoneNumberViewModel 
          return (T) new VerifyPhoneNumberViewModel(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.appStateRepositoryProvider.get());

          // Reached only if a provider was created with an id that has no case. The AssertionError
          // carries the id, which points at the mismatched field.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Fragment component. It keeps its ancestors, hands view-model factory lookups to its activity,
   * and creates view-with-fragment components.
   */
  private static final class FragmentCImpl extends BrinorexApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Passed on by viewWithFragmentComponentBuilder so the child builder knows its parent fragment
     * component.
     */
    private final FragmentCImpl fragmentCImpl = this;

    FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity, so a fragment's view models use the same key map and a view-model
     * builder tied to the same retained component as its host activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder on every call, and each built component gets this fragment component as its
      // fragment ancestor.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Service component. It keeps only the singleton component and defines nothing of its own, so a
   * service can reach only application-wide objects.
   */
  private static final class ServiceCImpl extends BrinorexApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Application-wide component holding 37 provider fields, matching singleton ids 0 to 36. Each
   * one is scoped, either wrapped in DoubleCheck or, for the OkHttpClient, in a DelegateFactory
   * that forwards to a DoubleCheck. Each object is therefore built at most once per component, on
   * its first get().
   */
  private static final class SingletonCImpl extends BrinorexApplication_HiltComponents.SingletonC {
    /**
     * Source of Context and Application for the singleton cases. Many cases call provideContext on
     * it each time they run instead of caching the result.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Used only by fusedLocationProviderClient(), which in turn is reached only by the scoped
     * LocationRepository case.
     */
    private final LocationSingletonModule locationSingletonModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Activities receive this through their member injectors. It is built from the singleton
     * LocationRepository (case 2 depends on case 3).
     */
    Provider<LocationPermissionState> locationPermissionStateProvider;

    Provider<LocationRepository> locationRepositoryProvider;

    Provider<PaymentsRepository> paymentsRepositoryProvider;

    Provider<MembershipRepository> membershipRepositoryProvider;

    Provider<OrderRepository> orderRepositoryProvider;

    Provider<CardRepository> cardRepositoryProvider;

    Provider<TransactionsRepository> transactionsRepositoryProvider;

    Provider<InvoiceRepository> invoiceRepositoryProvider;

    Provider<StationsRepository> stationsRepositoryProvider;

    Provider<BenefitsRepository> benefitsRepositoryProvider;

    Provider<DealRepository> dealRepositoryProvider;

    Provider<MessagesRepository> messagesRepositoryProvider;

    Provider<MapRepository> mapRepositoryProvider;

    Provider<BankIdRepository> bankIdRepositoryProvider;

    Provider<CreateMemberRepository> createMemberRepositoryProvider;

    Provider<BankIdRPcpRepository> bankIdRPcpRepositoryProvider;

    Provider<OrganizationRepository> organizationRepositoryProvider;

    Provider<UserRepository> userRepositoryProvider;

    Provider<AuthRepository> authRepositoryProvider;

    Provider<AppStateRepository> appStateRepositoryProvider;

    Provider<FilterRepository> filterRepositoryProvider;

    Provider<ChargingRepository> chargingRepositoryProvider;

    Provider<ChargingTransactionRepository> chargingTransactionRepositoryProvider;

    /**
     * Like every DAO field below, its case fetches the DAO from the single DataBase produced by
     * case 10.
     */
    Provider<CustomerServiceDao> provideCustomerServiceDaoProvider;

    /**
     * Read once in injectBrinorexApplication2, which is usually the first request that builds it.
     */
    Provider<Timber.Tree> provideLogTreeProvider;

    Provider<StationFavoriteDao> provideStationHistoryDaoProvider;

    Provider<FilterDao> provideFilterDaoProvider;

    Provider<DataBase> provideAppDataBaseProvider;

    /**
     * The EMobilityEndpoints interface, made from the EMSP Retrofit. Many repositories and three
     * view models resolve it.
     */
    Provider<EMobilityEndpoints> provideEMSPApiProvider;

    Provider<AuthDao> provideAuthDaoProvider;

    /**
     * Declared as Provider but assigned a DelegateFactory in initialize, so the same object can be
     * read before its real provider is attached.
     */
    Provider<OkHttpClient> provideOkHttpClientProvider;

    Provider<DealDao> provideOfferDaoProvider;

    Provider<ThemeInterface> provideThemeInterfaceProvider;

    Provider<LogProvider> provideLogsProvider;

    /**
     * One of two Retrofit singletons of the same type, told apart only by the field. This one is
     * configured with the EMSP URL.
     */
    Provider<Retrofit> provideEMSPRetrofitProvider;

    /**
     * The second Retrofit, configured with the PCP URL. Both Retrofits are built on the one shared
     * OkHttpClient, so they share its cache and interceptors.
     */
    Provider<Retrofit> provideRetrofitProvider;

    Provider<PCPEndpoints> providePCPEndpointsProvider;

    /**
     * Stores the modules before initializing, because SwitchingProvider cases read
     * applicationContextModule and locationSingletonModule through the component at get() time.
     */
    SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        LocationSingletonModule locationSingletonModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.locationSingletonModule = locationSingletonModuleParam;
      // The two initialize methods only assign providers; nothing is resolved during construction.
      initialize(applicationContextModuleParam, locationSingletonModuleParam);
      initialize2(applicationContextModuleParam, locationSingletonModuleParam);

    }

    /**
     * Unscoped, but called only from case 3, which is scoped. The app therefore ends up with one
     * LocationRepository holding one FusedLocationProviderClient.
     */
    FusedLocationProviderClient fusedLocationProviderClient() {
      return LocationSingletonModule_ProvideFusedLocationProviderClientFactory.provideFusedLocationProviderClient(locationSingletonModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Takes the cache location from the Application. It is called only through cache() and is
     * evaluated again each time cache() runs.
     */
    File namedFile() {
      return HttpModule_Companion_ProvideCacheFileFactory.provideCacheFile(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    /**
     * Unscoped, but reached only from case 7, whose result is cached by DoubleCheck, so the app
     * builds a single Cache.
     */
    Cache cache() {
      return HttpModule_Companion_ProvideOkHttpCacheFactory.provideOkHttpCache(namedFile());
    }

    /**
     * Built from three StringModule values. A new interceptor is created per call, but only the
     * scoped OkHttpClient case calls it.
     */
    HeaderInterceptor headerInterceptor() {
      return new HeaderInterceptor(StringModule_Companion_ProviderClientIdFactory.providerClientId(), StringModule_Companion_ProvideClientTypeFactory.provideClientType(), StringModule_Companion_ProvideAppClientIdFactory.provideAppClientId());
    }

    /**
     * UserRepository is passed as a Lazy because it depends on EMobilityEndpoints, which needs the
     * EMSP Retrofit, which needs this very OkHttpClient. Resolving it eagerly while the client is
     * being built would re-enter the client provider before it has a value. DoubleCheck.lazy
     * postpones that until the interceptor first calls get().
     */
    AuthSessionInterceptor authSessionInterceptor() {
      return HttpModule_Companion_ProvideAuthSessionInterceptorFactory.provideAuthSessionInterceptor(authRepositoryProvider.get(), DoubleCheck.lazy(userRepositoryProvider));
    }

    /**
     * The same cycle rule applies: EMobilityEndpoints is built on top of the OkHttpClient this
     * interceptor is part of, so it is passed as a Lazy. AuthRepository is safe to resolve now,
     * because it depends only on the AuthDao and database.
     */
    ErrorInterceptor errorInterceptor() {
      return HttpModule_Companion_ProvideErrorInterceptorFactory.provideErrorInterceptor(authRepositoryProvider.get(), DoubleCheck.lazy(provideEMSPApiProvider));
    }

    /**
     * Passes the four interceptors in this argument order; the factory decides the final list.
     * Each call creates fresh interceptors, and only case 7 calls this.
     */
    ArrayList<Interceptor> arrayListOfInterceptor() {
      return HttpModule_Companion_ProvideInterceptorsFactory.provideInterceptors(headerInterceptor(), authSessionInterceptor(), errorInterceptor(), HttpModule_Companion_ProvideLogInterceptorFactory.provideLogInterceptor());
    }

    /**
     * Unscoped. The system service is looked up from the Context on each call, both for
     * networkRepository() and for TechnicalInformationViewModel.
     */
    ConnectivityManager connectivityManager() {
      return ConnectivityModule_Companion_ConnectivityManagerFactory.connectivityManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * A new NetworkRepository per call, but its only caller is the scoped AppStateRepository case,
     * so one instance ends up in use.
     */
    NetworkRepository networkRepository() {
      return new NetworkRepository(connectivityManager());
    }

    /**
     * Unscoped and reached only from case 17, so exactly one PushRepository is held, inside that
     * case's scoped repository.
     */
    PushRepository pushRepository() {
      return new PushRepository(providePCPEndpointsProvider.get(), provideEMSPApiProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * A system-service lookup through the Context on each call; only TechnicalInformationViewModel
     * (view-model case 59) uses it.
     */
    ClipboardManager clipboardManager() {
      return LogModule_Companion_ClipboardManagerFactory.clipboardManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * An empty set means nothing in this graph contributes a value for this Hilt setting.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A fresh builder per call. Each retained component it builds is independent and shares only
      // this singleton component.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A fresh builder per call; service components built from it see only this singleton
      // component.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Forwards to the private method, which performs the member injections in a fixed order.
     */
    @Override
    public void injectBrinorexApplication(BrinorexApplication brinorexApplication) {
      injectBrinorexApplication2(brinorexApplication);
    }

    /**
     * Wraps each SwitchingProvider in DoubleCheck so the first get() builds and caches the object.
     * Ids are not in field order, because each case reads other providers through singletonCImpl
     * only when get() runs.
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final LocationSingletonModule locationSingletonModuleParam) {
      this.provideLogsProvider = DoubleCheck.provider(new SwitchingProvider<LogProvider>(singletonCImpl, 1));
      this.provideLogTreeProvider = DoubleCheck.provider(new SwitchingProvider<Timber.Tree>(singletonCImpl, 0));
      this.locationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocationRepository>(singletonCImpl, 3));
      this.locationPermissionStateProvider = DoubleCheck.provider(new SwitchingProvider<LocationPermissionState>(singletonCImpl, 2));
      this.provideAppDataBaseProvider = DoubleCheck.provider(new SwitchingProvider<DataBase>(singletonCImpl, 10));
      this.provideAuthDaoProvider = DoubleCheck.provider(new SwitchingProvider<AuthDao>(singletonCImpl, 9));
      this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonCImpl, 8));
      // Placeholder that cases 6 and 13 will read. It has no real provider until setDelegate runs
      // below, and a get() before that would throw IllegalStateException.
      this.provideOkHttpClientProvider = new DelegateFactory<>();
      this.provideEMSPRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 13));
      this.provideEMSPApiProvider = DoubleCheck.provider(new SwitchingProvider<EMobilityEndpoints>(singletonCImpl, 12));
      this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(singletonCImpl, 11));
      // Attaches the real scoped provider exactly once; DelegateFactory rejects a second
      // setDelegate. From here on, the placeholder and all readers of the field share one cached
      // OkHttpClient.
      DelegateFactory.setDelegate(provideOkHttpClientProvider, DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 7)));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 6));
      this.providePCPEndpointsProvider = DoubleCheck.provider(new SwitchingProvider<PCPEndpoints>(singletonCImpl, 5));
      this.appStateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppStateRepository>(singletonCImpl, 14));
      this.organizationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OrganizationRepository>(singletonCImpl, 4));
      this.paymentsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PaymentsRepository>(singletonCImpl, 15));
      this.bankIdRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BankIdRepository>(singletonCImpl, 17));
      this.createMemberRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CreateMemberRepository>(singletonCImpl, 16));
      this.bankIdRPcpRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BankIdRPcpRepository>(singletonCImpl, 18));
      this.provideOfferDaoProvider = DoubleCheck.provider(new SwitchingProvider<DealDao>(singletonCImpl, 20));
      this.dealRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DealRepository>(singletonCImpl, 19));
      this.benefitsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BenefitsRepository>(singletonCImpl, 21));
      this.messagesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MessagesRepository>(singletonCImpl, 22));
      this.chargingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChargingRepository>(singletonCImpl, 23));
    }

    /**
     * Assigns the remaining scoped providers, ids 24 to 36. As in initialize, nothing is built
     * until the first get().
     */
    private void initialize2(final ApplicationContextModule applicationContextModuleParam,
        final LocationSingletonModule locationSingletonModuleParam) {
      this.orderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OrderRepository>(singletonCImpl, 24));
      this.cardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CardRepository>(singletonCImpl, 25));
      this.transactionsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TransactionsRepository>(singletonCImpl, 26));
      this.provideCustomerServiceDaoProvider = DoubleCheck.provider(new SwitchingProvider<CustomerServiceDao>(singletonCImpl, 27));
      this.invoiceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InvoiceRepository>(singletonCImpl, 28));
      this.provideStationHistoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<StationFavoriteDao>(singletonCImpl, 30));
      this.provideFilterDaoProvider = DoubleCheck.provider(new SwitchingProvider<FilterDao>(singletonCImpl, 31));
      this.stationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StationsRepository>(singletonCImpl, 29));
      this.filterRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FilterRepository>(singletonCImpl, 32));
      this.membershipRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MembershipRepository>(singletonCImpl, 33));
      this.chargingTransactionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChargingTransactionRepository>(singletonCImpl, 34));
      this.mapRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MapRepository>(singletonCImpl, 35));
      this.provideThemeInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<ThemeInterface>(singletonCImpl, 36));
    }

    /**
     * Getting the log tree here builds LogProvider (case 1) first, then the tree (case 0), and
     * caches both. DebugLogViewModel and the other debug view models later receive that same
     * LogProvider. The second injected member is a string from a StringModule factory.
     */
    private BrinorexApplication injectBrinorexApplication2(BrinorexApplication instance) {
      BrinorexApplication_MembersInjector.injectTimberTree(instance, provideLogTreeProvider.get());
      BrinorexApplication_MembersInjector.injectInsiderClient(instance, StringModule_Companion_ProviderInsiderClientIdFactory.providerInsiderClientId());
      return instance;
    }

    /**
     * One class serves all 37 singleton bindings, and the id selects the case. Every instance is
     * wrapped in DoubleCheck or a DelegateFactory, so each case runs at most once per component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed at construction. Valid values are 0 to 36, and any other value reaches the default
       * branch.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * As in the view-model switch, the unchecked cast is correct only while each field's id
       * matches the case that builds its declared type.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // timber.log.Timber.Tree 
          // Depends on the LogProvider singleton, so requesting the tree also builds LogProvider
          // if it does not exist yet.
          return (T) LogModule_Companion_ProvideLogTreeFactory.provideLogTree(singletonCImpl.provideLogsProvider.get());

          case 1: // se.brinorex.di.logger.LogProvider 
          return (T) LogModule_Companion_ProvideLogsFactory.provideLogs();

          case 2: // se.brinorex.util.LocationPermissionState 
          return (T) new LocationPermissionState(singletonCImpl.locationRepositoryProvider.get());

          case 3: // se.brinorex.repository.LocationRepository 
          // Built once, with the location client from fusedLocationProviderClient().
          // LocationPermissionState, MapViewModel and StationsRepository all receive this same
          // instance.
          return (T) new LocationRepository(singletonCImpl.fusedLocationProviderClient());

          case 4: // se.brinorex.repository.OrganizationRepository 
          // Requires PCPEndpoints, AuthRepository and AppStateRepository. For example, the first
          // request builds PCPEndpoints (case 5), which pulls in the PCP Retrofit (6), the
          // OkHttpClient (7) and the database-backed AuthRepository (8 to 10).
          return (T) new OrganizationRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePCPEndpointsProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.appStateRepositoryProvider.get());

          case 5: // se.brinorex.network.PCPEndpoints 
          // Made from the PCP Retrofit. Every PCPEndpoints user, including paging sources and
          // per-call repositories, shares this instance.
          return (T) RestClientModule_Companion_ProvidePCPEndpointsFactory.providePCPEndpoints(singletonCImpl.provideRetrofitProvider.get());

          case 6: // retrofit2.Retrofit 
          // Reads the OkHttpClient through the DelegateFactory field. If called before setDelegate
          // ran, that would throw, but no get() runs during construction.
          return (T) RestClientModule_Companion_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider.get(), UrlModule_Companion_ProvidePcpUrlFactory.providePcpUrl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));

          case 7: // okhttp3.OkHttpClient 
          // Building the client builds the cache and interceptors. Those interceptors hold
          // UserRepository and EMobilityEndpoints only as Lazy values, so this case does not loop
          // back into itself.
          return (T) HttpModule_Companion_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.cache(), singletonCImpl.arrayListOfInterceptor());

          case 8: // se.brinorex.repository.AuthRepository 
          // Needs only the AuthDao. That lets the interceptors resolve it eagerly while the HTTP
          // client is being built.
          return (T) new AuthRepository(singletonCImpl.provideAuthDaoProvider.get());

          case 9: // se.brinorex.db.dao.AuthDao 
          // Requesting any DAO first builds the single DataBase (case 10). All DAOs come from that
          // one instance.
          return (T) DbModule_Companion_ProvideAuthDaoFactory.provideAuthDao(singletonCImpl.provideAppDataBaseProvider.get());

          case 10: // se.brinorex.db.DataBase 
          // Built once from the application Context. The auth, deal, customer-service, station and
          // filter DAOs are all taken from it.
          return (T) DbModule_Companion_ProvideAppDataBaseFactory.provideAppDataBase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 11: // se.brinorex.repository.UserRepository 
          // Uses the EMSP interface and the AuthDao. It is resolved lazily from the auth-session
          // interceptor because of the client cycle.
          return (T) new UserRepository(singletonCImpl.provideEMSPApiProvider.get(), singletonCImpl.provideAuthDaoProvider.get());

          case 12: // se.brinorex.network.EMobilityEndpoints 
          // Made from the EMSP Retrofit; also reached lazily from the error interceptor.
          return (T) RestClientModule_Companion_ProvideEMSPApiFactory.provideEMSPApi(singletonCImpl.provideEMSPRetrofitProvider.get());

          case 13: // retrofit2.Retrofit 
          // Configured with the EMSP URL from the Context and the one shared OkHttpClient, reached
          // through the delegate.
          return (T) RestClientModule_Companion_ProvideEMSPRetrofitFactory.provideEMSPRetrofit(singletonCImpl.provideOkHttpClientProvider.get(), UrlModule_Companion_ProvideEMSPUrlFactory.provideEMSPUrl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));

          case 14: // se.brinorex.repository.AppStateRepository 
          // Gets a NetworkRepository built on the spot. Since this case runs once, only one
          // NetworkRepository is ever held.
          return (T) new AppStateRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.networkRepository());

          case 15: // se.brinorex.repository.PaymentsRepository 
          // Shared by AddCardViewModel, PaymentCardViewModel, the charging view models and
          // ChargingRepository (case 23).
          return (T) new PaymentsRepository(singletonCImpl.provideEMSPApiProvider.get(), singletonCImpl.authRepositoryProvider.get());

          case 16: // se.brinorex.repository.CreateMemberRepository 
          // Depends on five singletons, including case 17's repository. Requesting it may
          // therefore build that repository and its PushRepository too.
          return (T) new CreateMemberRepository(singletonCImpl.provideEMSPApiProvider.get(), singletonCImpl.bankIdRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.appStateRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get());

          case 17: // se.brinorex.repository.BankIdRepository 
          // The only case that creates a PushRepository, so exactly one exists and it lives inside
          // this scoped repository.
          return (T) new BankIdRepository(singletonCImpl.provideEMSPApiProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.appStateRepositoryProvider.get(), singletonCImpl.pushRepository());

          case 18: // se.brinorex.repository.BankIdRPcpRepository 
          // Needs both endpoint interfaces indirectly: PCPEndpoints directly and
          // EMobilityEndpoints through UserRepository.
          return (T) new BankIdRPcpRepository(singletonCImpl.providePCPEndpointsProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get());

          case 19: // se.brinorex.repository.DealRepository 
          // Combines the network interface, the DealDao from the shared database and three
          // repositories, all singletons.
          return (T) new DealRepository(singletonCImpl.providePCPEndpointsProvider.get(), singletonCImpl.provideOfferDaoProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.organizationRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get());

          case 20: // se.brinorex.db.dao.DealDao 
          // The DealDao comes from the provideOfferDao factory on the single DataBase.
          return (T) DbModule_Companion_ProvideOfferDaoFactory.provideOfferDao(singletonCImpl.provideAppDataBaseProvider.get());

          case 21: // se.brinorex.repository.BenefitsRepository 
          return (T) new BenefitsRepository(singletonCImpl.providePCPEndpointsProvider.get(), singletonCImpl.organizationRepositoryProvider.get());

          case 22: // se.brinorex.repository.MessagesRepository 
          return (T) new MessagesRepository(singletonCImpl.providePCPEndpointsProvider.get());

          case 23: // se.brinorex.repository.ChargingRepository 
          // For example, the first get() builds EMobilityEndpoints (12, 13, then 7),
          // PaymentsRepository (15) and AuthRepository (8, 9, 10) unless they already exist, then
          // caches the result, so later calls return the same object.
          return (T) new ChargingRepository(singletonCImpl.provideEMSPApiProvider.get(), singletonCImpl.paymentsRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get());

          case 24: // se.brinorex.repository.OrderRepository 
          return (T) new OrderRepository(singletonCImpl.providePCPEndpointsProvider.get());

          case 25: // se.brinorex.repository.CardRepository 
          return (T) new CardRepository(singletonCImpl.provideEMSPApiProvider.get(), singletonCImpl.authRepositoryProvider.get());

          case 26: // se.brinorex.repository.TransactionsRepository 
          return (T) new TransactionsRepository(singletonCImpl.providePCPEndpointsProvider.get());

          case 27: // se.brinorex.db.dao.CustomerServiceDao 
          // Taken from the single DataBase. Every per-call CustomerServiceRepository is handed
          // this one DAO.
          return (T) DbModule_Companion_ProvideCustomerServiceDaoFactory.provideCustomerServiceDao(singletonCImpl.provideAppDataBaseProvider.get());

          case 28: // se.brinorex.repository.InvoiceRepository 
          return (T) new InvoiceRepository(singletonCImpl.providePCPEndpointsProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.organizationRepositoryProvider.get());

          case 29: // se.brinorex.repository.StationsRepository 
          // Two DAOs from the same database plus the shared LocationRepository. Requesting it can
          // build the location client if nothing else has yet.
          return (T) new StationsRepository(singletonCImpl.provideEMSPApiProvider.get(), singletonCImpl.provideStationHistoryDaoProvider.get(), singletonCImpl.provideFilterDaoProvider.get(), singletonCImpl.locationRepositoryProvider.get());

          case 30: // se.brinorex.db.dao.StationFavoriteDao 
          // The StationFavoriteDao is obtained through the provideStationHistoryDao factory from
          // the single DataBase.
          return (T) DbModule_Companion_ProvideStationHistoryDaoFactory.provideStationHistoryDao(singletonCImpl.provideAppDataBaseProvider.get());

          case 31: // se.brinorex.db.dao.FilterDao 
          // FilterRepository (case 32) and StationsRepository (case 29) both receive this same DAO
          // instance.
          return (T) DbModule_Companion_ProvideFilterDaoFactory.provideFilterDao(singletonCImpl.provideAppDataBaseProvider.get());

          case 32: // se.brinorex.repository.FilterRepository 
          return (T) new FilterRepository(singletonCImpl.provideFilterDaoProvider.get(), singletonCImpl.provideEMSPApiProvider.get());

          case 33: // se.brinorex.repository.MembershipRepository 
          return (T) new MembershipRepository(singletonCImpl.providePCPEndpointsProvider.get());

          case 34: // se.brinorex.repository.ChargingTransactionRepository 
          return (T) new ChargingTransactionRepository(singletonCImpl.provideEMSPApiProvider.get());

          case 35: // se.brinorex.repository.MapRepository 
          // Built from two other singletons, so station-detail code reaches the same charging
          // state as the charging screens.
          return (T) new MapRepository(singletonCImpl.authRepositoryProvider.get(), singletonCImpl.chargingRepositoryProvider.get());

          case 36: // se.brinorex.pages.theme.ThemeInterface 
          // Made by a module factory from AppStateRepository; ThemePageViewModel receives this one
          // instance.
          return (T) SharedInterfaceModule_Companion_ProvideThemeInterfaceFactory.provideThemeInterface(singletonCImpl.appStateRepositoryProvider.get());

          // Reached only if a provider carries an id without a case here; the error reports that
          // id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity component. It exposes the view-model key map and factory, creates fragment, view and
   * view-model builders, and injects members into the three activity classes.
   */
  private static final class ActivityCImpl extends BrinorexApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Same 65 keys as the view-model map, each paired with the Boolean value its KeyModule
     * provides. Like that map, it is rebuilt on every call, and duplicate keys would make build()
     * throw.
     */
    ImmutableMap<String, Boolean> keySetMapOfClassOfAndBoolean() {
      return ImmutableMap.<String, Boolean>builderWithExpectedSize(65).put(AddCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddCardViewModel_HiltModules.KeyModule.provide()).put(AddMailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddMailViewModel_HiltModules.KeyModule.provide()).put(ApplyMemberViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ApplyMemberViewModel_HiltModules.KeyModule.provide()).put(B2BActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, B2BActivityViewModel_HiltModules.KeyModule.provide()).put(B2BViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, B2BViewModel_HiltModules.KeyModule.provide()).put(B2CViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, B2CViewModel_HiltModules.KeyModule.provide()).put(BaseViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BaseViewModel_HiltModules.KeyModule.provide()).put(BenefitsOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BenefitsOrderViewModel_HiltModules.KeyModule.provide()).put(BenefitsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BenefitsViewModel_HiltModules.KeyModule.provide()).put(BottomNavigationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BottomNavigationViewModel_HiltModules.KeyModule.provide()).put(CardApplyListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CardApplyListViewModel_HiltModules.KeyModule.provide()).put(CardDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CardDetailViewModel_HiltModules.KeyModule.provide()).put(CardSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CardSettingsViewModel_HiltModules.KeyModule.provide()).put(CardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CardViewModel_HiltModules.KeyModule.provide()).put(ChangeCompanyViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChangeCompanyViewModel_HiltModules.KeyModule.provide()).put(CommunicationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CommunicationViewModel_HiltModules.KeyModule.provide()).put(ConditionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ConditionsViewModel_HiltModules.KeyModule.provide()).put(ConnectCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ConnectCardViewModel_HiltModules.KeyModule.provide()).put(CouponViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CouponViewModel_HiltModules.KeyModule.provide()).put(CouponsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CouponsViewModel_HiltModules.KeyModule.provide()).put(CustomerServiceViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CustomerServiceViewModel_HiltModules.KeyModule.provide()).put(DealViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DealViewModel_HiltModules.KeyModule.provide()).put(DebugChargerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DebugChargerViewModel_HiltModules.KeyModule.provide()).put(DebugEnvironmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DebugEnvironmentViewModel_HiltModules.KeyModule.provide()).put(DebugImpersonateViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DebugImpersonateViewModel_HiltModules.KeyModule.provide()).put(DebugInsiderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DebugInsiderViewModel_HiltModules.KeyModule.provide()).put(DebugLogViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DebugLogViewModel_HiltModules.KeyModule.provide()).put(DebugPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DebugPageViewModel_HiltModules.KeyModule.provide()).put(DebugViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DebugViewModel_HiltModules.KeyModule.provide()).put(EditMailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EditMailViewModel_HiltModules.KeyModule.provide()).put(EditPhoneNumberViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EditPhoneNumberViewModel_HiltModules.KeyModule.provide()).put(HomeB2BViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeB2BViewModel_HiltModules.KeyModule.provide()).put(HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeViewModel_HiltModules.KeyModule.provide()).put(InvoiceViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InvoiceViewModel_HiltModules.KeyModule.provide()).put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginViewModel_HiltModules.KeyModule.provide()).put(MapViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MapViewModel_HiltModules.KeyModule.provide()).put(MembershipViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MembershipViewModel_HiltModules.KeyModule.provide()).put(MoreB2BViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MoreB2BViewModel_HiltModules.KeyModule.provide()).put(MoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MoreViewModel_HiltModules.KeyModule.provide()).put(MyBrinorexIkanoViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MyBrinorexIkanoViewModel_HiltModules.KeyModule.provide()).put(MyBrinorexViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MyBrinorexViewModel_HiltModules.KeyModule.provide()).put(OngoingChargeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OngoingChargeViewModel_HiltModules.KeyModule.provide()).put(PayUnpaidViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PayUnpaidViewModel_HiltModules.KeyModule.provide()).put(PaymentCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PaymentCardViewModel_HiltModules.KeyModule.provide()).put(BrinorexActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BrinorexActivityViewModel_HiltModules.KeyModule.provide()).put(ProfileB2BViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileB2BViewModel_HiltModules.KeyModule.provide()).put(ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileViewModel_HiltModules.KeyModule.provide()).put(ReceiptViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ReceiptViewModel_HiltModules.KeyModule.provide()).put(SelectCompanyViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SelectCompanyViewModel_HiltModules.KeyModule.provide()).put(SelectConnectorViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SelectConnectorViewModel_HiltModules.KeyModule.provide()).put(SettingsViewModelB2B_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsViewModelB2B_HiltModules.KeyModule.provide()).put(StampViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StampViewModel_HiltModules.KeyModule.provide()).put(StampsDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StampsDetailViewModel_HiltModules.KeyModule.provide()).put(StartChargeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StartChargeViewModel_HiltModules.KeyModule.provide()).put(StationDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StationDetailViewModel_HiltModules.KeyModule.provide()).put(StationFilterScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StationFilterScreenViewModel_HiltModules.KeyModule.provide()).put(SummaryChargeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SummaryChargeViewModel_HiltModules.KeyModule.provide()).put(TechnicalInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TechnicalInformationViewModel_HiltModules.KeyModule.provide()).put(ThemePageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ThemePageViewModel_HiltModules.KeyModule.provide()).put(TransactionDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TransactionDetailViewModel_HiltModules.KeyModule.provide()).put(TransactionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TransactionViewModel_HiltModules.KeyModule.provide()).put(TransactionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TransactionsViewModel_HiltModules.KeyModule.provide()).put(VerifyMailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VerifyMailViewModel_HiltModules.KeyModule.provide()).put(se.brinorex.pages.profile.edit.VerifyMailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, se.brinorex.pages.profile.edit.VerifyMailViewModel_HiltModules.KeyModule.provide()).put(VerifyPhoneNumberViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VerifyPhoneNumberViewModel_HiltModules.KeyModule.provide()).build();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Combines the key map with a new ViewModelCBuilder. Each call therefore gets its own
      // builder bound to this activity's retained component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Wraps the string-keyed map so that lookups can use Class objects.
      return LazyClassKeyMap.<Boolean>of(keySetMapOfClassOfAndBoolean());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A fresh builder each time. Every view-model component built from it shares this activity's
      // singleton and retained components.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this component as the fragment's activity ancestor; FragmentCImpl relies on it for
      // getHiltInternalFactoryFactory.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // A fresh builder for views attached directly to the activity; no fragment is involved.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectMainActivityB2B(MainActivityB2B mainActivityB2B) {
      injectMainActivityB2B2(mainActivityB2B);
    }

    @Override
    public void injectMainActivityB2C(MainActivityB2C mainActivityB2C) {
      injectMainActivityB2C2(mainActivityB2C);
    }

    @Override
    public void injectBrinorexActivity(BrinorexActivity brinorexActivity) {
      injectBrinorexActivity2(brinorexActivity);
    }

    /**
     * The base activity's injector runs first, then MainActivityB2B's own, so both the shared
     * location state and the organization repository are set before the method returns.
     */
    private MainActivityB2B injectMainActivityB2B2(MainActivityB2B instance) {
      // Calling the base-class injector on this instance type-checks only because MainActivityB2B
      // is a subtype of the class that injector targets.
      BrinorexActivity_MembersInjector.injectLocationPermissionState(instance, singletonCImpl.locationPermissionStateProvider.get());
      MainActivityB2B_MembersInjector.injectOrganizationRepository(instance, singletonCImpl.organizationRepositoryProvider.get());
      return instance;
    }

    /**
     * Only the base-class member is injected; MainActivityB2C receives nothing more here.
     */
    private MainActivityB2C injectMainActivityB2C2(MainActivityB2C instance) {
      BrinorexActivity_MembersInjector.injectLocationPermissionState(instance, singletonCImpl.locationPermissionStateProvider.get());
      return instance;
    }

    /**
     * The base activity itself receives the same singleton LocationPermissionState as both
     * subclasses.
     */
    private BrinorexActivity injectBrinorexActivity2(BrinorexActivity instance) {
      BrinorexActivity_MembersInjector.injectLocationPermissionState(instance, singletonCImpl.locationPermissionStateProvider.get());
      return instance;
    }
  }

  /**
   * Retained-activity component. It creates activity components and holds one
   * ActivityRetainedLifecycle that every activity component beneath it can reach.
   */
  private static final class ActivityRetainedCImpl extends BrinorexApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Scoped by DoubleCheck, so every getActivityRetainedLifecycle call on this component returns
     * the same lifecycle object.
     */
    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // Only assigns the provider; the lifecycle object itself is created on the first
      // getActivityRetainedLifecycle call.
      initialize(savedStateHandleHolderParam);

    }

    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component built here shares this retained component. The view-model builders
      // they create are therefore tied to the same retained scope.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call builds the lifecycle through case 0, and later calls return the cached one.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * A switch with a single case, following the same id-dispatch pattern as the other components.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle comes from Hilt's own module factory and takes no dependencies from this
          // graph.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 is a wiring error and is reported with the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
