/*
 * One-method callback that receives a float progress value; a lambda can implement it.
 */
package scan.callback;

public interface ScanProgressListener
{
    void onProgress(float progress);
}
