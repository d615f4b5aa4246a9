/*
 * Loads a shop's profile and pages through its Instagram posts for display. Each loadProfile call
 * publishes LOADING into the profile StateFlow, then SUCCESS or ERROR depending on the API
 * response or the thrown exception. The posts stream is built independently from the injected
 * paging-source factory and needs no call order relative to the profile request.
 */
package app.shopinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.api.LannelorApi
import io.sentry.Sentry
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import me.lannelor.data.model.InstagramPostModel
import me.lannelor.data.model.ShopProfileModel
import me.lannelor.lib.RequestState
import ui.util.ValueHolder

class ShopInfoViewModel(
    private val lannelorApi: LannelorApi,
    private val username: String?,
    callbacks: String?,
    private val shopId: Long?,
    private val pagingSource: () -> PagingSource<String, InstagramPostModel>
) : ViewModel() {
  /**
   * Starts as SUCCESS with a null value, so observers see "no shop yet" rather than loading until
   * loadProfile runs.
   */
  private val _profile =
    MutableStateFlow<ValueHolder<ShopProfileModel.ShopInfo>>(
      ValueHolder(
        source = RequestState.SUCCESS,
        value = null,
        extra = null,
        message = "",
        error = null
      )
    )
  val profile: StateFlow<ValueHolder<ShopProfileModel.ShopInfo>> = _profile

  /**
   * Pages of 20 without placeholders; cachedIn keeps loaded pages in viewModelScope so new
   * collectors reuse them instead of reloading.
   */
  val userProductsPagingDataFlow: Flow<PagingData<InstagramPostModel>> =
    Pager(
        config = PagingConfig(pageSize = 20, enablePlaceholders = false),
        pagingSourceFactory = pagingSource,
      )
      .flow
      .catch { error -> error.cause.toString() }
      .cachedIn(viewModelScope)

  /**
   * Runs on the given context, IO by default.
   */
  fun loadProfile(coroutineContext: CoroutineContext = Dispatchers.IO) {
    viewModelScope.launch(context = coroutineContext) {
      _profile.emit(
        ValueHolder(
          source = RequestState.LOADING,
          value = null,
          extra = null,
          message = "",
          error = null
        )
      )
      try {
        // Look the shop up by its URL when one is given, otherwise by its id
        val response =
          if (username.isNullOrEmpty()) lannelorApi.getShopInfo(shopId!!)
          else lannelorApi.fetchShopProfileByUrl(url = username)
        // Only status 200 counts as success; a null result still yields SUCCESS with a null value.
        if (response.status == 200) {
          // This emission runs in a new coroutine on viewModelScope's own dispatcher, not on the
          // passed context.
          viewModelScope.launch {
            _profile.emit(
              value =
                ValueHolder(
                  source = RequestState.SUCCESS,
                  value = response.result?.shopInfo,
                  extra = null,
                  message = "",
                  error = null
                )
            )
          }
        } else {
          // The message comes from the server's user-facing error text and may be null.
          _profile.emit(
            value =
              ValueHolder(
                source = RequestState.ERROR,
                value = null,
                extra = null,
                message = response.error?.errorUserMessage,
                error = null
              )
          )
        }
      } catch (e: IOException) {
        // Caught before the general Exception branch, so I/O failures become ERROR without being
        // reported to Sentry.
        _profile.emit(
          value =
            ValueHolder(
              source = RequestState.ERROR,
              value = null,
              extra = null,
              message = null,
              error = null
            )
        )
      } catch (e: Exception) {
        _profile.emit(
          value =
            ValueHolder(
              source = RequestState.ERROR,
              value = null,
              extra = null,
              message = null,
              error = null
            )
        )
        // Also covers the !! above: with no username and a null shopId, the NullPointerException
        // lands here.
        Sentry.captureException(e)
      }
    }
  }

  /**
   * Factory contract for building a ShopInfoViewModel from a shop id, shop name, seller user id
   * and paging-source factory.
   */
  interface Callbacks {
    fun create(shopId: Long?, shopName: String?, sellerUserId: Long, pagingSource: () -> PagingSource<String, InstagramPostModel>): ShopInfoViewModel
  }

  companion object {
    const val DEFAULT_CODE = 0
  }
}
