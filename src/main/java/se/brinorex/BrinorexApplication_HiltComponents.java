/*
 * Declares the dependency-injection component tree for the application as nested Dagger types.
 * SingletonC is the root and, through builder modules, parents ActivityRetainedC and ServiceC.
 * ActivityRetainedC parents ActivityC and ViewModelC, ActivityC parents FragmentC and ViewC, and
 * FragmentC parents ViewWithFragmentC. Each child exposes a Builder that extends a Hilt builder
 * interface, and a matching module binds one to the other. Hilt's component managers reach the
 * parent through the entry-point interfaces it implements and create the child from there. A
 * binding in a component is visible to every descendant, so where a module is installed decides
 * which components can use it.
 */
package se.brinorex;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

import se.brinorex.application.B2BActivityViewModel_HiltModules;
import se.brinorex.application.B2BViewModel_HiltModules;
import se.brinorex.application.B2CViewModel_HiltModules;
import se.brinorex.application.MainActivityB2B_GeneratedInjector;
import se.brinorex.application.MainActivityB2C_GeneratedInjector;
import se.brinorex.application.BrinorexActivityViewModel_HiltModules;
import se.brinorex.application.BrinorexActivity_GeneratedInjector;
import se.brinorex.components.BaseViewModel_HiltModules;
import se.brinorex.components.BottomNavigationViewModel_HiltModules;
import se.brinorex.di.ConnectivityModule;
import se.brinorex.di.DbModule;
import se.brinorex.di.HttpModule;
import se.brinorex.di.InterfaceModule;
import se.brinorex.di.LocationSingletonModule;
import se.brinorex.di.LogModule;
import se.brinorex.di.PagingModule;
import se.brinorex.di.RestClientModule;
import se.brinorex.di.SharedInterfaceModule;
import se.brinorex.pages.benefits.BenefitsViewModel_HiltModules;
import se.brinorex.pages.benefits_order.BenefitsOrderViewModel_HiltModules;
import se.brinorex.pages.card.CardViewModel_HiltModules;
import se.brinorex.pages.card.card_settings.CardSettingsViewModel_HiltModules;
import se.brinorex.pages.card_apply.CardApplyListViewModel_HiltModules;
import se.brinorex.pages.card_details.CardDetailViewModel_HiltModules;
import se.brinorex.pages.change_company.ChangeCompanyViewModel_HiltModules;
import se.brinorex.pages.charging.ongoing.OngoingChargeViewModel_HiltModules;
import se.brinorex.pages.charging.select_connector.SelectConnectorViewModel_HiltModules;
import se.brinorex.pages.charging.start.StartChargeViewModel_HiltModules;
import se.brinorex.pages.charging.summary.SummaryChargeViewModel_HiltModules;
import se.brinorex.pages.communication.CommunicationViewModel_HiltModules;
import se.brinorex.pages.conditions.ConditionsViewModel_HiltModules;
import se.brinorex.pages.connect_card.ConnectCardViewModel_HiltModules;
import se.brinorex.pages.coupons.CouponViewModel_HiltModules;
import se.brinorex.pages.coupons.CouponsViewModel_HiltModules;
import se.brinorex.pages.customer_service.CustomerServiceViewModel_HiltModules;
import se.brinorex.pages.deal.DealViewModel_HiltModules;
import se.brinorex.pages.debug.DebugPageViewModel_HiltModules;
import se.brinorex.pages.debug.DebugViewModel_HiltModules;
import se.brinorex.pages.debug.debug_charger.DebugChargerViewModel_HiltModules;
import se.brinorex.pages.debug.debug_enviroment.DebugEnvironmentViewModel_HiltModules;
import se.brinorex.pages.debug.debug_impersonate.DebugImpersonateViewModel_HiltModules;
import se.brinorex.pages.debug.debug_insider.DebugInsiderViewModel_HiltModules;
import se.brinorex.pages.debug.debug_log.DebugLogViewModel_HiltModules;
import se.brinorex.pages.home.HomeB2BViewModel_HiltModules;
import se.brinorex.pages.home.HomeViewModel_HiltModules;
import se.brinorex.pages.invoice.InvoiceViewModel_HiltModules;
import se.brinorex.pages.login.LoginViewModel_HiltModules;
import se.brinorex.pages.map.MapViewModel_HiltModules;
import se.brinorex.pages.map.bottom_sheets.StationDetailViewModel_HiltModules;
import se.brinorex.pages.map.filter.StationFilterScreenViewModel_HiltModules;
import se.brinorex.pages.member.add_mail.AddMailViewModel_HiltModules;
import se.brinorex.pages.member.apply_member.ApplyMemberViewModel_HiltModules;
import se.brinorex.pages.member.verify_mail.VerifyMailViewModel_HiltModules;
import se.brinorex.pages.membership.MembershipViewModel_HiltModules;
import se.brinorex.pages.more.MoreB2BViewModel_HiltModules;
import se.brinorex.pages.more.MoreViewModel_HiltModules;
import se.brinorex.pages.my_brinorex.MyBrinorexViewModel_HiltModules;
import se.brinorex.pages.my_brinorex_ikano.MyBrinorexIkanoViewModel_HiltModules;
import se.brinorex.pages.payment.PaymentCardViewModel_HiltModules;
import se.brinorex.pages.payment.add_card.AddCardViewModel_HiltModules;
import se.brinorex.pages.profile.ProfileB2BViewModel_HiltModules;
import se.brinorex.pages.profile.ProfileViewModel_HiltModules;
import se.brinorex.pages.profile.edit.EditMailViewModel_HiltModules;
import se.brinorex.pages.profile.edit.EditPhoneNumberViewModel_HiltModules;
import se.brinorex.pages.profile.edit.VerifyPhoneNumberViewModel_HiltModules;
import se.brinorex.pages.receipt.ReceiptViewModel_HiltModules;
import se.brinorex.pages.select_company.SelectCompanyViewModel_HiltModules;
import se.brinorex.pages.settings.SettingsViewModelB2B_HiltModules;
import se.brinorex.pages.stamps.StampViewModel_HiltModules;
import se.brinorex.pages.stamps.details.StampsDetailViewModel_HiltModules;
import se.brinorex.pages.technical_information.TechnicalInformationViewModel_HiltModules;
import se.brinorex.pages.theme.ThemePageViewModel_HiltModules;
import se.brinorex.pages.transaction_b2b.TransactionViewModel_HiltModules;
import se.brinorex.pages.transactions.TransactionsViewModel_HiltModules;
import se.brinorex.pages.transactions.transaction_details.TransactionDetailViewModel_HiltModules;
import se.brinorex.pages.transactions.unpaid.PayUnpaidViewModel_HiltModules;

