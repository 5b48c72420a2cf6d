package app.core;

import app.provide.Binding;
import app.util.MultiModeHelper;

/** The services one component is built from: four bindings, two settings and a helper. */
public final class ServiceBundle {
    public final Binding first;
    public final Binding second;
    public final Binding third;
    public final Binding fourth;
    public final ConfigValue fifth;
    public final ConfigValue sixth;
    public final MultiModeHelper helper;

    public ServiceBundle(Binding first, Binding second, Binding third, Binding fourth, ConfigValue fifth, ConfigValue sixth, MultiModeHelper helper) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.helper = helper;
    }
}
