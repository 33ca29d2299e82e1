package com.elvelio.recording;

/**
 * Ids of the bindable properties. The layouts declare no variables, so only _all (any property)
 * exists.
 */
public class BR {
    public static final int _all = 0;
}
