package scan.config;

import android.graphics.Rect;

import com.google.zxing.DecodeHintType;

import java.util.Map;

/**
 * Mutable scan settings. hints starts as the one shared default map, threshold starts at 0.8, and
 * the other fields start at Java defaults (null, 0, false).
 */
public final class ScanConfig
{
	public Map<DecodeHintType, Object> hints;
	public float threshold;
	public Rect framingRect;
	public int rotation;
	public int zoom;
	public boolean flash;
	public boolean multiScan;
	public boolean inverted;

	public ScanConfig()
	{
		// This is the same static map for every ScanConfig, so changing it through getHints()
		// changes it for all of them.
		hints = DecodeHints.INSTANCE.getDefaultHints();
		threshold = 0.8f;
	}

	public final Rect getFramingRect()
	{
		return framingRect;
	}

	public final int getRotation()
	{
		return rotation;
	}

	public final float getThreshold()
	{
		return threshold;
	}

	public final int getZoom()
	{
		return zoom;
	}

	/**
	 * Returns the live map, not a copy.
	 */
	public final Map<DecodeHintType, Object> getHints()
	{
		return hints;
	}

	public final boolean isFlash()
	{
		return flash;
	}

	public final boolean isInverted()
	{
		return inverted;
	}

	public final boolean isMultiScan()
	{
		return multiScan;
	}
}
