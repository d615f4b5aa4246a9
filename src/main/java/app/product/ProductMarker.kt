/*
 * Declares an empty interface; implementing it adds no members.
 */
package app.product

interface ProductMarker
