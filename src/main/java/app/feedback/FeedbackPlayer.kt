/*
 * Plays scan feedback from ScanSettings: an optional beep through a prepared MediaPlayer and an
 * optional vibration. The constructor prepares the player through initPlayer, and playFeedback
 * starts it. onCompletion rewinds it for the next call, onError discards and rebuilds it, and
 * close releases it and clears the shared player field.
 */
package app.feedback

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import app.scanner.view.config.ScanSettings
import java.io.Closeable
import java.io.IOException

/**
 * Suppresses warnings for setAudioStreamType and for the duration-only vibrate call.
 */
@Suppress("DEPRECATION")
class FeedbackPlayer internal constructor(
    private val context: Context,
    private val scanSettings: ScanSettings
) : MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener, Closeable {
    private var player: MediaPlayer? = null

    init {
        // A player is created only when isBeepEnabled is true.
        initPlayer()
    }


    private fun createPlayer(): MediaPlayer? {
        val player = MediaPlayer().apply {
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            setOnCompletionListener(this@FeedbackPlayer)
            setOnErrorListener(this@FeedbackPlayer)
        }

        try {
            // The raw-resource descriptor is closed in finally once setDataSource has run, whether
            // or not that call threw.
            val file = context.resources.openRawResourceFd(scanSettings.beepRes)
            try {
                player.setDataSource(file.fileDescriptor, file.startOffset, file.length)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                file.close()
            }
            player.setVolume(scanSettings.beepVolume, scanSettings.beepVolume)
            // An IOException from opening or preparing releases the half-built player and returns
            // null, so playFeedback then skips the beep.
            player.prepare()
        } catch (ioe: IOException) {
            player.release()
            return null
        }
        return player
    }


    @SuppressLint("MissingPermission")
    @Synchronized
    fun playFeedback() {
        if (scanSettings.isBeepEnabled) {
            player?.start()
        }
        if (scanSettings.isVibrateEnabled) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // From Android Q a one-shot VibrationEffect with a fixed amplitude of 5 is used, and
            // older releases take the plain duration call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        scanSettings.vibrateDurationMs,
                        5
                    )
                )
            } else {
                vibrator.vibrate(scanSettings.vibrateDurationMs)
            }
        }
    }

    override fun close() {
        player?.release()
        player = null
    }

    @Synchronized
    internal fun initPlayer() {
        // The null check makes repeat calls do nothing. A player is built only if the beep is
        // enabled at call time, so enabling it later needs another call.
        if (scanSettings.isBeepEnabled && player == null) {
            player = createPlayer()
        }
    }

    override fun onCompletion(mp: MediaPlayer?) {
        // Rewinds so that the next start plays the beep from the beginning.
        mp?.seekTo(0)
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        mp?.release()
        player = null
        initPlayer()
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true
    }


}
