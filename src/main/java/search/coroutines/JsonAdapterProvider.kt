package search.coroutines

import com.squareup.moshi.u_2

object JsonAdapterProvider : () -> Any? {
  override fun invoke(): Any? {
    // Returns whatever u_2.r() yields, typed as Any?.
    return u_2.r()
  }
}
