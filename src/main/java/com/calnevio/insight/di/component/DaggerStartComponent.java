/*
 * Implements StartComponent, which fills a StartActivity's injected fields. The live APIService is
 * read from a parent ApiUtilsComponent and handed straight to StartViewModel, with no repository
 * in between. Context, Utility and ProgressDialog come from StartModule and are cached per
 * component, with Utility and the dialog built from the same cached Context. The activity gets a
 * single-entry ViewModelFactory through which it obtains the view model.
 */
package com.calnevio.insight.di.component;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.calnevio.insight.client.APIService;
import com.calnevio.insight.di.module.StartModule;
import com.calnevio.insight.di.module.StartModule_ProvideActivityContextFactory;
import com.calnevio.insight.di.module.StartModule_ProvideProgressDialogFactory;
import com.calnevio.insight.di.module.StartModule_ProvideUtilityFactory;
import com.calnevio.insight.ui.activity.StartActivity;
import com.calnevio.insight.ui.activity.StartActivity_MembersInjector;
import com.calnevio.insight.utils.Utility;
import com.calnevio.insight.viewmodel.StartViewModel;
import com.calnevio.insight.viewmodel.StartViewModel_Factory;
import com.calnevio.insight.viewmodel.ViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerStartComponent extends StartComponent {
  private Provider<StartViewModel> startViewModelProvider;

  private Provider<APIService> getOSSLiveApiServiceProvider;

  private Provider<Context> provideActivityContextProvider;

  private Provider<Utility> provideUtilityProvider;

  private Provider<ProgressDialog> provideProgressDialogProvider;

  private DaggerStartComponent(StartModule startModuleParam,
      ApiUtilsComponent apiUtilsComponentParam) {

    initialize(startModuleParam, apiUtilsComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final StartModule startModuleParam,
      final ApiUtilsComponent apiUtilsComponentParam) {
    // Must come before the view model provider, which captures this field when it is created.
    this.getOSSLiveApiServiceProvider = new OssLiveApiServiceProvider(apiUtilsComponentParam);
    // Not wrapped in DoubleCheck, so this component keeps no StartViewModel of its own; the
    // service it receives is fetched from the parent on each get().
    this.startViewModelProvider = StartViewModel_Factory.create(getOSSLiveApiServiceProvider);
    // Context is cached and shared, so Utility and ProgressDialog are built against the same
    // object; both providers must be created after this line.
    this.provideActivityContextProvider = DoubleCheck.provider(StartModule_ProvideActivityContextFactory.create(startModuleParam));
    this.provideUtilityProvider = DoubleCheck.provider(StartModule_ProvideUtilityFactory.create(startModuleParam, provideActivityContextProvider));
    this.provideProgressDialogProvider = DoubleCheck.provider(StartModule_ProvideProgressDialogFactory.create(startModuleParam, provideActivityContextProvider));
  }

  @Override
  public void inject(StartActivity activity) {
    injectStartActivity(activity);
  }

  // Fields are set in this order; a second inject call creates another ViewModelFactory but hands
  // over the same cached Context, Utility and dialog.
  private StartActivity injectStartActivity(StartActivity instance) {
    StartActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
    StartActivity_MembersInjector.injectActivityContext(instance, provideActivityContextProvider.get());
    StartActivity_MembersInjector.injectUtility(instance, provideUtilityProvider.get());
    StartActivity_MembersInjector.injectPDialog(instance, provideProgressDialogProvider.get());
    return instance;
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
      ) {
    // A single immutable entry; the raw cast bridges Provider<StartViewModel> to the
    // Provider<ViewModel> value type.
    return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(StartViewModel.class, (Provider) startViewModelProvider);
  }

  private ViewModelFactory viewModelFactory() {
    return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
  }

  public static final class Builder {
    private StartModule startModule;

    private ApiUtilsComponent apiUtilsComponent;

    private Builder() {
    }

    public Builder startModule(StartModule startModule) {
      this.startModule = Preconditions.checkNotNull(startModule);
      return this;
    }

    public Builder apiUtilsComponent(ApiUtilsComponent apiUtilsComponent) {
      this.apiUtilsComponent = Preconditions.checkNotNull(apiUtilsComponent);
      return this;
    }

    /**
     * Both the start module and the parent must be set, otherwise build throws
     * IllegalStateException naming the missing class.
     */
    public StartComponent build() {
      Preconditions.checkBuilderRequirement(startModule, StartModule.class);
      Preconditions.checkBuilderRequirement(apiUtilsComponent, ApiUtilsComponent.class);
      return new DaggerStartComponent(startModule, apiUtilsComponent);
    }
  }

  private static final class OssLiveApiServiceProvider implements Provider<APIService> {
    private final ApiUtilsComponent apiUtilsComponent;

    OssLiveApiServiceProvider(ApiUtilsComponent apiUtilsComponent) {
      this.apiUtilsComponent = apiUtilsComponent;
    }

    @Override
    public APIService get() {
      // A null service from the parent becomes a NullPointerException here.
      return Preconditions.checkNotNullFromComponent(apiUtilsComponent.getOSSLiveApiService());
    }
  }
}
