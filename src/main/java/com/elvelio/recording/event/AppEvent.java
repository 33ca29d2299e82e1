/*
 * Declares an empty type with no fields or methods of its own.
 */
package com.elvelio.recording.event;

public class AppEvent {}
