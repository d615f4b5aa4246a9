package app.config

object RetrofitProviderHolder {
    private var instance: RetrofitProvider? = null

    /** Built on the first call and reused afterwards. */
    fun getInstance(): RetrofitProvider = instance ?: RetrofitProvider().also { instance = it }
}
