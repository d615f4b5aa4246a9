package app.main

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun mainTabsCoroutine() {

    // The block is empty, so the call only suspends and switches to Dispatchers.IO.
    withContext(Dispatchers.IO) {
        // nothing runs on this dispatcher
    }

}
