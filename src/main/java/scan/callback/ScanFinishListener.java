/*
 * One-method, no-argument callback for the end of a scan; a lambda can implement it.
 */
package scan.callback;

public interface ScanFinishListener
{
    void onFinish();
}
