/*
 * Subject with no replay: subscribers get only later emitted values.
 */
package app.rx

class PublishSubject<T>: Subject<T>() {
}
