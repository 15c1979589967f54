/*
 * Wraps a stream so that, once mark(n) is called, at most n bytes can be read or skipped until
 * reset() lifts the cap. clampRequest shrinks each request to the remaining budget and returns -1
 * once it is spent. consume subtracts what the wrapped stream actually delivered. Before any mark,
 * limit is Integer.MIN_VALUE and every call passes through unchanged.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link FilterInputStream} that, after {@link #mark(int)}, limits reads and skips to the
 * given read limit until {@link #reset()} is called.
 */
public class LimitedInputStream extends FilterInputStream {

    // The number of the remaining bytes to return through read, or MIN_VALUE if the limiting has
    // not yet begun.
    private int limit = Integer.MIN_VALUE;

    public LimitedInputStream(InputStream proxy) {
        super(proxy);
    }

    @Override
    public int available() throws IOException {
        if (limit == Integer.MIN_VALUE) {
            return super.available();
        } else {
            return Math.min(limit, super.available());
        }
    }

    @Override
    public synchronized void mark(int readlimit) {
        super.mark(readlimit);
        // A second mark starts a new budget of readlimit bytes from the current position.
        this.limit = readlimit;
    }

    @Override
    public int read() throws IOException {
        long readCount = clampRequest(1);
        if (readCount == -1) {
            return -1;
        }
        int read = super.read();
        consume(1);
        return read;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        // With limit 10 and count 4096, at most 10 bytes are requested; reading all 10 makes limit
        // 0, so the next call returns -1.
        int readCount = (int) clampRequest(count);
        if (readCount == -1) {
            return -1;
        }
        int read = super.read(buffer, offset, readCount);
        // consume ignores a -1 end-of-stream result, so the budget is not increased.
        consume(read);
        return read;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        limit = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long skipCount = clampRequest(byteCount);
        if (skipCount == -1) {
            // Once the budget is spent, skip returns 0 instead of -1, because skip reports a count
            // of bytes skipped.
            return 0;
        }
        long skipped = super.skip(skipCount);
        consume(skipped);
        return skipped;
    }

    private long clampRequest(long requestedBytes) {
        if (limit == 0) return -1;

        if (limit != Integer.MIN_VALUE && requestedBytes > limit) {
            return limit;
        }

        return requestedBytes;
    }

    private void consume(long readBytes) {
        if (limit == Integer.MIN_VALUE || readBytes == -1) return;

        limit -= readBytes;
    }
}
