package app.coroutines.internal

/** Steps of atomic operations on a lock-free linked list. */
internal object LinkedListOps {
    /** A prepared step that any thread meeting it can perform to completion. */
    abstract class PrepareOp : OpDescriptor()
}
