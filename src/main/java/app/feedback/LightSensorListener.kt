/*
 * Passes ambient light readings to a single LightListener and drops any that arrive within 200 ms
 * of the last one passed on. start registers for the default light sensor and stop unregisters.
 */
package app.feedback

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener2
import android.hardware.SensorManager

class LightSensorListener(private val context: Context) : SensorEventListener2 {
    /**
     * Resolving this lazy manager is what sets lightSensor, so lightSensor stays null until start
     * first touches sensorManager.
     */
    private val sensorManager by lazy {
        (context.getSystemService(Context.SENSOR_SERVICE) as SensorManager).apply {
            lightSensor = getDefaultSensor(Sensor.TYPE_LIGHT)
        }
    }
    private var lightSensor: Sensor? = null
    private var lastEventTime = 0L
    private var listener: LightListener? = null

    fun start() {
        sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    fun setListener(lightListener: LightListener) {
        listener = lightListener
    }

    fun stop() {
        if (lightSensor != null) {
            sensorManager.unregisterListener(this, lightSensor)
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        val time = System.currentTimeMillis()
        // Throttle updates to at most 5 per second
        if (time - lastEventTime < (1000 / 5)) {
            return
        }
        lastEventTime = time
        listener?.onLightChanged(event?.values?.get(0) ?: 0F)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onFlushCompleted(sensor: Sensor?) {

    }

    fun interface LightListener {
        fun onLightChanged(light: Float)
    }
}
