/*
 * Immutable entry: name, resId and language are final and set once by the constructor, with name
 * public and the other two read through getters. No setters exist, so an instance never changes
 * after construction.
 */
package com.elvelio.recording.bean;

import sort.PinyinSortable;

import translation.Language;

public class Contact implements PinyinSortable {
    public final String name;
    private final int resId;
    private final Language language;

    public Contact(String name, int resId, Language language) {
        this.name = name;
        this.resId = resId;
        this.language = language;
    }

    public int getResId() {
        return resId;
    }

    public Language getLanguage() {
        return language;
    }

    /**
     * This returns name, so name is the text any PinyinSortable consumer sees.
     */
    @Override
    public String chinese() {
        return name;
    }
}
