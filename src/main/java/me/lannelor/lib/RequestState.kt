/*
 * Three states a request can report: success, error or still loading.
 */
package me.lannelor.lib

enum class RequestState {
  SUCCESS,
  ERROR,
  LOADING
}
