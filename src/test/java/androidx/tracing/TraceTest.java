/*
 * Runs the overloads m and m_3 of Trace$$ExternalSyntheticApiModelOutline0 against Android objects
 * under Robolectric and asserts what each call must produce.
 */
package androidx.tracing;

import static org.junit.Assert.*;

import android.content.ComponentName;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import cn.leancloud.push.PushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TraceTest {
    @Test
    public void passThroughs() {
        PushService service = Robolectric.buildService(PushService.class).create().get();
        Intent intent = new Intent(service, PushService.class);
        // The returned component must name PushService, and the intent Robolectric records as next
        // started must be this same object.
        ComponentName started = Trace$$ExternalSyntheticApiModelOutline0.m(service, intent);
        assertEquals(PushService.class.getName(), started.getClassName());
        assertSame(intent, Shadows.shadowOf(service.getApplication()).getNextStartedService());

        EditorInfo info = new EditorInfo();
        // Two calls in a row must replace the MIME types, not add to them: after png then gif only
        // gif remains.
        Trace$$ExternalSyntheticApiModelOutline0.m(info, new String[]{"image/png"});
        Trace$$ExternalSyntheticApiModelOutline0.m(info, new String[]{"image/gif"});
        assertArrayEquals(new String[]{"image/gif"}, info.contentMimeTypes);
        // The object returned for a plain name must give that name back unchanged from getFile.
        assertEquals("a.txt", Trace$$ExternalSyntheticApiModelOutline0.m("a.txt").getFile());
        // A host containing a space must be rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> Trace$$ExternalSyntheticApiModelOutline0.m_3("bad host"));
    }
}
