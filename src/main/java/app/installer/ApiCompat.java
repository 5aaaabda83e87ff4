package app.installer;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.SyncFence;
import android.media.ImageReader;
import android.view.SurfaceControl;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Thin wrappers around platform calls from newer API levels. Callers must check the SDK level
 * before using each one.
 */
public abstract class ApiCompat {
    public static void awaitFence(SyncFence syncFence) {
        // Blocks the calling thread until the fence signals, with no timeout.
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
        // 4096 is PackageManager.GET_PERMISSIONS.
        return PackageManager.PackageInfoFlags.of(4096L);
    }

    public static Object getNotificationExtra(Intent intent) {
        return intent.getParcelableExtra("notification", Notification.class);
    }

    public static void showSurface(SurfaceControl.Builder builder) {
        builder.setHidden(false);
    }

    public static void limitImages(ImageReader.Builder builder) {
        builder.setMaxImages(4);
    }

    public static void limitImagesTo6(ImageReader.Builder builder) {
        builder.setMaxImages(6);
    }

    public static void noOp() {
    }

    public static PackageManager.ApplicationInfoFlags packageFlags() {
        // 128 is PackageManager.GET_META_DATA.
        return PackageManager.ApplicationInfoFlags.of(128L);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // Priority 0 is OnBackInvokedDispatcher.PRIORITY_DEFAULT.
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }

    public static PackageManager.ResolveInfoFlags resolveFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static PackageManager.ResolveInfoFlags resolveFlagsDefaultOnly() {
        // 65536 is PackageManager.MATCH_DEFAULT_ONLY.
        return PackageManager.ResolveInfoFlags.of(65536L);
    }

    public static void setImageFormat34(ImageReader.Builder builder) {
        // 34 is ImageFormat.PRIVATE.
        builder.setImageFormat(34);
    }

    public static void setUsageGpuSampled(ImageReader.Builder builder) {
        // 256 is HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE.
        builder.setUsage(256L);
    }
}
