package metrix.network

import app.di2.ComponentHolder
import common.LoggerFactoryHolder
import common.LoggerHolder
import common.LoggerImpl
import network.NetworkService

object ServiceHolder {
    /**
     * A service set here before the first get() is used as is; get() builds one only while this is
     * null.
     */
    var instance: NetworkService? = null

    /** Built on the first call from the shared logger and Moshi wrapper, then reused. */
    fun get(): NetworkService = instance ?: NetworkService(
        LoggerFactoryHolder.get(),
        LoggerHolder.instance ?: LoggerImpl().also { LoggerHolder.instance = it },
        ComponentHolder.metrixInternalComponent.moshiProvider
    ).also { instance = it }
}
