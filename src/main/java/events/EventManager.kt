package events

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.config.MoshiProvider
import app.config.PrefStorage
import app.core.PackageInfoProvider
import app.core.ReadyGate
import app.core.RandomStringGenerator
import app.core.enqueueCall
import app.core.millis
import app.rx.PublishSubject
import app.rx.subscribeLogged
import app.stamp.AppInfoStampProvider
import app.stamp.AttributionStampProvider
import app.stamp.ConfigStampProvider
import app.stamp.ConnectionInfoStampProvider
import app.stamp.SimInfoStampProvider
import app.stamp.SystemAttributesStampProvider
import app.stamp.UserGlobalAttributesStampProvider
import app.stamp.UserInfoStampProvider
import app.util.AckTracker
import metadata.MetaData
import app.data.parcel.ParcelEvents
import common.LoggerFactory
import navigation.LifecycleRelays
import network.NetworkService

internal class EventManager(
    val eventStore: EventStore,
    val ackTracker: AckTracker,
    private val network: NetworkService,
    networkService: NetworkService,
    loggerFactory: LoggerFactory,
    context: Context,
    appInfo: PackageInfoProvider,
    lifecycle: LifecycleRelays,
    prefStorage: PrefStorage,
    moshiProvider: MoshiProvider
) {
    /** A request to send, made when an event is stored with [policy]. */
    class Trigger(val policy: SendPolicy)

    val triggers = PublishSubject<Trigger>()
    var retryCount = 0
    private var sending = false
    private val handler = Handler(Looper.getMainLooper())
    /** Opens once an activity has been created; the buffered events wait for it. */
    val activityReady = ReadyGate().also { gate -> lifecycle.createdActivity.subscribeLogged { gate.markReady() } }
    val networkState = BufferState()

    /** Its state is BUFFER while the store holds an event waiting under that policy. */
    inner class BufferState {
        val state get() = if (eventStore.pendingEvents().any { it.sendPolicy.isBuffered }) SendPolicy.BUFFER else SendPolicy.WHENEVER
    }

    init {
        // Immediate events go at once; the others wait until events stop coming for a while.
        triggers.filter { ImmediateFilter(it) }.subscribeLogged { FlushOnImmediate(this)(it) }
        triggers.filter { WheneverFilter(it) }.setInterval(WHENEVER_DELAY).subscribeLogged { FlushOnWhenever(this)(it) }
        ScheduleFlush(this)()
    }

    fun flush() = sendEvents()

    /**
     * Sends the events not yet sent in one parcel with its stamps, after a delay that grows with
     * each failed try; one parcel is on its way at a time.
     */
    fun sendEvents() {
        if (sending) return
        val events = eventStore.pendingEvents().map { (it as SessionEvent).toRecord() }
        if (events.isEmpty()) return
        sending = true
        val parcel = MetaDataEventAdapter(
            ParcelEvents(RandomStringGenerator.generateRandomString(16), events), STAMPS.map { MetaData(it) }
        )
        handler.postDelayed({
            network.api.sendParcel(parcel).enqueueCall(
                { sending = false; SendSuccessHandler(this, parcel)(it) },
                { sending = false; SendFailureHandler(this, parcel)(it) })
        }, retryCount * RETRY_DELAY.toMillis())
    }

    companion object {
        private val WHENEVER_DELAY = millis(5_000)
        private val RETRY_DELAY = millis(10_000)
        private val STAMPS = listOf(
            AppInfoStampProvider, AttributionStampProvider, ConfigStampProvider, ConnectionInfoStampProvider,
            SimInfoStampProvider, SystemAttributesStampProvider, UserGlobalAttributesStampProvider, UserInfoStampProvider
        )
    }

    /**
     * Each call looks up the ParcelEvents adapter again from the logger provider.
     */
    class ServiceProvider internal constructor(private val moshiProvider: MoshiProvider) : () -> Any {
        override fun invoke() = moshiProvider.get(ParcelEvents::class.java)
    }
}
