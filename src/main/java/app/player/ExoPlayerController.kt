/*
 * Implements PlayerControl over one ExoPlayer shown in a StyledPlayerView. initPlayer must run
 * first, because it builds the player and binds it to the view. Before that, or after release
 * clears the field, most calls do nothing through the nullable player. Each URL goes through
 * createMediaSource, which picks a source by the inferred content type. loadMedia only queues
 * media, so playback then needs prepareAndPlay, while playUrl queues, seeks, prepares and plays in
 * one step.
 */
package app.player

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.util.Util

class ExoPlayerController(private val context: Context, val exoPlayerView: StyledPlayerView) :
  PlayerControl {
  private var exoPlayer: ExoPlayer? = null
  private var listener: Player.Listener? = null

  override fun initPlayer() {
    if (exoPlayerView != null) {
      val player = ExoPlayer.Builder(context).build()
      exoPlayer = player
      exoPlayerView.player = player
      exoPlayerView.keepScreenOn = true
      exoPlayerView.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_WHEN_PLAYING)
      exoPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
    }
  }

  override fun addListener(playerListener: Player.Listener) {
    // Kept so that removeListener can detach it later. Only the most recent listener is
    // remembered, and one added before initPlayer is stored but never attached.
    listener = playerListener
    exoPlayer?.addListener(playerListener)
  }

  override fun setFullscreenListener(listener: StyledPlayerView.FullscreenButtonClickListener) {
    if (exoPlayerView != null) {
      exoPlayerView.setFullscreenButtonClickListener(listener)
    }

  }

  override fun onHostPause() {
    if (exoPlayerView != null) {
      exoPlayerView.onPause()
    }
    pause()
  }

  override fun prepareAndPlay(){
    val state: Int? = exoPlayer?.playbackState

    // An idle player needs prepare before it can play. An ended one is moved back to its default
    // position so that play restarts instead of staying at the end.
    if (state == Player.STATE_IDLE && exoPlayer?.isCommandAvailable(Player.COMMAND_PREPARE) == true) {
      exoPlayer?.prepare()
    } else if (state == Player.STATE_ENDED) {
      if (exoPlayer?.isCommandAvailable(Player.COMMAND_SEEK_TO_DEFAULT_POSITION) == true) {
        exoPlayer?.seekToDefaultPosition()
      }
    }
    if (exoPlayer?.isCommandAvailable(Player.COMMAND_PLAY_PAUSE)==true)
    exoPlayer?.play()

  }
  override fun pause() {
    exoPlayer?.playWhenReady = false
    exoPlayer?.pause()
  }

  override fun resume() {
    exoPlayerView?.onResume()
    exoPlayer?.playWhenReady = true
  }

  override fun seekTo(millis: Long) {
    exoPlayer?.seekTo(millis)
  }

  override fun getCurrentPosition(): Long? = exoPlayer?.currentPosition

  override fun getDuration(): Long? {
    return exoPlayer?.duration
  }

  override fun stop() {
    exoPlayer?.stop()
  }

  /**
   * Empty until playUrl or loadMedia sets it.
   */
  private var currentUrl: String = ""

  override fun getCurrentUrl() = currentUrl

  override fun play() {
    exoPlayer?.playWhenReady = true
  }


  override fun playUrl(url: String, positionMillis: Long) {
    currentUrl = url
    val uri = Uri.parse(url)
    val mediaSource = createMediaSource(uri)
    // The source is appended after any items already queued, and the seek then applies to the
    // current item.
    exoPlayer?.addMediaSource(mediaSource)
    exoPlayer?.seekTo(positionMillis)
    exoPlayer?.prepare()
    exoPlayer?.play()
  }

  override fun loadMedia(videoUrl: String, append: Boolean) {
    currentUrl = videoUrl
    if (!append) {
      // With append false, earlier items are cleared first so the new URL becomes the only item.
      // This reads mediaItemCount with !!, so initPlayer must already have run.
      if (exoPlayer?.mediaItemCount!! > 0) {
        exoPlayer?.clearMediaItems()
      }
    }
    val uri = Uri.parse(currentUrl)
    val mediaSource: MediaSource = createMediaSource(uri)
    exoPlayer?.addMediaSource(mediaSource)
  }

  override fun removeListener(){
    listener?.let { exoPlayer?.removeListener(it) }
  }

  override fun release(){
    exoPlayer?.release()
    exoPlayer=null
  }


  fun createMediaSource(uri: Uri): MediaSource {
    val dataSourceFactory =
      DefaultDataSource.Factory(context)

    // For example, a URL ending in .m3u8 infers HLS and .mpd infers DASH, while a plain .mp4
    // infers TYPE_OTHER and plays progressively.
    return when (val type: @C.ContentType Int = Util.inferContentType(uri)) {
      C.TYPE_DASH -> {
        DashMediaSource.Factory(dataSourceFactory)
          .createMediaSource(MediaItem.fromUri(uri))
      }
      C.TYPE_SS -> {
        SsMediaSource.Factory(dataSourceFactory)
          .createMediaSource(MediaItem.fromUri(uri))
      }
      C.TYPE_HLS -> {
        HlsMediaSource.Factory(dataSourceFactory)
          .createMediaSource(MediaItem.fromUri(uri))
      }
      C.TYPE_OTHER -> {
        ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
          MediaItem.fromUri(
            uri
          )
        )
      }
      else -> {
        // Any content type other than the four handled above aborts loading with an exception that
        // names the type.
        throw java.lang.IllegalStateException("Unsupported type: $type")
      }
    }
  }
}
