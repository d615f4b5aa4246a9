package app.api2

import app.config.AppConfig
import ua.m_2
import ua.x_2

object HttpClientHolder {

    /**
     * Built once, on first access of HttpClientHolder, so AppConfig.networkConfig must be ready by
     * then.
     */
    val client = x_2(x_2.b_2().apply {
        a = m_2(AppConfig.networkConfig)
        d.add(ApiInterceptor.userAgent)
    })


}
