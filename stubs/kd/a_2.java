// Stand-in for Universal Image Loader's ContentLengthInputStream (obfuscated name): a stream that
// knows its length (-1 when unknown) and reports it as available().
package kd;

import java.io.IOException;
import java.io.InputStream;

public class a_2 extends InputStream {
    private final InputStream stream;
    private final int length;

    public a_2(InputStream stream, int length) {
        this.stream = stream;
        this.length = length;
    }

    @Override
    public int available() {
        return length;
    }

    @Override
    public int read() throws IOException {
        return stream.read();
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        return stream.read(buffer, offset, count);
    }

    @Override
    public long skip(long n) throws IOException {
        return stream.skip(n);
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
