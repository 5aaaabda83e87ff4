/*
 * Checks under Robolectric that each ApiCompat wrapper yields the platform's own value or makes
 * the platform's own call, by reading the effect back from a real object.
 */
package app.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.media.ImageReader;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiCompatTest {
    @Test
    public void wrappersCallThePlatform() {
        // The flag wrappers are compared as longs, so an int constant such as GET_META_DATA is
        // widened before comparison; the two empty ones must be 0.
        assertEquals(0L, ApiCompat.emptyApplicationFlags().getValue());
        assertEquals(PackageManager.GET_META_DATA, ApiCompat.packageFlags().getValue());
        assertEquals(PackageManager.GET_PERMISSIONS, ApiCompat.permissionsPackageFlags().getValue());
        assertEquals(PackageManager.MATCH_DEFAULT_ONLY, ApiCompat.resolveFlagsDefaultOnly().getValue());
        assertEquals(0L, ApiCompat.resolveFlags().getValue());
        Notification notification = new Notification();
        Intent intent = new Intent().putExtra("notification", notification);
        // The notification read back is compared by its when field rather than by identity.
        assertEquals(notification.when, ((Notification) ApiCompat.getNotificationExtra(intent)).when);

        View view = new View(RuntimeEnvironment.getApplication());
        ApiCompat.disableHandwriting(view);
        assertFalse(view.isAutoHandwritingEnabled());

        ImageReader.Builder builder = ApiCompat.createImageReaderBuilder(8, 8);
        // Both settings go on the builder before build, since the reader's limit and format are
        // fixed once built; the 8 by 8 size is not checked.
        ApiCompat.limitImagesTo6(builder);
        ApiCompat.setPrivateImageFormat(builder);
        ImageReader imageReader = builder.build();
        assertEquals(6, imageReader.getMaxImages());
        assertEquals(ImageFormat.PRIVATE, imageReader.getImageFormat());
    }
}
