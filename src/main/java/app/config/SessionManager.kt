package app.config

/** The Metrix copy's session manager, handed to the session flow and the activity tracker. */
class SessionManager
