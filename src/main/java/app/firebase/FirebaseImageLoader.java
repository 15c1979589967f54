/*
 * Lets Glide load images straight from Firebase Storage references. Each request gets a cache key
 * built from the reference's path and a fetcher that starts a stream download, passes the stream
 * to Glide on success and closes it in cleanup. Glide builds the loader through the nested
 * factory.
 */
package app.firebase;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StreamDownloadTask;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public class FirebaseImageLoader implements ModelLoader<StorageReference, InputStream> {

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(StorageReference model, int width, int height, Options options) {
        // Width, height and options affect neither the key nor the fetch.
        return new ModelLoader.LoadData<>(new StorageKey(model), new FirebaseStreamFetcher(model));
    }

    @Override
    public boolean handles(StorageReference model) {
        // Accepts every storage reference.
        return true;
    }

    private static class FirebaseStreamFetcher implements DataFetcher<InputStream> {

        private StorageReference model;
        private InputStream stream;
        private StreamDownloadTask task;

        public FirebaseStreamFetcher(StorageReference model) {
            this.model = model;
        }

        /**
         * The stream is kept so that cleanup can close it after Glide has read it.
         */
        private void onSuccess(DataFetcher.DataCallback<? super InputStream> callback, StreamDownloadTask.TaskSnapshot resultProvider) {
            stream = resultProvider.getStream();
            callback.onDataReady(stream);
        }

        private static void onFailure(DataFetcher.DataCallback<? super InputStream> callback, Exception e) {
            callback.onLoadFailed(e);
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
            // The task is kept so that cancel can stop it while the download is running.
            task = model.getStream();
            task.addOnSuccessListener(resultProvider -> onSuccess(callback, resultProvider))
                    .addOnFailureListener(e -> onFailure(callback, e));
        }

        @Override
        public void cleanup() {
            // There is nothing to close when the download failed or never finished; if closing
            // fails, the error is logged and the stream field stays set.
            if (stream != null)
                try {
                    stream.close();
                    stream = null;
                } catch (IOException e) {
                    Log.w("FirebaseImageLoader", "Could not close stream", e);
                }
        }

        @Override
        public void cancel() {
            // Only a task still in progress is cancelled; a finished or unstarted one is left
            // alone.
            if (task != null && task.isInProgress())
                task.cancel();
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            // REMOTE tells Glide the data came over the network.
            return DataSource.REMOTE;
        }
    }

    public static class FirebaseLoaderFactory implements ModelLoaderFactory<StorageReference, InputStream> {
        @Override
        public ModelLoader<StorageReference, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new FirebaseImageLoader();
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    private static class StorageKey implements Key {

        private StorageReference storageRef;

        public StorageKey(StorageReference storageRef) {
            this.storageRef = storageRef;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest digest) {
            // Disk cache entries depend only on the path, encoded with the platform's default
            // charset.
            digest.update(storageRef.getPath().getBytes(Charset.defaultCharset()));
        }

        /**
         * Equality and hash follow the storage reference, so equal references yield equal keys for
         * Glide's cache lookups.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            StorageKey other = (StorageKey) o;
            return storageRef.equals(other.storageRef);
        }

        @Override
        public int hashCode() {
            return storageRef.hashCode();
        }
    }
}
