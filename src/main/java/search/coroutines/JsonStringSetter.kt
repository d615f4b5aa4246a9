package search.coroutines

import com.squareup.moshi.u_2

object JsonStringSetter : (String) -> Unit {
  override fun invoke(text: String) {
    // Passes the text straight through to u_2.z.
    u_2.z(text)
  }
}
