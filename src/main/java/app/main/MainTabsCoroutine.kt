package app.main

import o9.f_2
import o9.n0_2

suspend fun mainTabsCoroutine() {

    // The block is empty, so the call only suspends and switches to n0_2.b.
    f_2.f(n0_2.b) {
        // nothing runs on this dispatcher
    }

}
