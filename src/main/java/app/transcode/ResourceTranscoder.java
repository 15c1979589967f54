package app.transcode;

import options.Options;

import resource.Resource;

/**
 * Converts a resource of type Z into a resource of type R; options are passed through to
 * implementations.
 */
public interface ResourceTranscoder<Z, R> {
  Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
