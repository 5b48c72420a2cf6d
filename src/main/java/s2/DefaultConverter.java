/*
 * A Glide ResourceTranscoder whose source and target types are the same.
 */
package s2;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * The transcoder that changes nothing: the decoded resource is handed on as it is. kind only
 * tells the instances apart in logs.
 */
public final class DefaultConverter<Z> implements ResourceTranscoder<Z, Z> {
    public final int kind;

    public DefaultConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
        // No copy is made: the caller gets back the very object it passed in, and options are
        // ignored.
        return toTranscode;
    }
}
