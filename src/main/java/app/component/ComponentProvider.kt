package app.component

/** Marks the components that hand out the Metrix copy's shared objects. */
interface ComponentProvider
