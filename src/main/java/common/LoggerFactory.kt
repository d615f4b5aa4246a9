package common

/** The Metrix copy's logger factory, handed to its network service and event manager. */
class LoggerFactory
