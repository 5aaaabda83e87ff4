/*
 * Wraps single platform calls from newer Android releases so callers can reach them through one
 * class: image reader setup, sync fences, surface visibility, handwriting, back navigation, typed
 * intent extras and the flag objects that newer PackageManager overloads take. Every method but
 * noOp makes exactly one platform call and keeps no state, so the methods can be called in any
 * order.
 */
package app.installer;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.HardwareBuffer;
import android.hardware.SyncFence;
import android.media.ImageReader;
import android.view.SurfaceControl;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class ApiCompat {
    /**
     * Blocks the calling thread with no timeout until the fence signals, so it should not run on a
     * thread that must stay responsive.
     */
    public static void awaitFence(SyncFence syncFence) {
        syncFence.awaitForever();
    }

    public static ImageReader.Builder createImageReaderBuilder(int width, int height) {
        return new ImageReader.Builder(width, height);
    }

    public static void disableHandwriting(View view) {
        view.setAutoHandwritingEnabled(false);
    }

    public static PackageManager.ApplicationInfoFlags emptyApplicationFlags() {
        return PackageManager.ApplicationInfoFlags.of(0L);
    }

    public static PackageManager.PackageInfoFlags permissionsPackageFlags() {
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS);
    }

    /**
     * Uses the typed getParcelableExtra overload, so a value stored under the key that is not a
     * Notification is not returned.
     */
    public static Object getNotificationExtra(Intent intent) {
        return intent.getParcelableExtra("notification", Notification.class);
    }

    public static void showSurface(SurfaceControl.Builder builder) {
        builder.setHidden(false);
    }

    /**
     * Caps the reader at 4 images acquired at once; limitImagesTo6 below sets the cap to 6.
     */
    public static void limitImages(ImageReader.Builder builder) {
        builder.setMaxImages(4);
    }

    public static void limitImagesTo6(ImageReader.Builder builder) {
        builder.setMaxImages(6);
    }

    /**
     * Intentionally empty; calling it has no effect.
     */
    public static void noOp() {
    }

    public static PackageManager.ApplicationInfoFlags packageFlags() {
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public static PackageManager.ResolveInfoFlags resolveFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    /**
     * MATCH_DEFAULT_ONLY limits resolution to activities that accept the default category, unlike
     * resolveFlags, which passes no flags.
     */
    public static PackageManager.ResolveInfoFlags resolveFlagsDefaultOnly() {
        return PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY);
    }

    public static void setPrivateImageFormat(ImageReader.Builder builder) {
        builder.setImageFormat(ImageFormat.PRIVATE);
    }

    /**
     * Sets the buffers' usage to GPU sampling, which suits pairing with the PRIVATE format set by
     * setPrivateImageFormat.
     */
    public static void setUsageGpuSampled(ImageReader.Builder builder) {
        builder.setUsage(HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
    }
}
