package L4

// Entry point into an activity's component.
interface a_2
