package app.analytics

/** The analytics part that the Metrix copy's internal component hands out. */
interface AnalyticsProvider
