/*
 * Creates the camera selector, preview and image analysis use cases that CameraX binds.
 */
package app.scanner.view.config;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.view.PreviewView;

public interface UseCaseFactory {
    
    CameraSelector createCameraSelector();

    Preview createPreview(PreviewView previewView);

    ImageAnalysis createImageAnalysis(PreviewView previewView);

}
