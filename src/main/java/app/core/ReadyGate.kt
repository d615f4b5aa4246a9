/*
 * One-shot gate: work handed to runWhenReady before markReady subscribes to readySignal and runs
 * when markReady first emits, while work handed over afterwards runs immediately on the caller's
 * thread.
 */
package app.core

import app.rx.PublishSubject
import app.rx.subscribeLogged

@UtilsInternal
class ReadyGate {
    private var ready: Boolean = false
    private val readySignal: PublishSubject<Boolean> = PublishSubject()

    fun markReady() {
        if (!ready)
            readySignal.emit(true)
        ready = true
    }

    fun runWhenReady(todo: () -> Unit) {
        if (ready)
            todo()
        else
            readySignal.subscribeLogged { todo() }
    }
}
