/*
 * Wires the app's shared objects and hands them to Android classes. A root component owns
 * double-checked providers for the API client, the Room database and the Instagram post DAO.
 * Nested builders create child components for a service, retained activity, activity, fragment,
 * view or view model; each child keeps a reference back to the root and reaches shared objects
 * only through its providers. Children follow an order: the retained component builds activity
 * components, which build fragment and view components, while view-model components come from the
 * activity's factory factory.
 */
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
import com.google.common.collect.ImmutableMap;

import java.io.File;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.api.LannelorApi;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

import app.api2.ApiInterceptor;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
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
import app.notification.NotificationIdProvider;
import network.ConfigInterceptor;
import network.DefaultNetworkConfig;
import network.NetworkConfig;
import app.product.InstagramPostView;
import app.productsbyshop.ProductsByShopView;
import javax.inject.Provider;

/**
 * Application-wide component; each provider is wrapped in DoubleCheck, so one LannelorApi, database
 * and DAO are shared by every injection site.
 */
public final class AppComponent extends SingletonComponentBase {

    /**
     * Source of the application Context that providers 0 and 1 and the activity component's
     * Application lookup read through ApplicationContextModule_ProvideContextFactory.
     */
    public final ApplicationContextModule appModule;

    public Provider<LannelorApi> lannelorApiProvider;

    public Provider<LannelorDatabase> databaseProvider;

    /**
     * Depends on databaseProvider, since its raw provider calls databaseProvider.get(); the DAO
     * therefore comes from the same database instance.
     */
    public Provider<InstagramPostDao> dataSourceProvider;

    public AppComponent(ApplicationContextModule appModule) {
        this.appModule = appModule;
        // self is already set here: field initializers run before the constructor body even though
        // self is declared below it, so each SingletonProvider receives this component.
        Provider<LannelorApi> apiProvider = new SingletonProvider<>(self, 0);
        // DoubleCheck calls the raw provider at most once and caches its result, so the whole
        // network stack is built lazily, on the first get().
        this.lannelorApiProvider = DoubleCheck.provider(apiProvider);
        Provider<LannelorDatabase> lannelorDatabaseProvider = new SingletonProvider<>(self, 1);
        this.databaseProvider = DoubleCheck.provider(lannelorDatabaseProvider);
        Provider<InstagramPostDao> daoProvider = new SingletonProvider<>(self, 2);
        this.dataSourceProvider = DoubleCheck.provider(daoProvider);
    }

