/*
 * Holds a buy button's label text and an integer importance value.
 */
package me.lannelor.data.model.remoteconfig

data class BuyButtonConfig(val text: String, val importance: Int)
