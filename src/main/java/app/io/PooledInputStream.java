package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

import com.bumptech.glide.util.Util;

/**
 * A pooled implementation of an {@link InputStream} that delegates all calls to an underlying
 * wrapped InputStream. IOExceptions thrown while reading or skipping are stored instead of thrown.
 */
public class PooledInputStream extends InputStream {
    /**
     * Shared by all threads. Every poll and offer happens while holding the queue's own lock.
     */
    private static final Queue<PooledInputStream> pool = Util.createQueue(0);
    private InputStream wrapped;
    private IOException exception;

    PooledInputStream() {
    }

    /**
     * Obtains an instance of InputStream wrapping the given source stream. The returned stream
     * can be put back in the pool by calling {@link #recycle()}.
     *
     * @param toWrap The stream to wrap.
     * @return A new or recycled stream wrapping the given {@code toWrap} stream.
     */
    public static PooledInputStream obtain(InputStream toWrap) {
        PooledInputStream result;
        // Only the poll is locked. The instance it returns has left the queue, so setting its
        // stream needs no lock.
        synchronized (pool) {
            result = pool.poll();
        }
        if (result == null) {
            result = new PooledInputStream();
        }
        result.setStream(toWrap);
        return result;
    }

    @Override
    public int available() throws IOException {
        return wrapped.available();
    }

    /**
     * If an {@link IOException} is encountered while reading or seeking, returns the exception,
     * and returns {@code null} otherwise.
     *
     * @return The exception encountered while reading, or null if no exception occurred.
     */
    public IOException getException() {
        return exception;
    }

    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    @Override
    public void mark(int limit) {
        wrapped.mark(limit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    /**
     * A failure reads as -1, just like end of stream. After -1, callers must check getException()
     * to tell the two apart.
     */
    @Override
    public int read() {
        try {
            return wrapped.read();
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public int read(byte[] buffer) {
        try {
            return wrapped.read(buffer);
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        try {
            return wrapped.read(buffer, offset, length);
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    /**
     * Clears the wrapped stream and the stored exception, and puts this stream back in the pool.
     */
    public void recycle() {
        // Cleared so the next obtain() starts with no stale failure. Once recycled, an instance
        // must not be used, because every delegating call would dereference a null stream.
        exception = null;
        wrapped = null;
        synchronized (pool) {
            pool.offer(this);
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        wrapped.reset();
    }

    /**
     * A failed skip reports 0 bytes skipped and keeps the exception.
     */
    @Override
    public long skip(long byteCount) {
        try {
            return wrapped.skip(byteCount);
        } catch (IOException e) {
            exception = e;
            return 0;
        }
    }

    void setStream(InputStream toWrap) {
        wrapped = toWrap;
    }
}
