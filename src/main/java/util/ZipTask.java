package util;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs a lead's folders into one zip archive for the upload. zip runs on the caller's thread and
 * returns only after the archive is closed, so the file is complete before the upload starts.
 */
public class ZipTask {

    private static final int BUFFER_SIZE = 8192;
    private Context context;

    public ZipTask(Context context) {
        this.context = context;
    }

    /**
     * Every file under each of dirs goes into zipPath under the folder leadId, e.g.
     * ".../.MoterPreinspection/42/IMG_frontSide_42.jpg" is stored as "42/IMG_frontSide_42.jpg".
     * An existing archive at zipPath is overwritten. Errors are logged and the incomplete archive
     * is removed, so no archive is left at zipPath.
     */
    public void zip(String[] dirs, String zipPath, String leadId) {
        ZipOutputStream out = null;
        boolean failed = false;
        try {
            out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipPath)));
            for (String dir : dirs) {
                File source = new File(dir);
                if (source.isDirectory()) {
                    addFolder(out, source, leadId);
                } else if (source.exists()) {
                    addFile(out, source, leadId + "/" + source.getName());
                }
            }
        } catch (IOException e) {
            Log.e("ZipTask", "Error while zipping " + zipPath + ": " + e.getMessage());
            failed = true;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.e("ZipTask", "Error while closing " + zipPath + ": " + e.getMessage());
                    failed = true;
                }
            }
            if (failed) {
                new File(zipPath).delete();
            }
        }
    }

    // Adds the folder's files, and those of its subfolders, under entryPath.
    private void addFolder(ZipOutputStream out, File folder, String entryPath) throws IOException {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                addFolder(out, file, entryPath + "/" + file.getName());
            } else {
                addFile(out, file, entryPath + "/" + file.getName());
            }
        }
    }

    private void addFile(ZipOutputStream out, File file, String entryName) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        BufferedInputStream in = new BufferedInputStream(new FileInputStream(file), BUFFER_SIZE);
        try {
            out.putNextEntry(new ZipEntry(entryName));
            int count;
            while ((count = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
                out.write(buffer, 0, count);
            }
            out.closeEntry();
        } finally {
            in.close();
        }
    }
}
