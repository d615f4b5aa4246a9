package common

/** The Metrix copy's logger, handed to its network service. */
class LoggerImpl
