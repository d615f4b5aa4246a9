/*
 * Declares the app's HTTP endpoints as Retrofit suspend functions: phone and pin checks for
 * pre-registration, contact and about pages, categories, main tabs, product and shop search,
 * suggestions, trends, shop info and product lookups. Most calls return their data inside a
 * LannelorResponse typed by the model it carries. fetchUrlDiscount and getSearchTrends are the
 * exceptions. POSTs are form-encoded and GETs send @Query parameters. The @Url variants take the
 * whole address from the caller instead of a fixed path.
 */
package app.api

import cache.CacheDuration

import me.lannelor.data.model.CategoryModel
import me.lannelor.data.model.InstagramPostModel
import me.lannelor.data.model.MainTabs
import me.lannelor.data.model.Search2Model
import me.lannelor.data.model.SearchModel
import me.lannelor.data.model.SearchSuggestion
import me.lannelor.data.model.SearchTrendModel
import me.lannelor.data.model.ShopProfileModel
import me.lannelor.data.model.LannelorResponse

import okhttp3.ResponseBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit API call declarations.
 */
interface LannelorApi {

    /**
     * Form-encoded, so phone_number goes in the request body, not the URL. The reply's data type
     * is left open as out Any.
     */
    @FormUrlEncoded
    @POST("/user/pre-register/phone/verify/")
    suspend fun verifyPhone(@Field("phone_number") number: String): LannelorResponse<out Any>

    /**
     * The pin check takes the phone_number again as well as the pin, so the caller must pass both
     * values.
     */
    @FormUrlEncoded
    @POST("/user/pre-register/pin/verify/")
    suspend fun verifyPin(
        @Field("phone_number") number: String,
        @Field("pin") pin: String
    ): LannelorResponse<out Any>

    /**
     * Sends name and shop_name as form fields. The phone number is not among them.
     */
    @FormUrlEncoded
    @POST("/user/pre-register/2/")
    suspend fun preRegister(
        @Field("name") name: String,
        @Field("shop_name") shopName: String
    ): LannelorResponse<out Any>

    @FormUrlEncoded
    @POST("/contact-us/")
    suspend fun sendContactUs(
        @Field("name") name: String,
        @Field("phone") phone: String,
        @Field("message") message: String
    ): LannelorResponse<out Any>

    @GET("/about-us/")
    suspend fun getAboutUs(): LannelorResponse<out Any>

    /**
     * The annotation values work out to maxAge 172800 and offlineMaxAge 1728000, so the offline
     * limit is ten times the normal one.
     */
    @CacheDuration(maxAge = 86400 * 2, offlineMaxAge = 86400 * 20)
    @GET("/category/list")
    suspend fun getCategoryList(): LannelorResponse<CategoryModel>

    /**
     * maxAge is 3600 * 5 = 18000 and offlineMaxAge is 86400, 4.8 times as long, and much shorter
     * than the category list's values.
     */
    @GET("/main/tabs/")
    @CacheDuration(maxAge =  3600 * 5, offlineMaxAge = 86400)
    suspend fun getMainTabs(): LannelorResponse<MainTabs>

    @GET("/search/user-products")
    suspend fun searchUserProducts(
        @Query("user_id") userId: Long,
        @Query("discover_method") discoverMethod: String,
    ) : LannelorResponse<SearchModel>

    @GET("/shop/info/")
    suspend fun getShopInfo(
        @Query("user_id") userId: Long,
    ): LannelorResponse<ShopProfileModel>

    /**
     * The full URL is given by the caller, and the reply comes back as a raw body, not a
     * LannelorResponse.
     */
    @GET
    suspend fun fetchUrlDiscount(@Url url: String): ResponseBody

    @GET
    suspend fun fetchSearchByUrl(@Url url: String): LannelorResponse<SearchModel>

    @GET
    suspend fun fetchShopProfileByUrl(@Url url: String): LannelorResponse<ShopProfileModel>

    @GET("/search/")
    suspend fun searchProducts(
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("category_id") filterCategory: Int?,

        @Query("filter_sensitive_content") filterSensitive: Int,
        @Query("ignore_spellcheck") ignoreSpellcheck: Int,
        @Query("price_gte") minimumPrice: Long?,
        @Query("price_lte") maximumPrice: Long?,
        @Query("colors") color: String?,
        @Query("city") city: String?,
    ) : LannelorResponse<SearchModel>

    /**
     * Takes the same parameters as searchProducts but calls /search2/ and parses the reply as
     * Search2Model.
     */
    @GET("/search2/")
    suspend fun searchProducts2(
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("category_id") filterCategory: Int?,

        @Query("filter_sensitive_content") filterSensitive: Int,
        @Query("ignore_spellcheck") ignoreSpellcheck: Int,
        @Query("price_gte") minimumPrice: Long?,
        @Query("price_lte") maximumPrice: Long?,
        @Query("colors") color: String?,
        @Query("city") city: String?,
    ) : LannelorResponse<Search2Model>

    /**
     * A null filterCategory leaves category_id out of the query.
     */
    @GET("/suggestion/")
    suspend fun getSearchSuggestions(
        @Query("query") query: String,
        @Query("category_id") filterCategory: Int?,
    ) : LannelorResponse<SearchSuggestion>

    /**
     * Unlike the other calls, the reply is a bare list, not wrapped in LannelorResponse.
     */
    @GET("/search/trends")
    suspend fun getSearchTrends(): List<SearchTrendModel>

    /**
     * The shortCode argument is sent under the name post_id.
     */
    @GET("/product/")
    suspend fun getProduct(
        @Query("post_id") shortCode: String,
        @Query("discover_method") discoverMethod: String
    ): LannelorResponse<InstagramPostModel>

    @GET
    suspend fun fetchSearchByUrl2(
        @Url url: String
    ): LannelorResponse<Search2Model>

    @GET
    suspend fun fetchSearchResultsByUrl(
        @Url url: String
    ): LannelorResponse<SearchModel>

    @GET
    suspend fun getInstagramPost(
        @Url path: String
    ): LannelorResponse<InstagramPostModel>
}
