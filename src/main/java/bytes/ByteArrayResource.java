package bytes;

import d2.v_2;

import x2.j_2;

public class ByteArrayResource implements v_2<byte[]> {

    private final byte[] data;

    public ByteArrayResource(byte[] data) {
        // Whatever j_2.d returns is stored, so the length reported by b() is that array's length.
        this.data = j_2.d(data);
    }

    @Override
    public byte[] get() {
        return data;
    }

    @Override
    public int b() {
        return data.length;
    }

    @Override
    public void c() {
        // Do nothing.
    }

    @Override
    public Class<byte[]> d() {
        return byte[].class;
    }
}
