/*
 * Holds three late-initialized components; each must be assigned before its first read, or Kotlin
 * throws.
 */
package app.di2

import app.di.AppComponent
import app.di4.MetrixInternalComponent
import referrer.ReferrerComponent

object ComponentHolder {
    lateinit var metrixInternalComponent: MetrixInternalComponent
    lateinit var referrerComponent: ReferrerComponent
    lateinit var lifecycleComponent: AppComponent
}
