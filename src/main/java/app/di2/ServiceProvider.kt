/*
 * Declares a provider of shared services: most members are getters for stores, helpers, a thread
 * pool and the core, and two inject methods fill fields of a task object they receive rather than
 * returning anything. It extends ComponentProvider, so an implementation must meet both contracts.
 */
package app.di2

import navigation.LifecycleRelays

import app.core.AdvertisingStore
import app.core.PackageInfoProvider

import ir.metrix.messaging.EventsPosterTask
import ir.metrix.session.SessionEndDetectorTask

import metrix.session.SessionFlow

import store.DeviceInfoStore
import store.FileStore
import store.NetworkStore
import store.PreferencesStore
import store.SessionStore

import common.LoggerFactory
import common.MetrixCore

import app.config.MoshiProvider

import concurrent.ThreadPool

import app.di5.DeviceInfoHelper

import app.component.ComponentProvider

interface ServiceProvider : ComponentProvider {
    val lifecycleRelays: LifecycleRelays
    /**
     * Mutates the given task in place; which of its fields get assigned is up to the
     * implementation.
     */
    fun injectSessionEndDetector(task: SessionEndDetectorTask)
    fun getSessionStore(): SessionStore
    fun getPreferencesStore(): PreferencesStore
    fun getDeviceInfoStore(): DeviceInfoStore
    fun getNetworkStore(): NetworkStore
    fun getSessionFlow(): SessionFlow
    fun getAdvertisingStore(): AdvertisingStore
    fun getAttributionStore(): ir.metrix.AttributionStore
    fun getMoshiProvider(): MoshiProvider
    fun getLoggerFactory(): LoggerFactory
    fun getTaskScheduler(): ThreadPool
    fun injectEventsPosterTask(task: EventsPosterTask)
    fun getCore(): MetrixCore
    /**
     * Hands out a network helper and a session info together, so a caller gets both from one call.
     */
    fun getNetworkHelperAndSessionInfo(): Pair<store.NetworkServiceHelper, metrix.session.SessionInfo>
    fun getFileStore(): FileStore
    fun getDeviceInfoHelper(): DeviceInfoHelper
    fun getPackageInfoProvider(): PackageInfoProvider
}
