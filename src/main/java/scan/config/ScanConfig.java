package scan.config;

import android.graphics.Rect;

import com.google.zxing.DecodeHintType;

import java.util.Map;

/**
 * Mutable scan settings. hints starts as the one shared default map, areaRatio starts at 0.8, and
 * the other fields start at Java defaults (null, 0, false).
 */
public final class ScanConfig
{
	public Map<DecodeHintType, Object> hints;
	public float areaRatio;
	public Rect framingRect;
	public int horizontalOffset;
	public int verticalOffset;
	public boolean fullFrame;
	public boolean multiScan;
	public boolean inverted;

	public ScanConfig()
	{
		// This is the same static map for every ScanConfig, so changing it through getHints()
		// changes it for all of them.
		hints = DecodeHints.INSTANCE.getDefaultHints();
		areaRatio = 0.8f;
	}

	public final Rect getFramingRect()
	{
		return framingRect;
	}

	public final int getHorizontalOffset()
	{
		return horizontalOffset;
	}

	public final float getAreaRatio()
	{
		return areaRatio;
	}

	public final int getVerticalOffset()
	{
		return verticalOffset;
	}

	/**
	 * Returns the live map, not a copy.
	 */
	public final Map<DecodeHintType, Object> getHints()
	{
		return hints;
	}

	public final boolean isFullFrame()
	{
		return fullFrame;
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
