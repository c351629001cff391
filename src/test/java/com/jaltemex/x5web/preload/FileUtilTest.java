/*
 * Checks FileUtil's asset reads once MainActivity has initialized it. Also checks its directory,
 * file-type and delete helpers on a fresh folder under the temp directory.
 */
package com.jaltemex.x5web.preload;

import static org.junit.Assert.*;

import com.jaltemex.x5web.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {
    @Test
    public void readsAssets() {
        // Setting up the activity runs FileUtil.Init, which the asset reads below depend on.
        Robolectric.setupActivity(MainActivity.class);
        assertTrue(FileUtil.HasFile("game/config.json"));
        assertEquals("{\"level\":1}", new String(FileUtil.ReadFile("game/config.json"), StandardCharsets.UTF_8));
        assertFalse(FileUtil.HasFile("game/none.json"));
        assertNull(FileUtil.ReadFile("game/none.json"));
    }

    @Test
    public void fileHelpers() throws IOException {
        File root = new File(System.getProperty("java.io.tmpdir"), "fileutil-" + System.nanoTime());
        assertTrue(FileUtil.CreateDir(root.getPath()));
        // A second CreateDir on a folder that already exists must return false.
        assertFalse(FileUtil.CreateDir(root.getPath()));
        // createDirs makes only the parent folders of a file path: a/b exists afterwards and c.png
        // can still be created as a new file.
        assertTrue(FileUtil.createDirs(root + "/a/b/c.png"));
        assertTrue(new File(root, "a/b").isDirectory());
        assertTrue(new File(root, "a/b/c.png").createNewFile());

        // The query after ? is ignored and the type keeps its dot; a name with no dot gives null.
        assertEquals(".png", FileUtil.getFileType("x/c.png?v=3"));
        assertNull(FileUtil.getFileType("x/plain"));

        assertTrue(FileUtil.delete(root.getPath()));
        assertFalse(root.exists());
        // Deleting a folder that is already gone must return false.
        assertFalse(FileUtil.delete(root.getPath()));
    }
}
