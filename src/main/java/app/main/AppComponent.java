package app.main;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.j0_2;

import java.io.File;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.api.LannelorApi;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

import app.api2.ApiInterceptor;
import builders.ActivityBuilder;
import builders.FragmentBuilder;
import builders.RetainedBuilder;
import builders.ServiceBuilder;
import builders.ViewBuilder;
import builders.ViewModelBuilder;
import caching.CachedProvider;
import kotlin.jvm.internal.Intrinsics;
import instagram.dao.InstagramPostDao;
import me.lannelor.MainActivity;
import me.lannelor.LannelorApplication;
import me.lannelor.data.db.LannelorDatabase;
import me.lannelor.lib.notification.LannelorMessagingService;
import me.lannelor.ui.bookmark.BookmarkFragment;
import me.lannelor.ui.bookmark.BookmarkViewModel;
import me.lannelor.ui.category.CategoriesFragment;
import me.lannelor.ui.category.CategoriesViewModel;
import me.lannelor.ui.drawer.AboutUsFragment;
import me.lannelor.ui.drawer.ContactUsFragment;
import me.lannelor.ui.drawer.RegistShopFragment;
import me.lannelor.ui.drawer.VerifyPhoneFragment;
import me.lannelor.ui.drawer.VerifyPinFragment;
import me.lannelor.ui.product.BuyButtonsDialogFragment;
import me.lannelor.ui.product.InstagramTutorialDialogFragment;
import me.lannelor.ui.product.ProductFragment;
import me.lannelor.ui.search.main.MainProductsFragment;
import me.lannelor.ui.search.main.MainSearchFragment;
import me.lannelor.ui.search.search.SearchFragment;
import me.lannelor.ui.shop.ShopInfoFragment;
import messaging.NotificationHandler;
import module.ContextModule;
import network.ConfigInterceptor;
import network.DefaultNetworkConfig;
import network.NetworkConfig;
import app.product.InstagramPostView;
import app.productsbyshop.ProductsByShopView;
import provider.InstanceProvider;
import retained.RetainedLifecycle;
import util.ComponentUtils;
import viewmodel.ViewModelFactories;

/**
 * Application-wide component; each provider is wrapped in CachedProvider, so one LannelorApi, database
 * and DAO are shared by every injection site.
 */
public final class AppComponent extends BaseAppComponent {

    public final ContextModule appModule;

    public InstanceProvider<LannelorApi> bookmarkCategoryProvider;

    public InstanceProvider<LannelorDatabase> databaseProvider;

    public InstanceProvider<InstagramPostDao> dataSourceProvider;

    public AppComponent(ContextModule appModule) {
        this.appModule = appModule;
        InstanceProvider<LannelorApi> apiProvider = new SingletonProvider<>(self, 0);
        Object uninitialized = CachedProvider.UNINITIALIZED;
        // The instanceof test avoids wrapping a provider that already caches, which would add a
        // second layer without changing the result.
        this.bookmarkCategoryProvider = !(apiProvider instanceof CachedProvider)
                ? new CachedProvider<>(apiProvider) : apiProvider;
        InstanceProvider<LannelorDatabase> lannelorDatabaseProvider = new SingletonProvider<>(self, 1);
        this.databaseProvider = !(lannelorDatabaseProvider instanceof CachedProvider)
                ? new CachedProvider<>(lannelorDatabaseProvider) : lannelorDatabaseProvider;
        InstanceProvider<InstagramPostDao> daoProvider = new SingletonProvider<>(self, 2);
        this.dataSourceProvider = !(daoProvider instanceof CachedProvider)
                ? new CachedProvider<>(daoProvider) : daoProvider;
    }

    public final AppComponent self = this;

