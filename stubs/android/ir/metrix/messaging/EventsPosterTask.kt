/*
 * Stand-in for the Metrix SDK's event-posting task, which the registry does not serve: it keeps the
 * event manager that the service provider injects.
 */
package ir.metrix.messaging

import events.EventManager

class EventsPosterTask {
    internal lateinit var m: EventManager
}
