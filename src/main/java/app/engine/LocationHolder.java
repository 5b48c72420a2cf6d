/*
 * Holds the releaser that resources dropped from the memory cache are given to; passing one in
 * lets several holders share it.
 */
package app.engine;

/**
 * Owner of the loaded resources: resources dropped from the memory cache are given to its
 * releaser.
 */
public class LocationHolder {
    public final ResourceReleaser releaser;

    public LocationHolder() {
        this(new ResourceReleaser());
    }

    public LocationHolder(ResourceReleaser releaser) {
        this.releaser = releaser;
    }
}