    /**
     * Handed to builders and providers as the back-reference to the root; it equals this.
     */
    public final AppComponent self = this;

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        // Each call returns a fresh builder; the built ServiceComponent does not keep the service
        // given to it.
        return new ServiceComponentBuilder(self);
    }

    @Override
    public void inject(LannelorApplication application) {
        // Forces the API client, and with it the whole OkHttp and Retrofit setup, to be built when
        // the application is injected.
        application.api = lannelorApiProvider.get();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder, and each build() a new ActivityRetainedComponent with
        // its own lifecycle provider.
        return new ActivityRetainedBuilder(self);
    }

    /**
     * Builds the app-scoped objects selected by id: 0 is LannelorApi, 1 is the database, 2 is the
     * Instagram post DAO.
     */
    public static final class SingletonProvider<T> implements Provider<T> {

        public final AppComponent appComponent;
        /**
         * Selects the branch of get(); any value other than 0, 1 or 2 makes get() throw
         * AssertionError.
         */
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
                    Context appContext = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule);
                    Objects.requireNonNull(appContext, "Cannot return null from a non-@Nullable @Provides method");
                    // The base URL comes from the lannelor.baseUrl system property when set,
                    // otherwise a built-in default. 50_000L is in milliseconds and becomes both
                    // the read and the write timeout below, 50 seconds.
                    NetworkConfig networkLayerConfiguration =
                            new DefaultNetworkConfig(System.getProperty("lannelor.baseUrl", "https://api.storefront.example/"), 50_000L, appContext);
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    long timeout = networkLayerConfiguration.timeoutMillis;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    clientBuilder.readTimeout(timeout, unit);
                    clientBuilder.writeTimeout(networkLayerConfiguration.timeoutMillis, unit);
                    // Stored back on the config, so the later steps read the same builder back
                    // from it.
                    networkLayerConfiguration.clientBuilder = clientBuilder;
                    ConfigInterceptor configInterceptor = new ConfigInterceptor(networkLayerConfiguration, 1);
                    // Application interceptors run in the order added. This ConfigInterceptor with
                    // argument 1 sees each request first, then ApiInterceptor.errorMessage, then
                    // the ConfigInterceptor with argument 0; responses pass back through them in
                    // reverse.
                    clientBuilder.interceptors().add(configInterceptor);
                    // Cookies are held in memory by SetCookieCache and persisted to
                    // SharedPreferences through the application context, so persistent cookies
                    // outlive the process.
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
                    // 10485760 bytes is 10 × 1024 × 1024, a 10 MiB limit for the disk cache kept
                    // under the app's cache directory.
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
                    OkHttpClient client = finalBuilder != null ? finalBuilder.build() : null;
                    // Retrofit uses the fully configured client, and create() returns an
                    // implementation of the LannelorApi interface.
                    LannelorApi api = networkLayerConfiguration.retrofitBuilder.client(client).build()
                            .create(LannelorApi.class);
                    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) api;
                case 1:
                    Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule);
                    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");

                    // A single database file named LannelorDatabase; the DoubleCheck wrapper set
                    // in the constructor keeps one instance per component.
                    androidx.room.RoomDatabase.Builder<LannelorDatabase> builder = androidx.room.Room.databaseBuilder(context,
                            LannelorDatabase.class, "LannelorDatabase");
                    // The database is rebuilt from scratch when its schema version changes.
                    builder.fallbackToDestructiveMigration();
                    return (T) builder.build();
                case 2:
                    // Goes through databaseProvider instead of building a database, so the DAO and
                    // every other injection site share one database.
                    LannelorDatabase lannelorDatabase = appComponent.databaseProvider.get();
                    Intrinsics.checkNotNullParameter(lannelorDatabase, "lannelorDatabase");
                    InstagramPostDao dataSource = lannelorDatabase.getInstagramPostDao();
                    Objects.requireNonNull(dataSource, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) dataSource;
                default:
                    // Reached only for an id other than 0, 1 or 2; the constructor creates
                    // providers with just those three.
                    throw new AssertionError(id);
            }
        }
    }

    /**
     * Fluent builder: service(...) rejects null and returns the same builder, then build() creates
     * the component. The view-model, activity, view and fragment builders below follow the same
     * pattern.
     */
    public static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {

        public final AppComponent appComponent;
        public Service service;

        public ServiceComponentBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = Objects.requireNonNull(service);
            return this;
        }

        @Override
        public ServiceComponent build() {
            return new ServiceComponent(appComponent, service);
        }
    }

    /**
     * Collects the SavedStateHandle for one view model; each build() gives a new
     * ViewModelComponent, so each view model gets its own providers.
     */
    public static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {

        public final AppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;
        public SavedStateHandle handle;

        public ViewModelComponentBuilder(
                AppComponent appComponent,
                ActivityRetainedComponent activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.handle = Objects.requireNonNull(handle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            return new ViewModelComponent(appComponent, activityRetainedComponent, handle);
        }
    }

    /**
     * Carries the retained component into each ActivityComponent, so fragment and view components
     * built from it share the same retained parent.
     */
    public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {

        public final AppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;
        public Activity activity;

        public ActivityComponentBuilder(
                AppComponent appComponent,
                ActivityRetainedComponent activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = Objects.requireNonNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            return new ActivityComponent(appComponent, activityRetainedComponent, activity);
        }
    }

    /**
     * Needs the activity component as well, which the activity component passes as its own self.
     */
    public static final class ViewComponentBuilder implements dagger.hilt.android.internal.builders.ViewComponentBuilder {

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

        @Override
        public ViewComponentBuilder view(View view) {
            this.view = Objects.requireNonNull(view);
            return this;
        }

        @Override
        public ViewComponent build() {
            return new ViewComponent(appComponent, activityRetainedComponent, activityComponent, view);
        }
    }

    /**
     * Like the view builder, it takes the activity component so fragments can reach the activity's
     * view-model factory factory.
     */
    public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {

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

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = Objects.requireNonNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            return new FragmentComponent(appComponent, activityRetainedComponent, activityComponent, fragment);
        }
    }

    /**
     * Receives the application component and the service but keeps neither; its only injection
     * needs no shared object.
     */
    public static final class ServiceComponent extends ServiceComponentBase {
        public ServiceComponent(AppComponent appComponent, Service service) {
        }

        @Override
        public void inject(LannelorMessagingService lannelorMessagingService) {
            // A new NotificationIdProvider for each injected service; no provider caches it.
            lannelorMessagingService.notificationId = new NotificationIdProvider();
        }
    }

    /**
     * Child of an activity component for custom views. It keeps only the application component,
     * which is all its injections use.
     */
    public static final class ViewComponent extends ViewComponentBase {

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
            // The factory holds this component and reads the shared API from the application
            // component each time it creates a view model.
            productsByShopView.mViewModelFactory = new ProductsByShopViewModelFactory(self);
        }

        @Override
        public void onPostAction(InstagramPostView ghost) {
            // Gives the view the same double-checked database instance used by fragments and by
            // the DAO provider.
            ghost.lannelorDatabase = appComponent.databaseProvider.get();
        }
    }

    /**
     * Child of a retained component; the fragment and view builders receive self so their
     * components share this activity component.
     */
    public static final class ActivityComponent extends ActivityComponentBase {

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
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Resolves the Application from the module's context, since the factory factory needs
            // an Application rather than a plain Context.
            Application application = Contexts.getApplication(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");

            // The set names the view models this component builds. Its two strings match the keys
            // of ViewModelComponent.getHiltViewModelMap, and a fresh ViewModelComponentBuilder is
            // handed over to build them.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application,
                    ImmutableSet.of(
                            "me.lannelor.ui.bookmark.BookmarkViewModel",
                            "me.lannelor.ui.category.CategoriesViewModel"),
                    new ViewModelComponentBuilder(appComponent,
                            activityRetainedComponent));
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewComponentBuilder(appComponent, activityRetainedComponent, self);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder(appComponent,
                    activityRetainedComponent, self);
        }

        @Override
        public void inject(MainActivity mainActivity) {
        }
    }

    /**
     * Child of an activity component; it keeps the application component for shared objects and
     * the activity component for the view-model factory lookup.
     */
    public static final class FragmentComponent extends FragmentComponentBase {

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
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates, so a fragment's view models use the same class-name set and retained
            // parent as its activity's.
            return activityComponent.getHiltInternalFactoryFactory();
        }

        /**
         * This and the other API injections below all take the same double-checked LannelorApi, so
         * every fragment talks through one OkHttp client, cookie jar and cache.
         */
        @Override
        public void injectVerifyPinFragment(VerifyPinFragment verifyPinFragment) {
            verifyPinFragment.lannelorApi =
                    appComponent.lannelorApiProvider.get();
        }

        @Override
        public void injectVerifyPhoneFragment(VerifyPhoneFragment verifyPhoneFragment) {
            verifyPhoneFragment.lannelorApi =
                    appComponent.lannelorApiProvider.get();
        }

        @Override
        public void inject(InstagramTutorialDialogFragment instagramTutorialDialogFragment) {
            instagramTutorialDialogFragment.lannelorApi =
                    appComponent.lannelorApiProvider.get();
        }

        @Override
        public void inject(ProductFragment productFragment) {
            productFragment.api =
                    appComponent.lannelorApiProvider.get();
            productFragment.lannelorDatabase =
                    appComponent.databaseProvider.get();
            // Both factories keep this component; ProductListFactoryImpl reads the API from the
            // application component each time it builds a paging source.
            productFragment.productListFactory = new ProductListFactoryImpl(self);
            productFragment.ratingFactory = new ProductRatingFactoryImpl(self);
        }

        @Override
        public void inject(ShopInfoFragment shopInfoFragment) {
            // A new factory per injection, and each view model it creates gets the shared API.
            shopInfoFragment.viewModelFactory =
                    new ShopInfoViewModelFactory(self);
            shopInfoFragment.userProductsPagingSourceFactory = new ProductListFactoryImpl(self);
        }

        @Override
        public void injectRegistShopFragment(RegistShopFragment registShopFragment) {
            registShopFragment.serverApi =
                    appComponent.lannelorApiProvider.get();
        }

        @Override
        public void inject(BookmarkFragment bookmarkFragment) {
        }

        @Override
        public void injectAboutUsFragment(AboutUsFragment aboutUsFragment) {
            aboutUsFragment.serverApi =
                    appComponent.lannelorApiProvider.get();
        }

        @Override
        public void inject(BuyButtonsDialogFragment buyButtonsDialogFragment) {
            buyButtonsDialogFragment.lannelorApi =
                    appComponent.lannelorApiProvider.get();
        }

        @Override
        public void injectFragment(CategoriesFragment categoriesFragment) {
        }

        @Override
        public void inject(MainSearchFragment mainSearchFragment) {
            // MainSearchViewModelFactory serves here and in MainProductsFragment below; each
            // fragment gets its own instance, but both reach the same API.
            mainSearchFragment.mViewModelFactory = new MainSearchViewModelFactory(self);
            mainSearchFragment.lannelorApi =
                    appComponent.lannelorApiProvider.get();
        }

        @Override
        public void inject(MainProductsFragment mainProductsFragment) {
            mainProductsFragment.viewModelFactory = new MainSearchViewModelFactory(self);
        }

        @Override
        public void injectContactUsFragment(ContactUsFragment contactUsFragment) {
            contactUsFragment.serverApi =
                    appComponent.lannelorApiProvider.get();
        }

        @Override
        public void inject(SearchFragment searchFragment) {
            searchFragment.mViewModelFactory = new SearchViewModelFactory(self);
            searchFragment.lannelorApi =
                    appComponent.lannelorApiProvider.get();
        }
    }

    /**
     * Takes nothing beyond the application component; each build() creates a separate retained
     * component.
     */
    public static final class ActivityRetainedBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {

        public final AppComponent appComponent;

        public ActivityRetainedBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedComponent(appComponent);
        }
    }

    /**
     * Built for one view model through ViewModelComponentBuilder. Its providers are not wrapped in
     * DoubleCheck, so each get() constructs a new view model.
     */
    public static final class ViewModelComponent extends ViewModelComponentBase {

        public final AppComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;
        public final ViewModelComponent self = this;
        public Provider<BookmarkViewModel> bookmarkViewModelProvider;
        public Provider<CategoriesViewModel> categoriesViewModelProvider;

        public ViewModelComponent(
                AppComponent appComponent,
                ActivityRetainedComponent activityRetainedComponent,
                SavedStateHandle bookmarkViewModelHandle) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            // Ids select the branch in ViewModelProvider.get: 0 builds BookmarkViewModel, 1 builds
            // CategoriesViewModel.
            this.bookmarkViewModelProvider =
                    new ViewModelProvider<>(appComponent, activityRetainedComponent, self, 0);
            this.categoriesViewModelProvider =
                    new ViewModelProvider<>(appComponent, activityRetainedComponent, self, 1);
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // The raw Provider casts below are needed because Provider<BookmarkViewModel> is not a
            // Provider<ViewModel> under Java's invariant generics.
            Provider<BookmarkViewModel> bookmarkProvider = bookmarkViewModelProvider;
            Provider<CategoriesViewModel> categoriesProvider = categoriesViewModelProvider;
            // Two entries: each view model class name with its provider.
            return ImmutableMap.<String, Provider<ViewModel>>of(
                    "me.lannelor.ui.bookmark.BookmarkViewModel", (Provider) bookmarkProvider,
                    "me.lannelor.ui.category.CategoriesViewModel", (Provider) categoriesProvider);
        }

        /**
         * Creates the view model selected by id; it keeps only the view-model component, which
         * already reaches the application component.
         */
        public static final class ViewModelProvider<T> implements Provider<T> {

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
                        // The bookmark view model gets the shared Instagram post DAO, so it reads
                        // the same database as ProductFragment and InstagramPostView.
                        return (T) new BookmarkViewModel(
                                viewModelComponent.appComponent.dataSourceProvider.get());

                    case 1:
                        // Categories are loaded through the shared API client.
                        return (T) new CategoriesViewModel(
                                viewModelComponent.appComponent.lannelorApiProvider.get());

                    default:
                        // The constructor above only ever creates ids 0 and 1.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Owns one lifecycle object per retained component through a DoubleCheck provider, and starts
     * the chain of activity components.
     */
    public static final class ActivityRetainedComponent extends ActivityRetainedComponentBase {

        public final AppComponent appComponent;
        public final ActivityRetainedComponent self = this;
        public Provider<ActivityRetainedLifecycle> provider;

        public ActivityRetainedComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            Provider<ActivityRetainedLifecycle> lifecycleProvider =
                    new ActivityRetainedProvider<>(appComponent, self, 0);
            this.provider = DoubleCheck.provider(lifecycleProvider);
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(appComponent, self);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Repeated calls return the same lifecycle object because of the DoubleCheck wrapper
            // set in the constructor.
            return provider.get();
        }

        /**
         * Ignores all its constructor arguments, including id; get() returns a new lifecycle from
         * the library factory each time, and the DoubleCheck wrapper is what makes it single.
         */
        public static final class ActivityRetainedProvider<T> implements Provider<T> {

            public ActivityRetainedProvider(
                    AppComponent appComponent,
                    ActivityRetainedComponent activityRetainedComponent,
                    int id) {
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }
        }
    }
}
