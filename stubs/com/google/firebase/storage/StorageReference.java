// Stand-in for Firebase Storage's StorageReference: reads the asset at its path; a missing asset fails with
// StorageException.ERROR_OBJECT_NOT_FOUND as the real one does for a missing object.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "").replaceAll("/+", "/");
        return new StorageReference(storage, path.endsWith("/") ? path + child : path + "/" + child);
    }

    public String getPath() {
        return path;
    }

    /**
     * Firebase downloads in the background, but here the asset is read before this returns, so the
     * returned Task is already complete.
     */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        try (InputStream in = open()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                if (out.size() > maxDownloadSizeBytes) {
                    return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN,
                            "the maximum allowed buffer size was exceeded."));
                }
            }
            return Tasks.forResult(out.toByteArray());
        } catch (StorageException e) {
            return Tasks.forException(e);
        } catch (IOException e) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e.getMessage()));
        }
    }

    public StreamDownloadTask getStream() {
        try {
            return new StreamDownloadTask(Tasks.forResult(new StreamDownloadTask.TaskSnapshot(open())));
        } catch (StorageException e) {
            return new StreamDownloadTask(Tasks.forException(e));
        }
    }

    private InputStream open() throws StorageException {
        try {
            return storage.getApp().getApplicationContext().getAssets().open(path.substring(1));
        } catch (IOException e) {
            throw new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location.");
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && ((StorageReference) other).storage == storage
                && ((StorageReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "gs://assets" + path;
    }
}
