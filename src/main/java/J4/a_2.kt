package J4

// Entry point into the application's component.
interface a_2
