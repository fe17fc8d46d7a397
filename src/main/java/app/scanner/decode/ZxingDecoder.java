/*
 * Decodes a region of a luminance frame with ZXing. It tries the plain region first. If multiScan
 * is set, it then tries a 90-degree rotated copy, and if inverted is set, the unrotated region
 * with inverted brightness. Each attempt goes through decodeSource, which uses one
 * MultiFormatReader built lazily and kept for the decoder's lifetime. A failed attempt gives null
 * rather than an exception.
 */
package app.scanner.decode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;

import com.google.zxing.common.HybridBinarizer;

import kotlin.Lazy;
import kotlin.LazyKt;

import scan.config.ScanConfig;

public final class ZxingDecoder extends RegionDecoder {

    public ScanConfig config;
    /**
     * Built on the first getReader call and then reused for every frame this decoder handles.
     */
    public final Lazy<MultiFormatReader> readerLazy = LazyKt.lazy(ReaderFactory.INSTANCE);

    public ZxingDecoder(ScanConfig config) {
        super(config);
        this.config = config;
    }

    @Override
    public Result decodeRegion(byte[] imageBytes, int width, int height, int left, int top,
                               int regionWidth, int regionHeight) {
        // The final false asks for no horizontal mirroring of the region.
        LuminanceSource source = new PlanarYUVLuminanceSource(imageBytes, width, height, left, top, regionWidth, regionHeight, false);
        Result result = decodeSource(source);
        if (result == null) {
            if (this.config.isMultiScan()) {
                result = decodeSource(rotateRegion(imageBytes, width, height, left, top, regionWidth, regionHeight));
            }
            // Inversion is applied to the unrotated source, so a rotated and inverted combination
            // is never tried.
            if (result == null && this.config.isInverted()) {
                source = source.invert();
                result = decodeSource(source);
            }
        }
        return result;
    }

    /**
     * Returns a source over the image rotated by 90 degrees
     */
    public final LuminanceSource rotateRegion(byte[] imageBytes, int width, int height, int left, int top,
                                              int regionWidth, int regionHeight) {
        byte[] rotated = new byte[imageBytes.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = imageBytes[y * width + x];
            }
        }
        // Width and height are swapped, and so are left and top, because the rotated buffer is
        // height pixels wide.
        return new PlanarYUVLuminanceSource(rotated, height, width, top, left, regionHeight, regionWidth, false);
    }

    public final Result decodeSource(LuminanceSource source) {
        Result result = null;

        try {
            // Hints are set again before each decode, so the config's current hints are always the
            // ones used.
            getReader().setHints(getDecodeConfig().getHints());
            result = getReader().decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));

        } catch (Exception ignored) {}

        return result;
    }

    public final MultiFormatReader getReader() {
        return this.readerLazy.getValue();
    }

}