    @Override
    public ServiceBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder(self);
    }

    @Override
    public void inject(LannelorApplication application) {
        application.api = bookmarkCategoryProvider.get();
    }

    @Override
    public RetainedBuilder retainedComponentBuilder() {
        return new ActivityRetainedBuilder(self);
    }

    /**
     * Builds the app-scoped objects selected by id: 0 is LannelorApi, 1 is the database, 2 is the
     * Instagram post DAO.
     */
    public static final class SingletonProvider<T> implements InstanceProvider<T> {

        public final AppComponent appComponent;
        public final int id;

        public SingletonProvider(AppComponent appComponent, int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                case 0:
                    // The null checks turn a missing context or result into an immediate failure
                    // here rather than a later NullPointerException at the injection site.
                    Context appContext = appComponent.appModule.context;
                    Objects.requireNonNull(appContext, "Cannot return null from a non-@Nullable @Provides method");
                    NetworkConfig networkLayerConfiguration =
                            new DefaultNetworkConfig(System.getProperty("lannelor.baseUrl", "https://api.storefront.example/"), 50_000L, appContext);
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    long timeout = networkLayerConfiguration.timeoutMillis;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    // Read and write timeouts both come from the config's timeoutMillis, which is
                    // 50,000 ms here, so each is 50 seconds.
                    clientBuilder.readTimeout(timeout, unit);
                    clientBuilder.writeTimeout(networkLayerConfiguration.timeoutMillis, unit);
                    // The config holds this builder, so the steps below that read clientBuilder
                    // change this same builder.
                    networkLayerConfiguration.clientBuilder = clientBuilder;
                    ConfigInterceptor configInterceptor = new ConfigInterceptor(networkLayerConfiguration, 1);
                    // Interceptors run in the order they are added: the config interceptor with
                    // mode 1 runs first, then error rewriting, then the config interceptor with
                    // mode 0.
                    clientBuilder.interceptors().add(configInterceptor);
                    PersistentCookieJar jar = new PersistentCookieJar(new SetCookieCache(),
                            new SharedPrefsCookiePersistor(networkLayerConfiguration.context));
                    OkHttpClient.Builder cookieBuilder = networkLayerConfiguration.clientBuilder;
                    if (cookieBuilder != null) {
                        cookieBuilder.cookieJar(jar);
                    }
                    if (cookieBuilder != null) {
                        ApiInterceptor errorInterceptor = ApiInterceptor.errorMessage;
                        cookieBuilder.interceptors().add(errorInterceptor);
                    }
                    File file = new File(networkLayerConfiguration.context.getCacheDir(), "lannelor_response_cache");
                    // 10485760 bytes is a 10 MiB response cache on disk.
                    Cache cache = new Cache(file, 10485760L);
                    OkHttpClient.Builder cacheBuilder = networkLayerConfiguration.clientBuilder;
                    if (cacheBuilder != null) {
                        cacheBuilder.cache(cache);
                    }
                    if (cacheBuilder != null) {
                        ConfigInterceptor cacheInterceptor = new ConfigInterceptor(networkLayerConfiguration, 0);
                        cacheBuilder.interceptors().add(cacheInterceptor);
                    }
                    OkHttpClient.Builder finalBuilder = networkLayerConfiguration.clientBuilder;
                    // A null builder gives a null client, which is handed to the Retrofit builder
                    // as it is.
                    OkHttpClient client = finalBuilder != null ? finalBuilder.build() : null;
                    LannelorApi api = networkLayerConfiguration.retrofitBuilder.client(client).build()
                            .create(LannelorApi.class);
                    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) api;
                case 1:
                    Context context = appComponent.appModule.context;
                    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");

                    androidx.room.i_2.a_2 builder = androidx.room.h_2.a(context,
                            LannelorDatabase.class, "LannelorDatabase");
                    // These fields are set on the Room builder before b() creates the database.
                    builder.j = false;
                    builder.k = true;
                    return (T) builder.b();
                case 2:
                    // Goes through the cached database provider, so the DAO belongs to the one
                    // shared database instance.
                    LannelorDatabase lannelorDatabase = appComponent.databaseProvider.get();
                    Intrinsics.checkNotNullParameter(lannelorDatabase, "lannelorDatabase");
                    InstagramPostDao dataSource = lannelorDatabase.getInstagramPostDao();
                    Objects.requireNonNull(dataSource, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) dataSource;
                default:
                    throw new AssertionError(id);
            }
        }
    }

    public static final class ServiceComponentBuilder implements ServiceBuilder {

        public final AppComponent appComponent;
        public Service service;

        public ServiceComponentBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    public static final class ViewModelComponentBuilder implements ViewModelBuilder {

        public final AppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;
        public SavedStateHandle handle;

        public ViewModelComponentBuilder(
                AppComponent appComponent,
                ActivityRetainedComponent activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }
    }

    public static final class ActivityComponentBuilder implements ActivityBuilder {

        public final AppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;
        public Activity activity;

        public ActivityComponentBuilder(
                AppComponent appComponent,
                ActivityRetainedComponent activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }
    }

    public static final class ViewComponentBuilder implements ViewBuilder {

        public final AppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;
        public final ActivityComponent activityComponent;
        public View view;

        public ViewComponentBuilder(
                AppComponent appComponent,
                ActivityRetainedComponent activityRetainedComponent,
                ActivityComponent activityComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }
    }

    public static final class FragmentComponentBuilder implements FragmentBuilder {

        public final AppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;
        public final ActivityComponent activityComponent;
        public Fragment fragment;

        public FragmentComponentBuilder(
                AppComponent appComponent,
                ActivityRetainedComponent activityRetainedComponent,
                ActivityComponent activityComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }
    }

    /**
     * The service argument is accepted but not kept, because injection needs nothing from it.
     */
    public static final class ServiceComponent extends BaseServiceComponent {
        public ServiceComponent(AppComponent appComponent, Service service) {
        }

        @Override
        public void inject(LannelorMessagingService lannelorMessagingService) {
            lannelorMessagingService.notificationHandler = new NotificationHandler();
        }
    }

    public static final class ViewComponent extends BaseViewComponent {

        public final AppComponent appComponent;
        public final ViewComponent self = this;

        public ViewComponent(
                AppComponent appComponent,
                ActivityRetainedComponent activityRetainedComponent,
                ActivityComponent activityComponent,
                View view) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(ProductsByShopView productsByShopView) {
            productsByShopView.viewModelFactory = new ViewListener(self);
        }

        @Override
        public void inject(InstagramPostView ghost) {
            ghost.lannelorDatabase = appComponent.databaseProvider.get();
        }
    }

    public static final class ActivityComponent extends BaseActivityComponent {

        public final AppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;
        public final ActivityComponent self = this;

        public ActivityComponent(
                AppComponent appComponent,
                ActivityRetainedComponent activityRetainedComponent,
                Activity activity) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelFactories.FactoryCreator factoryCreator() {
            Application application = ComponentUtils.getApplication(appComponent.appModule.context);
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");

            // Only these two view model class names are offered to the factory, and they must
            // match the keys returned by viewModelProviders.
            return new ViewModelFactories.FactoryCreator(application,
                    ImmutableSet.of(
                            "me.lannelor.ui.bookmark.BookmarkViewModel",
                            "me.lannelor.ui.category.CategoriesViewModel"),
                    new ViewModelComponentBuilder(appComponent,
                            activityRetainedComponent));
        }

        @Override
        public ViewBuilder viewComponentBuilder() {
            return new ViewComponentBuilder(appComponent, activityRetainedComponent, self);
        }

        @Override
        public FragmentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder(appComponent,
                    activityRetainedComponent, self);
        }

        @Override
        public void inject(MainActivity mainActivity) {
        }
    }

    public static final class FragmentComponent extends BaseFragmentComponent {

        public final AppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;
        public final ActivityComponent activityComponent;
        public final FragmentComponent self = this;

        public FragmentComponent(
                AppComponent appComponent,
                ActivityRetainedComponent activityRetainedComponent,
                ActivityComponent activityComponent,
                Fragment fragment) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public ViewModelFactories.FactoryCreator factoryCreator() {
            // Delegates to the activity component, so fragments use the same view model set and
            // the same application.
            return activityComponent.factoryCreator();
        }

        @Override
        public void inject(VerifyPinFragment verifyPinFragment) {
            verifyPinFragment.api =
                    appComponent.bookmarkCategoryProvider.get();
        }

        @Override
        public void inject(VerifyPhoneFragment verifyPhoneFragment) {
            verifyPhoneFragment.api =
                    appComponent.bookmarkCategoryProvider.get();
        }

        @Override
        public void inject(InstagramTutorialDialogFragment instagramTutorialDialogFragment) {
            instagramTutorialDialogFragment.api =
                    appComponent.bookmarkCategoryProvider.get();
        }

        @Override
        public void inject(ProductFragment productFragment) {
            productFragment.api =
                    appComponent.bookmarkCategoryProvider.get();
            productFragment.database =
                    appComponent.databaseProvider.get();
            productFragment.productListFactory = new ProductClickListener(self);
            productFragment.ratingFactory = new ProductRatingListener(self);
        }

        @Override
        public void inject(ShopInfoFragment shopInfoFragment) {
            shopInfoFragment.shopInfoCallbacks =
                    new ShopInfoListener(self);
            shopInfoFragment.productListFactory = new ProductClickListener(self);
        }

        @Override
        public void inject(RegistShopFragment registShopFragment) {
            registShopFragment.api =
                    appComponent.bookmarkCategoryProvider.get();
        }

        @Override
        public void inject(BookmarkFragment bookmarkFragment) {
        }

        @Override
        public void inject(AboutUsFragment aboutUsFragment) {
            aboutUsFragment.api =
                    appComponent.bookmarkCategoryProvider.get();
        }

        @Override
        public void inject(BuyButtonsDialogFragment buyButtonsDialogFragment) {
            buyButtonsDialogFragment.api =
                    appComponent.bookmarkCategoryProvider.get();
        }

        @Override
        public void inject(CategoriesFragment categoriesFragment) {
        }

        @Override
        public void inject(MainSearchFragment mainSearchFragment) {
            mainSearchFragment.searchContract = new ShopSelectListener(self);
            mainSearchFragment.api =
                    appComponent.bookmarkCategoryProvider.get();
        }

        @Override
        public void inject(MainProductsFragment mainProductsFragment) {
            mainProductsFragment.searchContract = new ShopSelectListener(self);
        }

        @Override
        public void inject(ContactUsFragment contactUsFragment) {
            contactUsFragment.api =
                    appComponent.bookmarkCategoryProvider.get();
        }

        @Override
        public void inject(SearchFragment searchFragment) {
            searchFragment.searchCallbacks = new ShopPageListener(self);
            searchFragment.api =
                    appComponent.bookmarkCategoryProvider.get();
        }
    }

    public static final class ActivityRetainedBuilder implements RetainedBuilder {

        public final AppComponent appComponent;

        public ActivityRetainedBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * A new component, and so new providers, is created for each SavedStateHandle, so view models
     * are not cached here.
     */
    public static final class ViewModelComponent extends BaseViewModelComponent {

        public final AppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;
        public final ViewModelComponent self = this;
        public InstanceProvider<BookmarkViewModel> bookmarkViewModelProvider;
        public InstanceProvider<CategoriesViewModel> categoriesViewModelProvider;

        public ViewModelComponent(
                AppComponent appComponent,
                ActivityRetainedComponent activityRetainedComponent,
                SavedStateHandle bookmarkViewModelHandle) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.bookmarkViewModelProvider =
                    new ViewModelProvider<>(appComponent, activityRetainedComponent, self, 0);
            this.categoriesViewModelProvider =
                    new ViewModelProvider<>(appComponent, activityRetainedComponent, self, 1);
        }

        @Override
        public Map<String, InstanceProvider<ViewModel>> viewModelProviders() {
            InstanceProvider<BookmarkViewModel> bookmarkProvider = bookmarkViewModelProvider;
            InstanceProvider<CategoriesViewModel> categoriesProvider = categoriesViewModelProvider;
            ComponentUtils.checkEntryNotNull("me.lannelor.ui.bookmark.BookmarkViewModel", bookmarkProvider);
            ComponentUtils.checkEntryNotNull("me.lannelor.ui.category.CategoriesViewModel", categoriesProvider);
            // The first argument is the entry count, 2, and the array holds alternating keys and
            // providers.
            return j0_2.h(2,
                    new Object[]{"me.lannelor.ui.bookmark.BookmarkViewModel", bookmarkProvider,
                    "me.lannelor.ui.category.CategoriesViewModel", categoriesProvider});
        }

        public static final class ViewModelProvider<T> implements InstanceProvider<T> {

            public final ViewModelComponent viewModelComponent;
            public final int id;

            public ViewModelProvider(
                    AppComponent appComponent,
                    ActivityRetainedComponent activityRetainedComponent,
                    ViewModelComponent viewModelComponent,
                    int id) {
                this.viewModelComponent = viewModelComponent;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0:
                        // Each get builds a new view model, while the DAO and the API come from
                        // the app-scoped caches.
                        return (T) new BookmarkViewModel(
                                viewModelComponent.appComponent.dataSourceProvider.get());

                    case 1:
                        return (T) new CategoriesViewModel(
                                viewModelComponent.appComponent.bookmarkCategoryProvider.get());

                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    public static final class ActivityRetainedComponent extends BaseActivityRetainedComponent {

        public final AppComponent appComponent;
        public final ActivityRetainedComponent self = this;
        public InstanceProvider<RetainedLifecycle> provider;

        public ActivityRetainedComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            InstanceProvider<RetainedLifecycle> lifecycleProvider =
                    new ActivityRetainedProvider<>(appComponent, self, 0);
            Object uninitialized = CachedProvider.UNINITIALIZED;
            // Caching gives one RetainedLifecycle for each retained component, which lasts across
            // activity recreation.
            this.provider = !(lifecycleProvider instanceof CachedProvider)
                    ? new CachedProvider<>(lifecycleProvider) : lifecycleProvider;
        }

        @Override
        public ActivityBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(appComponent, self);
        }

        @Override
        public RetainedLifecycle retainedLifecycle() {
            return provider.get();
        }

        public static final class ActivityRetainedProvider<T> implements InstanceProvider<T> {

            public ActivityRetainedProvider(
                    AppComponent appComponent,
                    ActivityRetainedComponent activityRetainedComponent,
                    int id) {
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
            }
        }
    }
}
