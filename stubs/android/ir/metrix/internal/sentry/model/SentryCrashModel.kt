/*
 * Stand-in for the Metrix SDK's crash report body, which the registry does not serve; nothing here
 * builds one.
 */
package ir.metrix.internal.sentry.model

class SentryCrashModel
