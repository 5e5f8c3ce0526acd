/*
 * A StyledPlayerView subclass that wraps a PlayerControl helper, created as ExoPlayerController,
 * and measures how long the user actually watched. Construction builds the helper and then
 * registers one Player.Listener on it. That listener opens a watch segment when playback starts
 * and adds it to totalWatchTime when playback pauses, buffers, fails or ends; played marks whether
 * a segment is open. When setWatchSettings enables a limit, starting playback arms a countdown
 * that stops playback and reports onWatchTimeUp. The other public methods mostly forward to the
 * helper or toggle child views, and events reach callers through VideoListener.
 */
package com.ralrotro.education.util.exoplayer

import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.analytics.AppUtil
import app.player.ExoPlayerController
import app.player.PlayerControl
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.ralrotro.education.R
import com.ralrotro.library.utils.ImageUtil
import com.ralrotro.library.utils.LogUtil
import com.ralrotro.library.utils.ToastUtil

class ExoPlayerView : StyledPlayerView {
    /**
     * 观看时间
     */
    var startWatchTime: Long = 0
    var totalWatchTime: Long = 0
    var showWatch = false
    var showTime = 0
    var mCurPosition = 0
    var mOnVideoListener: VideoListener? = null
    /**
     * These lookups are property initializers, so they run after StyledPlayerView has inflated its
     * layout and before the constructor body. Each is null if the layout has no view with that id.
     */
    var exo_artwork: ImageView? = findViewById(R.id.exo_artwork)
    var exo_play_pause: ImageView? = findViewById(R.id.exo_play_pause)
    var iv_back: ImageView? = findViewById(R.id.iv_back)
    var exo_fullscreen: ImageView? = findViewById(R.id.exo_fullscreen)
    var iv_start: ImageView? = findViewById(R.id.iv_start)
    var tv_title: TextView? = findViewById(R.id.tv_title)
    var rg_speed: RadioGroup? = findViewById(R.id.rg_speed)
    var rb_1x: RadioButton? = findViewById(R.id.rb_1x)
    var rb_1_5x: RadioButton? = findViewById(R.id.rb_1_5x)
    var rb_2x: RadioButton? = findViewById(R.id.rb_2x)
    var iv_close: ImageView? = findViewById(R.id.iv_close)
    var tv_seek: TextView? = findViewById(R.id.tv_seek)
    var ll_timebar: LinearLayout? = findViewById(R.id.ll_timebar)
    var exo_progress: DefaultTimeBar? = findViewById(R.id.exo_progress)
    var exo_playback_speed: TextView? = findViewById(R.id.exo_playback_speed)
    var exo_buffering: ProgressBar? = findViewById(R.id.exo_buffering)
    var tv_last_position: TextView? = findViewById(R.id.tv_last_position)
    var ll_top_title: LinearLayout? = findViewById(R.id.ll_top_title)
    var ll_seek_record: LinearLayout? = findViewById(R.id.ll_seek_record)
    var ll_controls: LinearLayout? = findViewById(R.id.ll_controls)


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The other two constructors delegate here. initPlayer must come before attachPlayerListener,
     * because the listener is added through exoPlayerHelper and a null helper would skip
     * registration.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPlayer()
        attachPlayerListener()
    }

    /**
     * Kotlin still runs this null initializer before the constructor body, so it does not
     * overwrite the helper created by initPlayer.
     */
    var exoPlayerHelper: PlayerControl? = null
    var watchCountDownTimer: CountDownTimer? = null

    var playing: Boolean = false
    var played: Boolean = false
    var mPlayWhenReady: Boolean = false
    var finished: Boolean = false

    /**
     * Returns 0 when there is no helper. The STATE_ENDED branch treats a duration of 0 as not
     * finished.
     */
    fun getDuration(): Long {
        return exoPlayerHelper?.getDuration() ?: 0
    }

    fun getPosition(): Long {
        return exoPlayerHelper?.getCurrentPosition() ?: 0
    }

    /**
     * Does nothing when no timer is set, so every stop path can call it unconditionally.
     */
    fun cancelWatchTimer() {
        watchCountDownTimer?.cancel()
        watchCountDownTimer = null
    }

    fun attachPlayerListener() {
        exoPlayerHelper?.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                LogUtil.e("playing...>" + isPlaying + "_" + finished + "_" + getPosition() + "_" + getDuration() + "_" + totalWatchTime);
                playing = isPlaying
                if (isPlaying) {
                    //开始看视频了
                    if (showWatch) {
                        // showTime is in minutes: 5 gives 5 * 60 * 1000 = 300000 ms.
                        // startWatchTimer cancels any earlier timer, so each start of playback
                        // arms the full period again.
                        startWatchTimer(showTime * 60 * 1000L)
                    }
                    // elapsedRealtime is monotonic, so wall-clock changes during playback do not
                    // distort a segment.
                    startWatchTime = SystemClock.elapsedRealtime()
                    finished = false
                    played = true
                    mOnVideoListener?.onPlay()
                } else {
                    if (!finished && played) {
                        // A segment is added here only while it is still open: the STATE_ENDED,
                        // buffering and error paths add it themselves and clear played first.
                        totalWatchTime += (SystemClock.elapsedRealtime() - startWatchTime)
                    }
                    played = false
                    cancelWatchTimer()
                    mOnVideoListener?.onPause()
                }
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                mPlayWhenReady = playWhenReady;
                LogUtil.e("playWhenReady...>" + playWhenReady);
            }


            override fun onPlayerError(error: PlaybackException) {
                LogUtil.e("playErrorState...>" + error.errorCode + "_" + error.message);
                setCustomErrorMessage("播放错误");
                // An error closes the open segment. Without clearing played, the following
                // isPlaying=false callback would add the same time a second time.
                if (played) {
                    totalWatchTime += (SystemClock.elapsedRealtime() - startWatchTime)
                }
                played = false
                cancelWatchTimer()
            }


            override fun onPlaybackStateChanged(playbackState: Int) {
                LogUtil.e("playState...>" + playbackState + "_" + mPlayWhenReady + "_" + played + "_" + getPosition() + "_" + getDuration() + "_" + totalWatchTime);
                when (playbackState) {
                    Player.STATE_READY -> {
                        ll_controls?.visibility = View.VISIBLE
                    }
                    // Buffering closes the segment, and the next isPlaying=true opens a new one.
                    // For example, 10 s of play, a stall, then 5 s of play followed by a pause
                    // adds 10000 and then 5000 ms, and the stall is excluded.
                    Player.STATE_BUFFERING -> {
                        iv_start?.visibility = View.GONE
                        showSeekRecord(false)
                        setCustomErrorMessage(null);
                        if (played) {
                            totalWatchTime += (SystemClock.elapsedRealtime() - startWatchTime)
                        }
                        played = false
                        cancelWatchTimer()
                    }
                    Player.STATE_ENDED -> {
                        // Counts as finished only when the duration is known and the position has
                        // reached it. Otherwise the end is reported as not finished.
                        if (getDuration() > 0 && getPosition() >= getDuration()) {
                            // Setting finished stops the later isPlaying=false callback from
                            // adding this segment again.
                            finished = true
                            played = false
                            totalWatchTime += (SystemClock.elapsedRealtime() - startWatchTime)
                            mOnVideoListener?.onPlaybackEnded(true)
                        } else {
                            finished = false
                            if (played) totalWatchTime += (SystemClock.elapsedRealtime() - startWatchTime)
                            played = false
                            mOnVideoListener?.onPlaybackEnded(false)
                        }
                        cancelWatchTimer()
                    }
                    else -> {
                        cancelWatchTimer()
                    }
                }
            }
        })
    }

    /**
     * The controls stay hidden until STATE_READY makes them visible.
     */
    fun initPlayer() {
        exoPlayerHelper = ExoPlayerController(context, this)
        exoPlayerHelper?.initPlayer()
        ll_controls?.visibility = View.GONE
    }

    /**
     * Also cancels the countdown, so a pending onFinish cannot reach the listener after release.
     */
    fun release() {
        exoPlayerHelper?.release()
        exoPlayerHelper?.removeListener()
        cancelWatchTimer()
    }

    fun play() {
        exoPlayerHelper?.prepareAndPlay()
    }

    /**
     * Forwards to the helper's onHostPause rather than its pause.
     */
    fun pause() {
        exoPlayerHelper?.onHostPause()
    }

    /**
     * Forwards to the helper's pause. WatchCountDownTimer calls this when the limit expires.
     */
    fun stop() {
        exoPlayerHelper?.pause()
    }

    /**
     * Forwards to the helper's play.
     */
    fun reset() {
        exoPlayerHelper?.play()
    }

    fun seekTo(time: Long) {
        exoPlayerHelper?.seekTo(time)
    }


    fun showSeekRecord(show: Boolean) {
        if (show) {
            ll_seek_record?.visibility = View.VISIBLE
        } else {
            ll_seek_record?.visibility = View.GONE
        }
    }

    fun showProgress(progress: Boolean) {
        if (progress) {
            exo_progress?.visibility = View.VISIBLE
        } else {
            exo_progress?.visibility = View.INVISIBLE
        }
    }

    fun showPlaybackSpeed(speed: Boolean) {
        if (speed) {
            exo_playback_speed?.visibility = View.VISIBLE
        } else {
            exo_playback_speed?.visibility = View.GONE
        }
    }

    /**
     * time is in minutes. It takes effect at the next start of playback, not on a running timer.
     */
    fun setWatchSettings(show: Boolean, time: Int) {
        showWatch = show
        showTime = time
    }

    /**
     * 播放指定的url或者之前设置的url
     */
    fun playUrl(url: String = "") {
        // The given url, or with none the helper's current one; a toast when both are blank.
        val playUrl = url.ifBlank { exoPlayerHelper?.getCurrentUrl() }
        if (playUrl.isNullOrBlank()) {
            ToastUtil.showShort("播放地址错误")
            return
        }
        // A blank url replays the helper's current media through prepareAndPlay. A given url is
        // loaded through playUrl starting at position 0L.
        if (url.isBlank()) {
            exoPlayerHelper?.prepareAndPlay()
        } else {
            exoPlayerHelper?.playUrl(url, 0L)
        }
    }

    fun resume() {
        exoPlayerHelper?.resume()
    }

    /**
     * A nested class, not an inner one, so it reaches the view through the reference passed in.
     * Ticks arrive each 1000 ms but are ignored, and only onFinish acts.
     */
    class WatchCountDownTimer(
        millisInFuture: Long, private val view: ExoPlayerView
    ) : CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            view.stop()
            view.mOnVideoListener?.onWatchTimeUp()
        }
    }

    /**
     * Replaces any running countdown, so at most one timer is ever held in watchCountDownTimer.
     */
    fun startWatchTimer(time: Long) {
        cancelWatchTimer()
        watchCountDownTimer = WatchCountDownTimer(time, this).apply {
            start()
        }
    }

    /**
     * timePoint is in seconds, so 90 becomes 90000 ms for formatDuration. The text is set even
     * when the panel stays hidden for 0 or a negative value.
     */
    fun setFastSeekView(timePoint: Int) {
        showSeekRecord(timePoint > 0)
        tv_last_position?.text = "上次播放至${AppUtil.formatDuration(timePoint * 1000L)}"
    }

    /**
     * The artwork view is made visible whether or not the image loads.
     */
    fun setThumb(url: String) {
        ImageUtil.loadUrl(context, url, exo_artwork)
        exo_artwork?.visibility = View.VISIBLE
    }

    fun setTitle(title: String) {
        tv_title?.text = title
    }

    fun setOnVideoListener(listener: VideoListener) {
        mOnVideoListener = listener
    }

    /**
     * A null or blank url leaves the helper's media unchanged.
     */
    fun setUrl(url: String?) {
        if (url.isNullOrBlank()) {
            return
        }
        exoPlayerHelper?.loadMedia(url, false)
    }

    /**
     * onPlaybackEnded receives true only when the position reached a known duration. onPlay and
     * onPause follow isPlaying changes, and onWatchTimeUp comes from the countdown.
     */
    interface VideoListener {
        fun onPlaybackEnded(finish: Boolean)
        fun onWatchTimeUp()
        fun onPlay()
        fun onPause()
    }

}
