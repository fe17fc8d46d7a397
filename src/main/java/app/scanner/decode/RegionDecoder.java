/*
 * Picks the part of a frame to decode and passes its bounds to decodeRegion. The full frame is
 * used when fullFrame is set. Otherwise the configured framing rect is used, and if there is none,
 * a centered square scaled by areaRatio and moved by the offsets.
 */
package app.scanner.decode;

import android.graphics.Rect;

import com.google.zxing.Result;

import kotlin.ranges.RangesKt;

import scan.config.ScanConfig;

public abstract class RegionDecoder extends ImageDecoderBase {

    public ScanConfig decodeConfig;

    public RegionDecoder(ScanConfig decodeConfig) {
        this.decodeConfig = decodeConfig;
    }

    @Override
    public Result decodeBytes(byte[] imageByteArray, int width, int height) {
        // With fullFrame set, the whole frame is decoded and the framing rect is ignored.
        if (decodeConfig.isFullFrame()) {
            return decodeRegion(imageByteArray, width, height, 0, 0, width, height);
        }
        // The rect's values are used directly as pixel offsets into the frame.
        Rect framingRect = decodeConfig.getFramingRect();
        if (framingRect != null) {
            return decodeRegion(imageByteArray, width, height, framingRect.left, framingRect.top, framingRect.width(), framingRect.height());
        }
        // Square crop around the center, shifted by the configured offsets
        int cropSize = (int) (RangesKt.coerceAtMost(width, height) * decodeConfig.getAreaRatio());
        return decodeRegion(imageByteArray, width, height, ((width - cropSize) / 2) + decodeConfig.getHorizontalOffset(),
                ((height - cropSize) / 2) + decodeConfig.getVerticalOffset(), cropSize, cropSize);
    }

    public abstract Result decodeRegion(byte[] imageByteArray, int width, int height,
                                        int left, int top, int regionWidth, int regionHeight);

    public final ScanConfig getDecodeConfig() {
        return this.decodeConfig;
    }
}
