/*
 * Glide decoder base for ImageDecoder sources that turns request options into ImageDecoder
 * settings. decode reads the format, downsample strategy, hardware flag and preferred color space,
 * then hands the subclass a header listener through decodeResource. Once the header is read, that
 * listener picks the allocator, memory policy, target size and color space, and rejects partial
 * images. Subclasses must pass the listener to their decode call, or none of these settings apply.
 */
package image.decoding;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.ResourceDecoder;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

/**
 * Base decoder for {@link ImageDecoder.Source} that sets up the {@link ImageDecoder} (allocator,
 * target size and color space) from the request options.
 */
public abstract class ImageSourceDecoder<T> implements ResourceDecoder<ImageDecoder.Source, T> {

    /**
     * Glide's shared state that decides, per request, whether a hardware bitmap may be used.
     */
    final HardwareConfigState policy = HardwareConfigState.getInstance();

    @Override
    public final boolean handles(@NonNull ImageDecoder.Source source, @NonNull Options options) {
        // Accepts every source, so this decoder is tried for any ImageDecoder.Source it is
        // registered for.
        return true;
    }

    @Override
    public final Resource<T> decode(
            final ImageDecoder.Source source,
            final int width,
            final int height,
            @NonNull final Options options) throws IOException {

        final DecodeFormat format = options.get(Downsampler.DECODE_FORMAT);
        final DownsampleStrategy downsampler = options.get(DownsampleStrategy.OPTION);
        // The option can be absent and read as null. The null check avoids an unboxing failure and
        // treats absence as false.
        final boolean isHardwareConfigInOptions =
                options.get(Downsampler.ALLOW_HARDWARE_CONFIG) != null
                        && options.get(Downsampler.ALLOW_HARDWARE_CONFIG);
        final PreferredColorSpace colorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);

        final boolean captured = isHardwareConfigInOptions;
        return decodeResource(source, width, height, new ImageDecoder.OnHeaderDecodedListener() {
            @Override
            public void onHeaderDecoded(
                    @NonNull ImageDecoder decoder,
                    @NonNull ImageDecoder.ImageInfo info,
                    @NonNull ImageDecoder.Source source1) {
                // The requested width and height, not the image's own size, go into the hardware
                // check.
                if (policy.isHardwareConfigAllowed(width, height, captured, false)) {
                    decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
                } else {
                    decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
                }

                // Only PREFER_RGB_565 asks for the low-RAM policy, which lets ImageDecoder pick a
                // smaller pixel format; other formats keep its default.
                if (format == DecodeFormat.PREFER_RGB_565) {
                    decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
                }

                // Returning false makes ImageDecoder abort and throw the error instead of
                // returning an incomplete image.
                decoder.setOnPartialImageListener(new ImageDecoder.OnPartialImageListener() {
                    @Override
                    public boolean onPartialImage(@NonNull ImageDecoder.DecodeException e3) {
                        // Partially decoded images are not accepted.
                        return false;
                    }
                });

                Size size = info.getSize();

                // A requested side of Integer.MIN_VALUE is replaced by the image's own side, so
                // the strategy compares the image with its full dimensions.
                int targetWidth =
                        width == Integer.MIN_VALUE ? size.getWidth() : width;
                int targetHeight =
                        height == Integer.MIN_VALUE ? size.getHeight() : height;

                float scaleFactor =
                        downsampler
                                .getScaleFactor(size.getWidth(), size.getHeight(), targetWidth, targetHeight);

                // Example: a 4000x3000 image with a 1000x1000 target and a fit-inside strategy
                // gives factor 0.25, so it decodes at 1000x750. Math.round takes each side to the
                // nearest pixel.
                int resizeWidth = Math.round(size.getWidth() * scaleFactor);
                int resizeHeight = Math.round(size.getHeight() * scaleFactor);

                if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
                    Log.v(
                            "ImageDecoder",
                            "Resizing from ["
                                    + size.getWidth()
                                    + "x"
                                    + size.getHeight()
                                    + "] to ["
                                    + resizeWidth
                                    + "x"
                                    + resizeHeight
                                    + "] scaleFactor: "
                                    + scaleFactor);
                }

                decoder.setTargetSize(resizeWidth, resizeHeight);
                // From API 28, Display P3 is used only when it is requested and the image's own
                // color space is wide gamut; otherwise sRGB is used. API 26 and 27 always get
                // sRGB, and older versions keep the decoder's default.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                    final boolean useP3 =
                            colorSpace == PreferredColorSpace.DISPLAY_P3
                                    && info.getColorSpace() != null
                                    && info.getColorSpace().isWideGamut();

                    decoder.setTargetColorSpace(
                            ColorSpace.get(useP3
                                    ? ColorSpace.Named.DISPLAY_P3
                                    : ColorSpace.Named.SRGB));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
                }
            }
        });
    }

    /**
     * Subclasses decode the source with the given listener and wrap the result. Width and height
     * arrive unchanged from decode.
     */
    protected abstract Resource<T> decodeResource(
            ImageDecoder.Source source,
            int width,
            int height,
            ImageDecoder.OnHeaderDecodedListener listener)
            throws IOException;
}
