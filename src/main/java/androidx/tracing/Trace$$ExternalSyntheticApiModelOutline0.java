/*
 * Groups static one-line helpers, each creating one platform or JDK object or making one platform
 * call, so callers reach these classes only through these methods. Every helper passes its
 * arguments straight through and keeps no state; most are overloads of one name told apart by
 * parameter types.
 */
package androidx.tracing;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.media.ExifInterface;
import android.media.session.MediaSessionManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import cn.leancloud.push.PushService;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.FileAlreadyExistsException;
import java.util.Map;

import javax.net.ssl.SNIHostName;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static Notification.DecoratedMediaCustomViewStyle m() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    public static ComponentName m(PushService pushService, Intent intent) {
        // Returns whatever ComponentName the platform call gives back; the intent is passed on
        // unchanged.
        return pushService.startForegroundService(intent);
    }

    public static ExifInterface m(InputStream inputStream) throws IOException {
        // An IOException raised while constructing from the stream propagates to the caller, and
        // this method does not close the stream.
        return new ExifInterface(inputStream);
    }

    public static MediaSessionManager.RemoteUserInfo m(String str, int i, int i2) {
        return new MediaSessionManager.RemoteUserInfo(str, i, i2);
    }

    public static AccessibilityNodeInfo.TouchDelegateInfo m(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    /**
     * Only builds the exception; the caller decides whether to throw it.
     */
    public static FileAlreadyExistsException m(String str) {
        return new FileAlreadyExistsException(str);
    }

    /**
     * Takes no arguments and returns without doing anything.
     */
    public static void m_4() {
    }

    public static void m(EditorInfo editorInfo, String[] strArr) {
        // Assigns the caller's array reference itself, replacing any MIME types already set on the
        // field rather than merging with them.
        editorInfo.contentMimeTypes = strArr;
    }

    public static SNIHostName m_3(String str) {
        return new SNIHostName(str);
    }
}
