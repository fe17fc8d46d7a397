/*
 * Pulls the luminance bytes out of a YUV camera frame and hands them to decodeBytes. If that gives
 * no result, it tries once more on a copy rotated 90 degrees clockwise, passing width and height
 * swapped. Frames in any other format return null without being decoded.
 */
package app.scanner.decode;

import android.graphics.ImageFormat;

import androidx.camera.core.ImageProxy;

import com.google.zxing.Result;

import java.nio.ByteBuffer;

public abstract class ImageDecoderBase implements ImageDecoder {

    @Override
    public Result decode(ImageProxy image) {
        Result result;
        if (image.getFormat() == ImageFormat.YUV_420_888) {
            // In YUV_420_888 the first plane is the Y (luminance) plane, which is all the decoder
            // reads.
            ImageProxy.PlaneProxy plane = image.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            int width = image.getWidth();
            int height = image.getHeight();
            result = decodeBytes(data, width, height);
            if (result == null) {
                // Retry with the image rotated by 90 degrees
                byte[] rotated = new byte[data.length];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        // Pixel (x, y) goes to row x, column height-1-y. For width 4 and height 2,
                        // pixel (0,0) lands at index 0*2+2-0-1 = 1, the top-right of the rotated
                        // 2-wide frame.
                        rotated[x * height + height - y - 1] = data[y * width + x];
                    }
                }
                result = decodeBytes(rotated, height, width);
            }
        } else {
            result = null;
        }
        return result;
    }
    
    public abstract Result decodeBytes(byte[] imageByteArray, int width, int height);

}
