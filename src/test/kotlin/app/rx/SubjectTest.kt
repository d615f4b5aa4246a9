/*
 * Checks that a filter holds only for the subscriber it was built for. An exception thrown inside
 * one subscriber's onNext must reach that subscriber's onError while the other subscriber keeps
 * receiving every value.
 */
package app.rx

import org.junit.Assert.assertEquals
import org.junit.Test

/** The relays that the Metrix copy's lifecycle, store and send triggers run on. */
class SubjectTest {
    @Test fun filterHoldsForItsSubscriberOnlyAndErrorsGoToTheFailingOne() {
        val subject = PublishSubject<Int>()
        val even = ArrayList<Int>()
        val all = ArrayList<Int>()
        val errors = ArrayList<Throwable>()
        // 4 passes the filter but throws before it is added, so even ends with only 2.
        subject.filter { it % 2 == 0 }.subscribe(onError = { errors += it }, onNext = { if (it == 4) error("boom") else even += it })
        subject.subscribe(onError = { errors += it }, onNext = { all += it })
        (1..4).forEach(subject::emit)
        assertEquals(listOf(2), even)
        assertEquals(listOf(1, 2, 3, 4), all)
        // The error arrives exactly once.
        assertEquals(listOf("boom"), errors.map { it.message })
    }
}
