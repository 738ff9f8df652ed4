package y1

typealias a0_2 = com.google.android.exoplayer2.MediaItem.LiveConfiguration
