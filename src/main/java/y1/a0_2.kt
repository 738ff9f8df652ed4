// Live playback settings of a media item: target, min and max offsets and playback speeds.
package y1

typealias a0_2 = com.google.android.exoplayer2.MediaItem.LiveConfiguration
