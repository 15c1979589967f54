package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import descriptor.DescriptorProvider;

import message.ChatMessage;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import stream.RewindableStream;

/**
 * Helper class for parsing through a list of image header parsers to determine an image's type or
 * orientation.
 */
public final class ImageHeaderParserUtils {

  /**
   * Reads the orientation from a file descriptor. Each parser gets its own wrapping stream, which
   * is closed once that parser finishes. Returns -1 when no parser finds an orientation.
   */
  public static int a(
      List<ImageHeaderParser> parsers,
      final DescriptorProvider descriptor,
      final ChatMessage message)
      throws IOException {
    return c(
        parsers,
        new f_2() {

          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            // Stays null until the stream is built, so the finally block closes only a stream that
            // was actually opened.
            InputStream is = null;
            try {
              is =
                  new RewindableStream(
                      new FileInputStream(descriptor.getParcelFileDescriptor().getFileDescriptor()),
                      message);
              return parser.getOrientation(is, message);
            } finally {
              if (is != null) {
                try {
                  // A failed close is dropped so it cannot replace the parser's result or
                  // exception.
                  is.close();
                } catch (IOException e) {
                  // Ignored.
                }
              }
              descriptor.getParcelFileDescriptor();
            }
          }
        });
  }

  /** @see ImageHeaderParser#getOrientation(InputStream ,ChatMessage) */
  public static int b(
      List<ImageHeaderParser> parsers, InputStream is, final ChatMessage message)
      throws IOException {
    // A null stream counts as "no orientation" rather than an error.
    if (is == null) {
      return -1;
    }

    // Every parser must start from the same position, which needs mark/reset, so streams without
    // mark support are wrapped.
    if (!is.markSupported()) {
      is = new RewindableStream(is, message);
    }
    final InputStream markedStream = is;
    // A parser may read up to 5MB before the reset. Reading past this limit lets reset fail under
    // the InputStream contract.
    markedStream.mark(5242880 /*5MB*/);
    return c(
        parsers,
        new f_2() {

          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getOrientation(markedStream, message);
            } finally {
              // Rewinds even when the parser throws, so the stream is back at the mark after each
              // attempt.
              markedStream.reset();
            }
          }
        });
  }

  /**
   * Tries parsers in list order and returns the first result other than -1. An empty list gives
   * -1, and an exception from one parser skips the rest.
   */
  private static int c(
      List<ImageHeaderParser> parsers, f_2 operation) throws IOException {
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int type = operation.a(parser);
      if (type != -1) {
        return type;
      }
    }
    return -1;
  }

  /**
   * Parses the type of the image header from a given file, returning a value from
   * com.bumptech.glide.load.ImageHeaderParser.ImageType that indicates the type of the image
   * header.
   *
   * @param parsers The ordered list of
   *     {@link com.bumptech.glide.load.ImageHeaderParser}s
   *      that is used to parse the type.
   * @param descriptor A non-null {@link DescriptorProvider} whose file descriptor is read to parse
   *     the type of the image.
   * @param message Passed to the stream wrapping the file.
   * @return the type of the image or com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN
   *     if the type could not be determined
   * @throws IOException if load fails
   */
  public static ImageType d(
      List<ImageHeaderParser> parsers,
      final DescriptorProvider descriptor,
      final ChatMessage message)
      throws IOException {
    // Stream handling matches the orientation variant. UNKNOWN means no parser recognised the
    // data.
    return g(
        parsers,
        new g_2() {

          @Override
          public ImageType a(ImageHeaderParser parser) throws IOException {
            InputStream is = null;
            try {
              is =
                  new RewindableStream(
                      new FileInputStream(descriptor.getParcelFileDescriptor().getFileDescriptor()),
                      message);
              return parser.getType(is);
            } finally {
              if (is != null) {
                try {
                  is.close();
                } catch (IOException e) {
                  // Ignored.
                }
              }
              descriptor.getParcelFileDescriptor();
            }
          }
        });
  }

  /**
   * Parses the type of the image header from a given {@link java.io.InputStream} to read data from,
   * returning a value from com.bumptech.glide.load.ImageHeaderParser.ImageType that indicates the
   * type of the image header.
   *
   * @param parsers The ordered list of {@link com.bumptech.glide.load.ImageHeaderParser}s that is
   *     used to parse the type.
   * @param is An {@link java.io.InputStream} containing the image to parse the type of.
   * @param message Passed to the wrapping stream when {@code is} does not support mark.
   * @return the type of the image or com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN
   *     if the type could not be determined
   * @throws IOException if load fails
   */
  public static ImageType e(
      List<ImageHeaderParser> parsers, InputStream is, final ChatMessage message)
      throws IOException {
    if (is == null) {
      return ImageType.UNKNOWN;
    }

    // Mark/reset is needed so each parser reads from the same start. Unmarkable streams are
    // wrapped.
    if (!is.markSupported()) {
      is = new RewindableStream(is, message);
    }
    final InputStream progressStream = is;
    // Parsers must stay within this 5MB read limit for the reset below to be valid.
    progressStream.mark(5242880 /*5MB*/);
    return g(
        parsers,
        new g_2() {

          @Override
          public ImageType a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getType(progressStream);
            } finally {
              // Reset in finally, so a parser that throws still leaves the stream rewound.
              progressStream.reset();
            }
          }
        });
  }

  /**
   * Parses the type of the image header from a given {@link ByteBuffer} to read data from,
   * returning a value from com.bumptech.glide.load.ImageHeaderParser.ImageType that indicates the
   * type of the image header.
   *
   * @param parsers The ordered list of com.bumptech.glide.load.ImageHeaderParser that is used to
   *     parse the type.
   * @param buffer A {@link java.nio.ByteBuffer} containing the image to parse the type of.
   * @return the type of the image or com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN
   *     if the type could not be determined
   * @throws IOException if load fails
   */
  public static ImageType f(
      List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
    // A null buffer gives UNKNOWN rather than an error.
    if (buffer == null) {
      return ImageType.UNKNOWN;
    }

    final ByteBuffer buf = buffer;
    return g(
        parsers,
        new g_2() {

          @Override
          public ImageType a(ImageHeaderParser parser) throws IOException {
            // Every parser gets the same buffer object, and nothing here rewinds it between
            // parsers.
            return parser.getType(buf);
          }
        });
  }

  /**
   * Returns the first type other than UNKNOWN in list order. An empty list gives UNKNOWN.
   */
  private static ImageType g(
      List<ImageHeaderParser> parsers, g_2 operation) throws IOException {
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageType type = operation.a(parser);
      if (type != ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageType.UNKNOWN;
  }

  /**
   * One parser attempt at the orientation. -1 means no result.
   */
  private interface f_2 {
    int a(ImageHeaderParser parser) throws IOException;
  }

  /**
   * One parser attempt at the image type. UNKNOWN means no result.
   */
  private interface g_2 {
    ImageType a(ImageHeaderParser parser) throws IOException;
  }
}
