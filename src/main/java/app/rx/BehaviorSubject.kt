/*
 * Subject that gives each new subscriber its current value, if not null, at once.
 */
package app.rx

class BehaviorSubject<T>(var value: T? = null) : Subject<T>() {

    override fun subscribeInternal(emitter: Emitter<T>) {
        super.subscribeInternal(emitter)

        value?.let { initialValue -> emitter.dispatch(initialValue) }
    }

}
