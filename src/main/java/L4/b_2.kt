package L4

// Entry point into a fragment's component.
interface b_2
