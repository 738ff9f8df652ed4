package r1

interface d_2
