/*
 * Maps three action outcomes to fixed integer codes, with zero meaning nothing happened.
 */
package me.lannelor.data.db

enum class ActionStatus(val status: Int) {
    NOTHING_HAPPENED(0),
    PIN_VERIFIED(1),
    SHOP_REGISTERED(2)
}
