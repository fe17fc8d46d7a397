/*
 * Callback receiving an activity result's request code, result code and data.
 */
package app.page.result;

import android.content.Intent;

public interface ActivityResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
