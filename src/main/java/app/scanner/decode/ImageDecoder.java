/*
 * Turns one camera frame into a decoded barcode result, or null.
 */
package app.scanner.decode;

import androidx.camera.core.ImageProxy;

import com.google.zxing.Result;

public interface ImageDecoder {

    Result decode(ImageProxy image);

}
