/*
 * Declares the playback operations a player implementation exposes. Position and duration are
 * nullable so that an implementation can return null when it has no player.
 */
package app.player

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * 播放器接口抽象
 */
interface PlayerControl {
    /**
     * 播放指定的url
     */
    fun playUrl(url: String, positionMillis: Long)


    /**
     * 初始化播放器
     */
    fun initPlayer()

    /**
     *
     * 添加监听器
     */
    fun addListener(playerListener: Player.Listener)

    /**
     * In ExoPlayerController this queues the URL and replaces earlier items unless append is true.
     * Playback then needs prepareAndPlay.
     */
    fun loadMedia(videoUrl: String, append: Boolean)

    fun prepareAndPlay()


    fun pause()
    fun resume()
    fun play()
    fun seekTo(millis: Long)
    fun getCurrentPosition(): Long?
    fun getDuration(): Long?

    fun stop()
    fun getCurrentUrl(): String
    fun onHostPause()

    /**
     * 移除监听器
     */
    fun removeListener()

    /**
     * 释放播放器
     */
    fun release()


    /**
     * 全屏点击监听
     */
    fun setFullscreenListener(listener: StyledPlayerView.FullscreenButtonClickListener)
}