/**
 * Namespace for the nested modules and components; it has no fields and no methods besides its
 * private constructor.
 */
public final class BrinorexApplication_HiltComponents {
  /**
   * Private and empty, so no instance of the holder can be created from outside; the nested types
   * are reached statically.
   */
  private BrinorexApplication_HiltComponents() {
  }

  /**
   * Installed in SingletonC. Naming ServiceC under subcomponents lets Dagger supply
   * ServiceC.Builder in the root, which the bind method below takes as its input.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC.Builder under the Hilt ServiceComponentBuilder type. Builder extends that
     * interface, so this is an upcast. Without it, a request for ServiceComponentBuilder would
     * have no binding, such as the one SingletonC answers through
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC a direct child of the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Lets code holding the root ask for ActivityRetainedComponentBuilder, the type the
     * retained-component builder entry point on SingletonC deals in, and receive
     * ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not in the root, so ActivityC sits below the retained
   * component and can see its bindings, including the ViewModel key modules.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Binds ActivityC.Builder to ActivityComponentBuilder, which ActivityRetainedC hands out
     * through ActivityComponentManager.ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so ViewModelC is a sibling of ActivityC: ViewModels
   * cannot see activity-level bindings, and neither component sees the other's.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Binds ViewModelC.Builder to ViewModelComponentBuilder, so code that depends only on the Hilt
     * builder interface can open a ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so a ViewC is created under an activity component and sees activity
   * bindings but none from a fragment.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Binds ViewC.Builder to ViewComponentBuilder, which ActivityC exposes through
     * ViewComponentManager.ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so every FragmentC hangs off an activity component and inherits
   * activity, retained and root bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Binds FragmentC.Builder to FragmentComponentBuilder, which ActivityC exposes through
     * FragmentComponentManager.FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only in FragmentC, so a ViewWithFragmentC always has a fragment component as its
   * parent.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Binds ViewWithFragmentC.Builder to ViewWithFragmentComponentBuilder, which FragmentC exposes
     * through ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Child of SingletonC that installs no modules, so beyond what its builder binds, a service
   * component draws only on root bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * The body is empty because every builder method comes from ServiceComponentBuilder; the
     * annotation is what lets Dagger implement it.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Activity-level component under ActivityRetainedC. Its modules add the fragment and view
   * builders, Hilt's activity bindings and the default ViewModel factories. Through the three
   * injector interfaces it extends, MainActivityB2B, MainActivityB2C and BrinorexActivity all have
   * their members injected from this component.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent,
      MainActivityB2B_GeneratedInjector, MainActivityB2C_GeneratedInjector,
      BrinorexActivity_GeneratedInjector {
    // Empty because ActivityComponentBuilder already declares the builder methods and Dagger
    // supplies the implementation.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Fragment-level component under ActivityC. Its only module adds the view-with-fragment builder,
   * which it exposes along with the fragment's default ViewModel factories through entry points.
   * It extends no member-injector interface.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
    /**
     * As with the other builders, the Hilt interface supplies every method.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf under FragmentC with no modules; it sees fragment, activity, retained and root bindings
   * through its chain of parents.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Leaf under ActivityC with no modules. Unlike ViewWithFragmentC, it has no fragment ancestor,
   * so fragment bindings are out of its reach.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * ViewModel component, a child of ActivityRetainedC. Each BindsModule listed here has a
   * KeyModule for the same class in ActivityRetainedC, so adding or removing a ViewModel means
   * keeping both lists in step. The fully qualified VerifyMailViewModel_HiltModules in
   * profile.edit is a different class from the imported one with the same simple name, so both
   * entries are needed. PagingModule and the Hilt ViewModel module are installed here, so their
   * bindings reach only ViewModelC.
   */
  @Subcomponent(
      modules = {
          AddCardViewModel_HiltModules.BindsModule.class,
          AddMailViewModel_HiltModules.BindsModule.class,
          ApplyMemberViewModel_HiltModules.BindsModule.class,
          B2BActivityViewModel_HiltModules.BindsModule.class,
          B2BViewModel_HiltModules.BindsModule.class,
          B2CViewModel_HiltModules.BindsModule.class,
          BaseViewModel_HiltModules.BindsModule.class,
          BenefitsOrderViewModel_HiltModules.BindsModule.class,
          BenefitsViewModel_HiltModules.BindsModule.class,
          BottomNavigationViewModel_HiltModules.BindsModule.class,
          CardApplyListViewModel_HiltModules.BindsModule.class,
          CardDetailViewModel_HiltModules.BindsModule.class,
          CardSettingsViewModel_HiltModules.BindsModule.class,
          CardViewModel_HiltModules.BindsModule.class,
          ChangeCompanyViewModel_HiltModules.BindsModule.class,
          CommunicationViewModel_HiltModules.BindsModule.class,
          ConditionsViewModel_HiltModules.BindsModule.class,
          ConnectCardViewModel_HiltModules.BindsModule.class,
          CouponViewModel_HiltModules.BindsModule.class,
          CouponsViewModel_HiltModules.BindsModule.class,
          CustomerServiceViewModel_HiltModules.BindsModule.class,
          DealViewModel_HiltModules.BindsModule.class,
          DebugChargerViewModel_HiltModules.BindsModule.class,
          DebugEnvironmentViewModel_HiltModules.BindsModule.class,
          DebugImpersonateViewModel_HiltModules.BindsModule.class,
          DebugInsiderViewModel_HiltModules.BindsModule.class,
          DebugLogViewModel_HiltModules.BindsModule.class,
          DebugPageViewModel_HiltModules.BindsModule.class,
          DebugViewModel_HiltModules.BindsModule.class,
          EditMailViewModel_HiltModules.BindsModule.class,
          EditPhoneNumberViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeB2BViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          InvoiceViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MapViewModel_HiltModules.BindsModule.class,
          MembershipViewModel_HiltModules.BindsModule.class,
          MoreB2BViewModel_HiltModules.BindsModule.class,
          MoreViewModel_HiltModules.BindsModule.class,
          MyBrinorexIkanoViewModel_HiltModules.BindsModule.class,
          MyBrinorexViewModel_HiltModules.BindsModule.class,
          OngoingChargeViewModel_HiltModules.BindsModule.class,
          PagingModule.class,
          PayUnpaidViewModel_HiltModules.BindsModule.class,
          PaymentCardViewModel_HiltModules.BindsModule.class,
          BrinorexActivityViewModel_HiltModules.BindsModule.class,
          ProfileB2BViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          ReceiptViewModel_HiltModules.BindsModule.class,
          SelectCompanyViewModel_HiltModules.BindsModule.class,
          SelectConnectorViewModel_HiltModules.BindsModule.class,
          SettingsViewModelB2B_HiltModules.BindsModule.class,
          StampViewModel_HiltModules.BindsModule.class,
          StampsDetailViewModel_HiltModules.BindsModule.class,
          StartChargeViewModel_HiltModules.BindsModule.class,
          StationDetailViewModel_HiltModules.BindsModule.class,
          StationFilterScreenViewModel_HiltModules.BindsModule.class,
          SummaryChargeViewModel_HiltModules.BindsModule.class,
          TechnicalInformationViewModel_HiltModules.BindsModule.class,
          ThemePageViewModel_HiltModules.BindsModule.class,
          TransactionDetailViewModel_HiltModules.BindsModule.class,
          TransactionViewModel_HiltModules.BindsModule.class,
          TransactionsViewModel_HiltModules.BindsModule.class,
          VerifyMailViewModel_HiltModules.BindsModule.class,
          se.brinorex.pages.profile.edit.VerifyMailViewModel_HiltModules.BindsModule.class,
          VerifyPhoneNumberViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements
      ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // The builder methods come from ViewModelComponentBuilder, and ViewModelCBuilderModule in
    // ActivityRetainedC binds it.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-retained component under SingletonC, which outlives a single activity instance across
   * configuration changes. It holds the KeyModules that match ViewModelC's BindsModules, the
   * builder modules for ActivityC and ViewModelC, and Hilt's lifecycle and SavedStateHandle
   * modules. Because these are installed here, ActivityC and ViewModelC both inherit them.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          AddCardViewModel_HiltModules.KeyModule.class,
          AddMailViewModel_HiltModules.KeyModule.class,
          ApplyMemberViewModel_HiltModules.KeyModule.class,
          B2BActivityViewModel_HiltModules.KeyModule.class,
          B2BViewModel_HiltModules.KeyModule.class,
          B2CViewModel_HiltModules.KeyModule.class,
          BaseViewModel_HiltModules.KeyModule.class,
          BenefitsOrderViewModel_HiltModules.KeyModule.class,
          BenefitsViewModel_HiltModules.KeyModule.class,
          BottomNavigationViewModel_HiltModules.KeyModule.class,
          CardApplyListViewModel_HiltModules.KeyModule.class,
          CardDetailViewModel_HiltModules.KeyModule.class,
          CardSettingsViewModel_HiltModules.KeyModule.class,
          CardViewModel_HiltModules.KeyModule.class,
          ChangeCompanyViewModel_HiltModules.KeyModule.class,
          CommunicationViewModel_HiltModules.KeyModule.class,
          ConditionsViewModel_HiltModules.KeyModule.class,
          ConnectCardViewModel_HiltModules.KeyModule.class,
          CouponViewModel_HiltModules.KeyModule.class,
          CouponsViewModel_HiltModules.KeyModule.class,
          CustomerServiceViewModel_HiltModules.KeyModule.class,
          DealViewModel_HiltModules.KeyModule.class,
          DebugChargerViewModel_HiltModules.KeyModule.class,
          DebugEnvironmentViewModel_HiltModules.KeyModule.class,
          DebugImpersonateViewModel_HiltModules.KeyModule.class,
          DebugInsiderViewModel_HiltModules.KeyModule.class,
          DebugLogViewModel_HiltModules.KeyModule.class,
          DebugPageViewModel_HiltModules.KeyModule.class,
          DebugViewModel_HiltModules.KeyModule.class,
          EditMailViewModel_HiltModules.KeyModule.class,
          EditPhoneNumberViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          HomeB2BViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          InvoiceViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MapViewModel_HiltModules.KeyModule.class,
          MembershipViewModel_HiltModules.KeyModule.class,
          MoreB2BViewModel_HiltModules.KeyModule.class,
          MoreViewModel_HiltModules.KeyModule.class,
          MyBrinorexIkanoViewModel_HiltModules.KeyModule.class,
          MyBrinorexViewModel_HiltModules.KeyModule.class,
          OngoingChargeViewModel_HiltModules.KeyModule.class,
          PayUnpaidViewModel_HiltModules.KeyModule.class,
          PaymentCardViewModel_HiltModules.KeyModule.class,
          BrinorexActivityViewModel_HiltModules.KeyModule.class,
          ProfileB2BViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          ReceiptViewModel_HiltModules.KeyModule.class,
          SelectCompanyViewModel_HiltModules.KeyModule.class,
          SelectConnectorViewModel_HiltModules.KeyModule.class,
          SettingsViewModelB2B_HiltModules.KeyModule.class,
          StampViewModel_HiltModules.KeyModule.class,
          StampsDetailViewModel_HiltModules.KeyModule.class,
          StartChargeViewModel_HiltModules.KeyModule.class,
          StationDetailViewModel_HiltModules.KeyModule.class,
          StationFilterScreenViewModel_HiltModules.KeyModule.class,
          SummaryChargeViewModel_HiltModules.KeyModule.class,
          TechnicalInformationViewModel_HiltModules.KeyModule.class,
          ThemePageViewModel_HiltModules.KeyModule.class,
          TransactionDetailViewModel_HiltModules.KeyModule.class,
          TransactionViewModel_HiltModules.KeyModule.class,
          TransactionsViewModel_HiltModules.KeyModule.class,
          VerifyMailViewModel_HiltModules.KeyModule.class,
          se.brinorex.pages.profile.edit.VerifyMailViewModel_HiltModules.KeyModule.class,
          VerifyPhoneNumberViewModel_HiltModules.KeyModule.class,
          ViewModelCBuilderModule.class
      }
  )
  public abstract static class ActivityRetainedC implements
      ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // The builder methods come from ActivityRetainedComponentBuilder; SingletonC hands this
    // builder out through the retained-component builder entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Root of the graph. The unqualified StringModule and UrlModule resolve to classes in this
   * package, while se.brinorex.di.StringModule is a different module written in full. Both string
   * modules feed one graph, so any String bindings they provide must differ by qualifier, or
   * Dagger reports a duplicate binding. Both Singleton annotations are present, so bindings scoped
   * with either the jakarta or the javax form fit this component.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          ConnectivityModule.class,
          DbModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HttpModule.class,
          InterfaceModule.class,
          LocationSingletonModule.class,
          LogModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          RestClientModule.class,
          SharedInterfaceModule.class,
          StringModule.class,
          se.brinorex.di.StringModule.class,
          UrlModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent,
      BrinorexApplication_GeneratedInjector {
  }
}
