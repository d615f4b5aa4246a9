package select

import app.coroutines.internal.MutexState

/**
 * Distinct marker objects: compare states by reference, the strings are labels only.
 */
public object SelectState {
    @JvmField val notSelected: Any = MutexState("NOT_SELECTED")
    @JvmField val alreadySelected: Any = MutexState("ALREADY_SELECTED")
    @JvmField val undecided: Any = MutexState("UNDECIDED")
    @JvmField val resumed: Any = MutexState("RESUMED")
    @JvmField val instance = SelectInstanceState()
}

/** The state shared by the select instances, beside the markers in SelectState. */
public class SelectInstanceState
