package app.di2

import navigation.NavDeepLinkRequest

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

import app.config.LoggerProvider

import concurrent.ThreadPool

import app.di5.TaskExecutor

import app.component.ComponentProvider

/**
 * Entry point for obtaining shared services and injecting fields into tasks. Getters that build
 * objects return one cached instance per process rather than a fresh object per call.
 */
interface ServiceProvider : ComponentProvider {
    val activityProvider: NavDeepLinkRequest
    /**
     * Sets fields on an existing task; callers must invoke it before the task uses them.
     */
    fun injectSessionEndDetector(task: SessionEndDetectorTask)
    fun getSessionStore(): SessionStore
    fun getPreferencesStore(): PreferencesStore
    fun getDeviceInfoStore(): DeviceInfoStore
    fun getNetworkStore(): NetworkStore
    fun getMessageIdGenerator(): SessionFlow
    fun getTimeProvider(): AdvertisingStore
    fun getMetrixCore(): ir.metrix.b_2
    fun getLoggerProvider(): LoggerProvider
    fun getLoggerFactory(): LoggerFactory
    fun getTaskScheduler(): ThreadPool
    /**
     * Sets the task's manager field; call it before running the task.
     */
    fun injectEventsPosterTask(task: EventsPosterTask)
    fun getRetrofitProvider(): MetrixCore
    fun getAppCompatWidgetProvider(): Pair<store.NetworkServiceHelper, metrix.session.SessionInfo>
    fun getFileStore(): FileStore
    fun getAppInfoProvider(): TaskExecutor
    fun getClockProvider(): PackageInfoProvider
}
